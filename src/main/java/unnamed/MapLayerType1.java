package unnamed;

/**
 * A map layer of a block of regions. Written as MapLayerType0, followed by the block's width and
 * height in regions (bytes).
 */
class MapLayerType1 extends MapLayerType0 {
   @Override
   void decode(Buffer buffer, byte guard) {
      super.decode(buffer, guard);
      // Read after the base fields, this replaces the one-region size of 64.
      this.width = buffer.readUnsignedByte(0) * 64;
      this.height = buffer.readUnsignedByte(0) * 64;
   }
}
