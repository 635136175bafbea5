package unnamed;

/**
 * An entry carrying a word of flag bits; zero means no flag is set.
 */
public class FlagEntry {
   /**
    * Each bit is one flag; test one with flags & its mask.
    */
   int flags;
}
