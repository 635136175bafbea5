package unnamed;

/**
 * One char of a Player text block and the place layout gave it: xPos, relative to its row's
 * alignment anchor, and row, the row's y. Player writes both encoded and reads them back.
 */
public class Glyph {
   char character;
   /**
    * Offset from the row's alignment anchor, not an absolute pixel column of the block.
    */
   int xPos;
   int row;
}
