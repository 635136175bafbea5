package unnamed;

import java.util.LinkedList;
import java.util.List;

/**
 * One world map's loaded data: its definition (the ConfigEntry part, read from the head of the
 * header file), the background colour, the terrain of every region the header holds, the terrain
 * that regions without their own get, and the map's elements, which every region is handed and
 * keeps those within its bounds. The layout after the definition is not known from the first
 * commit; the plain form here is: background colour (24 bits), region count (16 bits), then each
 * region's terrain as AreaTerrain.decode reads it.
 */
public class WorldMapData extends ConfigEntry {
   int backgroundColor;
   final LinkedList<AreaTerrain> areaTerrain = new LinkedList<AreaTerrain>();
   AreaTerrain defaultTerrain;
   final List<WorldMapElement> sharedDefinitions = new LinkedList<WorldMapElement>();
   /** The header, between decode and initialize, positioned at the region terrain. */
   Buffer terrainSource;

   /**
    * Reads the definition (with fileId as its id) and the background colour, and keeps the header
    * for initialize. Throws IllegalStateException for a definition it can't read.
    */
   void decode(Buffer header, Buffer labels, int fileId, boolean members, int guard) {
      // A negative file id is refused before anything is read, so the header position stays
      // unchanged.
      if (fileId < 0) {
         throw new IllegalStateException();
      }
      this.readDefinition(header, fileId);
      // readMedium takes 3 bytes, the 24-bit colour.
      this.backgroundColor = header.readMedium(guard);
      // The header is kept, not copied: initialize reads on from this position, so nothing else
      // may read it in between.
      this.terrainSource = header;
   }

   /** Reads the terrain of each region the header holds. */
   void initialize(int guard) {
      // The count is unsigned 16 bits (0 to 65535); a count of 0 leaves areaTerrain empty.
      int count = this.terrainSource.readUnsignedShort(guard);
      for (int i = 0; i < count; ++i) {
         this.areaTerrain.add(AreaTerrain.decode(this.terrainSource));
      }
   }

   /** Builds the background terrain for regions without their own, and drops the header. */
   void finishLoading(byte guard) {
      // This uses backgroundColor, so decode must have run first.
      this.defaultTerrain = AreaTerrain.filled(this.backgroundColor);
      this.terrainSource = null;
   }

   int getBackgroundColor(byte guard) {
      return this.backgroundColor;
   }

   /** The map's plane (level). */
   int getLevel(int guard) {
      // plane is stored encoded and read back through this multiplier.
      return this.plane * 419652441;
   }

   /** The lowest region y of the map: getMinRegionY under the name the bounds code uses. */
   int getBaseRegionY(int guard) {
      return this.getMinRegionY(guard);
   }
}
