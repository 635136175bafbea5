/*
 * Holds four fixed flag profiles, each with a code, an index and four bit masks, and answers
 * whether a combination of three boolean options hits any bit of one mask. The constructor stores
 * every field multiplied by its own constant, and each reader multiplies the stored field by a
 * paired constant before using it. The many test methods differ only in which mask they read and
 * which matcher they call. matchesFlags maps the options to bits 1, 8 or 32, and 128, while
 * matchesFlagsByte maps them one bit higher, to 2, 16 or 64, and 256.
 */
package unnamed;

public class FlagSet implements FlagIndexed {
   public static final FlagSet ALL;
   /**
    * Read everywhere as mask1 * 17067783.
    */
   final int mask1;
   /**
    * Read everywhere as mask2 * 1364783901.
    */
   final int mask2;
   static final FlagSet FULL;
   static final int LIMIT = 91;
   static final FlagSet HALF;
   static final FlagSet NONE;
   /**
    * Read everywhere as mask3 * -447841711.
    */
   final int mask3;
   /**
    * All four index getters read it as index * 1413977695.
    */
   final int index;
   /**
    * Read everywhere as mask4 * -449489329.
    */
   final int mask4;
   final int code;
   static int counter;

   /**
    * Tests mask2 with the 1/8/32/128 layout. Any RuntimeException is rethrown through
    * ExceptionWrapper.wrap with this method's tag.
    */
   public boolean testFlagsAlt2(boolean first, boolean second, boolean third, int check) {
      try {
         return this.matchesFlags(1364783901 * this.mask2, first, second, third, 1791369301);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tj.aq(" + ')');
      }
   }

   /**
    * Gives the same result as matchesFlags, without the check guard or the exception wrapping. OR
    * and addition agree here because the chosen bits never overlap: first=false, second=true,
    * third=false gives 1|32 = 33.
    */
   boolean hasFlagsMaskAlt(int value, boolean first, boolean second, boolean third) {
      return (value & ((second?1:0) | (first?8:32) | (third?128:0))) != 0;
   }

   static {
      // The four shared instances, with codes and indexes 0 to 3. Masks are passed in constructor
      // order mask2, mask3, mask1, mask4. So HALF gets 338 for mask2, mask3 and mask1 but 507 for
      // mask4.
      NONE = new FlagSet(0, 0, 0, 0, 0, 0);
      ALL = new FlagSet(1, 1, 507, 507, 507, 507);
      HALF = new FlagSet(2, 2, 338, 338, 338, 507);
      FULL = new FlagSet(3, 3, 499, 499, 499, 507);
   }

   /**
    * Tests mask1 with the matchesFlagsByte layout. The check byte -113 is nonzero, so the
    * matcher's guard never fires.
    */
   public boolean testFlagsAlt1(boolean first, boolean second, boolean third) {
      return this.matchesFlagsByte(this.mask1 * 17067783, first, second, third, (byte)-113);
   }

   /**
    * Same test as testFlagsAlt1; only the nonzero check byte differs.
    */
   public boolean testFlagsAlt19(boolean first, boolean second, boolean third) {
      return this.matchesFlagsByte(this.mask1 * 17067783, first, second, third, (byte)-25);
   }

   /**
    * With a comparator, both arguments are cast to PlayerRecord and passed to compareEntries. An
    * argument of any other type raises ClassCastException.
    */
   public static int invokeCompare(RenderableComparator comparator, Object left, Object right) {
      return comparator == null?comparator.compareObjects(left, left):comparator.compareEntries((PlayerRecord)left, (PlayerRecord)right, -1839727356);
   }

   /**
    * Parameter order is code, index, mask2, mask3, mask1, mask4, which matters when adding an
    * instance. Each value is stored multiplied by a field-specific constant.
    */
   FlagSet(int code, int index, int mask2, int mask3, int mask1, int mask4) {
      this.code = code * -2056241467;
      this.index = index * -1354873441;
      this.mask2 = mask2 * -506894539;
      this.mask3 = -922939727 * mask3;
      this.mask1 = -1688482121 * mask1;
      this.mask4 = 240517295 * mask4;
   }

   /**
    * Same as testFlagsAlt1 with another nonzero check byte.
    */
   public boolean testFlagsAlt9(boolean first, boolean second, boolean third) {
      return this.matchesFlagsByte(this.mask1 * 17067783, first, second, third, (byte)-116);
   }

   /**
    * Builds a new array on every call in the order NONE, ALL, HALF, FULL, so a caller can modify
    * it without affecting later calls.
    */
   public static FlagSet[] allValues() {
      return new FlagSet[]{NONE, ALL, HALF, FULL};
   }

   public boolean testFlagsAlt13(boolean first, boolean second, boolean third) {
      // Same mask and layout as testFlagsDefault.
      return this.matchesFlags(this.mask1 * 17067783, first, second, third, 907641902);
   }

   /**
    * Builds the mask from the options and reports whether value shares any bit with it. second
    * adds 1, first adds 8 or else 32, and third adds 128. Example: value 507 with first=true,
    * second=false, third=true gives mask 136, and 507 & 136 = 136, so the result is true.
    */
   boolean matchesFlags(int value, boolean first, boolean second, boolean third, int check) {
      try {
         int mask = 0;
         if(second) {
            // Throws IllegalStateException, wrapped below, only when this branch is reached with
            // check at most -1099835836. Every caller in this class passes a larger constant.
            if(check <= -1099835836) {
               throw new IllegalStateException();
            }

            ++mask;
         }

         if(first) {
            if(check <= -1099835836) {
               throw new IllegalStateException();
            }

            mask += 8;
         } else {
            // first=false still adds bit 32, so the mask is never zero and a value of 0 always
            // yields false.
            mask += 32;
         }

         if(third) {
            if(check <= -1099835836) {
               throw new IllegalStateException();
            }

            mask += 128;
         }

         if((value & mask) != 0) {
            if(check <= -1099835836) {
               throw new IllegalStateException();
            }

            return true;
         } else {
            return false;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tj.af(" + ')');
      }
   }

   public boolean testFlagsAlt18(boolean first, boolean second, boolean third) {
      return this.matchesFlagsByte(this.mask1 * 17067783, first, second, third, (byte)-111);
   }

   /**
    * Same fresh array and order as allValues.
    */
   public static FlagSet[] values() {
      return new FlagSet[]{NONE, ALL, HALF, FULL};
   }

   /**
    * Tests mask3 with the 1/8/32/128 layout.
    */
   public boolean testFlagsAlt3(boolean first, boolean second, boolean third, byte check) {
      try {
         return this.matchesFlags(-447841711 * this.mask3, first, second, third, 894731492);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tj.ac(" + ')');
      }
   }

   /**
    * Tests mask4 with the 1/8/32/128 layout.
    */
   public boolean testFlagsAlt8(boolean first, boolean second, boolean third) {
      return this.matchesFlags(this.mask4 * -449489329, first, second, third, -1031696207);
   }

   /**
    * getFlagValue, getFlagMask, getIndex and getIndexChecked all return the same index product, so
    * they are interchangeable.
    */
   @Override
   public int getFlagValue() {
      return this.index * 1413977695;
   }

   public boolean testFlagsAlt4(boolean first, boolean second, boolean third, int check) {
      try {
         return this.matchesFlags(this.mask1 * 17067783, first, second, third, 1448257946);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tj.aa(" + ')');
      }
   }

   public boolean testFlagsAlt14(boolean first, boolean second, boolean third) {
      return this.matchesFlagsByte(this.mask1 * 17067783, first, second, third, (byte)72);
   }

   /**
    * Identical in result to hasFlagsMaskAlt.
    */
   boolean hasFlagsMask(int value, boolean first, boolean second, boolean third) {
      return (value & ((second?1:0) | (first?8:32) | (third?128:0))) != 0;
   }

   public boolean testFlagsAlt11(boolean first, boolean second, boolean third) {
      // Tests mask2 with the 1/8/32/128 layout.
      return this.matchesFlags(1364783901 * this.mask2, first, second, third, -717435459);
   }

   /**
    * Same shape as matchesFlags with every bit doubled: second adds 2, first adds 16 or else 64,
    * and third adds 256. Example: value 338 = 256+64+16+2 with first=false, second=true,
    * third=false gives mask 66, and 338 & 66 = 66, so the result is true.
    */
   boolean matchesFlagsByte(int value, boolean first, boolean second, boolean third, byte check) {
      try {
         int mask = 0;
         if(second) {
            // Throws IllegalStateException only when check is 0. Every caller in this class passes
            // a nonzero byte.
            if(check == 0) {
               throw new IllegalStateException();
            }

            mask += 2;
         }

         if(first) {
            if(check == 0) {
               throw new IllegalStateException();
            }

            mask += 16;
         } else {
            mask += 64;
         }

         if(third) {
            if(check == 0) {
               throw new IllegalStateException();
            }

            mask += 256;
         }

         if(0 != (value & mask)) {
            if(check == 0) {
               throw new IllegalStateException();
            }

            return true;
         } else {
            return false;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tj.ae(" + ')');
      }
   }

   /**
    * Tests mask1 with the 1/8/32/128 layout.
    */
   public boolean testFlagsDefault(boolean first, boolean second, boolean third) {
      return this.matchesFlags(17067783 * this.mask1, first, second, third, -616618601);
   }

   @Override
   public int getFlagMask() {
      return this.index * 1413977695;
   }

   /**
    * Static form of testFlagsAlt8 on the given instance; a null flags throws NullPointerException.
    */
   public static boolean testFlagsStatic(FlagSet flags, boolean first, boolean second, boolean third) {
      return flags.matchesFlags(flags.mask4 * -449489329, first, second, third, 585870756);
   }

   /**
    * Tests mask2 with the 2/16/64/256 layout, wrapping any RuntimeException.
    */
   public boolean testFlagsAlt15(boolean first, boolean second, boolean third, int check) {
      try {
         return this.matchesFlagsByte(this.mask2 * 1364783901, first, second, third, (byte)27);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tj.ad(" + ')');
      }
   }

   /**
    * Tests mask3 with the 2/16/64/256 layout.
    */
   public boolean testFlagsAlt17(boolean first, boolean second, boolean third) {
      return this.matchesFlagsByte(-447841711 * this.mask3, first, second, third, (byte)-71);
   }

   @Override
   public int getIndexChecked(int check) {
      try {
         return this.index * 1413977695;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tj.ab(" + ')');
      }
   }

   /**
    * Tests mask4 with the 1/8/32/128 layout, wrapping any RuntimeException.
    */
   public boolean testFlagsAlt16(boolean first, boolean second, boolean third, int check) {
      try {
         return this.matchesFlags(mask4 * -449489329, first, second, third, -465422443);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tj.ap(" + ')');
      }
   }

   /**
    * Tests mask3 with the 2/16/64/256 layout, wrapping any RuntimeException.
    */
   public boolean testFlagsAlt6(boolean first, boolean second, boolean third, byte check) {
      try {
         return this.matchesFlagsByte(-447841711 * this.mask3, first, second, third, (byte)-81);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tj.av(" + ')');
      }
   }

   public boolean testFlagsAlt12(boolean first, boolean second, boolean third) {
      return this.matchesFlags(-447841711 * this.mask3, first, second, third, -1044919916);
   }

   public boolean testFlagsAlt10(boolean first, boolean second, boolean third) {
      return this.matchesFlags(1364783901 * this.mask2, first, second, third, -55486624);
   }

   /**
    * Tests mask1 with the 2/16/64/256 layout, wrapping any RuntimeException.
    */
   public boolean testFlagsAlt7(boolean first, boolean second, boolean third, byte check) {
      try {
         return this.matchesFlagsByte(this.mask1 * 17067783, first, second, third, (byte)10);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tj.as(" + ')');
      }
   }

   /**
    * Tests mask2 with the 2/16/64/256 layout.
    */
   public boolean testFlagsAlt5(boolean first, boolean second, boolean third) {
      return this.matchesFlagsByte(this.mask2 * 1364783901, first, second, third, (byte)47);
   }

   @Override
   public int getIndex() {
      return this.index * 1413977695;
   }

   public static FlagSet[] valuesArray() {
      return new FlagSet[]{NONE, ALL, HALF, FULL};
   }
}
