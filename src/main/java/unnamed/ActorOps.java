package unnamed;

/** Operations on the actors the world views hold by slot. */
public class ActorOps {
   /** Drops the actor in the given slot from every world view that holds one there. */
   static void removeActor(int index, int guard) {
      for (WorldView view : (Iterable<WorldView>) client.worldViews) {
         view.actorNodes.remove(index);
      }
   }
}
