package unnamed;

/** The counter the chat message ids are drawn from (kept encoded by its users). */
final class IdCounter {
   /**
    * Holds the encoded value; read and write it only with its users' coding.
    */
   static int value;

   private IdCounter() {
   }
}
