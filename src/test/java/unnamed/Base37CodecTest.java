/*
 * Checks that Base37Codec packs names into a long as base-37 digits and decodes them back, and
 * that PathGrid's decoder gives the same display form. It also checks the codec's sprite drawing
 * into Graphics2's static pixel buffer, masked by a Hitbox's row widths.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class Base37CodecTest {
   @Test
   void encodesLettersAndDigitsAsBase37Digits() {
      // Letters a to z are digits 1 to 26, so "abc" is 1*37*37 + 2*37 + 3 = 1446, and case is
      // ignored.
      assertEquals(1L * 37 * 37 + 2 * 37 + 3, Base37Codec.encodeName("abc"));
      assertEquals(Base37Codec.encodeName("abc"), Base37Codec.encodeName("ABC"));
      // Digits 0 to 9 take the values 27 to 36.
      assertEquals(27L * 37 + 36, Base37Codec.encodeName("09"));
      // Characters outside a-z, 0-9 count as '_' (digit 0); trailing ones are dropped.
      assertEquals(Base37Codec.encodeName("a_b"), Base37Codec.encodeName("a b"));
      assertEquals(Base37Codec.encodeName("ab"), Base37Codec.encodeName("ab  "));
   }

   @Test
   void decodeReversesEncode() {
      // decodeName gives lower case with '_' for a space, while the display decoders capitalise
      // each word and join the words with a no-break space.
      assertEquals("quinta_2", Base37Codec.decodeName(Base37Codec.encodeName("Quinta 2")));
      assertEquals("Quinta\u00a0Two", Base37Codec.decodeDisplayName(Base37Codec.encodeName("quinta two")));
      assertEquals("Quinta\u00a0Two", PathGrid.decodeBase37Name(Base37Codec.encodeName("quinta two")));
   }

   @Test
   void decodeRejectsValuesNoNameEncodesTo() {
      // Zero and negative values decode to null, and so do 37 and 37*5, which end in digit 0; no
      // encoded name ends that way, since trailing underscores are dropped.
      assertNull(Base37Codec.decodeName(0L));
      assertNull(Base37Codec.decodeName(-5L));
      assertNull(Base37Codec.decodeName(37L));
      assertNull(Base37Codec.decodeName(6582952005840035281L));
      assertNull(PathGrid.decodeBase37Name(37L * 5));
   }

   @Test
   void encodingStopsAtTwelveCharacters() {
      // Characters past the twelfth are ignored.
      assertEquals(Base37Codec.encodeName("abcdefghijkl"), Base37Codec.encodeName("abcdefghijklmnop"));
   }

   private static int[] screenWithSprite(int x, int y, int angle, int row10Width) {
      // A 200x200 screen with a 100x100 hitbox, whose rows are all 100 wide except row 10, which
      // takes the caller's width.
      Graphics2.pixels = new int[200 * 200];
      Graphics2.width = 200;
      Graphics2.height = 200;
      Hitbox area = new Hitbox();
      area.width = 100 * 203499423;
      area.height = 100 * 216619453;
      area.rowStarts = new int[100];
      area.rowWidths = new int[100];
      java.util.Arrays.fill(area.rowWidths, 100);
      area.rowWidths[10] = row10Width;
      Sprite dot = new Sprite();
      dot.width = 1;
      dot.height = 1;
      dot.pixels = new int[] {0xFF0000};
      // Draws the one-pixel red sprite at screen offset (10, 20), using the given position and
      // angle.
      Base37Codec.drawSprite(10, 20, x, y, angle, dot, area, 0);
      return Graphics2.pixels;
   }

   @Test
   void drawSpritePlacesTheDotRotatedAroundTheAreaCentre() {
      // At angle 0, x 30 puts the dot at row 70, column 90; angle 512 moves it to row 100, column
      // 60.
      assertEquals(0xFF0000, screenWithSprite(30, 0, 0, 100)[70 * 200 + 90]);
      assertEquals(0xFF0000, screenWithSprite(30, 0, 512, 100)[100 * 200 + 60]);
   }

   @Test
   void drawSpriteMasksTheOuterRingAndDropsFarDots() {
      assertEquals(0xFF0000, screenWithSprite(40, 40, 0, 100)[30 * 200 + 100]);
      // Narrowing row 10 to 50 hides a dot that falls on that row, and x 90 lies beyond the area,
      // so nothing is drawn.
      assertEquals(0, screenWithSprite(40, 40, 0, 50)[30 * 200 + 100]);
      assertEquals(0, java.util.Arrays.stream(screenWithSprite(90, 0, 0, 100)).sum());
   }
}
