/*
 * Tests a four-field tile position: translation with wrap of the level, its text form, chunk
 * coordinates and equality between positions.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TilePositionTest {
   @Test
   void translateMovesEachCoordinateAndWrapsTheLevel() {
      TilePosition position = new TilePosition();
      position.setLevel(2047, (short) 0);
      // The level starts at 2047, and moving it by 1 wraps it to 0, which shows as the last field
      // of the string.
      position.translate(130, 5, -1, 1, 0);
      assertEquals("130, 5, -1, 0", position.toPositionString());
      // Coordinate 130 gives chunk 1 and -1 gives chunk -1, so negative coordinates round down
      // rather than toward zero.
      assertEquals(1, position.getChunkX(0));
      assertEquals(-1, position.getChunkY(0));
   }

   @Test
   void positionsMatchOnlyWhenAllFourFieldsDo() {
      TilePosition first = new TilePosition();
      TilePosition second = new TilePosition();
      TilePosition.setPosition(first, 3, 4, (byte) 0);
      second.copyFrom(first, (byte) 0);
      assertTrue(first.matchesObject(second));
      assertTrue(TilePosition.samePosition(first, second));

      second.translateBy(0, 0, 0, 1);
      assertFalse(first.matchesObject(second));
      // A string with the same text does not match, so matchesObject compares positions and not
      // their string form.
      assertFalse(first.matchesObject("3, 0, 4, 0"));
   }
}
