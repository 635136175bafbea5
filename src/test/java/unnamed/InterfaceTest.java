package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The interface as the client's loop drives it, with the sample cache's font, on a 765 x 480 frame. */
class InterfaceTest {
   static final int W = 765;
   static final int H = 480;
   /** The input line's row and a point in the viewport. */
   static final int LINE_Y = H - 10;
   /**
    * Keys go to the same controller the interface reads. These are static, so their state carries
    * from one test to the next.
    */
   static final KeyTables KEYS = new KeyTables(ClientInput.keyboard);
   static final MouseState MOUSE = new MouseState();
   /**
    * npcOn replaces the static scene, so tearDown puts this one back.
    */
   WorldView savedScene;
   client game;

   @BeforeEach
   void setUp(@TempDir Path settings) {
      game = new client(new InputTest.Host());
      // The cache is loaded once per JVM; a null font means it has not been loaded yet.
      if (CharCodec.font == null) {
         client.loadCache("cache");
      }
      // Settings files go to a fresh temporary directory for each test.
      SplineExtrapolator.directory = settings.toFile();
      ByteOption.cache = new ClientPreferences();
      savedScene = MapState.scene;
      // A W x H buffer, so pixel() can index the pixel array row by row with W.
      new MainBuffer(W, H, InputTest.CANVAS, true).flush();
      // The client's fields are static, so every piece of state a test may change is reset here.
      EventQueue.instance.requests.clear();
      client.typedCommands.clear();
      client.hostRequests.clear();
      client.chatMessages.clear();
      client.menuOpen = false;
      client.selectedTarget = null;
      client.cameraZoom = 4.0;
      client.cameraYaw = 0;
      client.setCameraTarget(0, 0, 0, 0);
      client.mouseWheelRotation = 0;
      MouseState.pendingAction = 0;
      ClientMode.state = 0;
      GameInterface.create(W, H);
      GameInterface.cycle(); // the line's focus handler makes its editor take keys
   }

   @AfterEach
   void tearDown() {
      MapState.scene = savedScene;
   }

   static void mouse(int id, int button, int x, int y) {
      MouseEvent event = new MouseEvent(InputTest.CANVAS, id, 0L, 0, x, y, 1, false, button);
      if (id == MouseEvent.MOUSE_PRESSED) {
         MOUSE.mousePressed(event);
      } else if (id == MouseEvent.MOUSE_RELEASED) {
         MOUSE.mouseReleased(event);
      } else {
         MOUSE.mouseMoved(event);
      }
   }

   /**
    * Press and release both happen before a single cycle, so the interface sees them together.
    */
   static void click(int button, int x, int y) {
      mouse(MouseEvent.MOUSE_PRESSED, button, x, y);
      mouse(MouseEvent.MOUSE_RELEASED, button, x, y);
      GameInterface.cycle();
   }

   static void type(String text) {
      for (char c : text.toCharArray()) {
         KEYS.keyTyped(InputTest.key(KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, c));
      }
   }

   static void key(int code) {
      KEYS.keyPressed(InputTest.key(KeyEvent.KEY_PRESSED, code, KeyEvent.CHAR_UNDEFINED));
      KEYS.keyReleased(InputTest.key(KeyEvent.KEY_RELEASED, code, KeyEvent.CHAR_UNDEFINED));
   }

   /**
    * Row-major, W pixels to a row.
    */
   static int pixel(int x, int y) {
      return Graphics2.pixels[y * W + x];
   }

