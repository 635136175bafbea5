package unnamed;

/**
 * A map layer of a block of chunks. Written as MapLayerType2, followed by the block's width and
 * height in chunks (bytes).
 */
class MapLayerType3 extends MapLayerType2 {
   @Override
   void decode(Buffer buffer, byte guard) {
      super.decode(buffer, guard);
      // Counted in chunks, so times 8: a width of 3 covers 24 tiles.
      this.width = buffer.readUnsignedByte(0) * 8;
      this.height = buffer.readUnsignedByte(0) * 8;
   }
}
