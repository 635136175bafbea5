package unnamed;

/** Input filter of a text editor in words mode: letters, as in letters mode, and digits. */
public class CharFilterTwo {
   static boolean accepts(char c, int check) {
      return CharFilterOne.accepts(c, check) || NumberCharFilter.accepts(c, check);
   }
}
