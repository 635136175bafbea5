package unnamed;

/**
 * A session as the frame pacer's description reads it: its info holds the text that describes it.
 */
public class Session {
   Info info;

   String describe() {
      // Throws NullPointerException when info is unset; the returned text may itself be null.
      return this.info.text;
   }

   static class Info {
      String text;
   }

   /** The items the session holds, in order. */
   Items itemContainer;

   /** The session's textures once loaded; null before. */
   Object textures;

   static class Items {
      java.util.ArrayList items;
   }
}
