/*
 * Supplies layers by role or by index, plus a static helper that moves a camera state's pending
 * text into a text editor.
 */
package unnamed;

public interface LayerSource {
   Layer getSecondary();

   Layer getTertiary();

   Layer getLayerAt(int index);

   Layer getPrimary();

   /**
    * Each non-empty buffer is normalized, passed to the editor and then emptied, so a repeat call
    * adds nothing. The result is true if either editor call reported a change.
    */
   static boolean flushPending(CameraState state, TextEditor editor) {
      boolean changed = false;
      if(state.pendingPaste != null && !state.pendingPaste.isEmpty()) {
         changed |= editor.appendText(StringUtil.normalize(state.pendingPaste, (byte)2), 1548385085);
         state.pendingPaste = "";
      }

      if(state.pendingAppend != null && !state.pendingAppend.isEmpty()) {
         changed |= editor.appendAux(StringUtil.normalize(state.pendingAppend, (byte)2), -1550689376);
         state.pendingAppend = "";
      }

      return changed;
   }
}
