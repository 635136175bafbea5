package unnamed;

/**
 * The block of world map regions a draw covers (WorldMapView.getRegionBounds): first region x and
 * y and how many regions across and down, each kept encoded by WorldMapView; owner is the map
 * view it was worked out for.
 */
public class RegionBounds {
   final WorldMapView owner;
   int x;
   int y;
   int width;
   int height;

   /**
    * Only owner is fixed here; the bounds fields start at 0 until they are set.
    */
   RegionBounds(WorldMapView owner) {
      this.owner = owner;
   }
}
