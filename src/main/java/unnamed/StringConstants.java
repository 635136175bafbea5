package unnamed;

/** Fixed texts the client shows. */
public class StringConstants {
   /** The text shown for a missing string value. */
   static final String nullText = "null";
}
