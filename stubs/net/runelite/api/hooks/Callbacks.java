package net.runelite.api.hooks;

import java.awt.Graphics;
import net.runelite.api.MainBufferProvider;

import java.awt.event.MouseWheelEvent;

/**
 * Stand-in for the host's callbacks: what the client hands to the program that loads it.
 */
public interface Callbacks {
   void post(Object event);

   void postDeferred(Object event);

   void openUrl(String url);

   /** Paints the client's finished frame (the buffer's image) at x, y of graphics. */
   void draw(MainBufferProvider buffer, Graphics graphics, int x, int y);

   /**
    * Sees each wheel event first; the client uses the event handed back (a consumed event adds no
    * rotation). Hosts that don't look at wheel events hand it back unchanged.
    */
   default MouseWheelEvent mouseWheelMoved(MouseWheelEvent event) {
      return event;
   }

   /** Told when a world view is removed, before it is emptied. Hosts that don't track views post it. */
   default void despawnWorldView(net.runelite.api.WorldView worldView) {
      post(worldView);
   }
}
