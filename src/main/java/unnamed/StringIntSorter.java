package unnamed;

import java.util.BitSet;

/**
 * The key rules of a component's text input: the key codes and characters its editor is not given,
 * and whether the component keeps the keys it is handed (then nothing else handles them).
 */
public class StringIntSorter {
   final BitSet blockedKeys = new BitSet();
   final BitSet blockedChars = new BitSet();
   boolean consumesKeys;

   static boolean acceptsKey(StringIntSorter sorter, int keyCode, byte guard) {
      // BitSet.get throws IndexOutOfBoundsException for a negative keyCode.
      return !sorter.blockedKeys.get(keyCode);
   }

   boolean acceptsChar(char ch, int guard) {
      // The char is used as a bit index from 0 to 65535.
      return !this.blockedChars.get(ch);
   }

   /** Whether the component keeps the key. */
   boolean keyPressed(int keyCode, int guard) {
      // The key code is not looked at, so every key gets the same answer.
      return this.consumesKeys;
   }

   /** Whether the component keeps the character. */
   static boolean charTyped(StringIntSorter sorter, char ch, int guard) {
      // As with keys, the character is not looked at.
      return sorter.consumesKeys;
   }
}
