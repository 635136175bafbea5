/*
 * Decodes hand-built byte streams into three definition types: a table row config with typed
 * column values, clan setting changes that are read from a buffer and then applied to a clan
 * settings object, and a client script with its instructions, operands, local counts and switch
 * tables.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class DefinitionDecodeTest {
   private static byte[] bytes(int... values) {
      // The cast keeps the low eight bits, so values such as 255, 150 and 144 can be written as
      // unsigned bytes.
      byte[] out = new byte[values.length];
      for (int i = 0; i < values.length; ++i) {
         out[i] = (byte) values[i];
      }
      return out;
   }

   @Test
   void rowDecodesTypedValuesPerSlotAndTheTableId() {
      // opcode 3: 2 slots; slot 1 has an int column and a string column, one row; 255 ends;
      // opcode 4: table id 7; opcode 0 ends.
      byte[] data = bytes(3, 2, 1, 2, 'i', 's', 1, 0, 0, 1, 44, 'a', 'b', 0, 255, 4, 0, 7, 0);
      RowConfig row = new RowConfig();
      RowConfig.decode(row, new Buffer(data), (byte) -1);
      // The int column's 300 comes from the four bytes 0, 0, 1, 44 (1 * 256 + 44); the column
      // types are kept per slot as their type characters.
      assertArrayEquals(new Object[] {300, "ab"}, row.getRow(1, (byte) 1));
      assertArrayEquals(new int[] {'i', 's'}, row.rowValues[1]);
      // Slot 0 was never given columns, so it reads null.
      assertNull(row.getRow(0, (byte) 1));
      assertEquals(7, row.getTableID());

      // A check of 32 or more throws once the stream is read.
      assertThrows(RuntimeException.class, () -> RowConfig.decode(new RowConfig(), new Buffer(bytes(0)), (byte) 32));
   }

   @Test
   void settingChangesReadThenApplyToTheClanSettings() {
      StreamWriter settings = new StreamWriter();
      settings.ranks = new byte[3];
      ByteOption rank = new ByteOption(null);
      // The index 2 is read first, then the signed byte -5 that is stored at that index.
      rank.readValue(new Buffer(bytes(2, -5)), 0);
      rank.writeValue(settings, 0);
      assertEquals(-5, settings.ranks[2]);

      StringOption plain = new StringOption(null);
      // A leading 255 marks no timestamp; otherwise the eight bytes 0, 0, 0, 0, 0, 0, 1, 2 read
      // big-endian as 258.
      plain.readValue(new Buffer(bytes(255, 'b', 'o', 'b', 0)), 1617570889);
      plain.writeValue(settings, 0);
      StringOption hashed = new StringOption(null);
      hashed.readValue(new Buffer(bytes(0, 0, 0, 0, 0, 0, 1, 2, 'a', 'l', 0)), 1617570889);
      hashed.writeValue(settings, 0);
      // Each applied StringOption adds one member, so the count is 2, and slot 1's rank keeps its
      // 0 default.
      assertEquals(2, settings.count);
      assertEquals("bob", settings.names[0]);
      // No timestamp reads back as -1; a present one as written.
      assertEquals(-1L, settings.hashes[0]);
      assertEquals(258L, settings.hashes[1]);
      assertEquals("al", settings.names[1]);
      assertEquals(0, settings.ranks[1]);
   }

   @Test
   void scriptDecodesCodeOperandsHeaderAndSwitchTables() {
      // Each instruction is a two-byte opcode followed by its operand; the string instruction
      // keeps 0 as its int operand and puts "hi" in stringOperands at the same index.
      byte[] code = bytes('t', 0,
            0, 3, 'h', 'i', 0,      // opcode 3: string operand
            0, 0, 0, 0, 0, 9,       // opcode 0: int operand
            0, 150, 7,              // opcode 150: byte operand
            0, 21, 2);              // opcode 21: byte operand
      byte[] header = bytes(0, 0, 0, 4, 0, 1, 0, 0, 0, 5, 0, 6);
      byte[] trailer = bytes(1, 0, 1, 0, 0, 0, 5, 0, 0, 0, 40, 0, 11);
      byte[] data = new byte[code.length + header.length + trailer.length];
      System.arraycopy(code, 0, data, 0, code.length);
      System.arraycopy(header, 0, data, code.length, header.length);
      System.arraycopy(trailer, 0, data, code.length + header.length, trailer.length);

      ClientScript script = ClientScript.decodeScriptAlt(data);
      assertEquals("t", script.name);
      assertArrayEquals(new int[] {3, 0, 150, 21}, script.getInstructions());
      assertArrayEquals(new int[] {0, 9, 7, 2}, script.getIntOperands());
      assertEquals("hi", script.stringOperands[0]);
      assertEquals(5, script.getLocalIntCount());
      assertEquals(6, script.getLocalStringCount());
      // The single switch table maps key 5 to 40 and holds no key 6.
      assertEquals(40, ((Node) Stack.find((Stack) script.switchTables[0], 5)).value);
      assertNull(Stack.find((Stack) script.switchTables[0], 6));
   }
}
