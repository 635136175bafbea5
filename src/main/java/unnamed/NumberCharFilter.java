package unnamed;

/** Input filter of a text editor in number mode: the digits 0 to 9. */
public class NumberCharFilter {
   static boolean accepts(char c, int check) {
      // ASCII digits only: no sign, no decimal point, no other Unicode digits.
      return c >= '0' && c <= '9';
   }
}
