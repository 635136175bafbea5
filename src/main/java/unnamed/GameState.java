package unnamed;

/** Game state the client's parts share. */
public class GameState extends Players {
   /** Pending work, compared against client.requiredCount. */
   static final Counter counter = new Counter();
}
