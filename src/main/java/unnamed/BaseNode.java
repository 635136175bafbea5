/*
 * Abstract linked node with a count field, and a static helper that asks an editor's buffer to
 * count glyphs.
 */
package unnamed;

public abstract class BaseNode extends LinkedNode {
   int count;

   BaseNode() {
   }

   public static int readCount(TextEditor editor) {
      if(editor == null) {
         editor.getMaxLengthE();
      }

      return editor.buffer.countGlyphs(-77);
   }
}
