/*
 * Node of a doubly linked list keyed by a long. unlink, remove and the static unlinkNode share the
 * same splice-out steps. The class also holds static helpers that set a task's label and reset a
 * transform's entries.
 */
package unnamed;

public class LinkNode extends LinkBase {
   public LinkNode previous;
   public LinkNode next;
   public long key;

   /**
    * Acts only when previous is set, and in that case next must be set too. Both links are cleared
    * afterwards, so a repeated call does nothing.
    */
   public void unlink() {
      if (this.previous != null) {
         this.previous.next = this.next;
         this.next.previous = this.previous;
         this.next = null;
         this.previous = null;
      }
   }

   public static void setLabelText(Task task, String text) {
      if (task == null) {
         task.prepare();
      }

      task.labelSet = true;
      task.labelText = text;
   }

   /**
    * Sets m00, m11 and m22 to 1 and every other listed entry to 0.
    */
   public static void resetTransform(Transform transform) {
      if (transform == null) {
         transform.toString();
      }

      transform.m01 = 0.0F;
      transform.m02 = 0.0F;
      transform.m10 = 0.0F;
      transform.m12 = 0.0F;
      transform.m20 = 0.0F;
      transform.m21 = 0.0F;
      transform.m30 = 0.0F;
      transform.m31 = 0.0F;
      transform.m32 = 0.0F;
      transform.m00 = 1.0F;
      transform.m11 = 1.0F;
      transform.m22 = 1.0F;
   }

   public static void unlinkNode(LinkNode node) {
      if (node.previous != null) {
         node.previous.next = node.next;
         node.next.previous = node.previous;
         node.next = null;
         node.previous = null;
      }
   }

   public void remove() {
      if (this.previous != null) {
         this.previous.next = this.next;
         this.next.previous = this.previous;
         this.next = null;
         this.previous = null;
      }
   }
}
