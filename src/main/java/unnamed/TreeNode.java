package unnamed;

import java.util.ArrayList;

/**
 * A node of a tree the player sync resets (PlayerSyncManager.traverseTree): its dirty flag, the
 * component it carries (rewound to place 0 with it) and its children, walked with firstChild then
 * nextChild until null.
 */
public class TreeNode {
   boolean dirty;
   CameraState attachment;
   final ArrayList<TreeNode> children = new ArrayList<>();
   int childCursor;

   TreeNode firstChild() {
      // Rewinding the one shared cursor means two walks over the same node at once disturb each
      // other.
      this.childCursor = 0;
      return this.nextChild();
   }

   TreeNode nextChild() {
      // Past the last child this returns null and the cursor stays at the list size.
      return this.childCursor < this.children.size() ? this.children.get(this.childCursor++) : null;
   }
}
