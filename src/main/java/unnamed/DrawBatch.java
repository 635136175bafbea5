/*
 * Holds a list of Actor children that renderTree draws into a given rectangle, along with position
 * and size fields that layout sets and holds to maxWidth and maxHeight (both 1024 by default).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class DrawBatch {

	public int scrollY;
	public int scrollX;
	public int width;
	public int paddingLeft;
	public List children;
	public int depth;
	public boolean hidden;
	public int maxHeight;
	public int height;
	public List pendingNodes;
	/**
	 * Upper bound on width in layout, so a requested width of 2000 is stored as 1024.
	 */
	public int maxWidth = 1024;

	public static void renderTree(DrawBatch par, int px, int py, int pw, int ph, int scrollOffset) {
		if(par == null) {
			par.layout(px, px, px, px, px);
		}

		// Children are drawn in list order, so later entries draw over earlier ones, and every
		// entry must be an Actor or the cast fails.
		for(int j = 0; j < par.children.size(); ++j) {
			Actor n = (Actor)par.children.get(j);
			Actor.draw(n, px, py, pw, ph, client.cycle * -1149647067, scrollOffset, -1789650756);
		}
	}

	/**
	 * Places the batch at x, y (moved up by the scroll offset) with a size held to the limits.
	 */
	void layout(int x, int y, int width, int height, int scrollOffset) {
		this.scrollX = x;
		// For example, y 300 with scrollOffset 40 stores scrollY 260.
		this.scrollY = y - scrollOffset;
		this.width = Math.min(width, this.maxWidth);
		this.height = Math.min(height, this.maxHeight);
	}

	public DrawBatch() {
		this.maxHeight = 1024;
		this.pendingNodes = new ArrayList();
		this.children = new ArrayList();
	 }

}
