package unnamed;

/** Hands out the client's second settings file (suffix "2"). */
public class IdGenerator {
   ModelFrame createEmpty(boolean write) {
      return SplineExtrapolator.openFile("2", ConfigType.current.name, write, 1662193643);
   }
}
