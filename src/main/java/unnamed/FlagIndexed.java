package unnamed;

/** FlagSet's instances: each reads its index back under these names. */
public interface FlagIndexed extends Measurable {
   int getFlagValue();

   int getFlagMask();

   /**
    * Reads the same index as getIndex, under a name that takes a check value.
    */
   int getIndexChecked(int check);

   int getIndex();
}
