/*
 * Tests that movement bits move a player and record its state, and that an NPC's menu shows a
 * coloured level and the right options. Positions, sizes, levels and counts are stored encoded, so
 * the tests write and read them through the same multipliers the code uses. The bits helper marks
 * the bit cursor at the start so readMovement can read from the first bit.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PlayerSyncTest {
   /** Input over the given bytes with its bit cursor at the start. */
   private static Input bits(int... bytes) {
      // Eight spare bytes let bit reads run past the given bytes.
      Input in = new Input(bytes.length + 8);
      for (int i = 0; i < bytes.length; ++i) {
         in.array[i] = (byte) bytes[i];
      }
      in.markBits();
      return in;
   }

   @Test
   void oneStepMovesThePlayerEastAndMarksItMoved() {
      PlayerSyncManager sync = new PlayerSyncManager();
      ActorList player = new ActorList(0);
      player.world.x = 50 * -1207516099;
      player.world.y = 60 * -18262693;
      sync.players[5] = player;
      // no update block (0), type 1 = one step (01), direction 4 = east (100)
      sync.readMovement(bits(0b0011_0000), 5);
      // One step east moves x from 50 to 51 and leaves y at 60.
      assertEquals(51, player.world.x * -560139499);
      assertEquals(60, player.world.y * 119460563);
      assertTrue(sync.dirtyFlags[5]);
      assertEquals(player.defaultKind, sync.movementTypes[5]);
   }

   @Test
   void widerStepMovesTwoTilesAndQueuesTheUpdateBlock() {
      PlayerSyncManager sync = new PlayerSyncManager();
      ActorList player = new ActorList(0);
      sync.players[7] = player;
      // update block follows (1), type 2 = ring step (10), direction 13 = two tiles north (1101)
      sync.readMovement(bits(0b1101_1010), 7);
      assertEquals(0, player.world.x * -560139499);
      assertEquals(2, player.world.y * 119460563);
      // The set update-block bit queues index 7 for a later block read.
      assertEquals(7, sync.pendingIndices[0]);
   }

   /** An NPC at fine (x, y) of the given size whose definition has a model, in category KIND_FIRST. */
   private static ChunkConfig npc(int x, int y, int size) {
      ChunkConfig npc = new ChunkConfig();
      npc.definition = new ModelLoader();
      npc.definition.models = new int[] {1};
      npc.fineX = x * 802075603;
      npc.fineY = y * 1916300853;
      npc.size = size * -1046426157;
      return npc;
   }

   @Test
   void npcMenuShowsLevelColourAndRaisesAttackAgainstAHigherLevel() {
      // Resets the shared menu so the count starts at 0.
      client.slots.count = 0;
      Players.localPlayer = new Actor();
      Players.localPlayer.combatLevel = 50 * 571595043;
      ChunkConfig npc = npc(0, 0, 1);
      npc.definition.name = "Walker";
      npc.definition.combatLevel = 60 * 1977460207;
      npc.definition.options = new String[] {"Option1", null, Session2.attackText, null, null};
      npc.levelOverride = -1 * -1930090663;
      PlayerSync.sendPlayerMessage(npc, 3, 4, 5, 0, 0);
      MenuSlots menu = client.slots;
      // Gives three entries: Option1, the attack option and a final entry.
      assertEquals(3, menu.count * -1139806751);
      // 10 levels above the local player: the deepest red
      assertEquals("<c0=ffff00>Walker<c0=ff0000> " + ModelLoader.levelOpen + Session2.levelText + "60" + ModelLoader.levelClose, menu.labels[0]);
      assertEquals("Option1", menu.values[0]);
      // The first option gets opcode 9, and the attack option gets 2011 because level 60 is above
      // the local 50.
      assertEquals(9, menu.opcodes[0]);
      assertEquals(Session2.attackText, menu.values[1]);
      assertEquals(2011, menu.opcodes[1]);
      assertEquals(1003, menu.opcodes[2]);
      // The last entry has opcode 1003 and carries 3, the first coordinate argument passed.
      assertEquals(3, menu.arg0[2]);
   }
}
