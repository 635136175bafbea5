package unnamed;

/**
 * How a world map element's box lies about its anchor along one axis (mode, kept encoded by its
 * writer): 0 runs from the anchor on, 1 runs back to the anchor, 2 is centred on it; any other
 * mode leaves the axis unbounded.
 */
public class Alignment {
   int mode;
}
