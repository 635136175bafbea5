/*
 * Adapts String values to the Codec interface over Buffer. Every write path, static or instance,
 * ends in buffer.writeString, and every read path returns buffer.readString, so the string
 * encoding is whatever Buffer uses. The instance write methods cast the value to String first.
 */
package unnamed;

final class StringCodec implements Codec {
   @Override
   public void write(Object value, Buffer buffer) {
      // The cast throws ClassCastException for a non-String value before any byte is written.
      writeString(this, (String)value, buffer, (short)11);
   }

    public static void writeString(StringCodec codec, String string, Buffer buffer, short check) {
        if (codec == null) {
            codec.writeStringChecked(string, buffer, check);
        }

        try {
            // A failure inside writeString is rethrown through ExceptionWrapper.wrap with this
            // method's tag. When the call came from writeObject, it is wrapped a second time
            // there.
            buffer.writeString(string, 714252175);
        }catch(RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "wl.ae(" + ')');
        }
    }

   void writeRaw(String value, Buffer buffer) {
      buffer.writeString(value,819136204);
   }

   @Override
   public Object readValue(Buffer buffer) {
      return buffer.readString(-1257925527);
   }

   @Override
   public void writeObject(Object value, Buffer buffer, int check) {
       try {
           writeString(this, (String)value, buffer, (short)7166);
       }catch(RuntimeException runtimeexception) {
           throw ExceptionWrapper.wrap(runtimeexception, "wl.ab(" + ')');
       }
   }

   @Override
   public void writeObjectShort(Object value, Buffer buffer) {
      writeString(this, (String)value, buffer, (short)18516);
   }

   @Override
   public Object readObject(Buffer buffer, short check) {
       try {
           // readValue, readObject and readString all return the same buffer.readString result;
           // only this one wraps failures.
           return buffer.readString(-3825141);
       }catch(RuntimeException runtimeexception) {
           throw ExceptionWrapper.wrap(runtimeexception, "wl.at(" + ')');
       }
   }

   void writeText(String value, Buffer buffer) {
      buffer.writeString(value, 1565785772);
   }

   @Override
   public Object readString(Buffer buffer) {
      return buffer.readString(-1042770906);
   }

   void writeLine(String value, Buffer buffer) {
      buffer.writeString(value,718487107);
   }

    public static void writeStringDirect(StringCodec codec, String string, Buffer buffer) {
        if (codec == null) {
            codec.readString(buffer);
        }

        // Writes through buffer.writeString; past the null check, the codec argument is not used.
        buffer.writeString(string,682695796);
    }

    void writeStringChecked(String string, Buffer buffer, short check) {
        try {
            buffer.writeString(string,714252175);
        }catch(RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "wl.ae(" + ')');
        }
    }
}
