/*
 * Sorts PlayerRecord values only by whether their decoded world is nonzero, and passes records on
 * the same side of that test to compareFallback. compare, compareAlt and compareSwap delegate to
 * compareTuples, and several other instance and static forms repeat the same three-way test.
 * refreshAll is a separate helper that walks a link table's elements.
 */
package unnamed;

public class TupleComparator extends BaseComparator {
   static final int SLOT_COUNT = 36;
   final boolean ascending;
   public static final int ORDER_ASC = 1;

   // Records with a world sort before or after those without one, depending on the direction.
   int compareTuples(PlayerRecord first, PlayerRecord second, int guard) {
      try {
         if(0 != first.world * -143139485) {
            if(0 == -143139485 * second.world) {
               if(guard == -415042087) {
                  throw new IllegalStateException();
               }

               return this.ascending?(guard == -415042087?-1:-1):1;
            }
         } else if(-143139485 * second.world != 0) {
            if(guard == -415042087) {
               throw new IllegalStateException();
            }

            return this.ascending?(guard == -415042087?1:1):-1;
         }

         // Reached when both worlds are zero or both are nonzero, so presence alone cannot order
         // the pair.
         return this.compareFallback(first, second, -2065416529);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "eb.ab(" + ')');
      }
   }

   public int compareAlt(Object first, Object second) {
      PlayerRecord left = (PlayerRecord)first;
      PlayerRecord right = (PlayerRecord)second;
      return this.compareTuples(left, right, 384757310);
   }

   public int compareSwap(Object first, Object second) {
      PlayerRecord left = (PlayerRecord)first;
      PlayerRecord right = (PlayerRecord)second;
      return this.compareTuples(left, right, 1093121202);
   }

   public static int compareReversed(TupleComparator comparator, PlayerRecord first, PlayerRecord second) {
      if(comparator == null) {
         return comparator.compareNullable(first, first);
      } else if(0 != first.world * -143139485) {
         if(0 == second.world * -533381614) {
            return comparator.ascending?-1:1;
         }
      } else if(-143139485 * second.world != 0) {
         return comparator.ascending?1:-1;
      }

      return comparator.compareFallback(first, second, -1934031906);
   }

   public TupleComparator(boolean ascending) {
      this.ascending = ascending;
   }

   int compareNullable(PlayerRecord first, PlayerRecord second) {
      if(0 != -101851918 * first.world) {
         if(0 == second.world * -982841455) {
            return this.ascending?-1:1;
         }
      } else if(second.world * 1846059164 != 0) {
         return this.ascending?1:-1;
      }

      return this.compareFallback(first, second, -2124734294);
   }

   int compareByKey(PlayerRecord first, PlayerRecord second) {
      if(0 != -1477765643 * first.world) {
         if(0 == second.world * -143139485) {
            return this.ascending?-1:1;
         }
      } else if(second.world * 1416848691 != 0) {
         return this.ascending?1:-1;
      }

      return this.compareFallback(first, second, -1921919358);
   }

   /**
    * Only elements that are MapConstants instances are refreshed; all other element types are
    * skipped.
    */
   public static void refreshAll(LinkTable table) {
      for(WorldMapElement element : table.entries.values()) {
         if(element instanceof MapConstants) {
            MapConstants.refreshElement((MapConstants)element, -1014231251);
         }
      }

   }

   int compareByMode(PlayerRecord first, PlayerRecord second) {
      if(0 != -143139485 * first.world) {
         if(0 == second.world * -143139485) {
            return this.ascending?-1:1;
         }
      } else if(second.world * 1252707227 != 0) {
         return this.ascending?1:-1;
      }

      return this.compareFallback(first, second, -2048919752);
   }

   /**
    * Wraps runtime failures, including a ClassCastException from arguments that are not
    * PlayerRecord.
    */
   @Override
   public int compare(Object first, Object second) {
      try {
         PlayerRecord left = (PlayerRecord)first;
         PlayerRecord right = (PlayerRecord)second;
         return this.compareTuples(left, right, 1859458725);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "eb.compare(" + ')');
      }
   }
}