   @Test
   void typedLinesGoOutAsPublicChatOrCommandsAndTheReplyIsShown() throws Exception {
      client.packetWriter.clear();
      ByteArrayOutputStream printed = new ByteArrayOutputStream();
      GameServerStandIn server = new GameServerStandIn(0, List.of(), new PrintStream(printed, true));
      Thread serving = new Thread(server);
      serving.start();
      assertTrue(game.connect("127.0.0.1", server.port()));

      click(MouseEvent.BUTTON1, 20, LINE_Y);
      type("hello");
      GameInterface.draw();
      assertEquals(0xffffff, pixel(6, 6), "the line's tooltip box, top left");
      // the text is drawn in the line; a whole-line selection is filled only on its row
      int lit = 0;
      // Both the text row and the line's middle row are counted, so glyph shapes do not decide the
      // result.
      for (int x = 4; x < 40; ++x) {
         lit += pixel(x, LINE_Y - 3) == 0xffffff || pixel(x, LINE_Y) == 0xffffff ? 1 : 0;
      }
      assertTrue(lit > 3, "text pixels: " + lit);
      KEYS.keyPressed(InputTest.key(KeyEvent.KEY_PRESSED, KeyEvent.VK_CONTROL, KeyEvent.CHAR_UNDEFINED));
      key(KeyEvent.VK_A);
      KEYS.keyReleased(InputTest.key(KeyEvent.KEY_RELEASED, KeyEvent.VK_CONTROL, KeyEvent.CHAR_UNDEFINED));
      GameInterface.draw();
      // With INPUT_ROW_BELOW at 5, this is the last row of the text cell, 6 pixels above the
      // frame's bottom.
      assertEquals(0x9090ff, pixel(5, H - INPUT_ROW_BELOW - 1), "selection cell");
      assertEquals(0x6f6f6f, pixel(5, H - 1), "the line's border below the row");

      key(KeyEvent.VK_ENTER);
      GameInterface.cycle();
      // An empty line must send nothing; the single MESSAGE checked below bears this out.
      key(KeyEvent.VK_ENTER); // an empty line
      GameInterface.cycle();
      type("::toggleroof");
      key(KeyEvent.VK_ENTER);
      GameInterface.cycle();
      assertEquals("", GameInterface.chatInput.editor.buffer.getText());
      ConnectionTest.cycleUntil(() -> printed.toString().contains("clientCommand (opcode 11): 74 6f 67 67 6c 65 72 6f 6f 66 00"));
      String out = printed.toString();
      assertTrue(out.contains("client packet MESSAGE (opcode 1): 00 00 00 68 65 6c 6c 6f 00"), out);
      assertEquals(out.indexOf("MESSAGE"), out.lastIndexOf("MESSAGE"), "the empty line sent nothing");

      // the command's reply is drawn, yellow, on the chat area's last row
      Graphics2.fillRectangle(0, 0, W, H, 0);
      GameInterface.draw();
      int yellow = 0;
      for (int x = 4; x < 100; ++x) {
         // The 14 rows just above the 22-pixel input line hold the chat area's last row.
         for (int y = H - 22 - 14; y < H - 22; ++y) {
            yellow += pixel(x, y) == 0xffff00 ? 1 : 0;
         }
      }
      assertTrue(yellow > 20, "reply pixels: " + yellow);
      // Releasing the connection lets the server thread end; the join is bounded at 5 seconds.
      client.packetWriter.releaseConnection();
      serving.join(5000L);
   }

   /** How far below the input line's text row its box ends: the row is centred in the 22-pixel box. */
   static final int INPUT_ROW_BELOW = 22 - (22 - 13) / 2 - 13;

   /** NPC 900 (named npc0, two options) placed by the server as index 7 on tile (tileX, tileY) of a new scene. */
   static void npcOn(int tileX, int tileY) {
      // The new 104 x 104 scene replaces the static one, which tearDown restores.
      MapState.scene = new WorldView(-1, 104, 104, 0, null);
      ModelLoader definition = new ModelLoader();
      definition.name = "npc0";
      definition.options = new String[] {"Option1", "Option2", null, null, null};
      // The definition is cached under id 900, so placing id 900 finds it without the cache files.
      ModelLoader.cache.put(definition, 900);
      WorldTest.handle("NPC_PLACE s:7 s:900 b:" + tileX + " b:" + tileY);
   }

   @Test
   void rightPressOpensTheDrawnMenuOfWhatIsUnderTheMouseAndAPickRunsItsAction() {
      npcOn(0, 0);
      int x = GameInterface.viewport.getWidth() / 2;
      int y = GameInterface.viewport.getHeight() / 2;
      mouse(MouseEvent.MOUSE_MOVED, 0, x, y);
      mouse(MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3, x, y);
      GameInterface.cycle();
      // A second cycle with the press already taken must neither reopen nor close the menu.
      GameInterface.cycle(); // the press was taken once: the menu stays open
      assertTrue(client.menuOpen);
      MenuSlots menu = client.slots;
      assertEquals(4, menu.count * -1139806751); // the default entry, then Option2, Option1 and examine
      assertEquals(1006, menu.opcodes[0]);
      assertEquals(1003, menu.opcodes[3]);
      GameInterface.draw();
      assertEquals(0x5d5447, pixel(GameInterface.menuX + 1, GameInterface.menuY + 1));

      // the second row from the top is Option1: picking it asks for it with the NPC's index
      mouse(MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON3, x, y);
      // Rows start 2 pixels below the menu's top and are 15 high, so +2 +15 +5 lands 5 pixels into
      // the second row.
      click(MouseEvent.BUTTON1, GameInterface.menuX + 5, GameInterface.menuY + 2 + 15 + 5);
      assertFalse(client.menuOpen);
      assertEquals("00 09 00 07", sentOption());
      // a pick outside the menu only closes it
      mouse(MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3, x, y);
      GameInterface.cycle();
      click(MouseEvent.BUTTON1, 0, 0);
      assertFalse(client.menuOpen);
      // A pick outside the menu must queue no host request.
      assertTrue(client.hostRequests.isEmpty());
   }

