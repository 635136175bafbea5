package unnamed;

/** Holds the client's sound mixer. */
public class Renderer {
   static final SoundMixer mixer = new SoundMixer();
}
