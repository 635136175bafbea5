/*
 * Contract for producing encoded byte arrays, either whole or by frame, index or tail, and for
 * reporting media types, either fixed or chosen by a byte code.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public interface BufferSource {
   byte[] encodeBody() throws UnsupportedEncodingException;

   byte[] encodeFrameAt(int value) throws UnsupportedEncodingException;

   MediaType getCodecA();

   MediaType getCodecB();

   MediaType getCodecC();

   MediaType getCodecD();

   byte[] encodeFrame() throws UnsupportedEncodingException;

   MediaType getCodecFor(byte code);

   byte[] encodeTail() throws UnsupportedEncodingException;
}
