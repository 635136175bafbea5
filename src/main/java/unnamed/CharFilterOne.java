package unnamed;

/** Input filter of a text editor in letters mode: A to Z in either case. */
public class CharFilterOne {
   static boolean accepts(char c, int check) {
      return c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z';
   }
}
