package unnamed;

/**
 * The kinds of chat message the client sends; the id is the first byte of a message packet. An
 * EXTENDED message carries one more byte after its text.
 */
public enum MessageMode {
   PUBLIC(0),
   EXTENDED(4);

   final int id;

   MessageMode(int id) {
      this.id = id;
   }

   /**
    * check is ignored; the id is returned as is.
    */
   int getId(int check) {
      return this.id;
   }
}
