/*
 * Orders entries by an integer priority instead of by name, and serves as the RuneLite Ignore
 * type. Every comparison method inherited from NamedEntry is overridden to cast its argument to
 * PrioritizedName and subtract the two priorities. Each priority is read as the stored field times
 * 533967449. Comparing against a plain NamedEntry therefore throws ClassCastException.
 */
package unnamed;

import net.runelite.api.Ignore;

public class PrioritizedName extends NamedEntry implements Ignore {
   static int instanceCount = 0;
   /**
    * Stored priority; every comparison reads it as priority * 533967449.
    */
   int priority;
   static final int SEED = 29;

   @Override
   public int compareNames(NamedEntry other) {
      return comparePriority((PrioritizedName)other, 2071799629);
   }

   @Override
   public int compareToObject(Object other) {
      return comparePriority((PrioritizedName)other, 2071799629);
   }

   int comparePriorityDirect(PrioritizedName other) {
      return 533967449 * this.priority - other.priority * 533967449;
   }

   @Override
   public int compareByName(NamedEntry other, int check) {
      try {
         return this.comparePriority((PrioritizedName)other, 2071799629);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "th.at(" + ')');
      }
   }

   int comparePriorityAlt(PrioritizedName other) {
      return 533967449 * this.priority - other.priority * 533967449;
   }

   /**
    * Positive when this entry's priority product is larger, negative when smaller, zero when
    * equal. Any RuntimeException is wrapped with this method's tag.
    */
   int comparePriority(PrioritizedName other, int check) {
      try {
         return this.priority * 533967449 - other.priority * 533967449;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "th.ab(" + ')');
      }
   }

   PrioritizedName() {
   }

   int comparePriorityAlt2(PrioritizedName other) {
      return 533967449 * this.priority - other.priority * 533967449;
   }

   @Override
   public int compareTo(Object other) {
      try {
         return this.comparePriority((PrioritizedName)other, 2071799629);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "th.compareTo(" + ')');
      }
   }

   @Override
   public int compareFirstName(NamedEntry other) {
      return comparePriority((PrioritizedName)other, 2071799629);
   }

   @Override
   public int compareName(NamedEntry other) {
      return comparePriority((PrioritizedName)other, 2071799629);
   }

   /**
    * Multiplies position.tileY by 855251639 and shifts right by 7. This is an arithmetic division
    * by 128 that rounds toward negative infinity: a product of 1000 gives 7 and -1000 gives -8.
    */
   public static int getPriority(TilePosition position) {
      return 855251639 * position.tileY >> 7;
   }
}
