package unnamed;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;

/** Where cut and copied text goes: the system clipboard, or the client's own one without a screen. */
public class QueueNode {
   static Clipboard clipboard;

   /**
    * Made on the first call and reused after that. It is synchronized so two threads cannot each
    * make one. Without a screen there is no system clipboard, so a private named one takes its
    * place.
    */
   static synchronized Clipboard getClipboard(int guard) {
      if (clipboard == null) {
         clipboard = GraphicsEnvironment.isHeadless() ? new Clipboard("client") : Toolkit.getDefaultToolkit().getSystemClipboard();
      }

      return clipboard;
   }

   /**
    * Has player carry location id (turned rotation quarter turns) from startCycle to endCycle
    * client ticks from now: the player draws the location's model with its own across the tiles
    * x + minX .. x + maxX, y + minY .. y + maxY. A location with no model held changes nothing.
    * (Scene update QUEUE_NODE of ActionUtil.handleSceneOp; shape and layer name the loc's slot.)
    */
   static void enqueue(int plane, int x, int y, int shape, int rotation, int layer, int id, int startCycle, int endCycle, byte minX, byte minY, byte maxX, byte maxY, Component2 player, int guard) {
      Cursor3 model = LocLoader.get(id, (byte) 0).getModel(rotation);
      if (model == null) {
         return;
      }
      // The tick is read once, so both the start and the end count from the same now.
      int now = client.clientTick * -1149647067;
      player.pendingPath = model;
      player.minTick = (now + startCycle) * -74385415;
      player.maxTick = (now + endCycle) * 473739269;
      player.animSpeed = (x + minX) * 1730170895;
      player.animIdle = (y + minY) * 586834915;
      player.animWalk = (x + maxX) * -2136664785;
      player.animRun = (y + maxY) * -1867919949;
   }
}