   @Test
   void theMenuListsTheNpcsPlacedAndNotTakenAwayWhateverTheWorldEntitiesDo() {
      npcOn(0, 0);
      WorldTest.handle("NPC_PLACE s:8 s:900 b:0 b:0");
      // Index 7 is placed again with id 65535; after this only index 8 shows in the menu.
      WorldTest.handle("NPC_PLACE s:7 s:65535 b:0 b:0");
      // an update keeping none of the scene's world entities leaves its NPCs be
      WorldTest.handle("WORLDENTITY_INFO_V6 b:0");
      GameInterface.buildMenu(GameInterface.viewport.getWidth() / 2, GameInterface.viewport.getHeight() / 2);
      MenuSlots menu = client.slots;
      assertEquals(4, menu.count * -1139806751);
      // Rows 1 to 3 are the NPC's entries; row 0 is the default entry.
      for (int i = 1; i < 4; ++i) {
         assertEquals(8, menu.arg0[i]);
      }
   }

   /** Runs the one queued host request with a cipher of zeros; the bytes of the NPC_OPTION packet it queued, less the opcode. */
   static String sentOption() {
      // Exactly one request must be queued, so poll() runs the pick under test.
      assertEquals(1, client.hostRequests.size());
      client.packetWriter.clear();
      client.packetWriter.cipher = new StreamCipher(new int[4]);
      client.hostRequests.poll().run();
      Checks packet = (Checks) client.packetWriter.packetQueue.first();
      StringBuilder bytes = new StringBuilder();
      // Bytes 1 to 4 skip the opcode at byte 0.
      for (int i = 1; i < 5; ++i) {
         bytes.append(String.format("%02x ", packet.buffer.array[i] & 255));
      }
      client.packetWriter.clear();
      return bytes.toString().trim();
   }

   @Test
   void aPressOnAComponentRunsItsTopEntryOnReleaseUnlessItWasDragged() {
      npcOn(0, 0);
      int x = GameInterface.viewport.getWidth() / 2;
      int y = GameInterface.viewport.getHeight() / 2;
      mouse(MouseEvent.MOUSE_MOVED, 0, x, y);
      mouse(MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1, x, y);
      GameInterface.cycle();
      assertEquals(GameInterface.viewport, client.selectedTarget);
      // the mouse goes 20 pixels away before the release: a drag, no action
      mouse(MouseEvent.MOUSE_MOVED, 0, x + 20, y);
      GameInterface.cycle();
      mouse(MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1, x + 20, y);
      GameInterface.cycle();
      assertNull(client.selectedTarget);
      assertTrue(client.hostRequests.isEmpty());
      // a press let go where it was runs the top entry, examine
      mouse(MouseEvent.MOUSE_MOVED, 0, x, y);
      click(MouseEvent.BUTTON1, x, y);
      GameInterface.cycle();
      assertEquals("03 eb 00 07", sentOption());
      assertNull(client.selectedTarget);
   }

   @Test
   void wheelZoomsTheViewportWithinItsRangeAndScrollsTheChatOverIt() {
      int x = GameInterface.viewport.getWidth() / 2;
      mouse(MouseEvent.MOUSE_MOVED, 0, x, 100);
      client.mouseWheelRotation = 2 * -730809487;
      GameInterface.cycle();
      // Two turns from 4.0 give 3.5, so each turn is 0.25.
      assertEquals(3.5, client.cameraZoom);
      client.mouseWheelRotation = -40 * -730809487;
      GameInterface.cycle();
      // Forty turns the other way stop at the 8.0 limit.
      assertEquals(8.0, client.cameraZoom);

      // over the chat area the wheel scrolls it instead; a scrolled-up chat stays put as lines come
      for (int i = 0; i < 30; ++i) {
         CharFilterOne.addMessage(99, "", "line" + i, 0);
      }
      GameInterface.draw();
      int bottom = GameInterface.chatArea.scrollOffset * 1865670527;
      // rows the font's height apart
      assertEquals(30 * CharCodec.font.height + 4 - 140, bottom);
      mouse(MouseEvent.MOUSE_MOVED, 0, x, H - 60);
      client.mouseWheelRotation = -1 * -730809487;
      GameInterface.cycle();
      // Over the chat area the wheel scrolls and leaves the zoom alone.
      assertEquals(8.0, client.cameraZoom);
      CharFilterOne.addMessage(99, "", "line30", 0);
      GameInterface.draw();
      // One turn moved the chat up 45 pixels, and the new line did not pull it back to the bottom.
      assertEquals(bottom - 45, GameInterface.chatArea.scrollOffset * 1865670527);
   }

