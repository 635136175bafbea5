package unnamed;

/** Loads config enums from the config archive (group 8, one file per enum) and keeps them. */
public class EnumLoader {
   static Archive archive;
   static final Cache cache = new Cache(64);

   /** The enum of the given id; an empty one when the archive does not hold it. */
   static EnumDefinition get(int id, byte guard) {
      EnumDefinition definition = (EnumDefinition) cache.get((long) id);
      if (definition != null) {
         return definition;
      }
      definition = new EnumDefinition();
      // Without an archive the enum counts as absent, not as an error.
      byte[] data = archive == null ? null : Archive.getFile(archive, 8, id, 1);
      if (data != null) {
         definition.decode(new Buffer(data));
      } else {
         // Empty arrays rather than null, so callers can iterate without checks; entryCount stays
         // 0 and size returns 0.
         definition.keys = new int[0];
         definition.intValues = new int[0];
         definition.stringValues = new String[0];
      }
      // Misses are cached as well, so an absent id is not read again.
      cache.put(definition, (long) id);
      return definition;
   }
}
