package unnamed;

/**
 * Where the client's files may lie: the cache directory names tried under each base label
 * (Priority.labels), and the random.dat file once opened.
 */
public class DataPaths {
   static String[] dirNames;
   /**
    * Null until random.dat has been opened.
    */
   static GameContext randomDatFile;
}
