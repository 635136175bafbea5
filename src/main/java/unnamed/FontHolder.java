package unnamed;

/** The archive table rows (RowConfig) are loaded from; set once before the first load. */
public class FontHolder {
   /**
    * Static, so every RowConfig load reads this one archive.
    */
   static Archive archive;
}
