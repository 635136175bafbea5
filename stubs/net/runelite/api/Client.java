package net.runelite.api;

import net.runelite.api.hooks.Callbacks;

/**
 * Stand-in for the host's view of the client: the members the client's files call or implement.
 */
public interface Client {
   Callbacks getCallbacks();

   /** World tile x of the scene's south-west corner. */
   int getBaseX();

   /** World tile y of the scene's south-west corner. */
   int getBaseY();

   /** Whether the host draws the frames on the GPU (false: the client's software buffer). */
   boolean isGpu();

   /** The world map the client shows. */
   net.runelite.api.worldmap.WorldMap getWorldMap();

   /** Asks the server to add the name to the friend list, or to remove it. */
   void addFriend(String name);

   void removeFriend(String name);

   /** Asks the server to give the friend this rank. */
   void setFriendRank(String name, int rank);

   /** Asks the server to add the name to the ignore list, or to remove it. */
   void addIgnore(String name);

   void removeIgnore(String name);

   /** Asks the server for an action on the member at memberIndex of the clan channel in slot clanId. */
   void clanMemberAction(int clanId, int memberIndex, boolean cursorLock);

   /** The members (name, rank, join date) of the clan settings in slot clanId; null while it holds none. */
   java.util.List<net.runelite.api.clan.ClanMember> getClanMembers(int clanId);
}
