package unnamed;

/** Input filter of a text editor in letters mode: A to Z in either case. */
public class CharFilterOne {
   static boolean accepts(char c, int check) {
      // ASCII letters only, so an accented letter such as 'é' is refused.
      return c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z';
   }

   /**
    * Adds a message to the chat, newest first: its type (e.g. 30 a friend notice, 99 a console
    * reply), the name it is from ("" for the game) and its text.
    */
   static void addMessage(int type, String name, String text, int guard) {
      // addFirst keeps the newest message at the head.
      client.chatMessages.addFirst(new ChatMessage(type, name, null, text));
   }
}
