package unnamed;

/** Sound player helpers. */
public class ModelPrototype {
   /** The player's volume now; 0 when there is no player. */
   static int currentOf(SoundPlayer player, int guard) {
      // No player reads as volume 0.
      return player == null ? 0 : player.getVolume();
   }
}
