package unnamed;

/** Turns the bytes of a chat text, as the server sent them, into a String. */
public class ByteTransforms {
   static String decodeString(byte[] bytes, byte guard) {
      // Windows-1252 gives one char per byte, so the text is as long as bytes.
      return new String(bytes, CharCodec.CHARSET);
   }
}