   @Test
   void aViewportClickMovesTheCameraFocusToTheTileUnderItAndARightPressResetsTheZoom() throws Exception {
      // logged in (world.txt's login answer), the camera follows the local player until a click
      WorldTest.freshClient(new java.util.ArrayList<>());
      WorldTest.handle(GameServerStandIn.parse(java.nio.file.Files.readAllLines(Path.of("stubs/host/world.txt"))).get(0));
      GameWorld.step();
      // A tile is 128 fine units, so player >> 7 below is the player's tile.
      int player = Game.localPlayer.fineX * 685317211;
      assertEquals(player, client.cameraX * -986859555);
      int x = GameInterface.viewport.getWidth() / 2;
      int y = GameInterface.viewport.getHeight() / 2;
      // 64 pixels right of the centre at zoom 4 is 2048 fine units: 16 tiles east of the player
      click(MouseEvent.BUTTON1, x + 64, y);
      int tile = (player >> 7) + 16;
      assertEquals(tile, client.cameraTargetTileX);
      // the world's step, after the interface's in the loop, keeps the focus the click set
      GameWorld.step();
      GameInterface.cycle();
      GameWorld.step();
      // (tile << 7) + 64 is the centre of the clicked tile.
      assertEquals((tile << 7) + 64, client.cameraX * -986859555);
      assertEquals((tile << 7) + 64, Session3.focusX * -312656337);

      // a right press there opens the menu and takes the zoom back to 4
      client.cameraZoom = 6.0;
      click(MouseEvent.BUTTON3, x, y);
      assertTrue(client.menuOpen);
      assertEquals(4.0, client.cameraZoom);
   }

   @Test
   void theDesignScreenStepsAKitAndTheGenderAndSendsTheAppearance() throws Exception {
      // the sample cache's kits: hair kits 0 and 1, female hair kits 2 and 3
      client.loadCache("cache");
      NodeLookup.cache.clear();
      // The world view is cleared so that the login builds the local player afresh.
      client.topLevelWorldView.lastObject = null;
      client.topLevelWorldView.clear((byte) 0);
      MapState.scene = null;
      client.packetWriter.clear();
      ByteArrayOutputStream printed = new ByteArrayOutputStream();
      GameServerStandIn server = new GameServerStandIn(0, java.nio.file.Files.readAllLines(Path.of("stubs/host/design.txt")), new PrintStream(printed, true));
      Thread serving = new Thread(server);
      serving.start();
      assertTrue(game.connect("127.0.0.1", server.port()));
      ConnectionTest.cycleUntil(() -> GameInterface.design != null);
      // the screen starts from the local player's appearance: gender 0, hair kit 0
      assertEquals(0, client.map.getKitId(net.runelite.api.kit.KitType.HAIR));

      CameraState[] buttons = GameInterface.design;
      int[] kits = new int[3];
      for (int i = 0; i < 3; ++i) {
         // kit0+, gender1 (the female kits of the cache), kit0- (back past the other gender's kits)
         CameraState button = buttons[new int[] {1, 3, 0}[i]];
         click(MouseEvent.BUTTON1, GameInterface.left(button) + 5, GameInterface.top(button) + 5);
         kits[i] = client.map.getKitId(net.runelite.api.kit.KitType.HAIR);
      }
      assertArrayEquals(new int[] {1, 2, 3}, kits);
      // setUp left the target tile at 0, so any press on the viewport would have changed it.
      assertEquals(0, client.cameraTargetTileX, "the press stays off the viewport under the button");
      click(MouseEvent.BUTTON1, GameInterface.left(buttons[4]) + 5, GameInterface.top(buttons[4]) + 5);
      assertNull(GameInterface.design, "confirm closes the screen");
      ConnectionTest.cycleUntil(() -> printed.toString().contains("PACKET_ACTION"));
      assertTrue(printed.toString().contains("client packet PACKET_ACTION (opcode 3): 01 00 03 ff ff ff ff ff ff ff ff ff ff ff ff 00 01 02 03 04"), printed.toString());
      client.packetWriter.releaseConnection();
      serving.join(5000L);
   }
}
