package unnamed;

/**
 * How an actor reaches a new spot: walked there by default, or placed directly (TELEPORT).
 */
public enum Direction {
   DEFAULT,
   TELEPORT,
   /** Moves slower than a walk (player sync movement kind 0). */
   SLOW,
   /** Moves faster than a walk, running (kind 2). */
   FAST;

   /**
    * The names the player sync gives its movement kinds, in their stream order: SLOW, NORMAL,
    * FAST, INSTANT (NORMAL is the default walk, INSTANT a teleport).
    */
   static final Direction NORMAL = DEFAULT;
   /**
    * Aliases, not new constants: NORMAL is DEFAULT and INSTANT is TELEPORT, so values() still
    * lists four entries.
    */
   static final Direction INSTANT = TELEPORT;
}
