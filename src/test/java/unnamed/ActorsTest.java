/*
 * Drives an ActorList holding one named player figure through chat, layout and spot-animation
 * calls, then checks the fields each call leaves on that figure. The set-up runs before every test
 * and rebuilds the shared scene and clears the global chat list, so chat assertions see only that
 * test's posts. The tests also set static state themselves, such as client.worldTick and
 * ClientState.state.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The actor list's jobs on its player figures: chat, walking and spot animations. */
class ActorsTest {
   ActorList list;
   Component2 player;

   @BeforeEach
   void setUp() {
      // MapState.scene and client.chatMessages are static, so they are rebuilt or cleared here to
      // keep one test's state out of the next.
      MapState.scene = new WorldView(-1, 104, 104, 0, null);
      client.chatMessages.clear();
      this.list = new ActorList(0);
      this.player = new Component2(5);
      this.player.username = new CacheKey("Alice", new Session4());
      this.player.textData = new Buffer(new byte[0]);
      // In the top-level scene (view id -1, kept encoded as the list writes it).
      this.player.kind = -1 * -680126137;
      this.list.addActor(this.player);
   }

   @Test
   void chatMessageIsShownOverheadAndPostedOnce() {
      // 2580 is 10 * 256 + 20, which the checks below read back as the x and y offsets; the
      // overhead text is trimmed while the posted message keeps its spaces.
      this.list.addChatMessage(2580, FaceType.TYPE_1, false, "  hi  ", null);

      assertEquals("hi", this.player.text);
      // The offsets split into x (high bits) 10 and y (low 8 bits) 20.
      assertEquals(10, this.player.textOffsetX * -1238818657);
      assertEquals(20, this.player.textOffsetY * -1127515767);
      // Exactly one message is posted, under the player's username.
      ChatMessage posted = client.chatMessages.getFirst();
      assertEquals(1, client.chatMessages.size());
      assertEquals("Alice", posted.name);
      assertEquals("  hi  ", posted.value);
   }

   @Test
   void chatIsNotTakenByLockedPlayersAndBadEffectsDropTheColours() {
      // This figure shares the player's text data and scene kind, so only its locked flag sets it
      // apart.
      Component2 locked = new Component2(6);
      locked.username = new CacheKey("Bob", new Session4());
      locked.textData = this.player.textData;
      locked.locked = true;
      locked.kind = this.player.kind;
      this.list.addActor(locked);

      // Both figures are offered this message; the locked one takes no text and the player keeps
      // no colours from this effect array.
      this.list.addChatMessage(0, FaceType.TYPE_1, false, "x", new byte[] {0, 99});

      assertNull(locked.text);
      assertNull(this.player.textColors);
   }

   @Test
   void layoutTeleportsOnlyWhenTheListIsReady() {
      client.worldTick = 0;
      this.player.moveTo(MapState.scene, 1, 1, Direction.DEFAULT, 0);
      // With the state READY, the figure is placed directly, so no path step is queued.
      ClientState.state = BufferPool.STATE_READY;
      this.list.layoutActorsByMode(Direction.DEFAULT, 0);
      // The player stands outside the fine range [1536, 11776): it is placed, not walked.
      assertEquals(0, this.player.pathLength * 683716923);

      // With any other state (0 here), the same call queues one step in the DEFAULT direction.
      ClientState.state = 0;
      this.list.layoutActorsByMode(Direction.DEFAULT, 0);
      assertEquals(1, this.player.pathLength * 683716923);
      assertSame(Direction.DEFAULT, this.player.dirs[0]);
   }

   @Test
   void spotAnimationGoesInItsSlotAndANegativeIdClearsIt() {
      // The arguments are slot 1, id 7, height 30 and frame delay 4, which are read back below,
      // then a last value of 2 that is not checked.
      this.list.sendActorOverlay(1, 7, 30, 4, 2);

      SpotAnimation spot = this.player.overlays.get(1);
      assertEquals(7, spot.getId());
      assertEquals(30, spot.getHeight());
      assertEquals(4, spot.state.frameDelay * 1629924213);

      // A -1 id removes the slot's entry rather than storing an empty animation.
      this.list.sendActorOverlay(1, -1, 0, 0, 0);
      assertFalse(this.player.overlays.containsKey(1));
   }
}
