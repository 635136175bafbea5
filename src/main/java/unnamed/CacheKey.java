package unnamed;

/**
 * The player name label under the name the friend and ignore tables call it by.
 */
public class CacheKey extends Label {
   public CacheKey(String text, Session4 rules) {
      // rules may be null, as ChatMemberList.read passes it.
      super(text, rules);
   }
}
