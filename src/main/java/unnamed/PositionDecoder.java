package unnamed;

/**
 * Reads a world entity's position as its spawn record carries it: a mask byte, then the x,
 * height, y and level deltas sized by the mask's bit pairs at 0, 2, 4 and 6 (the layout of the
 * update deltas, see ChunkConfig.readDelta), taken from the base tile (baseX, baseY).
 */
public class PositionDecoder {
   static void decode(Input buffer, TilePosition position, int baseX, int baseY, int guard) {
      // Resets to the base tile, height 0 and level 0 first, so no value from an earlier read
      // survives.
      position.tileX = baseX * -998590719;
      position.tileY = baseY * 558883591;
      position.height = 0;
      position.setLevel(0, (short) -3811);
      byte mask = buffer.readByte(-2034544526);
      // A zero mask carries no deltas and leaves the base tile as it is.
      if (mask != 0) {
         // Must stay in bit-pair order 0, 2, 4, 6, since the deltas follow one another in the
         // record.
         int dx = ChunkConfig.readDelta(buffer, mask, 0, (short) -24368);
         int dy = ChunkConfig.readDelta(buffer, mask, 2, (short) -21176);
         int dz = ChunkConfig.readDelta(buffer, mask, 4, (short) -1755);
         int dw = ChunkConfig.readDelta(buffer, mask, 6, (short) -26479);
         position.translate(dx, dy, dz, dw, -1464069935);
      }
   }
}
