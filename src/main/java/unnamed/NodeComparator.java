/*
 * Two jobs share this class. placeOverlay edits the tile at a level and coordinates in the world
 * map's voxel grid: it picks a slot by tile kind and attaches new Block objects chosen by overlay
 * type and rotation, with VoxelGrid.beginEdit and endEdit calls around the work. The comparator
 * methods order PlayerRecord values. When both records have a nonzero decoded world, they compare
 * the results of lookup through compareWith, with the ascending flag choosing which side leads.
 * Otherwise they defer to compareFallback. compare, compareAlt and compareSwap delegate to
 * compareTuples, and the static and other instance forms repeat its rule without the guard check.
 */
package unnamed;

public class NodeComparator extends BaseComparator {
   final boolean ascending;
   public static final int PRIORITY_C = 32;
   static final int PRIORITY_A = 6;
   public static final int PRIORITY_D = 65;
   public static final int PRIORITY_B = 46;

   /**
    * Returns true when the grid has a slot of the requested kind at the tile, and false when the
    * tile kind matches no branch or the slot is absent. Every guard check throws
    * IllegalStateException unless guard equals the one expected value. beginEdit runs before the
    * try block, and each normal return calls endEdit, while a runtime failure inside is wrapped
    * and rethrown without endEdit.
    */
   static boolean placeOverlay(int level, int tileX, int tileY, int overlayType, int rotation, int tileKind, int cycle, int guard) {
      VoxelGrid.beginEdit(level, tileX, tileY, overlayType, rotation, tileKind, cycle);

      try {
         VoxelGrid grid = Globals.worldMap.grid;
         // Tile kinds and overlay types arrive already encoded, so each enum id or value is
         // multiplied by its constant before comparison.
         if(tileKind == 1974962229 * TileKind.FLOOR.id) {
            if(guard != -177478253) {
               throw new IllegalStateException();
            }

            TileSlot slot = grid.getSlot(level, tileX, tileY);
            if(slot != null) {
               if(guard != -177478253) {
                  throw new IllegalStateException();
               }

               // The block hash comes from the slot's key, decoded and packed by
               // MathUtil2.packHash; each new Block receives the slot's current block as its last
               // argument.
               int hash = MathUtil2.packHash(slot.key * 3402815881984803951L);
               if(overlayType == OverlayKind.STRAIGHT.value * 398754503) {
                  if(guard != -177478253) {
                     throw new IllegalStateException();
                  }

                  // A straight overlay adds two type-2 blocks: the primary uses rotation + 4 and
                  // the secondary uses the next quarter turn. For example, rotation 3 gives
                  // primary 7 and secondary (3 + 1) & 3 = 0.
                  slot.primary = new Block(Globals.worldMap, hash, 2, rotation + 4, level, tileX, tileY, cycle, false, slot.primary);
                  slot.secondary = new Block(Globals.worldMap, hash, 2, rotation + 1 & 3, level, tileX, tileY, cycle, false, slot.secondary);
               } else {
                  slot.primary = new Block(Globals.worldMap, hash, overlayType, rotation, level, tileX, tileY, cycle, false, slot.primary);
               }

               VoxelGrid.endEdit(level, tileX, tileY, overlayType, rotation, tileKind, cycle);
               return true;
            }
         } else if(tileKind == TileKind.WALL.id * 1974962229) {
            if(guard != -177478253) {
               throw new IllegalStateException();
            }

            TileSlotWide wideSlot = grid.getSlotWide(level, tileX, tileY);
            if(null != wideSlot) {
               if(guard != -177478253) {
                  throw new IllegalStateException();
               }

               int hash = MathUtil2.packHash(5377812239843171079L * wideSlot.key);
               // CORNER skips this block and BEVEL falls out of the inner test, so both reach the
               // shared code below, which adds one type-4 secondary block with the plain rotation.
               if(398754503 * OverlayKind.CORNER.value != overlayType) {
                  if(guard != -177478253) {
                     throw new IllegalStateException();
                  }

                  if(398754503 * OverlayKind.BEVEL.value != overlayType) {
                     if(overlayType == OverlayKind.FACE.value * 398754503) {
                        if(guard != -177478253) {
                           throw new IllegalStateException();
                        }

                        // A face overlay stores one type-4 secondary block with rotation offset by
                        // 4.
                        wideSlot.secondary = new Block(Globals.worldMap, hash, 4, 4 + rotation, level, tileX, tileY, cycle, false, wideSlot.secondary);
                        VoxelGrid.endEdit(level, tileX, tileY, overlayType, rotation, tileKind, cycle);
                        return true;
                     }

                     if(overlayType == OverlayKind.INNER_CORNER.value * 398754503) {
                        if(guard != -177478253) {
                           throw new IllegalStateException();
                        }

                        // An inner corner turns half a turn before the offset. For example,
                        // rotation 3 gives 4 + ((3 + 2) & 3) = 5.
                        wideSlot.secondary = new Block(Globals.worldMap, hash, 4, 4 + (rotation + 2 & 3), level, tileX, tileY, cycle, false, wideSlot.secondary);
                        VoxelGrid.endEdit(level, tileX, tileY, overlayType, rotation, tileKind, cycle);
                        return true;
                     }

                     if(overlayType == 398754503 * OverlayKind.DIAGONAL.value) {
                        if(guard != -177478253) {
                           throw new IllegalStateException();
                        }

                        // A diagonal sets both sides: the secondary takes rotation + 4 and the
                        // primary takes the opposite rotation + 4. For example, rotation 1 gives 5
                        // and 7.
                        wideSlot.secondary = new Block(Globals.worldMap, hash, 4, rotation + 4, level, tileX, tileY, cycle, false, wideSlot.secondary);
                        wideSlot.primary = new Block(Globals.worldMap, hash, 4, (2 + rotation & 3) + 4, level, tileX, tileY, cycle, false, wideSlot.primary);
                     }

                     // Any other wall overlay type also ends here and reports true, even though no
                     // block is added.
                     VoxelGrid.endEdit(level, tileX, tileY, overlayType, rotation, tileKind, cycle);
                     return true;
                  }

                  if(guard != -177478253) {
                     throw new IllegalStateException();
                  }
               }

               wideSlot.secondary = new Block(Globals.worldMap, hash, 4, rotation, level, tileX, tileY, cycle, false, wideSlot.secondary);
               VoxelGrid.endEdit(level, tileX, tileY, overlayType, rotation, tileKind, cycle);
               return true;
            }
         } else if(tileKind == TileKind.DECOR.id * 1974962229) {
            if(guard != -177478253) {
               throw new IllegalStateException();
            }

            // The slot is fetched before the overlay check, so a missing slot still returns false
            // after the rewrite below.
            TileSlotSimple simpleSlot = grid.getSlotSimple(level, tileX, tileY);
            if(OverlayKind.PLANE.value * 398754503 == overlayType) {
               if(guard != -177478253) {
                  throw new IllegalStateException();
               }

               // A plane overlay is stored as a roof, and the rewritten type is also the one
               // passed to endEdit.
               overlayType = 398754503 * OverlayKind.ROOF.value;
            }

            if(simpleSlot != null) {
               if(guard != -177478253) {
                  throw new IllegalStateException();
               }

               simpleSlot.primary = new Block(Globals.worldMap, MathUtil2.packHash(simpleSlot.key * -2827712403474703L), overlayType, rotation, level, tileX, tileY, cycle, false, simpleSlot.primary);
               VoxelGrid.endEdit(level, tileX, tileY, overlayType, rotation, tileKind, cycle);
               return true;
            }
         } else if(tileKind == 1974962229 * TileKind.GROUND_OBJECT.id) {
            if(guard != -177478253) {
               throw new IllegalStateException();
            }

            GroundObjectImpl groundObject = VoxelGrid.getGroundObject(grid, level, tileX, tileY);
            if(groundObject != null) {
               if(guard != -177478253) {
                  throw new IllegalStateException();
               }

               // Ground objects always get type 22 whatever overlayType was passed, and the new
               // block becomes the object's renderable.
               groundObject.renderable = new Block(Globals.worldMap, MathUtil2.packHash(groundObject.hash * -1653388810263335849L), 22, rotation, level, tileX, tileY, cycle, false, groundObject.renderable);
               VoxelGrid.endEdit(level, tileX, tileY, overlayType, rotation, tileKind, cycle);
               return true;
            }
         }

         VoxelGrid.endEdit(level, tileX, tileY, overlayType, rotation, tileKind, cycle);
         return false;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "ej.kp(" + ')');
      }
   }

   public static void flushNode(AudioNative node, int first, int second, int third) {
      if(node == null) {
         node.reset(0);
      }
   }

   public int compareAlt(Object first, Object second) {
      PlayerRecord left = (PlayerRecord)first;
      PlayerRecord right = (PlayerRecord)second;
      return this.compareTuples(left, right, -152629337);
   }

   public int compareSwap(Object first, Object second) {
      PlayerRecord left = (PlayerRecord)first;
      PlayerRecord right = (PlayerRecord)second;
      return this.compareTuples(left, right, -152629337);
   }

   public NodeComparator(boolean ascending) {
      this.ascending = ascending;
   }

   /**
    * Wraps runtime failures, including a ClassCastException for arguments that are not
    * PlayerRecord.
    */
   @Override
   public int compare(Object first, Object second) {
      try {
         PlayerRecord left = (PlayerRecord)first;
         PlayerRecord right = (PlayerRecord)second;
         return this.compareTuples(left, right, -152629337);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "ej.compare(" + ')');
      }
   }

   /**
    * Static form of the compareTuples rule for a non-null comparator, with no guard check or
    * wrapping.
    */
   public static int compareOrdered(NodeComparator comparator, PlayerRecord first, PlayerRecord second) {
      if(comparator == null) {
         return comparator.compareByRank(first, first);
      } else if(0 != first.world * -143139485 && -143139485 * second.world != 0) {
         return comparator.ascending?first.lookup(1948076092).compareWith(second.lookup(1244755355), -716242651):second.lookup(-302365106).compareWith(first.lookup(969504877), 12659594);
      } else {
         return comparator.compareFallback(first, second, -2100319607);
      }
   }

   /**
    * Same rule as compareOrdered, with different constant arguments passed to lookup, compareWith
    * and compareFallback.
    */
   public static int compareRanked(NodeComparator comparator, PlayerRecord first, PlayerRecord second) {
      if(comparator == null) {
         return comparator.compareByRank(first, first);
      } else if(0 != first.world * -143139485 && -143139485 * second.world != 0) {
         return comparator.ascending?first.lookup(409183217).compareWith(second.lookup(1992224816), -1308076726):second.lookup(696018529).compareWith(first.lookup(775578678), -1431208845);
      } else {
         return comparator.compareFallback(first, second, -1931786584);
      }
   }

   /**
    * Both worlds must be nonzero for the lookup comparison to apply. Descending order is obtained
    * by swapping which record's lookup result calls compareWith, not by negating. Any guard other
    * than the constant passed by compare, compareAlt and compareSwap throws.
    */
   int compareTuples(PlayerRecord first, PlayerRecord second, int guard) {
      try {
         if(0 != first.world * -143139485 && 0 != -143139485 * second.world) {
            if(guard != -152629337) {
               throw new IllegalStateException();
            } else {
               return this.ascending?first.lookup(170313273).compareWith(second.lookup(-422044249), -1966252839):second.lookup(1475347893).compareWith(first.lookup(1953330742), -1897901175);
            }
         } else {
            return this.compareFallback(first, second, -2001999066);
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "ej.ab(" + ')');
      }
   }

   int compareByRank(PlayerRecord first, PlayerRecord second) {
      if(0 != first.world * -143139485 && 0 != -143139485 * second.world) {
         return this.ascending?first.lookup(1948076092).compareWith(second.lookup(1244755355), -716242651):second.lookup(-302365106).compareWith(first.lookup(969504877), 12659594);
      } else {
         return this.compareFallback(first, second, -2100319607);
      }
   }
}
