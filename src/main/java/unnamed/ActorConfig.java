package unnamed;

/** An actor's definition: key is its definition id (kept encoded by the writers). */
public class ActorConfig {
   int key;

   /** Whether the actor of this definition walks at the running speeds (true unless it says otherwise). */
   boolean running = true;
}
