/*
 * Tests how a path grid sizes its tables and what its reset clears and fills.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PathGridTest {
   @Test
   void tablesAreSizedToAPowerOfTwoOfAQuarterOfTheCells() {
      PathGrid grid = new PathGrid(10, 13);
      // 10 by 13 is 130 cells; a quarter rounds down to 32, already a power of two, so the table
      // has 32 entries and mask 31.
      assertEquals(32, grid.getKeys().length);
      assertEquals(31, grid.getMask(0));
      assertEquals(10, grid.getRowCount());
      assertEquals(13, grid.getColumnCount());
   }

   @Test
   void resetClearsValuesAndFillsDistances() {
      PathGrid grid = new PathGrid(2, 2);
      grid.getValuesGrid(0)[1][1] = 7;
      grid.resetChecked(0);
      assertEquals(0, grid.getValuesGrid(0)[1][1]);
      // After the reset every distance holds 99999999.
      assertEquals(99999999, grid.getDistancesGrid(0)[0][1]);

      grid.getValuesGrid(0)[1][1] = 7;
      // With this check value the reset leaves values as they were.
      grid.resetChecked(-1222608540);
      assertEquals(7, grid.getValuesGrid(0)[1][1]);
   }
}
