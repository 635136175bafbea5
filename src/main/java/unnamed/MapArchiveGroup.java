package unnamed;

/**
 * The groups of the world map archive that one map's files are taken from, each file named by the
 * map's name: the header (definition and region terrain), the labels, and the optional overview
 * sprite. The group names are not known from the first commit; the plain lower-case names here
 * stand for them.
 */
public final class MapArchiveGroup {
   /**
    * Fixed instances with no equals of their own, so compare them by identity.
    */
   static final MapArchiveGroup HEADER = new MapArchiveGroup("header");
   static final MapArchiveGroup LABELS = new MapArchiveGroup("labels");
   static final MapArchiveGroup SPRITE = new MapArchiveGroup("sprite");
   final String name;

   MapArchiveGroup(String name) {
      this.name = name;
   }
}
