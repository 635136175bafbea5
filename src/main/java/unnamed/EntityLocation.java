package unnamed;

/** The actor under the name the scene and actor-list code use: the same thing as Actor. */
public class EntityLocation extends Actor implements net.runelite.api.Actor {
   /** While set, animation changes are only marked in pendingFlags (bit 2) instead of posted. */
   static boolean deferAnimationEvents;
   /** Changes not yet reported to the host (2: the animation changed). */
   int pendingFlags;
}
