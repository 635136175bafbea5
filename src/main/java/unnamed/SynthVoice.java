package unnamed;

/**
 * One sounding note of the music player: its channel (tableIndex), volume, the envelope shaping
 * it and how far it has gone through that envelope's level and loop points. Fields hold values
 * encoded by their callers.
 */
public class SynthVoice {
   Envelope envelope;
   int tableIndex;
   int volume;
   int decayTime;
   int levelPosition;
   int levelIndex;
   int loopPosition;
   int loopIndex;

   /**
    * Sorts values[low..high] ascending and moves indices[i] along with values[i], so each index
    * stays with its value. An empty range (high below low) is left alone.
    */
   static void sortRange(float[] values, int[] indices, int low, int high, int guard) {
      if (low < high) {
         // The middle value is moved to high to serve as pivot, which keeps already sorted input
         // from the deepest recursion.
         int middle = (low + high) / 2;
         int store = low;
         float pivot = values[middle];
         values[middle] = values[high];
         values[high] = pivot;
         int pivotIndex = indices[middle];
         indices[middle] = indices[high];
         indices[high] = pivotIndex;

         for (int i = low; i < high; ++i) {
            // The strict < keeps values equal to the pivot on its right. A NaN never moves left.
            if (values[i] < pivot) {
               float value = values[i];
               values[i] = values[store];
               values[store] = value;
               int index = indices[i];
               indices[i] = indices[store];
               indices[store++] = index;
            }
         }

         // store is now the pivot's final place: everything before it is smaller.
         values[high] = values[store];
         values[store] = pivot;
         indices[high] = indices[store];
         indices[store] = pivotIndex;
         sortRange(values, indices, low, store - 1, guard);
         sortRange(values, indices, store + 1, high, guard);
      }
   }
}
