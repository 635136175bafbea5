package unnamed;

/**
 * A note being rendered by the music player: index is its channel (kept encoded) and amount its
 * own pan weight, 0 to 128 (kept encoded).
 */
public class RenderState {
   /**
    * Both fields are written encoded, so read them through the same encoding their writers use.
    */
   int index;
   int amount;
}
