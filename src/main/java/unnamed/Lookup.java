package unnamed;

/**
 * The client's variables: values as the client holds them and baseValues as the server last sent
 * them, by variable id; masks[n] keeps the low n + 1 bits (for a bit field n + 1 bits wide).
 */
public class Lookup {
   /** How many variables there are. */
   static final int COUNT = 5000;
   static final int[] masks = new int[32];
   static int[] values = new int[COUNT];
   static int[] baseValues = new int[COUNT];

   /**
    * A value the server sent: it becomes the variable's base and client value, then is applied and
    * reported, and the ambient sound sources pick up the transforms it changes.
    */
   static void setFromServer(int id, int value) {
      baseValues[id] = value;
      values[id] = value;
      KeyInputController.applySetting(id, (short) 0);
      AmbientSoundSource.refreshAllSources();
   }

   static {
      for(int n = 0; n < 32; ++n) {
         // Done in long so that n = 31 gives (1L << 32) - 1, which casts to -1, all 32 bits set; n
         // = 2 gives 7.
         masks[n] = (int)((1L << n + 1) - 1L);
      }
   }
}
