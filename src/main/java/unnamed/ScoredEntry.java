package unnamed;

/** An entry ranked by a score (held encoded, value * 1024161005). */
public class ScoredEntry {
   /**
    * Write score encoded and decode it on read; the raw int is not the score.
    */
   int score;
}
