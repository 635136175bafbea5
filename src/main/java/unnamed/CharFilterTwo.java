package unnamed;

/** Input filter of a text editor in words mode: letters, as in letters mode, and digits. */
public class CharFilterTwo {
   // As a world map element's label (WorldMapElement.getDefinition): the size of its box
   // (encoded by its writer; read with * 1623083813 and * 1183141771).
   int width;
   int height;
   static boolean accepts(char c, int check) {
      // Letters are tested first, then digits, each with the same check.
      return CharFilterOne.accepts(c, check) || NumberCharFilter.accepts(c, check);
   }
}
