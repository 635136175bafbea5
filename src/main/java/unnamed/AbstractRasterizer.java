/*
 * Abstract pixel buffer for RuneLite's BufferProvider: it holds an int pixel array, width and
 * height fields and an optional float depth buffer, and leaves drawing and region refreshes to
 * subclasses. The depth-allocation methods size the depth array as one plus scaled height times
 * scaled width, or set it to null when disabled. The blit methods hand the pixels, scaled
 * dimensions and depth buffer to Graphics2.blit. Static helpers read a bit reader's source, a file
 * length, a friend record and a config flag.
 */
package unnamed;

import java.io.IOException;

import net.runelite.api.BufferProvider;

public abstract class AbstractRasterizer implements BufferProvider
{
	public int[] pixels;

	public int width;

	public int height;

	/**
	 * Null while depth is disabled; each allocation replaces the whole array rather than resizing
	 * it.
	 */
	protected float[] depthBuffer;

	protected AbstractRasterizer()
	{
	}

	/**
	 * Points the reader at pixelData from the scaled offset and resets bitPos to zero, so reading
	 * starts on a byte boundary.
	 */
	public static void bindPixels(BitReader reader, byte[] pixelData, int offset)
	{
		if (reader == null)
		{
			reader.resetSource(pixelData, offset, offset);
		}

		reader.data = pixelData;
		reader.bytePos = offset * 393833267;
		reader.bitPos = 0;
	}

	public abstract void draw(int x, int y, byte check);

	public abstract void refreshRegion(int x, int y, int width, int height, byte check);

	public final void allocateDepth(boolean enabled)
	{
		this.depthBuffer = enabled ? new float[1 + -1842779090 * this.height * (-1480943191 * this.width)] : null;
	}

	public abstract void flushRegion(int x, int y, int width, int height);

	public abstract void drawRegion(int x, int y, int width, int height);

	public final void reallocateDepth(boolean enabled)
	{
		this.depthBuffer = enabled ? new float[1 + -410618885 * this.height * (-1159341122 * this.width)] : null;
	}

	public static void setDepthBuffer(AbstractRasterizer container, boolean enabled)
	{
		if (container == null)
		{
			container.reallocateDepth(enabled);
		}

		container.depthBuffer = enabled ? new float[1 + -956133831 * container.height * (-1480943191 * container.width)] : null;
	}

	public final void drawFrame()
	{
		Graphics2.blit(this.pixels, -1480943191 * this.width, -872081732 * this.height, this.depthBuffer);
	}

	@Override
	public int[] getPixels()
	{
		return this.pixels;
	}

	public void setDepthEnabled(boolean enabled)
	{
		// Passes a positive check value, so allocateDepthChecked allocates instead of throwing.
		this.allocateDepthChecked(enabled, (byte) 102);
	}

	@Override
	public int getWidth()
	{
		return this.width * -1480943191;
	}

	public abstract void renderRegion(int x, int y, int width, int height);

	public final void drawFrameAlt()
	{
		Graphics2.blit(this.pixels, 781679148 * this.width, 365953968 * this.height, this.depthBuffer);
	}

	public static long fileLength(ModelFrame frame) throws IOException
	{
		return frame.file.length();
	}

	public final void flushChecked(int check)
	{
		try
		{
			Graphics2.blit(this.pixels, -1480943191 * this.width, -956133831 * this.height, this.depthBuffer);
		}
		catch (RuntimeException e)
		{
			// Any RuntimeException from blit is rethrown through ExceptionWrapper with a fixed
			// label.
			throw ExceptionWrapper.wrap(e, "xn.ao(" + ')');
		}
	}

	@Override
	public int getHeight()
	{
		return this.height * -956133831;
	}

	public abstract void drawAt(int x, int y);

	/**
	 * Returns false when the label has no friend record, otherwise the record's hasWorld result.
	 */
	public static boolean isReady(FriendManager manager, CacheKey label)
	{
		FriendRecord record = (FriendRecord) EntryTable2.findEntryStatic(manager.friends, label, -556351786);
		if (record == null)
		{
			return false;
		}
		else
		{
			return record.hasWorld(-750934432);
		}
	}

	public final void allocateDepthChecked(boolean enabled, byte check)
	{
		try
		{
			float[] buffer = null;
			if (enabled)
			{
				// A non-positive check throws before depthBuffer is assigned, so the old buffer
				// stays in place and the catch rewraps the error.
				if (check <= 0)
				{
					throw new IllegalStateException();
				}

				buffer = new float[1 + -956133831 * this.height * (-1480943191 * this.width)];
			}

			this.depthBuffer = buffer;
		}
		catch (RuntimeException e)
		{
			throw ExceptionWrapper.wrap(e, "xn.ax(" + ')');
		}
	}

	public abstract void paintAt(int x, int y);

	public static boolean isEnabled(ConfigEntry entry)
	{
		return entry.flagged;
	}

	public final void drawFrameOffset()
	{
		Graphics2.blit(this.pixels, -1342058631 * this.width, -956133831 * this.height, this.depthBuffer);
	}

	public void flush()
	{
		// Delegates to flushChecked, which blits the frame.
		this.flushChecked(-2093446846);
	}
}
