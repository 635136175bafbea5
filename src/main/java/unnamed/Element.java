package unnamed;

/** An element placed at a coordinate, kept encoded (read back with * 921756565). */
public class Element {
   int coord;
}
