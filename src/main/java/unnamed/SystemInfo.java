package unnamed;

/** What the client learns about the machine it runs on. */
public class SystemInfo {
   /** The operating system's name as the Java runtime reports it. */
   static String osName = System.getProperty("os.name", "Unknown");
}
