package unnamed;

/** Brings actors up to date with their definitions. */
final class ActorUpdates {
   /**
    * Static helpers only; never instantiated.
    */
   private ActorUpdates() {
   }

   /**
    * Re-reads the definition of id for the actor, so a definition loaded or replaced since the
    * actor last read it takes effect; an id the table does not hold gives the fallback.
    */
   static void update(WorldView world, Actor actor, int id, byte check) {
      // world and check are not read.
      actor.definition = ActorUpdater.findEntry(id, 0);
   }
}
