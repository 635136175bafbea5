package unnamed;

import java.util.HashMap;

/** Builds Song definitions from JSON; entries holds the built ones by name. */
public class LongIntSorter {
   final HashMap entries = new HashMap();
}
