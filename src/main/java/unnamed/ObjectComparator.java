/*
 * Orders Key objects by ascending decoded value and can put the key matching the client's current
 * world first. The ordering is offered in several copies, with and without a guard argument. The
 * class also holds static helpers: a sleep that splits multiples of ten, a flag update for one
 * ground item on a tile, a type-aware swap of two DataList elements, a shifted bit mask and a
 * codec decode from a buffer.
 */
package unnamed;

import java.util.Comparator;

public class ObjectComparator implements Comparator {
   public static final int SORT_CODE = 44;
   static Slot cachedSlot;
   static String cachedLabel;
   /**
    * When true, the key equal to the current world sorts before every other key.
    */
   boolean preferLocal;

   public boolean equalsIdentity(Object other) {
      return super.equals(other);
   }

   /**
    * Equal values give 0, and unequal values never do. With preferLocal set, values 5 and 3 with
    * current world 5 give -1; without preferLocal they give 1. check must be -1394919724. Any
    * other value throws on most paths, including the equal path, and the exception is rethrown
    * wrapped.
    */
   int compareEntries(Key first, Key second, int check) {
      try {
         if(-2100278039 * first.value == second.value * -2100278039) {
            if(check != -1394919724) {
               throw new IllegalStateException();
            } else {
               return 0;
            }
         } else {
            if(this.preferLocal) {
               if(check != -1394919724) {
                  throw new IllegalStateException();
               }

               if(first.value * -2100278039 == 192099 * client.currentWorld) {
                  return -1;
               }

               if(192099 * client.currentWorld == second.value * -2100278039) {
                  if(check != -1394919724) {
                     throw new IllegalStateException();
                  }

                  return 1;
               }
            }

            int result;
            if(first.value * -2100278039 < -2100278039 * second.value) {
               if(check != -1394919724) {
                  throw new IllegalStateException();
               }

               result = -1;
            } else {
               result = 1;
            }

            return result;
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "bh.ab(" + ')');
      }
   }

   public boolean equalsIdentity2(Object other) {
      return super.equals(other);
   }

