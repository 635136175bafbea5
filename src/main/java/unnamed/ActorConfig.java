package unnamed;

/** An actor's definition: key is its definition id (kept encoded by the writers). */
public class ActorConfig {
   int key;
}
