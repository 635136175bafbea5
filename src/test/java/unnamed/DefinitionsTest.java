/*
 * Decodes and reads back a mix of client definitions and views: entity definitions loaded from a
 * static archive and cached per id, frame states whose payload depends on the decoded state, the
 * menu-action switch map and digest helper, linear transitions, clan member views, the viewport's
 * clip bounds, model definitions and ground objects. Many fields are stored multiplied by a
 * constant, so decoded undoes that with the modular inverse, and the ground object test
 * pre-multiplies the scene base the same way. Static state such as the definition archive,
 * MapState.focusedEntity and MapState.scene is set by each test that reads it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.time.LocalDate;
import net.runelite.api.MenuAction;
import net.runelite.api.clan.ClanRank;
import org.junit.jupiter.api.Test;

class DefinitionsTest {
   /**
    * Truncates each int to a byte, so unsigned values above 127 can be given.
    */
   static byte[] bytes(int... values) {
      byte[] out = new byte[values.length];
      for (int i = 0; i < values.length; i++) {
         out[i] = (byte) values[i];
      }
      return out;
   }

   // ---- EntityDefinition: opcode stream from archive group 11, cached per id

   @Test
   void entityDefinitionDecodesItsOpcodesAndCachesTheResult() {
      Archive archive = new Archive();
      // Only group 11 is filled; file 1 holds the stream and file 0 is null.
      archive.files = new byte[12][][];
      // 1 kind 's', 2 model 258, 3 (reads nothing), 4 hidden, 5 name "ab", 0 end
      archive.files[11] = new byte[][] {null, bytes(1, 's', 2, 1, 2, 3, 4, 5, 'a', 'b', 0, 0)};
      EntityDefinition.setArchive(archive);
      EntityDefinition def = EntityDefinition.loadById(1);
      assertTrue(def.isSpecial());
      assertEquals(258, def.getModelId());
      assertFalse(def.visible);
      assertEquals("ab", def.getName());
      // Both loaders return the instance cached by the first load.
      assertSame(def, EntityDefinition.loadById(1));
      assertSame(def, EntityDefinition.loadByIdAlt(1));
   }

   @Test
   void entityDefinitionWithoutAFileKeepsItsDefaults() {
      Archive archive = new Archive();
      archive.files = new byte[12][][];
      EntityDefinition.setDefinitionArchive(archive);
      // Id 7001 has no file in group 11, so the definition keeps its defaults: no name, visible,
      // no special kind, model 0.
      EntityDefinition def = EntityDefinition.loadById(7001);
      assertNull(def.getName());
      assertTrue(def.visible);
      assertFalse(def.hasSpecialKind());
      assertEquals(0, def.getModelId());
   }

   @Test
   void sumValuesAddsIntElementsInALong() {
      DataList list = new DataList(ElementKind.INT, false);
      list.intData = new int[] {Integer.MAX_VALUE, Integer.MAX_VALUE};
      list.size = 2 * 1093200759;
      // Two Integer.MAX_VALUE elements sum to 4294967294, more than an int holds, so the sum is
      // kept in a long.
      assertEquals(4294967294L, EntityDefinition.sumValues(list, -1856259676));
   }

   // ---- FrameState: opcode then payload chosen by the decoded state

   @Test
   void frameStateDecodesPositionAndValuePayloads() {
      // The decoded plane comes from the focused world view, here plane 2.
      MapState.focusedEntity = plane(2);
      FrameState frame = new FrameState();
      // opcode 4: index 128, offset 64, state 2: x 300, y 400, extra 9
      frame.decodeA(new Buffer(bytes(4, 1, 44, 1, 144, 9)), 0);
      assertEquals(2, frame.plane);
      assertEquals(2, frame.getStateChecked((short) 0));
      assertEquals(128, frame.getIndex((byte) 0));
      assertEquals(64, frame.getOffset(0));
      assertEquals(300, frame.getXChecked(0));
      assertEquals(400, frame.getY(0));
      assertEquals(9, FrameState.extraOf(frame, 0));
      // opcode 11: state 4, value 5 then a two-byte smart 0x8102 = 258
      frame.decodeA(new Buffer(bytes(11, 0, 5, 0x81, 2)), 0);
      assertEquals(5, FrameState.getValue(frame, (byte) 0));
      assertEquals(258, FrameState.extraOf(frame, 0));
      assertTrue(frame.isActive(-804930991));
      // reset makes the frame inactive again.
      frame.reset((byte) 0);
      assertFalse(frame.isActive(0));
   }

   @Test
   void frameStateKeepsTheEarlierStateForOpcodesWithoutOne() {
      MapState.focusedEntity = plane(0);
      FrameState frame = new FrameState();
      frame.decodeA(new Buffer(bytes(1, 0, 7)), 0);
      // opcode 8 sets no state, so state 1 reads a value again
      frame.decodeA(new Buffer(bytes(8, 0, 9)), 0);
      // The payload is read as a value for the state 1 left by the first decode, so 9 replaces 7.
      assertEquals(9, FrameState.getValue(frame, (byte) 0));
   }

   // ---- menu action maps

   @Test
   void menuActionSwitchMapGivesEachActionItsCase() {
      // Each MenuAction's ordinal indexes the array of case numbers.
      assertEquals(1, MenuActionSwitchMap.$SwitchMap$net$runelite$api$MenuAction[MenuAction.WIDGET_TARGET_ON_GAME_OBJECT.ordinal()]);
      assertEquals(8, MenuActionSwitchMap.$SwitchMap$net$runelite$api$MenuAction[MenuAction.NPC_FIRST_OPTION.ordinal()]);
      assertEquals(27, MenuActionSwitchMap.$SwitchMap$net$runelite$api$MenuAction[MenuAction.PLAYER_EIGHTH_OPTION.ordinal()]);
      // createDigest throws if called, so the test shows getSha256Digest makes the SHA-256 digest
      // without asking the source, yet still throws on a null source.
      DigestSource source = new DigestSource() {
         java.security.MessageDigest createDigest() {
            throw new AssertionError("not asked");
         }
      };
      assertEquals("SHA-256", MenuActionSwitchMap.getSha256Digest(source).getAlgorithm());
      assertThrows(NullPointerException.class, () -> MenuActionSwitchMap.getSha256Digest(null));
   }

   static AnimatedElement moving(int current, int from, int to, long elapsed, int duration) {
      Transition t = new Transition();
      t.current = current;
      t.from = from;
      t.to = to;
      t.duration = duration;
      // startTime lies elapsed units of Clock.now in the past, so the transition is that far along
      // when updated.
      t.startTime = Clock.now((byte) 0) - elapsed;
      t.interpolator = Interpolator.LINEAR;
      AnimatedElement element = new AnimatedElement();
      element.transition = t;
      return element;
   }

   @Test
   void menuActionMapMovesATransitionAlongItsCurve() {
      AnimatedElement rising = moving(0, 0, 200, 50_000, 100_000);
      MenuActionMap.updateAnimation(rising);
      // Halfway through, 0 to 200 gives 100, and a quarter through, 200 to 0 gives 150; the delta
      // of 2 allows for the clock moving between setup and update.
      assertEquals(100, rising.transition.getCurrent(), 2);
      AnimatedElement falling = moving(200, 200, 0, 25_000, 100_000);
      MenuActionMap.updateAnimation(falling);
      assertEquals(150, falling.transition.getCurrent(), 2);
   }

   @Test
   void menuActionMapEndsATransitionAtItsTarget() {
      AnimatedElement done = moving(10, 0, 200, 5_000, 1_000);
      Transition t = done.transition;
      // Elapsed 5000 exceeds the duration 1000, so the value snaps to the target 200 and the
      // element's transition is cleared.
      MenuActionMap.updateAnimation(done);
      assertEquals(200, t.getCurrent());
      assertNull(done.transition);
      // With no transition left, the update returns without throwing.
      MenuActionMap.updateAnimation(done);
   }

   // ---- clan member view, flags, viewport

   @Test
   void clanMemberReadsItsRowAndComparesByNameAndRank() {
      StreamWriter clan = new StreamWriter();
      clan.names = new String[] {"Ann", "Bob", "Ann"};
      clan.ranks = new byte[] {10, 0, 10};
      clan.joinDays = new int[] {0, 30, 5};
      ClanMemberImpl ann = new ClanMemberImpl(clan, 0);
      assertEquals("Ann", ann.getName());
      assertEquals(new ClanRank(10), ann.getRank());
      assertEquals(LocalDate.of(2002, 2, 27), ann.getJoinDate());
      // Join days count from one fixed day: day 30 comes out thirty days after day 0.
      assertEquals(LocalDate.of(2002, 3, 29), new ClanMemberImpl(clan, 1).getJoinDate());
      ClanMemberImpl annAgain = new ClanMemberImpl(clan, 2);
      // Equality and hash follow name and rank, not row index or join day: rows 0 and 2 differ
      // only in join day and are equal, and changing row 2's rank to 9 breaks that.
      assertEquals(ann, annAgain);
      assertEquals(ann.hashCode(), annAgain.hashCode());
      assertNotEquals(ann, new ClanMemberImpl(clan, 1));
      clan.ranks[2] = 9;
      assertNotEquals(ann, annAgain);
   }

   @Test
   void viewportCentresAndClipsAroundItsCentre() {
      Viewport view = new Viewport();
      view.viewWidth = 801;
      view.viewHeight = 600;
      view.centerView();
      // Centre x is 801 / 2 = 400 by integer division; the clip bounds run from minus the centre
      // to width minus the centre, -400 to 401, and -300 to 300 vertically.
      assertEquals(400, view.getCenterX());
      assertEquals(-400, view.getClipLeft());
      assertEquals(401, view.getClipRight());
      assertEquals(-300, view.getClipTop());
      assertEquals(300, view.getClipBottom());
      view.setViewport(300, 100, 50, 20);
      // The new bounds still span 801 across: -200 to 601.
      assertEquals(-200, view.getClipLeft());
      assertEquals(601, view.getClipRight());
      assertEquals(570, view.getClipBottom());
      view.flagOutOfBounds(801, 0, 801);
      assertFalse(view.clipped);
      view.flagOutOfBounds(0, 802, 0);
      assertTrue(view.clipped);
   }

   // ---- ModelDefinition: opcode stream from the archive entry picked by Priority.PRIORITY_HIGH

   static int decoded(int field, int writeConstant) {
      // Multiplies by the inverse of writeConstant mod 2^32, undoing a stored multiply;
      // BigInteger.modInverse throws ArithmeticException for an even constant.
      return field * BigInteger.valueOf(writeConstant).modInverse(BigInteger.ONE.shiftLeft(32)).intValue();
   }

   static Archive modelArchive(byte[] file) {
      Archive archive = new Archive();
      archive.files = new byte[4][][];
      // Group 3 holds the single file at index 0.
      archive.files[3] = new byte[][] {file};
      return archive;
   }

   static byte[] modelFile() {
      // 47 bytes: opcode 1 and one byte, opcode 2 with eleven two-byte values 1 to 11, opcode 3
      // with fifteen bytes 0 to 14, opcode 4 with the two-byte values 100 and 200, and the closing
      // 0.
      byte[] file = new byte[2 + 1 + 22 + 1 + 15 + 1 + 4 + 1];
      int at = 0;
      file[at++] = 1;
      file[at++] = 5;
      file[at++] = 2;
      for (int i = 1; i <= 11; i++) {
         file[at++] = 0;
         file[at++] = (byte) i;
      }
      file[at++] = 3;
      for (int i = 0; i < 15; i++) {
         file[at++] = (byte) i;
      }
      file[at++] = 4;
      file[at++] = 0;
      file[at++] = 100;
      file[at++] = 0;
      file[at++] = (byte) 200;
      file[at] = 0;
      return file;
   }

   @Test
   void modelDefinitionDecodesLightingTableAndScales() {
      ModelDefinition def = new ModelDefinition();
      // Before decoding, ambient reads -1.
      assertEquals(-1, decoded(def.ambient, 1704938439));
      def.decode(modelArchive(modelFile()), (byte) 0);
      assertEquals(1, decoded(def.ambient, 1704938439));
      assertEquals(5, decoded(def.attenuation, 45601113));
      // offsetZ gets 11, the last of opcode 2's values.
      assertEquals(11, decoded(def.offsetZ, -1054844653));
      // The fifteen opcode-3 bytes fill colorTable in rows of five: [1][0] is byte 5 and [2][4] is
      // byte 14.
      assertEquals(5, def.colorTable[1][0]);
      assertEquals(14, def.colorTable[2][4]);
      assertEquals(200, decoded(def.scaleY, -765954185));
   }

   // ---- GroundObjectImpl: id and world view packed in the hash, world tile from the scene base

   @Test
   void groundObjectUnpacksItsHashAndPlacesItselfInTheWorld() {
      client game = new client(null);
      MapState.scene = new WorldView();
      // The base is pre-multiplied by the inverse of the field's constant so that it reads back as
      // 3200; the same is done for 3100 in y.
      MapState.scene.offsetX = 3200 * BigInteger.valueOf(1409092661).modInverse(BigInteger.ONE.shiftLeft(32)).intValue();
      MapState.scene.offsetY = 3100 * BigInteger.valueOf(267347979).modInverse(BigInteger.ONE.shiftLeft(32)).intValue();
      GroundObjectImpl object = new GroundObjectImpl();
      // The hash carries the id from bit 20 up and the plane as a signed value in the top 12 bits,
      // so 0xFFF there reads -1.
      object.setHash(0xFFFL << 52 | 1234L << 20 | 77L);
      object.setSceneX(640);
      object.setSceneY(1300);
      object.plane = 1;
      assertEquals(1234, object.getId());
      assertEquals(-1, object.getHashPlane());
      assertSame(MapState.scene, object.getWorldView());
      assertEquals(-1, object.getLocalLocation().getWorldView());
      net.runelite.api.coords.WorldPoint tile = object.getWorldLocation();
      // World x is 3200 + 640 / 128 = 3205 and world y 3100 + 1300 / 128 = 3110; the plane comes
      // from the plane field, not the hash.
      assertEquals(3205, tile.getX());
      assertEquals(3110, tile.getY());
      assertEquals(1, tile.getPlane());
      // The id reads 32 bits from bit 20 as an int, so all ones reads -1; the top bits 3 give
      // plane 3.
      object.setHash(3L << 52 | 0xFFFFFFFFL << 20);
      assertEquals(-1, object.getId());
      assertEquals(3, object.getHashPlane());
   }

   static net.runelite.api.WorldView plane(int plane) {
      return new net.runelite.api.WorldView() {
         public int getPlane() {
            return plane;
         }

         public int getId() {
            return -1;
         }
      };
   }
}
