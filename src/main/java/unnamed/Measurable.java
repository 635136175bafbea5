package unnamed;

/**
 * Marks the fixed-instance classes (Flag, ViewMode, Priority2) whose instances each carry one
 * encoded int. Each class reads it back under its own method names, declared here; a class asked
 * for its value under a name it doesn't read it by refuses.
 */
public interface Measurable {
   default int getFlagValue(int i) {
      // Each default throws with the class name, so asking a class for a value under a getter it
      // doesn't read fails at once instead of giving 0. Implementers override only the getters
      // they read by.
      throw new UnsupportedOperationException(getClass().getSimpleName());
   }

   default int getValueA() {
      throw new UnsupportedOperationException(getClass().getSimpleName());
   }

   default int getValueB() {
      throw new UnsupportedOperationException(getClass().getSimpleName());
   }

   default int getMask() {
      throw new UnsupportedOperationException(getClass().getSimpleName());
   }

   default int getSize() {
      throw new UnsupportedOperationException(getClass().getSimpleName());
   }

   default int getScaledSize(int i) {
      throw new UnsupportedOperationException(getClass().getSimpleName());
   }

   default int getCount() {
      throw new UnsupportedOperationException(getClass().getSimpleName());
   }

   default int getHashCode() {
      throw new UnsupportedOperationException(getClass().getSimpleName());
   }

   default int getValue() {
      throw new UnsupportedOperationException(getClass().getSimpleName());
   }

   default int getShiftedValue() {
      throw new UnsupportedOperationException(getClass().getSimpleName());
   }

   default int getScaledValue() {
      throw new UnsupportedOperationException(getClass().getSimpleName());
   }

   default int getValueChecked(int guard) {
      throw new UnsupportedOperationException(getClass().getSimpleName());
   }
}
