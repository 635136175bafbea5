/*
 * Single-method callback for drawing onto a Canvas2 within a given rectangle.
 */
package unnamed;

public interface RenderCallback {

	void draw(Canvas2 c,  int x, int y, int width, int height, int mX, int mY, int left);
}
