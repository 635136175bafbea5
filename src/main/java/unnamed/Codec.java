package unnamed;

/** Writes a value of one kind into a Buffer and reads it back (StringCodec does strings). */
interface Codec {
   /**
    * readValue has to consume exactly what write produced, so several values can follow each other
    * in one buffer.
    */
   void write(Object value, Buffer buffer);

   Object readValue(Buffer buffer);

   void writeObject(Object value, Buffer buffer, int check);

   void writeObjectShort(Object value, Buffer buffer);

   Object readObject(Buffer buffer, short check);

   Object readString(Buffer buffer);
}
