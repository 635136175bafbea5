package unnamed;

/** Loads location definitions from LocDefinition.archive and keeps them by id. */
public class LocLoader {
   /**
    * Holds up to 64 decoded definitions; a miss decodes again from the archive.
    */
   static final Cache cache = new Cache(64);

   /**
    * The definition of location id: from the cache, else decoded from group 6 file id of the
    * config archive. An absent file gives a definition with the defaults, cached all the same.
    */
   static LocDefinition get(int id, byte guard) {
      LocDefinition definition = (LocDefinition)cache.get(id);
      if (definition != null) {
         return definition;
      }
      definition = new LocDefinition();
      byte[] data = Archive.loadFile(LocDefinition.archive, 6, id, 0);
      if (data != null) {
         definition.decode(new Buffer(data), 0);
      }
      // Cached even when the file is absent, so a missing id reads the archive only once.
      cache.put(definition, id);
      return definition;
   }
}
