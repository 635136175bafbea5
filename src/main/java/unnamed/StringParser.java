package unnamed;

/** Numbers typed in chat commands. */
public class StringParser {
   /** The decimal number text spells; NumberFormatException when it is none. */
   static int parseInt(String text, int guard) {
      // A leading + or - is accepted. Spaces and values outside int range throw.
      return Integer.parseInt(text);
   }
}
