/*
 * Backs the client's frame with an int pixel array that a BufferedImage reads directly, and copies
 * that image onto an AWT component. The constructor builds the array, an optional depth buffer and
 * the image, then registers the instance as SceneRenderer.instance. The drawing methods either
 * draw the whole image at an offset, or clip to a rectangle and draw at the origin so that only
 * that region reaches the screen, at its own position. Any exception while drawing falls back to
 * asking the component to repaint. draw passes the frame to the RuneLite callbacks instead of
 * drawing it itself.
 */
package unnamed;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Shape;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.awt.image.DirectColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.util.Hashtable;

import net.runelite.api.MainBufferProvider;

public final class MainBuffer extends AbstractRasterizer implements MainBufferProvider {
	Image image;
	Component component;
	public Graphics graphics;

	MainBuffer(int width, int height, Component component, boolean withDepth) {
		this.width = width * -1337517415;
		this.height = height * 137429001;
		this.pixels = new int[width * height + 1];
		boolean gpu = MapState.runeLiteClient.isGpu();
		// The depth buffer is allocated only for software rendering when depth is requested; under
		// GPU rendering depthBuffer is not set here.
		if (withDepth && !gpu) {
			this.depthBuffer = new float[width * height + 1];
		}

		DataBufferInt dataBuffer = new DataBufferInt(this.pixels, this.pixels.length);
		DirectColorModel colorModel;
		// Under GPU rendering the model is sRGB with an alpha mask and premultiplied alpha;
		// otherwise it is plain 32-bit RGB with no alpha, using the standard red, green and blue
		// masks.
		if (gpu) {
			colorModel = new DirectColorModel(ColorSpace.getInstance(1000), 32, 16711680, 65280, 255, -16777216, true, 3);
		} else {
			colorModel = new DirectColorModel(32, 16711680, 65280, 255);
		}

		// The raster wraps dataBuffer, which wraps pixels itself, so writes into pixels appear in
		// image without any copy.
		WritableRaster raster = Raster.createWritableRaster(colorModel.createCompatibleSampleModel(this.width * -1480943191, this.height * -956133831), dataBuffer, (Point)null);
		this.image = new BufferedImage(colorModel, raster, false, new Hashtable());
		this.component = component;
		this.activate();
	}

	/** Makes this the client's frame buffer (SceneRenderer.instance), the one each cycle draws into and shows. */
	final void activate() {
		SceneRenderer.instance = this;
	}

	public Component getComponent() {
		return this.component;
	}

	final void setComponent(Component component, byte check) {
		try {
			this.component = component;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "by.ab()");
		}
	}

	final void attachComponent(Component component) {
		this.component = component;
	}

	final void detachComponent(Component component) {
		this.component = component;
	}

	@Override
	public Image getImage() {
		return this.image;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	final void drawImageSimple(Graphics g, int x, int y) {
		try {
			g.drawImage(this.image, x, y, this.component);
		} catch (Exception e) {
			// A failed draw is not retried here; repaint asks AWT to paint the component again
			// later.
			this.component.repaint();
		}
	}

	final void drawClipped(Graphics g, int x, int y, int width, int height) {
		try {
			// clipRect intersects the current clip and the image is drawn at 0,0, so for (10, 20,
			// 100, 50) only image pixels x 10 to 109 and y 20 to 69 are painted, at the same
			// place. The saved clip is restored so g can be reused.
			Shape clip = g.getClip();
			g.clipRect(x, y, width, height);
			g.drawImage(this.image, 0, 0, this.component);
			g.setClip(clip);
		} catch (Exception e) {
			this.component.repaint();
		}

	}

	final void paintClipped(Graphics g, int x, int y, int width, int height) {
		try {
			Shape clip = g.getClip();
			g.clipRect(x, y, width, height);
			g.drawImage(this.image, 0, 0, this.component);
			g.setClip(clip);
		} catch (Exception e) {
			this.component.repaint();
		}

	}

	final void renderClipped(Graphics g, int x, int y, int width, int height) {
		try {
			Shape clip = g.getClip();
			g.clipRect(x, y, width, height);
			g.drawImage(this.image, 0, 0, this.component);
			g.setClip(clip);
		} catch (Exception e) {
			this.component.repaint();
		}

	}

	final void drawImageAt(Graphics g, int x, int y, int check) {
		try {
			try {
				g.drawImage(this.image, x, y, this.component);
			} catch (Exception e) {
				this.component.repaint();
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "by.aj()");
		}

	}

	final void drawClippedSafe(Graphics g, int x, int y, int width, int height, byte check) {
		try {
			try {
				Shape clip = g.getClip();
				g.clipRect(x, y, width, height);
				g.drawImage(this.image, 0, 0, this.component);
				g.setClip(clip);
			} catch (Exception e) {
				this.component.repaint();
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "by.ah()");
		}

	}

	@Override
	public final void flushRegion(int x, int y, int width, int height) {
		// getGraphics is fetched on every call; when it returns null the NullPointerException is
		// caught inside drawClippedSafe and a repaint is requested.
		this.drawClippedSafe(this.component.getGraphics(), x, y, width, height, (byte)-26);
	}

	@Override
	public final void drawRegion(int x, int y, int width, int height) {
		this.drawClippedSafe(this.component.getGraphics(), x, y, width, height, (byte)-42);
	}

	@Override
	public final void drawAt(int x, int y) {
		this.drawImageAt(this.component.getGraphics(), x, y, 1641187732);
	}

	@Override
	public final void paintAt(int x, int y) {
		this.drawImageAt(this.component.getGraphics(), x, y, 234997770);
	}

	@Override
	public final void renderRegion(int x, int y, int width, int height) {
		this.drawClippedSafe(this.component.getGraphics(), x, y, width, height, (byte)-87);
	}

	@Override
	public final void refreshRegion(int x, int y, int width, int height, byte check) {
		try {
			this.drawClippedSafe(this.component.getGraphics(), x, y, width, height, (byte)-95);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "by.ag()");
		}
	}

	@Override
	public final void draw(int x, int y, byte check) {
		// The Graphics is obtained once and cached; the component must be a Canvas or the cast
		// throws, and the cache is kept even after setComponent replaces the component.
		if (this.graphics == null) {
			this.graphics = ((Canvas)this.getComponent()).getGraphics();
		}

		MapState.runeLiteClient.getCallbacks().draw(this, this.graphics, x, y);
	}

	public static void drawImageClipped(MainBuffer buffer, Graphics g, int x, int y, int width, int height) {
		if (buffer == null) {
			buffer.getComponent();
		}

		try {
			Shape clip = g.getClip();
			g.clipRect(x, y, width, height);
			g.drawImage(buffer.image, 0, 0, buffer.component);
			g.setClip(clip);
		} catch (Exception e) {
			buffer.component.repaint();
		}

	}
}
