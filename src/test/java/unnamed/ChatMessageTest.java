/*
 * Checks three parts of ChatMessage. Clan-type messages hide a leading '|' marker. Friend and
 * ignore answers come from SocialState.current and stay cached until reset. toChar maps single
 * code-page bytes to characters.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import net.runelite.api.ChatMessageType;
import org.junit.jupiter.api.Test;

class ChatMessageTest {
   static final int CLAN_CHAT = 41;
   static final int PUBLIC = 2;

   /**
    * Builds a FriendList with one entry per name; the result serves as either list of a
    * SocialState.
    */
   static EntryTable2 listOf(String... names) {
      FriendList list = new FriendList(new Session4());
      for (String name : names) {
         EntryTable2.addEntryStatic(list, new CacheKey(name, null), null);
      }
      return list;
   }

   @Test
   void groupClanMarkerIsHiddenAndKept() {
      // Type 41 maps to CLAN_GIM_CHAT: the getter strips the marker, and setValue puts it back.
      ChatMessage message = new ChatMessage(CLAN_CHAT, "Bob", "clan", "|hi");
      assertEquals(ChatMessageType.CLAN_GIM_CHAT, message.getType());
      assertEquals("hi", message.getValue());
      message.setValue("yo");
      assertEquals("|yo", message.value);
      // Outside clan types the marker is ordinary text.
      ChatMessage plain = new ChatMessage(PUBLIC, "Bob", null, "|hi");
      assertEquals("|hi", plain.getValue());
   }

   @Test
   void filtersLookTheNameUpOnceUntilReset() {
      SocialState.current = new SocialState(listOf("bob"), listOf("Eve"));
      // The name carries a leading <i0=2> tag and different case, yet it still counts as the
      // friend "bob".
      ChatMessage friend = new ChatMessage(PUBLIC, "<i0=2>Bob", null, "hi");
      ChatMessage ignored = new ChatMessage(PUBLIC, "eve", null, "hi");
      assertTrue(friend.isStateTrue());
      assertFalse(ChatMessage.checkSecondaryReady(friend, (byte) 0));
      assertFalse(ignored.hasPrimaryMatch());
      assertTrue(ChatMessage.checkSecondaryReady(ignored, (byte) 0));

      // The answers stay cached while the lists change, until a reset forces a new lookup.
      SocialState.current = new SocialState(listOf("eve"), listOf());
      // The new lists would flip both answers, but the cached answers stand.
      assertFalse(ignored.checkState());
      assertTrue(ChatMessage.checkSecondaryReady(ignored, (byte) 0));
      ignored.resetState((byte) 0);
      ignored.clearSecondaryState(0);
      assertTrue(ignored.checkState());
      assertFalse(ChatMessage.checkSecondaryReady(ignored, (byte) 0));
   }

   @Test
   void codePageBytesMapToCharacters() {
      // 0x80 gives the euro sign, 0x81 has no character and gives '?', and 0xe9 maps to the same
      // Latin-1 value; byte 0 throws.
      assertEquals('A', ChatMessage.toChar((byte) 'A', -721417004));
      assertEquals('\u20ac', ChatMessage.toChar((byte) 0x80, -721417004));
      assertEquals('?', ChatMessage.toChar((byte) 0x81, -721417004));
      assertEquals('\u00e9', ChatMessage.toChar((byte) 0xe9, -721417004));
      assertThrows(ExceptionWrapper.class, () -> ChatMessage.toChar((byte) 0, -721417004));
   }
}
