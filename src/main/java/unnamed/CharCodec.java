package unnamed;

import java.nio.charset.Charset;

/** Single-byte character codes of the cache and the network, in windows-1252. */
public class CharCodec {
   static final Charset CHARSET = Charset.forName("windows-1252");
   /** The font tooltips are written in: the cache's glyph font, null until it is loaded. */
   static ClippedSpriteRenderer font;

   /** The character a code byte stands for, for example 0x80 gives the euro sign. */
   public static char toChar(byte code, int check) {
      // Always one char, because windows-1252 maps each byte to one char.
      return new String(new byte[]{code}, CHARSET).charAt(0);
   }

   /** The code byte for a character; a character windows-1252 lacks gives '?'. */
   public static byte encodeChar(char c, byte check) {
      // Never empty: one char encodes to one byte, with '?' for a char the charset lacks.
      return String.valueOf(c).getBytes(CHARSET)[0];
   }
}
