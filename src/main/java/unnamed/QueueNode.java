package unnamed;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;

/** Where cut and copied text goes: the system clipboard, or the client's own one without a screen. */
public class QueueNode {
   static Clipboard clipboard;

   static synchronized Clipboard getClipboard(int guard) {
      if (clipboard == null) {
         clipboard = GraphicsEnvironment.isHeadless() ? new Clipboard("client") : Toolkit.getDefaultToolkit().getSystemClipboard();
      }

      return clipboard;
   }
}
