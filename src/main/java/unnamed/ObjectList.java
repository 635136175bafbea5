/*
 * Holds a list of ObjectEntry records decoded from a Buffer and sorts it with a caller-supplied
 * Comparator in either direction. The constructor reads a file index, a load flag and a count,
 * then decodes that many entries in sequence, passing the flag and index to each one. The static
 * initializer builds four shared comparators and also constructs an ObjectListSetup. computeValue
 * forwards to Clock.findRoute on the first route map, and applyLevel maps a percentage onto
 * display brightness.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ObjectList {
   public static Comparator comparatorDefault;
   public static Comparator comparatorOne;
   public static Comparator comparatorTwo;
   public static Comparator comparatorThree;
   static byte[][][] tiles;
   public final List items;
   static final int LIMIT = 57;
   static final boolean DEBUG = false;

   /**
    * Descending order wraps the comparator instead of reversing the list afterwards, and
    * Collections.sort is stable, so equal items keep their current relative order.
    */
   public void sort(Comparator c, boolean ascending) {
      if(ascending) {
         Collections.sort(this.items, c);
      } else {
         Collections.sort(this.items, Collections.reverseOrder(c));
      }

   }

   public static int computeValue(Clock c, int x, int y, int height, RouteTarget target, SizeHolder font, boolean flag, int[] bufferX, int[] bufferY) {
      // Always searches routeMaps[0], so the map is not chosen by the caller.
      return c.findRoute(x, y, height, target, font, flag, bufferX, bufferY, c.routeMaps[0], (byte)0);
   }

   public void sortChecked(Comparator c, boolean ascending, byte guard) {
      try {
         if(ascending) {
            // Only an ascending sort checks the guard, and a value of 11 or more throws; a
            // descending sort runs whatever the guard.
            if(guard >= 11) {
               throw new IllegalStateException();
            }

            Collections.sort(this.items, c);
         } else {
            Collections.sort(this.items, Collections.reverseOrder(c));
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pd.ab(" + ')');
      }
   }

   static {
      comparatorDefault = new DefaultItemComparator();
      new ObjectListSetup();
      comparatorOne = new FirstItemComparator();
      comparatorTwo = new SecondItemComparator();
      comparatorThree = new ThirdItemComparator();
   }

   public ObjectList(Buffer buf, boolean flag) {
      int fileIndex = buf.readUnsignedShort((short)14624);
      // Only a byte exactly equal to 1 enables loading, so 2 or 255 are treated like 0.
      boolean loadObjects = 1 == buf.readUnsignedByte(179403960);
      int objectCount = buf.readUnsignedShort((short)-4165);
      this.items = new ArrayList(objectCount);

      for(int i = 0; i < objectCount; ++i) {
         // Each entry consumes its own bytes from buf in turn, so entries must be decoded in list
         // order; a count of 0 yields an empty list.
         ObjectEntry obj = new ObjectEntry(buf, (byte)(loadObjects?1:0), fileIndex);
         this.items.add(obj);
      }

   }

   // Maps a level of 0..100 onto 1.0..0.5.
   static final void applyLevel(int level, byte guard) {
      try {
         // Clamping happens before the mapping, so 150 gives 0.5, -20 gives 1.0 and 40 gives 0.5 +
         // 60/200 = 0.8.
         DisplaySettings.setBrightness(0.5F + (float)(100 - Math.max(Math.min(level, 100), 0)) / 200.0F);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pd.nh(" + ')');
      }
   }

   public void sortItems(Comparator c, boolean ascending) {
      if(ascending) {
         Collections.sort(this.items, c);
      } else {
         Collections.sort(this.items, Collections.reverseOrder(c));
      }

   }
}
