package unnamed;

/**
 * A named option of a ClientOptions group. Each kind reports its numbers under these names: the
 * lowest value, its index, code, slot, count, size, offset, step and flags.
 */
public abstract class BaseOption {
   final ClientOptions group;
   final String name;

   /**
    * The group and name are fixed once the option is built.
    */
   BaseOption(ClientOptions group, String name) {
      this.group = group;
      this.name = name;
   }

   /**
    * getMinimum and getIndex take an unused argument, and the other getters take none.
    */
   public abstract int getMinimum(int unused);

   public abstract int getIndex(int unused);

   public abstract int getFlags();

   public abstract int getCode();

   public abstract int getOffset();

   public abstract int getSlot();

   public abstract int getCount();

   public abstract int getStep();

   public abstract int getSize();
}
