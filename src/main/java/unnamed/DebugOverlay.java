package unnamed;

/** Switches of the staff debug overlay: whether the tile coordinates are shown. */
public class DebugOverlay {
   /**
    * False by default, so coordinates stay hidden until the command turns them on.
    */
   boolean showCoordinates;
}
