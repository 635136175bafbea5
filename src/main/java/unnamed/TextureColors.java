package unnamed;

/** Holds the archive the texture definitions are read from (set by the archive set-up). */
public class TextureColors {
   /**
    * Null until the archive set-up assigns it.
    */
   static Archive archive;
}
