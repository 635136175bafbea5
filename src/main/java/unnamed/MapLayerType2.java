package unnamed;

/**
 * A map layer of one 8x8 chunk. Written as: lowest plane, plane count (bytes); the world region x
 * and y (unsigned shorts) and chunk x and y in it (bytes); then the map region and chunk the same
 * way.
 */
class MapLayerType2 extends MapLayer {
   @Override
   void decode(Buffer buffer, byte guard) {
      this.minPlane = buffer.readUnsignedByte(0);
      this.planeCount = buffer.readUnsignedByte(0);
      int regionX = buffer.readUnsignedShort(0);
      int regionY = buffer.readUnsignedShort(0);
      // The chunk offset is added inside the region: region 50, chunk 3 gives 50 * 64 + 3 * 8 =
      // 3224.
      this.worldX = regionX * 64 + buffer.readUnsignedByte(0) * 8;
      this.worldY = regionY * 64 + buffer.readUnsignedByte(0) * 8;
      // regionX and regionY are reused for the map side, read in the same order as the world side.
      regionX = buffer.readUnsignedShort(0);
      regionY = buffer.readUnsignedShort(0);
      this.mapX = regionX * 64 + buffer.readUnsignedByte(0) * 8;
      this.mapY = regionY * 64 + buffer.readUnsignedByte(0) * 8;
      this.width = 8;
      this.height = 8;
   }
}
