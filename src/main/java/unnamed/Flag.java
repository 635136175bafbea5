/*
 * Provides one shared constant per bit of a 32-bit int, from 1 up to 1 << 30, plus
 * Integer.MIN_VALUE for the sign bit, each exposed through the Measurable interface. The
 * constructor stores the bit multiplied by a fixed constant. All four getters multiply that stored
 * field by a second constant and return the product, so every accessor yields the same number for
 * a given flag.
 */
package unnamed;

public class Flag implements Measurable {
   public static final Flag FLAG_1 = new Flag(1);
   public static final Flag FLAG_2 = new Flag(2);
   public static final Flag FLAG_4 = new Flag(4);
   public static final Flag FLAG_8 = new Flag(8);
   static final Flag FLAG_16 = new Flag(16);
   static final Flag FLAG_32 = new Flag(32);
   static final Flag FLAG_64 = new Flag(64, true);
   static final Flag FLAG_128 = new Flag(128);
   public static final Flag FLAG_256 = new Flag(256, true);
   static final Flag FLAG_512 = new Flag(512);
   public static final Flag FLAG_1024 = new Flag(1024);
   public static final Flag FLAG_2048 = new Flag(2048);
   static final Flag FLAG_4096 = new Flag(4096);
   static final Flag FLAG_8192 = new Flag(8192);
   static final Flag FLAG_16384 = new Flag(16384);
   static final Flag FLAG_32768 = new Flag(32768);
   public static final Flag FLAG_65536 = new Flag(65536);
   static final Flag FLAG_131072 = new Flag(131072);
   static final Flag FLAG_262144 = new Flag(262144);
   static final Flag FLAG_524288 = new Flag(524288);
   static final Flag FLAG_1048576 = new Flag(1048576);
   static final Flag FLAG_2097152 = new Flag(2097152);
   static final Flag FLAG_4194304 = new Flag(4194304);
   static final Flag FLAG_8388608 = new Flag(8388608);
   static final Flag FLAG_16777216 = new Flag(16777216);
   public static final Flag FLAG_33554432 = new Flag(33554432);
   static final Flag FLAG_67108864 = new Flag(67108864, true);
   public static final Flag FLAG_134217728 = new Flag(134217728);
   static final Flag FLAG_268435456 = new Flag(268435456);
   public static final Flag FLAG_536870912 = new Flag(536870912, true);
   public static final Flag FLAG_1073741824 = new Flag(1073741824, true);
   static final Flag FLAG_MIN = new Flag(Integer.MIN_VALUE);
   /**
    * Holds the constructor's bit times -820619963, computed in int arithmetic so it wraps. None of
    * the getters returns this field as it is; each one multiplies it by -499583603 first.
    */
   final int value;

   Flag(int value) {
      this(value, false);
   }

    @Override
    public int getFlagValue(int i) {
        // Any RuntimeException is rethrown through ExceptionWrapper.wrap with a tag for this
        // method; the int argument is never read.
        try {
            return this.value * -499583603;
        }catch(RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "wo.ab(" + ')');
        }
    }

    @Override
    public int getValueA() {
        return this.value * -499583603;
    }

    /**
     * The boolean passed for FLAG_64, FLAG_256 and the other true-marked constants reaches no
     * field. Those constants therefore differ from the rest only in their bit.
     */
    Flag(int value, boolean flag) {
      this.value = value * -820619963;
   }

    @Override
    public int getValueB() {
        return this.value * -499583603;
    }

   @Override
   public int getMask() {
      return this.value * -499583603;
   }
}
