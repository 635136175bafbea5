package net.runelite.api;

/**
 * Stand-in for the host's chat message types: only the types the client tells apart, each with
 * the type number the server sends for it; any other number is UNKNOWN.
 */
public enum ChatMessageType {
   CLAN_CHAT(41),
   CLAN_MESSAGE(43),
   CLAN_GIM_CHAT(44),
   CLAN_GIM_MESSAGE(45),
   UNKNOWN(-1);

   private final int type;

   ChatMessageType(int type) {
      this.type = type;
   }

   /** The type the server's number stands for, UNKNOWN when it is none of these. */
   public static ChatMessageType of(int type) {
      // 0 gives UNKNOWN here, GAMEMESSAGE in RuneLite.
      for (ChatMessageType value : values()) {
         if (value.type == type) {
            return value;
         }
      }

      return UNKNOWN;
   }
}
