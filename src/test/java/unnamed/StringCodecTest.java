/*
 * Checks StringCodec: write and writeObject append strings that readValue and readObject read back
 * in order from a new Buffer over the same array. An over-long string fails as ExceptionWrapper,
 * and a non-String as ClassCastException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class StringCodecTest {
   @Test
   void writesAStringThatReadsBack() {
      Codec codec = new StringCodec();
      Buffer buffer = new Buffer(32);
      codec.write("first", buffer);
      codec.writeObject("second", buffer, 0);
      Buffer in = new Buffer(buffer.array);
      assertEquals("first", codec.readValue(in));
      assertEquals("second", codec.readObject(in, (short) 0));
   }

   @Test
   void failuresComeOutWrapped() {
      Codec codec = new StringCodec();
      assertThrows(ExceptionWrapper.class, () -> codec.writeObject("too long", new Buffer(3), 0));
      assertThrows(ClassCastException.class, () -> codec.write(7, new Buffer(3)));
   }
}
