/*
 * Exercises the client's input path from AWT events to game state. KeyTables takes canvas key and
 * focus events and hands them to a KeyInputController. The controller edits the text of the
 * attached CameraState's editor, tracks whether Ctrl is held, and on Enter queues an ActionRequest
 * on the shared EventQueue and lets the field go. Helpers build canvas-sourced key events and a
 * field with an active editor, and Host records every posted event. Further tests run
 * MouseRecorder on its own thread against MouseState's static position, and check that
 * WheelScrollListener sums only rotations the host leaves unconsumed.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;
import java.util.List;
import net.runelite.api.MainBufferProvider;
import net.runelite.api.hooks.Callbacks;
import org.junit.jupiter.api.Test;

class InputTest {
   /** A host that keeps the events the client posts. */
   static class Host implements Callbacks {
      /**
       * Every event given to post or postDeferred is appended here in call order, so tests can
       * count posted events by type.
       */
      final List<Object> events = new ArrayList<>();

      public void post(Object event) {
         this.events.add(event);
      }

      public void postDeferred(Object event) {
         this.events.add(event);
      }

      /**
       * Does nothing, so a call here leaves no trace for a test to see.
       */
      public void openUrl(String url) {
      }

      public void draw(MainBufferProvider buffer, Graphics graphics, int x, int y) {
      }
   }

   /**
    * One shared AWT component is the source of every synthetic key, focus and mouse event in these
    * tests.
    */
   static final Canvas CANVAS = new Canvas();

   /**
    * Builds an event at time 0 with no modifiers; callers pass CHAR_UNDEFINED for presses and
    * VK_UNDEFINED as the code for typed characters, as AWT reports them.
    */
   static KeyEvent key(int id, int code, char ch) {
      return new KeyEvent(CANVAS, id, 0L, 0, code, ch);
   }

   /** A component with an active editor holding text, attached to a new controller. */
   static CameraState field(String text) {
      CameraState field = new CameraState();
      field.editor = TextEditorTest.editor(text);
      // Made active so the editor is in the state the key paths below work on.
      field.editor.setActive(true);
      // The sorter decides which keys the field keeps (blockedKeys, consumesKeys); the host holds
      // the focus component and the onSubmit handler.
      field.sorter = new StringIntSorter();
      field.host = new HostState();
      return field;
   }

   @Test
   void canvasKeysReachTheEditorAndTheModifierState() {
      CameraState field = field("abc");
      KeyInputController controller = new KeyInputController();
      // Attaching gives the field focus, which the assertion checks through the host's component.
      KeyInputController.attach(controller, field);
      assertTrue(field.host.component.isFocused((byte) 0));
      KeyTables keys = new KeyTables(controller);

      // End puts the caret after the last character, so the typed 'd' is appended to give abcd;
      // Backspace then takes it off again.
      keys.keyPressed(key(KeyEvent.KEY_PRESSED, KeyEvent.VK_END, KeyEvent.CHAR_UNDEFINED));
      keys.keyTyped(key(KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, 'd'));
      assertEquals("abcd", field.editor.buffer.getText());
      keys.keyPressed(key(KeyEvent.KEY_PRESSED, KeyEvent.VK_BACK_SPACE, KeyEvent.CHAR_UNDEFINED));
      assertEquals("abc", field.editor.buffer.getText());

      // Ctrl is pressed and never released, so the following A acts as select-all, shown as the
      // range 0..3 over the three characters.
      keys.keyPressed(key(KeyEvent.KEY_PRESSED, KeyEvent.VK_CONTROL, KeyEvent.CHAR_UNDEFINED));
      assertTrue(controller.ctrlDown);
      keys.keyPressed(key(KeyEvent.KEY_PRESSED, KeyEvent.VK_A, KeyEvent.CHAR_UNDEFINED));
      assertEquals("0..3", TextEditorTest.selection(field.editor));
      // Losing focus clears the held Ctrl, so the modifier does not stay stuck once the window
      // loses focus.
      keys.focusLost(new FocusEvent(CANVAS, FocusEvent.FOCUS_LOST));
      assertFalse(controller.ctrlDown);
   }

   @Test
   void enterSubmitsThroughTheQueueAndLetsTheFieldGo() {
      CameraState field = field("x");
      field.editor.buffer.setMaxLength(1, 976638953);
      field.host.onSubmit = new Object[] {"submit"};
      KeyInputController controller = new KeyInputController();
      KeyInputController.attach(controller, field);
      // The queue is a shared singleton, so it is cleared to keep requests from other tests out of
      // the poll below.
      EventQueue.instance.requests.clear();

      // Enter submits: the request carries the field as source and the host's onSubmit array as
      // handler, and the controller drops the field and its focus.
      new KeyTables(controller).keyPressed(key(KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER, '\n'));

      ActionRequest request = EventQueue.instance.requests.poll();
      assertSame(field, request.source);
      assertSame(field.host.onSubmit, request.handler);
      assertNull(controller.cameraState);
      assertFalse(field.host.component.isFocused((byte) 0));
   }

   @Test
   void blockedKeysAndKeysWithoutATargetAreNotHandled() {
      CameraState field = field("ab");
      // Code 85 is blocked and the sorter consumes keys, so once attached the controller reports
      // the key handled while the text stays unchanged.
      field.sorter.blockedKeys.set(85);
      field.sorter.consumesKeys = true;
      KeyInputController controller = new KeyInputController();
      // With no field attached there is nowhere to send the key, so the controller returns false.
      assertFalse(controller.handleKeyDown(85, 0));
      KeyInputController.attach(controller, field);

      assertTrue(controller.handleKeyDown(85, 0)); // kept by the field, but the editor never saw it
      assertEquals("ab", field.editor.buffer.getText());
      // F24 has no client key code, so the table gives -1.
      assertEquals(-1, KeyTables.clientCode(KeyEvent.VK_F24));
   }

   @Test
   void recorderSamplesTheMouseUntilStopped() throws InterruptedException {
      // Sets the static position and time the recorder samples; 5, 7 and 1000 must appear in its
      // first slots.
      MouseState.moveTo(5, 7, 1000L);
      MouseRecorder recorder = new MouseRecorder();
      Thread thread = new Thread(recorder);
      thread.start();
      // Polls until at least one sample is stored; stopping sooner could leave the arrays empty.
      while (recorder.count == 0) {
         Thread.sleep(5L);
      }
      // Clearing running ends the recorder's loop, and join makes the arrays be read only after
      // the thread has stopped.
      recorder.running = false;
      thread.join();

      assertEquals(5, recorder.mouseX[0]);
      assertEquals(7, recorder.mouseY[0]);
      assertEquals(1000L, recorder.mouseTimes[0]);
   }

   @Test
   void wheelRotationIsGatheredUntilTakenAndHostConsumedTurnsCountNot() {
      // The new client's host decides which wheel events count: this one consumes each upward turn
      // (negative rotation).
      new client(new Host() {
         @Override
         public MouseWheelEvent mouseWheelMoved(MouseWheelEvent event) {
            if (event.getWheelRotation() < 0) {
               event.consume();
            }
            return event;
         }
      });
      WheelScrollListener wheel = new WheelScrollListener();
      // Turns 2 and 1 stay unconsumed and add up to 3; the host consumes -5, so it is dropped.
      for (int turn : new int[] {2, 1, -5}) {
         wheel.mouseWheelMoved(new MouseWheelEvent(CANVAS, MouseWheelEvent.MOUSE_WHEEL, 0L, 0, 0, 0, 0, false,
               MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, turn));
      }

      // Taking the rotation returns the sum and resets it, so a second take gives 0.
      assertEquals(3, wheel.takeWheelRotation(0));
      assertEquals(0, wheel.takeWheelRotation(0));
   }
}
