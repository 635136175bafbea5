package unnamed;

import java.nio.charset.Charset;

/** The client's single-byte text code page: bytes 128 to 159 hold extra characters. */
final class CodePage {
   /**
    * The characters of bytes 128 to 159 as Windows-1252 defines them; '\u0000' where that code
    * page leaves the byte unassigned.
    */
   static final char[] highChars = new char[32];

   static {
      Charset cp1252 = Charset.forName("windows-1252");
      for (int i = 0; i < highChars.length; ++i) {
         char c = new String(new byte[]{(byte) (128 + i)}, cp1252).charAt(0);
         highChars[i] = c == '\ufffd' || c == 128 + i ? '\u0000' : c;
      }
   }

   private CodePage() {
   }
}
