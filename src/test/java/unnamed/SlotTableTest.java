/*
 * Tests how AbstractSlotTable decodes records from a Buffer. Each record is a short id then a
 * value: the table looks up the entry for the id and decodes the value by the class held in the
 * entry's SlotType, here Integer, Long, String or a Streamable that reads itself. Table is a
 * subclass whose six lookups all read one HashMap, so the test fixes which entries exist. The flag
 * byte passed to readAttribute decides whether some types are accepted.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class SlotTableTest {
   /** A slot table over a fixed map of entries. */
   static class Table extends AbstractSlotTable {
      final Map<Integer, SlotEntry> entries = new HashMap<>();

      Table() {
         super(null, null, 16);
      }

      /**
       * Wraps the class in a SlotType and stores the entry under its id; a second put for the same
       * id replaces the first.
       */
      SlotEntry put(int id, Class type, Object value) {
         SlotEntry entry = new SlotEntry(new SlotType(type));
         entry.value = value;
         this.entries.put(id, entry);
         return entry;
      }

      /**
       * All six lookups read the same map, so whichever one a read path uses finds the entry, and
       * an unknown id gives null.
       */
      @Override protected SlotEntry findEntry(int id) { return this.entries.get(id); }
      @Override protected SlotEntry getEntry(int id, byte check) { return this.entries.get(id); }
      @Override protected SlotEntry lookupEntry(int id) { return this.entries.get(id); }
      @Override protected SlotEntry peekEntry(int id) { return this.entries.get(id); }
      @Override protected SlotEntry readEntry(int id) { return this.entries.get(id); }
      @Override protected SlotEntry loadEntry(int id) { return this.entries.get(id); }
   }

   /** A value type that reads itself: one int. */
   public static class Point implements Streamable {
      int x;

      public Point() {
      }

      @Override
      public void read(Buffer buffer, byte check) {
         // Ignores the check byte and takes exactly one int, so a Point record is the id plus four
         // bytes.
         this.x = buffer.readInt(0);
      }
   }

   /**
    * Starts a 64-byte buffer with the record's id as a short; callers append the value and clear()
    * the buffer before reading it back from the start.
    */
   static Buffer buffer(int id) {
      Buffer buf = new Buffer(64);
      buf.writeShort(id, 0);
      return buf;
   }

   @Test
   void readDecodesIdThenValueOfTheEntrysType() {
      Table table = new Table();
      table.put(1, Integer.class, null);
      table.put(2, Long.class, null);
      table.put(3, String.class, null);
      table.put(4, Point.class, null);
      // Four id/value records in sequence; each read below consumes the next one, so the reads
      // must follow the write order.
      Buffer buf = buffer(1);
      buf.writeInt(-7, 0);
      buf.writeShort(2, 0);
      buf.writeLong(1L << 40);
      buf.writeShort(3, 0);
      buf.writeString("abc", 0);
      buf.writeShort(4, 0);
      buf.writeInt(99, 0);
      buf.clear();

      // Each of the four entry points reads one record from the same buffer and returns the id
      // with the decoded data.
      SlotValue v = table.readAttribute(buf, (byte) 0);
      assertEquals(1, v.id);
      assertEquals(-7, v.data);
      assertEquals(1L << 40, table.readValue(buf).data);
      assertEquals("abc", AbstractSlotTable.readRecord(table, buf).data);
      assertEquals(99, ((Point) table.readField(buf).data).x);
   }

   @Test
   void readRejectsWrongFlagsAndUnreadableTypes() {
      Table table = new Table();
      table.put(1, Integer.class, null);
      table.put(2, Long.class, null);
      table.put(5, Double.class, null);
      // An Integer value is taken whatever the flags; Long and String only with flags 0.
      Buffer ints = buffer(1);
      ints.writeInt(5, 0);
      ints.clear();
      assertEquals(5, table.readAttribute(ints, (byte) 3).data);
      Buffer longs = buffer(2);
      longs.writeLong(5L);
      longs.clear();
      // With flags 3 the Long record is refused, and the failure surfaces wrapped in
      // ExceptionWrapper.
      assertThrows(ExceptionWrapper.class, () -> table.readAttribute(longs, (byte) 3));
      // A class that is neither primitive-like nor Streamable cannot be decoded.
      Buffer doubles = buffer(5);
      // Only the id is written, yet the expected failure is IllegalStateException from the Double
      // type.
      doubles.clear();
      assertThrows(IllegalStateException.class, () -> table.readValue(doubles));
   }
}
