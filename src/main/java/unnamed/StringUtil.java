package unnamed;

/** Text clean-up for strings bound for a text editor. */
public class StringUtil {
   /**
    * Turns the line breaks of text from outside ("\r\n" and a lone '\r') into '\n', the only line
    * break a text block lays out.
    */
   static String normalize(String text, byte check) {
      // The order matters: replacing '\r' first would turn "\r\n" into two line breaks.
      return text.replace("\r\n", "\n").replace('\r', '\n');
   }
}
