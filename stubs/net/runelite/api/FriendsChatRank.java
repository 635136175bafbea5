package net.runelite.api;

/**
 * Stand-in for the host's friends chat ranks, each with the value the server sends for it.
 */
public enum FriendsChatRank {
   UNRANKED(-1),
   FRIEND(0),
   RECRUIT(1),
   CORPORAL(2),
   SERGEANT(3),
   LIEUTENANT(4),
   CAPTAIN(5),
   GENERAL(6),
   OWNER(7),
   JMOD(127);

   private final int value;

   FriendsChatRank(int value) {
      this.value = value;
   }

   /**
    * The rank sent as this value, or null for a value no rank has.
    */
   public static FriendsChatRank valueOf(int value) {
      for (FriendsChatRank rank : values()) {
         if (rank.value == value) {
            return rank;
         }
      }

      return null;
   }
}
