package unnamed;

/** How a map load treats map squares already in the cache: fetched again or kept. */
public class MapSettings {
   final boolean refetch;

   MapSettings(boolean refetch) {
      // Fixed once created; changing it means making a new MapSettings.
      this.refetch = refetch;
   }

   static MapSettings create(boolean refetch) {
      return new MapSettings(refetch);
   }
}
