package unnamed;

/** Shared client settings held in statics. */
public class Config {
   /** The patch archive the music manager hands its players. */
   static Archive archive;
   /** A setting value kept encoded (Base37Codec.readCrValue reads it with * -1449081183). */
   static int crValue;
   /** The game server's host name, alias and path (set by GameHelper.setServerConfig). */
   static String hostName;
   static String hostAlias;
   static String hostPath;
}
