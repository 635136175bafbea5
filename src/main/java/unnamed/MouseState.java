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
   /**
    * The button of the press not yet handled (encoded; read with * 2037611401): 1 left, 2 right,
    * 4 middle, 0 none; and where it was pressed (read with * 1009522985 and * 1840042617).
    */
   static int pendingAction;
   static int sceneX;
   static int sceneY;

   /**
    * Records a press of the given AWT button at (pressX, pressY), kept until the client's cycle
    * takes it; the button is held (ClientMode.state) until the release.
    */
   static synchronized void press(int button, int pressX, int pressY) {
      // Any other button records 0: no pending press, and the held state cleared.
      int action = button == MouseEvent.BUTTON1 ? 1 : button == MouseEvent.BUTTON3 ? 2 : button == MouseEvent.BUTTON2 ? 4 : 0;
      // Stored encoded; read with * 2037611401.
      pendingAction = action * -1258460487;
      // The button stays held until mouseReleased sets 0.
      ClientMode.state = action * -103134543;
      sceneX = pressX * 942117657;
      sceneY = pressY * 1461516233;
   }

   /** Records a position the mouse was seen at and the time it was seen there. */
   static synchronized void moveTo(int newX, int newY, long when) {
      // The position is also copied to Camera.pointerX and pointerY, encoded with their own
      // multipliers.
      x = newX * -153748813;
      y = newY * 1005855375;
      time = when * -4302959896241087243L;
      Camera.pointerX = newX * 1378848551;
      Camera.pointerY = newY * -1737741135;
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
      // The position is set first, so x and y agree with the place of the press.
      moveTo(event.getX(), event.getY(), event.getWhen());
      press(event.getButton(), event.getX(), event.getY());
   }

   @Override
   public void mouseReleased(MouseEvent event) {
      moveTo(event.getX(), event.getY(), event.getWhen());
      // Only the held button is cleared; a pending press stays until the cycle takes it.
      ClientMode.state = 0;
   }

   @Override
   public void mouseEntered(MouseEvent event) {
      moveTo(event.getX(), event.getY(), event.getWhen());
   }

   /** Off the canvas the mouse is nowhere: -1, -1. */
   @Override
   public void mouseExited(MouseEvent event) {
      // -1, -1 marks the mouse as off the canvas.
      moveTo(-1, -1, event.getWhen());
   }

   @Override
   public void mouseClicked(MouseEvent event) {
      moveTo(event.getX(), event.getY(), event.getWhen());
   }
}
