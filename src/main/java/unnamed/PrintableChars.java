package unnamed;

import java.nio.charset.Charset;

/**
 * The printable characters that windows-1252 places at bytes 128..159 (the euro sign, curly
 * quotes, dashes and so on); the five unassigned bytes are left out.
 */
public class PrintableChars {
   static final char[] chars;

   static {
      byte[] bytes = new byte[32];
      for(int i = 0; i < 32; ++i) {
         bytes[i] = (byte)(128 + i);
      }
      // All 32 bytes are decoded at once; each byte gives one char.
      String decoded = new String(bytes, Charset.forName("windows-1252"));
      StringBuilder kept = new StringBuilder();
      for(int i = 0; i < decoded.length(); ++i) {
         char c = decoded.charAt(i);
         // U+FFFD is what the decoder gives for an unassigned byte.
         if (c >= 256 && c != '\uFFFD') {
            kept.append(c);
         }
      }
      chars = kept.toString().toCharArray();
   }
}
