package unnamed;

/**
 * How fast an entity steps along its path. id is the byte the server writes (0 crawl, 1 walk,
 * 2 run); the lower-case names are the same kinds as other readers name them. A new entity walks.
 */
public class MoveKind {
   static final MoveKind SLOW = new MoveKind(0);
   static final MoveKind WALK = new MoveKind(1);
   static final MoveKind RUN = new MoveKind(2);
   /**
    * Aliases, not new instances: crawl == SLOW, walk == WALK, run == RUN, so identity comparisons
    * hold under either name.
    */
   static final MoveKind crawl = SLOW;
   static final MoveKind walk = WALK;
   static final MoveKind run = RUN;
   static final MoveKind DEFAULT = WALK;
   final int id;

   MoveKind(int id) {
      this.id = id;
   }
}