   @Override
   public boolean equals(Object other) {
      try {
         return super.equals(other);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "bh.equals(" + ')');
      }
   }

   ObjectComparator() {
   }

   /**
    * Gives the same ordering as compareEntries, without the guard. compareLocalFirst and
    * compareLocalSecond repeat it line for line.
    */
   int compareSimple(Key first, Key second) {
      if(-2100278039 * first.value == second.value * -2100278039) {
         return 0;
      } else if(this.preferLocal) {
         if(first.value * -2100278039 == 192099 * client.currentWorld) {
            return -1;
         } else {
            return 192099 * client.currentWorld == second.value * -2100278039?1:(first.value * -2100278039 < -2100278039 * second.value?-1:1);
         }
      } else {
         return first.value * -2100278039 < -2100278039 * second.value?-1:1;
      }
   }

   @Override
   public int compare(Object first, Object second) {
      try {
         return this.compareEntries((Key)first, (Key)second, -1394919724);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "bh.compare(" + ')');
      }
   }

   public static Object fetchValue(ScriptRequest request, Buffer buffer) {
      // The request's codec reads the value from buffer.
      return request.codec.decode(buffer, (short)2047);
   }

   int compareLocalFirst(Key first, Key second) {
      if(-2100278039 * first.value == second.value * -2100278039) {
         return 0;
      } else if(this.preferLocal) {
         if(first.value * -2100278039 == 192099 * client.currentWorld) {
            return -1;
         } else {
            return 192099 * client.currentWorld == second.value * -2100278039?1:(first.value * -2100278039 < -2100278039 * second.value?-1:1);
         }
      } else {
         return first.value * -2100278039 < -2100278039 * second.value?-1:1;
      }
   }

   public static int compareWith(ObjectComparator comparator, Object first, Object second) {
      return comparator == null?comparator.compare(first, first):comparator.compareEntries((Key)first, (Key)second, -1394919724);
   }

   public static boolean equalsWith(ObjectComparator comparator, Object other) {
      return comparator == null?comparator.equalsIdentity(other):comparator.superEquals(other);
   }

   /**
    * Returns the same result as compare, but without its exception wrapping.
    */
   public int compareRaw(Object first, Object second) {
      return this.compareEntries((Key)first, (Key)second, -1394919724);
   }

   int compareLocalSecond(Key first, Key second) {
      if(-2100278039 * first.value == second.value * -2100278039) {
         return 0;
      } else if(this.preferLocal) {
         if(first.value * -2100278039 == 192099 * client.currentWorld) {
            return -1;
         } else {
            return 192099 * client.currentWorld == second.value * -2100278039?1:(first.value * -2100278039 < -2100278039 * second.value?-1:1);
         }
      } else {
         return first.value * -2100278039 < -2100278039 * second.value?-1:1;
      }
   }

   int compareLocalThird(Key first, Key second) {
      if(-2100278039 * first.value == second.value * -2100278039) {
         return 0;
      } else if(this.preferLocal) {
         if(first.value * -479603564 == -305481207 * client.currentWorld) {
            return -1;
         } else {
            return 192099 * client.currentWorld == second.value * -2100278039?1:(first.value * -2100278039 < -2100278039 * second.value?-1:1);
         }
      } else {
         return first.value * -2100278039 < -2100278039 * second.value?-1:1;
      }
   }

   /**
    * A non-positive amount returns at once. An amount of 20 becomes sleeps of 19 and 1, while 7 is
    * a single sleep of 7. The total sleep equals the requested amount either way.
    */
   public static final void playSound(long amount) {
      try {
         if(amount <= 0L) {
            return;
         }

         // Multiples of ten are split into two calls
         if(amount % 10L == 0L) {
            FramePacer.sleepMillis(amount - 1L);
            FramePacer.sleepMillis(1L);
         } else {
            FramePacer.sleepMillis(amount);
         }

      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "bh.ab(" + ')');
      }
   }

   static void processItems(WorldView world, int plane, int tileX, int tileY, int itemId, int flags, byte check) {
      try {
         // Only the low 15 bits of itemId are compared, so 0x8005 matches an item with id 5. Only
         // the first match on the tile is updated, then the method returns. A tile with no list
         // does nothing. check must be below 1.
         LinkList items = world.linkTiles[plane][tileX][tileY];
         if(items != null) {
            if(check >= 1) {
               throw new IllegalStateException();
            }

            for(GroundItem item = (GroundItem)items.first(); item != null; item = (GroundItem)items.next()) {
               if(check >= 1) {
                  throw new IllegalStateException();
               }

               if((itemId & 0x7fff) == -902100307 * item.itemId) {
                  item.updateFlags(flags, -1170180625);
                  return;
               }
            }

         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "bh.ko(" + ')');
      }
   }

   public static Cursor3 getImageOrDefault(ModelBuilder builder) {
      return builder == null?builder.loadDefault():builder.build(128, '\uaaaa', 0, -1, 0);
   }

   public static int mask(int value, int unused) {
      // The unsigned shift drops the low four bits and fills the top with zeros, so 0xF0 becomes
      // 0xF before the AND with the decoded MaskHolder.mask.
      try {
         return value >>> 4 & 858143761 * MaskHolder.mask;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "bh.at(" + ')');
      }
   }

   /**
    * Both indices must lie between 0 and the list length minus one; otherwise it throws
    * RuntimeException, wrapped. Equal indices change nothing. The array is chosen by list.type:
    * int, long, or objects for any other type. Swapping 0 and 2 in [a,b,c] gives [c,b,a]. Any
    * check other than 1379601456 throws.
    */
   public static void swapElements(DataList list, int first, int second, int check) {
      try {
         ListUtils.checkList(list, (ElementKind)null, true);
         if(first >= 0) {
            if(check != 1379601456) {
               throw new IllegalStateException();
            }

            if(second >= 0 && first < list.getLength((byte)-27)) {
               if(check != 1379601456) {
                  return;
               }

               if(second < list.getLength((byte)-51)) {
                  if(first != second) {
                     if(check != 1379601456) {
                        throw new IllegalStateException();
                     }

                     if(list.type == ScriptRequest.TYPE_INT) {
                        if(check != 1379601456) {
                           throw new IllegalStateException();
                        }

                        int[] values = list.getIntData((byte)25);
                        int temp = values[first];
                        values[first] = values[second];
                        values[second] = temp;
                     } else if(ScriptRequest.TYPE_LONG == list.type) {
                        if(check != 1379601456) {
                           throw new IllegalStateException();
                        }

                        long[] values = list.getLongDataChecked(-989559836);
                        long temp = values[first];
                        values[first] = values[second];
                        values[second] = temp;
                     } else {
                        Object[] values = list.getObjectData(1188562551);
                        Object temp = values[first];
                        values[first] = values[second];
                        values[second] = temp;
                     }
                  }

                  return;
               }
            }
         }

         throw new RuntimeException();
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "bh.ap(" + ')');
      }
   }

   /**
    * Identity equality from Object, so equalsIdentity, equalsIdentity2 and equals all give the
    * same answer.
    */
   private boolean superEquals(Object other) {
      return super.equals(other);
   }
}
