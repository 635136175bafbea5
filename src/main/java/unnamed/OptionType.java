/*
 * Option entry holding one integer code, stored multiplied by -1836427185 and read through
 * 1613610671. getIndex, getCode, getSlot, getCount and getSize all return that value, while the
 * minimum, flags, offset and step are 0. Static helpers read the top bits of a long, read a flag
 * array and set a shared current slot.
 */
package unnamed;

public class OptionType extends BaseOption {
   int code;
   final ClientOptions outer;
   public static final int STATE_ACTIVE = 1;

   // Top 12 bits of the value, or -1 when they are all set.
   public static int extractExponent(long value) {
      try {
         // Example: with 1L << 52 the result is 1; with bits 52 to 63 all set it is -1.
         int exponent = (int)(value >>> 52 & 4095L);
         if(4095L == (long)exponent) {
            exponent = -1;
         }

         return exponent;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "jv.ah(" + ')');
      }
   }

   @Override
   public int getMinimum(int unused) {
      try {
         return 0;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "jv.ab(" + ')');
      }
   }

   @Override
   public int getIndex(int unused) {
      try {
         return this.code * 1613610671;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "jv.at(" + ')');
      }
   }

   @Override
   public int getFlags() {
      return 0;
   }

   @Override
   public int getCode() {
      return 1613610671 * this.code;
   }

   @Override
   public int getOffset() {
      return 0;
   }

   @Override
   public int getSlot() {
      return 1613610671 * this.code;
   }

   public static boolean isFlagSet(Vec3Factory flagSet, int index) {
      // index must lie within flagStates, or the array access throws.
      return flagSet.flagStates[index];
   }

   OptionType(ClientOptions options, String name, int code) {
      super(options, name);
      this.outer = options;
      this.code = code * -1836427185;
   }

   @Override
   public int getCount() {
      return 1613610671 * this.code;
   }

   @Override
   public int getStep() {
      return 0;
   }

   static void setActive(TargetSlot slot, int check) {
      try {
         // When slot is already current nothing changes, except that a check equal to 1703551096
         // throws.
         if(ActiveHolder.current == slot) {
            if(check == 1703551096) {
               throw new IllegalStateException();
            }
         } else {
            ActiveHolder.current = slot;
         }

      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "jv.pk(" + ')');
      }
   }

   @Override
   public int getSize() {
      return 1613610671 * this.code;
   }
}
