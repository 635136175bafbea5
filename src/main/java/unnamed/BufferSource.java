package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * Supplies byte arrays and media types. Several of the byte accessors may throw
 * UnsupportedEncodingException, so callers must handle it.
 */
public interface BufferSource {
   byte[] getBytes() throws UnsupportedEncodingException;

   byte[] getBytesFor(int value) throws UnsupportedEncodingException;

   MediaType getMediaType();

   MediaType getAlternateMediaType();

   MediaType getBaseMediaType();

   MediaType getFallbackMediaType();

   byte[] getRawBytes() throws UnsupportedEncodingException;

   MediaType getMediaTypeFor(byte code);

   byte[] getEncodedBytes() throws UnsupportedEncodingException;
}
