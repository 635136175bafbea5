package unnamed;

public class ArrayOps {
   /**
    * Reads the colour pattern of a chat text that starts with Session2.colorPatternPrefix: one to
    * eight digits closed by a colon, e.g. "pattern203:hi" gives {2, 0, 3}. Returns null when the
    * text does not start with the prefix or no such digits and colon follow it.
    */
   static byte[] parsePattern(String text, int check) {
      String prefix = Session2.colorPatternPrefix;
      if (!text.startsWith(prefix)) {
         return null;
      }
      int colon = text.indexOf(':', prefix.length());
      int count = colon - prefix.length();
      if (colon < 0 || count < 1 || count > 8) {
         return null;
      }
      byte[] pattern = new byte[count];
      for (int i = 0; i < count; ++i) {
         char c = text.charAt(prefix.length() + i);
         if (c < '0' || c > '9') {
            return null;
         }
         pattern[i] = (byte)(c - '0');
      }
      return pattern;
   }
}
