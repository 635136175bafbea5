package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * The keyboard of the game canvas. keyCodes turns an AWT key code into the client's own key code
 * (-1: a key the client has no code for); the keys the text editor handles are set here and the
 * punctuation keys, which differ per platform, by ObfuscatedPanel.initTable. Each key press,
 * release, typed character and focus loss is handed to the target, in the client's codes. Presses
 * and typed characters are handed over holding the target's lock, which the client's cycle holds
 * while it uses the text input.
 */
public class KeyTables implements KeyListener, FocusListener {
   /**
    * Indexed by AWT key code, so codes 0 to 520 fit. clientCode gives -1 outside that range.
    */
   static final int[] keyCodes = new int[521];

   static {
      java.util.Arrays.fill(keyCodes, -1);
      keyCodes[KeyEvent.VK_ESCAPE] = 13;
      keyCodes[KeyEvent.VK_A] = 48;
      keyCodes[KeyEvent.VK_X] = 65;
      keyCodes[KeyEvent.VK_C] = 66;
      keyCodes[KeyEvent.VK_V] = 67;
      keyCodes[KeyEvent.VK_SHIFT] = 81;
      keyCodes[KeyEvent.VK_CONTROL] = 82;
      keyCodes[KeyEvent.VK_ENTER] = 84;
      keyCodes[KeyEvent.VK_BACK_SPACE] = 85;
      keyCodes[KeyEvent.VK_LEFT] = 96;
      keyCodes[KeyEvent.VK_RIGHT] = 97;
      keyCodes[KeyEvent.VK_UP] = 98;
      keyCodes[KeyEvent.VK_DOWN] = 99;
      keyCodes[KeyEvent.VK_DELETE] = 101;
      keyCodes[KeyEvent.VK_HOME] = 102;
      keyCodes[KeyEvent.VK_END] = 103;
      keyCodes[KeyEvent.VK_PAGE_UP] = 104;
      keyCodes[KeyEvent.VK_PAGE_DOWN] = 105;
   }

   final Callbacks target;

   KeyTables(Callbacks target) {
      this.target = target;
   }

   /** The client's code for an AWT key code, -1 when it has none. */
   static int clientCode(int awtCode) {
      return awtCode >= 0 && awtCode < keyCodes.length ? keyCodes[awtCode] : -1;
   }

   @Override
   public void keyPressed(KeyEvent event) {
      int code = clientCode(event.getKeyCode());
      // The lock keeps a press from landing while the client's cycle is using the text input. A
      // handled event is consumed so AWT does not act on it too.
      synchronized (this.target) {
         if (code != -1 && this.target.handleKeyDown(code, 0)) {
            event.consume();
         }
      }
   }

   @Override
   public void keyReleased(KeyEvent event) {
      int code = clientCode(event.getKeyCode());
      // Releases are handed over without taking the target's lock.
      if (code != -1 && this.target.releaseKey(code, (byte)0)) {
         event.consume();
      }
   }

   @Override
   public void keyTyped(KeyEvent event) {
      char ch = event.getKeyChar();
      synchronized (this.target) {
         // Events that carry no character, such as arrow keys, are not handed on as typed input.
         if (ch != KeyEvent.CHAR_UNDEFINED && this.target.handleCharInput(ch, 1782338908)) {
            event.consume();
         }
      }
   }

   @Override
   public void focusGained(FocusEvent event) {
      this.target.handleFocusChange(true, 0);
   }

   /** Keys held when the canvas loses the focus are let go, so no modifier stays down. */
   @Override
   public void focusLost(FocusEvent event) {
      // 81 and 82 are the table's codes for Shift and Control.
      this.target.releaseKey(81, (byte)0);
      this.target.releaseKey(82, (byte)0);
      this.target.handleFocusChange(false, 0);
   }
}
