package unnamed;

public interface Callbacks {
   boolean onKeyPressed(int keyCode);

   boolean onKeyReleased(int keyCode, byte check);

   boolean onSkill(int skill);

   boolean onToggle(boolean enabled, int check);

   boolean onCharTyped(char character, int check);

   boolean onAction(int action);

   boolean onIndex(int index);

   boolean onCode(int code);

   boolean onRange(int start, int end);

   /**
    * This returns the state's sequence, which is null when nothing is playing.
    */
   static AnimationSequence getAnimationOf(AnimationState state) {
      return state.sequence;
   }

   boolean onValue(int value);

   boolean onCharDown(char character);

   boolean onCharUp(char character);

   boolean onFlag(boolean flag);
}
