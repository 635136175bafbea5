package unnamed;

/** The frame buffer the client draws into now. */
public class Engine {
   static AbstractRasterizer current;
}
