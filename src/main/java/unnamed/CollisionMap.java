/*
 * Holds a grid of int flags read by x and y with a row stride of 64, so the default 4096-cell
 * array covers 64 by 64 cells. Three factory methods decode a byte array through SpriteDecoder and
 * use the decoded pixels as the flags. They fall back to an empty grid when the input or the
 * decode result is null. Static helpers on the same type test a bit in a strided BitSet, compute a
 * checksum of an editor buffer and copy songs into the playlist's selected and pending lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;

public final class CollisionMap {

   final int[] flags;
   static CurveStore cache;
   static final int FLAG_BLOCK = 1;
   public static final int MAGIC = 1009;
   static final int SIZE = 2048;
   static final int FLAG_SHIFT = 7;
   static final int FLAG_MASK = 1;

   CollisionMap() {
      this.flags = new int[4096];
   }

   static CollisionMap fromCompressed(byte[] data) {
      if(data == null) {
         return new CollisionMap();
      } else {
         CachedSprite sprite = SpriteDecoder.decode(data, (byte) -14);
         if(sprite == null) {
            return new CollisionMap();
         } else {
            // The decoded pixel array is stored as the flag grid as it is, so its length decides
            // which x and y are in range.
            return new CollisionMap(sprite.pixels);
         }
      }
   }

   CollisionMap(int[] flags) {
      this.flags = flags;
   }

   final int getFlagWithPlane(int x, int y, int plane) {
      try {
         // The plane argument is not used. For x=3 and y=2 this reads index 3 + 128 = 131, and an
         // out-of-range index comes back as a wrapped exception.
         return this.flags[x + 64 * y];
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "lq.at(" + ')');
      }
   }

   static CollisionMap fromBytes(byte[] data) {
      if(data == null) {
         return new CollisionMap();
      } else {
         CachedSprite sprite = SpriteDecoder.decode(data, (byte) -43);
         if(sprite == null) {
            return new CollisionMap();
         } else {
            return new CollisionMap(sprite.pixels);
         }
      }
   }

   static CollisionMap fromRawBytes(byte[] data) {
      if(data == null) {
         return new CollisionMap();
      } else {
         CachedSprite sprite = SpriteDecoder.decode(data, (byte) -98);
         if(sprite == null) {
            return new CollisionMap();
         } else {
            return new CollisionMap(sprite.pixels);
         }
      }
   }

   public static int computeChecksum(TextEditor editor) {
      if(editor == null) {
         editor.isAttached3();
      }

      return Player.maskCharIn(editor.buffer, (short) -20589);
   }

   final int getFlag(int x, int y) {
      // Same index rule as getFlagWithPlane, but an out-of-range cell raises
      // ArrayIndexOutOfBoundsException without wrapping.
      return this.flags[x + 64 * y];
   }

   public static boolean isSetInRegion(VoxelGrid grid, BitSet bits, int x, int y, int z, int offset) {
      if(grid == null) {
         grid.getClass();
      }

      // Flattens the three coordinates with the grid's strides. With strides 1, 10 and 100 and
      // offset 5, the point (2,3,4) tests bit 2+30+400+5 = 437.
      return bits.get(x * grid.strideX + y * grid.strideY + z * grid.strideZ + offset);
   }

   final int getFlagAtIndex(int x, int y) {
      return this.flags[x + 64 * y];
   }

   static void collectMatches(ArrayList list, boolean append, int guard) {
      try {
         // When append is false, the selected list is rebuilt from this pass; otherwise its
         // contents are kept and only pending grows.
         if(!append) {
            Playlist.selected.clear();
         }

         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            if(guard <= -154508597) {
               throw new IllegalStateException();
            }
            SongSlot song = (SongSlot)iterator.next();
            // Songs whose decoded x or y equals -1 are skipped. Every other song goes to pending,
            // and also to selected when not appending.
            if(936624059 * song.x != -1) {
               if(guard <= -154508597) {
                  return;
               }
               if(1342593683 * song.y == -1) {
                  continue;
               }
               if(!append) {
                  if(guard <= -154508597) {
                     throw new IllegalStateException();
                  }
                  Playlist.selected.add(song);
               }

               Playlist.pending.add(song);
            }
         }

      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "lq.ap(" + ')');
      }
   }

}
