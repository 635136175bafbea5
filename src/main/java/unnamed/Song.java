package unnamed;

/** One loaded definition built from a JSON document (see ResourceLoader2), found by name. */
public class Song {
}
