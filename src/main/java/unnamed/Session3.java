package unnamed;

/** The camera's focus point: its x in world units (held encoded, value * -874854193). */
public class Session3 {
   /**
    * Holds value * -874854193, so raw comparisons or sums on it give no world distance.
    */
   static int focusX;
}
