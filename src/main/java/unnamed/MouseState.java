package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * The mouse over the game canvas: where it was last seen and when (x, y and time are kept encoded;
 * readers take x * 495142011, y * -1644381073, time * -3199721905843835043L). The listener keeps
 * them current while it is registered on the canvas.
 */
public class MouseState implements MouseListener, MouseMotionListener {
   static int x;
   static int y;
   static long time;

   /** Records a position the mouse was seen at and the time it was seen there. */
   static synchronized void moveTo(int newX, int newY, long when) {
      x = newX * -153748813;
      y = newY * 1005855375;
      time = when * -4302959896241087243L;
   }

   @Override
   public void mouseMoved(MouseEvent event) {
      moveTo(event.getX(), event.getY(), event.getWhen());
   }

   @Override
   public void mouseDragged(MouseEvent event) {
      moveTo(event.getX(), event.getY(), event.getWhen());
   }

   @Override
   public void mousePressed(MouseEvent event) {
      moveTo(event.getX(), event.getY(), event.getWhen());
   }

   @Override
   public void mouseReleased(MouseEvent event) {
      moveTo(event.getX(), event.getY(), event.getWhen());
   }

   @Override
   public void mouseEntered(MouseEvent event) {
      moveTo(event.getX(), event.getY(), event.getWhen());
   }

   /** Off the canvas the mouse is nowhere: -1, -1. */
   @Override
   public void mouseExited(MouseEvent event) {
      moveTo(-1, -1, event.getWhen());
   }

   @Override
   public void mouseClicked(MouseEvent event) {
      moveTo(event.getX(), event.getY(), event.getWhen());
   }
}
