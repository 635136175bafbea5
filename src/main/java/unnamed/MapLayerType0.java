package unnamed;

/**
 * A map layer of one whole region. Written as: lowest plane, plane count (bytes), then the world
 * region x and y and the map region x and y (unsigned shorts).
 */
class MapLayerType0 extends MapLayer {
   @Override
   void decode(Buffer buffer, byte guard) {
      this.minPlane = buffer.readUnsignedByte(0);
      this.planeCount = buffer.readUnsignedByte(0);
      // Region numbers times 64 give the south-west tile; region 50 gives tile 3200.
      this.worldX = buffer.readUnsignedShort(0) * 64;
      this.worldY = buffer.readUnsignedShort(0) * 64;
      this.mapX = buffer.readUnsignedShort(0) * 64;
      this.mapY = buffer.readUnsignedShort(0) * 64;
      this.width = 64;
      this.height = 64;
   }
}
