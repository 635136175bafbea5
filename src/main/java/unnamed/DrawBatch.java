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
	public int maxWidth = 1024;

	public static void renderTree(WidgetGroup par, int px, int py, int pw, int ph, int scrollOffset) {
		if(par == null) {
			par.layout(px, px, px, px, px);
		}

		// Every entry of the children list must be an Actor, or the cast throws a
		// ClassCastException.
		for(int j = 0; j < par.children.size(); ++j) {
			Actor n = (Actor)par.children.get(j);
			// Each child is drawn with the same bounds and scroll offset, in list order.
			Actor.draw(n, px, py, pw, ph, client.renderCycle * -1149647067, scrollOffset, (int)-1789650756);
		}
	}

	/**
	 * Both size limits start at 1024 and both node lists start empty.
	 */
	public DrawBatch() {
		this.maxHeight = 1024;
		this.pendingNodes = new ArrayList();
		this.children = new ArrayList();
	 }

}
