/*
 * Holds one option entry made of an int value and a byte flag, tied to the OptionGroup given at
 * construction. The read methods take the value and then the flag from a Buffer, storing the value
 * multiplied by a fixed constant. The write methods multiply it by another constant and pass it,
 * with the flag, to StreamWriter.writeByteEntry in that same order. Static helpers alongside set a
 * ChunkConfig index, flag a redraw rectangle for a CameraState from the current cycle, and decode
 * a row-major table of typed values.
 */
package unnamed;

public class ByteOption extends MathUtils {
   static final int MAX_VALUE_FLAG = 39;
   byte flag;
   final OptionGroup owner;
   static final int FLAG_TWO = 2;
   public static final int CAPACITY = 262144;
   /**
    * The initial value is stored in scaled form, like every value the read methods assign.
    */
   int value = -1174159193;
   public static String label;
   public static ClientPreferences cache;
   static final int INDEX_BASE = 18;
   static final int LIMIT = 30;
   static final int MAGIC_CONST = 1076101408;

   @Override
   void readText(Buffer buffer) {
      // Value before flag: this order must match writeByteEntry in the write methods, or entries
      // shift.
      this.value = buffer.readValue((short)-15207) * 1174159193;
      this.flag = buffer.readByte(-2104835627);
   }

   @Override
   void readValue(Buffer buffer, int check) {
      try {
         this.value = buffer.readValue((short)7201) * 1174159193;
         this.flag = buffer.readByte(-1985448118);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "ff.ab(" + ')');
      }
   }

   public static void setIndex(ChunkConfig config, int index) {
      if (config == null) {
         config.getOverheadArchiveIds();
      }

      // The index is stored multiplied by a constant rather than as passed.
      config.index = index * 758028645;
   }

   public static void markPlayer(CameraState state, int check) {
      try {
         // A redraw is requested only for a non-null state whose scaled cycle equals the client's
         // scaled cycle, and only when check is below the bound.
         if (state != null && check < -918479353 && state.cycle * -904807023 == client.cycle * -1149647067) {
            if (check >= -918479353) {
               return;
            }

            // The state's scaled slot picks which rectangle is marked for redraw.
            client.rectangleNeedsRedraw[-1107037821 * state.slot] = true;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "ff.nv(" + ')');
      }
   }

   ByteOption(OptionGroup owner) {
      this.owner = owner;
   }

   @Override
   void writeText(StreamWriter buffer) {
      buffer.writeByteEntry(-569763607 * this.value, this.flag, -1535945595);
   }

   @Override
   void writeTextCopy(StreamWriter buffer) {
      buffer.writeByteEntry(-569763607 * this.value, this.flag, -1535945595);
   }

   @Override
   void writeValue(StreamWriter writer, int check) {
      try {
         writer.writeByteEntry(-569763607 * this.value, this.flag, -1535945595);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "ff.at(" + ')');
      }
   }

   static Object[] readObjects(Buffer buffer, int[] typeIds, int check) {
      try {
         // The row count comes first in the buffer, and each row then holds one encoded value per
         // entry in typeIds.
         int rows = buffer.readCount(1395139336);
         // Flat row-major storage: 2 rows and 3 type ids give 6 slots. With zero rows or no type
         // ids, the array is empty.
         Object[] values = new Object[rows * typeIds.length];

         for (int row = 0; row < rows; row++) {
            if (check == 16777215) {
               throw new IllegalStateException();
            }

            for (int column = 0; column < typeIds.length; column++) {
               if (check == 16777215) {
                  throw new IllegalStateException();
               }

               // Each value is decoded with the definition for its column's type id, so every
               // column may hold a different kind. For example, row 1, column 2 of a 3-column
               // table lands at 3*1+2 = 5.
               values[typeIds.length * row + column] = ElementKind.decode(ItemDefinitions.forId(typeIds[column], -1644410791), buffer, -1835607459);
            }
         }

         return values;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "ff.aj(" + ')');
      }
   }
}
