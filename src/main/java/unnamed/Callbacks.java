/*
 * Declares input callbacks that each return a boolean, for key presses, releases, typed characters
 * and focus changes. It also has a static helper that reads the sequence of an animation state.
 */
package unnamed;

public interface Callbacks {
   boolean handleKeyPressed(int keyCode);

   boolean releaseKey(int keyCode, byte check);

   boolean handleKeyTyped(int skill);

   boolean handleFocusChange(boolean enabled, int check);

   boolean handleCharInput(char character, int check);

   boolean handleKeyReleased(int action);

   boolean handleKeyRelease2(int index);

   boolean handleKeyPress2(int code);

   boolean handleKeyDown(int start, int end);

   /**
    * Reads the field directly, so a null state throws NullPointerException.
    */
   static AnimationSequence getAnimationOf(AnimationState state) {
      return state.sequence;
   }

   boolean handleKeyRelease3(int value);

   boolean handleCharTyped(char character);

   boolean handleCharTyped2(char character);

   boolean handleFocusLost(boolean flag);
}
