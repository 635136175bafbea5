package unnamed;

/**
 * The interface the client's loop drives: a root component holding the viewport, the chat area
 * (scrollable, the chat's newest lines) and the chat input line (a TextEditor attached to the
 * keyboard), each kept in WidgetIds.registry. Each cycle runs the queued component handlers, the
 * right-click menu, the press on a component (caret, drag), the chat area's scrollbar and the
 * viewport camera; each frame draws them, the menu and the tooltip. The server opens the
 * appearance design screen (openDesign), whose buttons hand their content codes to
 * ModelFaceSorter.processMessage.
 */
public class GameInterface {
   /** The interface group: components are registered under GROUP << 16 | child. */
   static final int GROUP = 1;
   /**
    * The chat area and the input line stack at the frame's bottom, so the viewport is 162 pixels
    * shorter than the frame.
    */
   static final int CHAT_HEIGHT = 140;
   static final int INPUT_HEIGHT = 22;
   /** The width of the chat area's scrollbar, its arrows as high. */
   static final int SCROLLBAR = 16;
   /** The chat area's row height: the font's (the leading its text blocks take), set by create. */
   static int ROW;
   /** The most chat messages the chat area lays out. */
   static final int CHAT_LINES = 100;
   static CameraState root;
   static CameraState viewport;
   static CameraState chatArea;
   static CameraState chatInput;
   /** Draws the input line's text, selection and caret (WidgetPanel.drawOutlined). */
   static final WidgetPanel inputPanel = new WidgetPanel();
   /** Where the open menu is drawn. */
   static int menuX;
   static int menuY;
   static int menuWidth;
   /** The menu entry a left press on a component kept (ActorOps.removeActor), run when the press ends without a drag: its opcode (-1 none) and first argument. */
   static int keptOpcode = -1;
   static int keptArg0;
   /** The chat area's greatest scroll when last drawn: a scroll left there follows new lines down. */
   static int chatMaxScroll;
   /**
    * The appearance design screen's buttons while it is open (null while closed): one per content
    * code ModelFaceSorter.processMessage takes: kit 0 (hair) back and on, the two genders, confirm.
    */
   static CameraState[] design;
   static final int[] DESIGN_CODES = {300, 301, 324, 325, 326};
   static final String[] DESIGN_LABELS = {"button0", "button1", "button2", "button3", "button4"};

   /**
    * Makes the components for a frame width x height and registers them, gives the input line
    * its editor (one line of at most 80 chars, in the cache's font) and handlers, and attaches it
    * to the keyboard. Without a font nothing is made.
    */
   static void create(int width, int height) {
      // ROW and the input editor need the font. Until it is loaded root stays null, and cycle,
      // draw and openDesign do nothing.
      if (CharCodec.font == null) {
         return;
      }
      ROW = CharCodec.font.height;
      root = component(0, null, 0, 0, width, height);
      // A fresh interface starts with the design screen closed.
      design = null;
      // For a 765 x 503 frame the viewport is 765 x 341, the chat area starts at y 341 and the
      // input line at y 481.
      viewport = component(1, root, 0, 0, width, height - CHAT_HEIGHT - INPUT_HEIGHT);
      chatArea = component(2, root, 0, height - CHAT_HEIGHT - INPUT_HEIGHT, width, CHAT_HEIGHT);
      // The margin is the width left of the scrollbar.
      chatArea.margin = (width - SCROLLBAR) * -1669219621;
      // With chatMaxScroll 0, a stored scroll of 0 counts as at the bottom on the first draw, so
      // the chat starts out following new lines.
      chatMaxScroll = 0;
      chatInput = component(3, root, 0, height - INPUT_HEIGHT, width, INPUT_HEIGHT);
      chatInput.tooltip = "tooltip0";
      TextEditor editor = chatInput.editor = new TextEditor();
      editor.loadDocument(CharCodec.font, Integer.MAX_VALUE);
      // The cell is 8 pixels narrower than the line because text starts 4 pixels in; the caret
      // math uses the same x - left - 4.
      editor.setCellSize(width - 8, INPUT_HEIGHT, 0);
      editor.setLineAt(1, 0);
      editor.setMaxLength(80, Integer.MIN_VALUE);
      chatInput.sorter = new StringIntSorter();
      chatInput.host = new HostState();
      chatInput.host.onSubmit = new Object[] {(java.util.function.Consumer<ActionRequest>) GameInterface::submit};
      // A focus change turns the editor active or inactive along with the component's focus.
      chatInput.host.onFocusChange = new Object[] {(java.util.function.Consumer<ActionRequest>) request -> request.source.editor.setActive(request.source.host.component.isFocused((byte) 0))};
      // text, shadow, selected text and selection colours
      inputPanel.setBounds(0xffffff, 0, 0, 0x9090ff);
      client.rectangleCount = 4 * -1573409945;
      client.showTooltips = true;
      // Attached here so that typing reaches the input line before any click.
      KeyInputController.attach(ClientInput.keyboard, chatInput);
   }

   /** A component with the given child id under parent, drawn into the rectangle of slot child. */
   static CameraState component(int child, CameraState parent, int x, int y, int width, int height) {
      CameraState component = new CameraState();
      component.parent = parent;
      // slot indexes the client's rectangle arrays, so every child id must fit them; design
      // buttons take 4 and up.
      component.slot = child * -871389909;
      client.rectangleX[child] = x;
      client.rectangleY[child] = y;
      client.rectangleWidth[child] = width;
      client.rectangleHeight[child] = height;
      // The key is GROUP << 16 | child, so child 3 is registered under 65539.
      WidgetIds.registry.components.put(GROUP << 16 | child, component);
      return component;
   }

   static int left(CameraState c) {
      return client.rectangleX[c.slot * -1107037821];
   }

   static int top(CameraState c) {
      return client.rectangleY[c.slot * -1107037821];
   }

   static boolean contains(CameraState c, int x, int y) {
      return x >= left(c) && y >= top(c) && x < left(c) + c.getWidth() && y < top(c) + c.getHeight();
   }

   /** The topmost component at (x, y), or null. */
   static CameraState componentAt(int x, int y) {
      // Design buttons lie over the viewport, so they are tested first and take the press.
      for (CameraState c : design == null ? new CameraState[0] : design) {
         if (contains(c, x, y)) {
            return c;
         }
      }
      for (CameraState c : new CameraState[] {chatInput, chatArea, viewport}) {
         if (contains(c, x, y)) {
            return c;
         }
      }
      return null;
   }

   /**
    * One cycle, with the keyboard held off: the queued handlers run; the press of this cycle (it
    * is consumed here) picks from the open menu, or opens the menu (right) or presses a component
    * (left); a held press drags; the chat area's scrollbar and the viewport camera take the mouse
    * (the camera's focus goes to the tile a click there asks for); the input line's caret blinks
    * and takes pending text.
    */
   static void cycle() {
      if (root == null) {
         return;
      }
      // draw takes the same lock, so key events cannot change the editor partway through a cycle
      // or a frame.
      synchronized (ClientInput.keyboard) {
         EventQueue.instance.runAll();
         int action;
         int pressX;
         int pressY;
         // Read under one lock so that the action and its position belong to the same press.
         synchronized (MouseState.class) {
            action = MouseState.pendingAction * 2037611401;
            pressX = MouseState.sceneX * 1009522985;
            pressY = MouseState.sceneY * 1840042617;
         }
         int mouseX = MouseState.x * 495142011;
         int mouseY = MouseState.y * -1644381073;
         if (client.menuOpen) {
            if (action != 0) {
               pickMenuEntry(pressX, pressY);
               // A press used by the menu is cleared at once and does not reach the component
               // below.
               action = 0;
               MouseState.pendingAction = 0;
            }
         } else {
            // Entries are rebuilt each cycle only while the menu is closed, so an open menu keeps
            // the entries it opened with.
            buildMenu(mouseX, mouseY);
            if (action == 2) {
               // over the viewport the press also resets the camera's zoom (pending action 2)
               ActionUtil.handleViewportClick(viewport, left(viewport), top(viewport), (short) 0);
               openMenu(pressX, pressY);
            } else if (action == 1) {
               press(pressX, pressY);
            }
         }
         // Runs on every cycle, so a held press counts its cycles even while the menu handles
         // input.
         stepDrag(mouseX, mouseY);
         TextEditor editor = chatInput.editor;
         // The scrollbar lies along the chat area's right edge and is SCROLLBAR pixels wide.
         AnimationSequence.adjustCameraScroll(chatArea, left(chatArea) + chatArea.getWidth() - SCROLLBAR, top(chatArea), chatArea.getHeight(), chatContentHeight(), mouseX, mouseY, (byte) 0);
         ActionUtil.handleViewportClick(viewport, left(viewport), top(viewport), (short) 0);
         // once a viewport click asked for a tile, the camera's focus stands on its centre
         if (client.cameraTargetHeld) {
            // << 7 | 64 gives the tile's centre: tile 50 gives 6464 in 128-unit tiles.
            client.cameraX = (client.cameraTargetTileX << 7 | 64) * 59988085;
            client.cameraY = (client.cameraTargetTileY << 7 | 64) * 1776015295;
         }
         editor.tickBlink((byte) 1);
         // Moving the mouse while the press on the input line is held extends the selection; 4 is
         // the text inset.
         if (client.selectedTarget == chatInput && ClientMode.state != 0) {
            editor.dragSelection(mouseX - left(chatInput) - 4, mouseY - top(chatInput), 0);
         }
         LayerSource.flushPending(chatInput, editor);
         synchronized (MouseState.class) {
            // Only a press still equal to the one read is cleared; a newer press that arrived
            // during the cycle is kept for the next cycle.
            if (action != 0 && MouseState.pendingAction * 2037611401 == action) {
               MouseState.pendingAction = 0;
            }
         }
      }
   }

   /**
    * A left press on a component: the input line takes the keyboard and places its caret there;
    * the component is picked up for dragging (ObfuscatedPanel.updateTarget).
    */
   static void press(int x, int y) {
      CameraState target = componentAt(x, y);
      // Only openDesign gives components a non-zero opcode, so this branch runs for design buttons
      // alone.
      if (target != null && target.opcode != 0) {
         // a design button: its content code to the handler, the press kept from the viewport
         MouseState.pendingAction = 0;
         if (ModelFaceSorter.processMessage(target, Integer.MAX_VALUE)) {
            design = null;
         }
      }
      if (target == chatInput) {
         KeyInputController.attach(ClientInput.keyboard, chatInput);
         chatInput.editor.updateSelectionFull(x - left(chatInput) - 4, y - top(chatInput), false, false, Integer.MAX_VALUE);
      }
      // Called for every press, with target null when no component lies under it.
      ObfuscatedPanel.updateTarget(target, x, y, Integer.MIN_VALUE);
   }

   /**
    * The component picked up: while the press is held its cycles are counted and the drag begins
    * once the mouse is 5 pixels away; when it ends without a drag the kept menu entry runs.
    */
   static void stepDrag(int mouseX, int mouseY) {
      if (client.selectedTarget == null) {
         return;
      }
      // A non-zero ClientMode.state is taken to mean the press is still held.
      if (ClientMode.state != 0) {
         ++ClickState.clickCount;
         // A move of more than 5 pixels on either axis starts the drag; exactly 5 does not.
         if (Math.abs(mouseX - client.targetX * 509124701) > 5 || Math.abs(mouseY - client.targetY * 949625891) > 5) {
            client.targetActive = true;
         }
         return;
      }
      // A drag cancels the kept entry; a plain click runs it once.
      if (!client.targetActive && keptOpcode != -1) {
         runEntry(keptOpcode, keptArg0);
      }
      // All target state is cleared so that the next press starts fresh.
      keptOpcode = -1;
      client.selectedTarget = null;
      client.targetLocation = null;
      client.targetActive = false;
   }

   /** Keeps the menu entry at index as the action of the press that is picking up a component. */
   static void keepEntry(int index) {
      MenuSlots menu = client.slots;
      keptOpcode = menu.opcodes[index];
      keptArg0 = menu.arg0[index];
   }

   /**
    * The menu for what is under the mouse: the default entry (IndexedArchive.resetClientSlots),
    * then over the viewport the entries of each NPC of the scene on the tile under the mouse.
    */
   static void buildMenu(int mouseX, int mouseY) {
      // The reset comes first, so only the default entry stands when there is no scene or the
      // mouse is off the viewport.
      IndexedArchive.resetClientSlots(0);
      WorldView scene = MapState.scene;
      if (scene == null || !contains(viewport, mouseX, mouseY)) {
         return;
      }
      int[] tile = tileAt(mouseX - left(viewport), mouseY - top(viewport));
      for (int i = 0; i < scene.npcIds.size(0); ++i) {
         int index = scene.npcIds.get(i, 0);
         ChunkConfig npc = (ChunkConfig) NodeLookup.find(scene.entityNodes, index);
         // >> 7 turns fine coordinates into tiles of 128 units: fine x 6500 is tile 50.
         if (npc != null && npc.fineX * 685317211 >> 7 == tile[0] && npc.fineY * 846066717 >> 7 == tile[1]) {
            PlayerSync.sendPlayerMessage(npc, index, tile[0], tile[1], scene.id * 342219453, 0);
         }
      }
   }

   /**
    * The scene tile under the viewport point (x, y), as a viewport click works it out
    * (ActionUtil.handleViewportClick): the offset from the viewport's centre turned by the camera
    * yaw and scaled by its zoom, from the camera's focus.
    */
   static int[] tileAt(int x, int y) {
      int dx = x - viewport.getWidth() / 2;
      int dy = y - viewport.getHeight() / 2;
      // & 2047 keeps the yaw inside the 2048-entry sine and cosine tables.
      int yaw = client.cameraYaw * -2134462057 & 2047;
      // >> 16 removes the tables' 16-bit fixed-point scale.
      int lx = dx * net.runelite.api.Perspective.COSINE[yaw] + dy * net.runelite.api.Perspective.SINE[yaw] >> 16;
      int ly = dy * net.runelite.api.Perspective.COSINE[yaw] - dx * net.runelite.api.Perspective.SINE[yaw] >> 16;
      // Zoom 128 is scale 1; zoom 256 halves the scene distance one pixel covers.
      float scale = (float) client.cameraZoom / 128.0f;
      // ly is subtracted because screen y runs down while scene y runs up.
      return new int[] {(int) (lx / scale) + client.cameraX * -986859555 >> 7, client.cameraY * 1951668287 - (int) (ly / scale) >> 7};
   }

   /** Opens the menu at the press, kept inside the frame. */
   static void openMenu(int x, int y) {
      int count = client.slots.count * -1139806751;
      int width = 0;
      for (int i = 0; i < count; ++i) {
         width = Math.max(width, textWidth(entryText(i)));
      }
      // 8 adds 4 pixels of inset on each side of the widest entry.
      menuWidth = width + 8;
      // 15 pixels per row plus 2 at top and bottom: 3 entries make 49.
      int height = count * 15 + 4;
      // The menu is centred on the press, then kept inside the frame. When it is wider than the
      // frame, its left edge goes to 0.
      menuX = Math.max(0, Math.min(x - menuWidth / 2, root.getWidth() - menuWidth));
      menuY = Math.max(0, Math.min(y, root.getHeight() - height));
      client.menuOpen = true;
   }

   /** The option and target text of menu entry i. */
   static String entryText(int i) {
      String target = client.slots.labels[i];
      // An entry without target text shows the option alone, with no trailing space.
      return target == null || target.isEmpty() ? client.slots.values[i] : client.slots.values[i] + " " + target;
   }

   /** A press while the menu is open: the entry under it runs; any press closes the menu. */
   static void pickMenuEntry(int x, int y) {
      MenuSlots menu = client.slots;
      int count = menu.count * -1139806751;
      int row = (y - menuY - 2) / 15;
      // The menu closes whether or not a row was hit.
      client.menuOpen = false;
      // The y check is needed as well as row < count: a press up to 14 pixels above the rows still
      // divides to row 0.
      if (x >= menuX && x < menuX + menuWidth && y >= menuY + 2 && row < count) {
         // entries are drawn last added first
         int i = count - 1 - row;
         runEntry(menu.opcodes[i], menu.arg0[i]);
      }
   }

   /**
    * Runs a menu entry's action: an NPC entry (use or spell on it, its options 1 to 5, examine)
    * asks the server for it with the NPC's index (arg0) once connected; the default entry does
    * nothing.
    */
   static void runEntry(int opcode, int arg0) {
      // Only the remainder counts, so opcode 2007 acts as 7.
      int op = opcode % 2000;
      if (op >= 7 && op <= 13 || op == 1003) {
         // The packet is queued on client.hostRequests rather than sent within this cycle.
         client.hostRequests.add(() -> {
            Checks packet = PacketFactory.create(PacketType.NPC_OPTION, client.connection.cipher, 0);
            packet.buffer.writeShort(op, 0);
            packet.buffer.writeShort(arg0, 0);
            client.connection.send(packet, 0);
         });
      }
   }

   /**
    * Opens the appearance design screen (the server's DESIGN_OPEN): the appearance it edits,
    * client.map, starts from the local player's appearance block, and its buttons, each with its
    * content code, stand in a column at the viewport's right. Without the interface nothing opens.
    */
   static void openDesign() {
      if (root == null) {
         return;
      }
      client.map = Map2.decodeStatic(Game.localPlayer == null ? null : ((Component2) Game.localPlayer).textData);
      design = new CameraState[DESIGN_CODES.length];
      for (int i = 0; i < design.length; ++i) {
         // Child ids start at 4, in a column 140 pixels from the viewport's right, 20 pixels
         // apart: button 2 sits at y 48.
         design[i] = component(4 + i, root, viewport.getWidth() - 140, 8 + i * 20, 80, 18);
         design[i].opcode = DESIGN_CODES[i] * 713583785;
      }
   }

   /**
    * The input line's submit handler: its text is taken from the editor and typed (a "::" command,
    * public chat, or nothing for an empty line); the line takes the keyboard again.
    */
   static void submit(ActionRequest request) {
      CameraState line = request.source;
      String text = line.editor.buffer.getText();
      // The text was read first; the line is then emptied.
      line.editor.appendText("", 1548385085);
      client.typeCommand(text);
      // Attached again so the line keeps the keyboard after a submit.
      KeyInputController.attach(ClientInput.keyboard, line);
   }

   /** The chat lines the chat area shows, oldest first: at most CHAT_LINES of the newest. */
   static java.util.List<String> chatLines() {
      java.util.List<String> lines = new java.util.ArrayList<>();
      // Messages come newest first and each goes to the front, so the list ends oldest first, cut
      // at CHAT_LINES.
      for (ChatMessage message : client.chatMessages) {
         if (lines.size() == CHAT_LINES) {
            break;
         }
         String name = message.getName();
         lines.add(0, name == null || name.isEmpty() ? message.getValue() : name + ": " + message.getValue());
      }
      return lines;
   }

   static int chatContentHeight() {
      // Never below the area's height + 1, so drawChat's max is at least 1. With ROW 12, ten lines
      // give 124.
      return Math.max(chatArea.getHeight() + 1, Math.min(client.chatMessages.size(), CHAT_LINES) * ROW + 4);
   }

   /** Draws the chat area, the input line, the open menu and the tooltip into the frame. */
   static void draw() {
      if (root == null) {
         return;
      }
      synchronized (ClientInput.keyboard) {
         drawChat();
         drawInput();
         if (design != null) {
            drawDesign();
         }
         if (client.menuOpen) {
            drawMenu();
         }
         int mouseX = MouseState.x * 495142011;
         int mouseY = MouseState.y * -1644381073;
         CameraState hovered = componentAt(mouseX, mouseY);
         if (hovered != null && hovered.tooltip != null && !client.menuOpen) {
            Mode.drawTooltip(hovered.tooltip, false, (byte) 1);
         }
      }
   }

   /**
    * The chat area: the lines (newest at the bottom) scrolled by its scrollOffset, kept at the
    * bottom while it was there; its scrollbar with arrows and a thumb.
    */
   static void drawChat() {
      int x = left(chatArea);
      int y = top(chatArea);
      int width = chatArea.getWidth();
      int height = chatArea.getHeight();
      int content = chatContentHeight();
      int max = content - height;
      int stored = chatArea.scrollOffset * 1865670527;
      // A scroll left at the last max follows the bottom; any other scroll is clamped to 0..max.
      int scroll = stored == chatMaxScroll ? max : Math.max(0, Math.min(max, stored));
      chatArea.scrollOffset = scroll * -926162817;
      chatMaxScroll = max;
      Graphics2.fillRectangle(x, y, width, height, 0x2a2418);
      java.util.List<String> lines = chatLines();
      int[] clip = new int[4];
      // The clip is saved and restored so that the chat's draw region does not carry over into
      // later drawing.
      Graphics2.saveClip(clip);
      Graphics2.setDrawRegion(x, y, width - SCROLLBAR, height);
      // The last line ends 4 pixels above the content's bottom. With content 300, scroll 160 and
      // ten lines of 12, the first line starts at y + 16.
      int rowY = y + content - scroll - 4 - lines.size() * ROW;
      for (String line : lines) {
         // Lines wholly outside the area are skipped; the clip trims the rest.
         if (rowY > y - ROW && rowY < y + height) {
            drawTagged(line, x + 4, rowY, 0xffff00);
         }
         rowY += ROW;
      }
      Graphics2.restoreClip(clip);
      int barX = x + width - SCROLLBAR;
      Graphics2.fillRectangle(barX, y, SCROLLBAR, height, 0x3f3f3f);
      Graphics2.fillRectangle(barX, y, SCROLLBAR, SCROLLBAR, 0x6f6f6f);
      Graphics2.fillRectangle(barX, y + height - SCROLLBAR, SCROLLBAR, SCROLLBAR, 0x6f6f6f);
      // The thumb shows the visible share of the track and is at least 8 pixels: height 140 with
      // content 280 gives 54.
      int thumb = Math.max(8, height * (height - 2 * SCROLLBAR) / content);
      // max is at least 1 (chatContentHeight), so this division is always defined.
      int thumbY = y + SCROLLBAR + scroll * (height - 2 * SCROLLBAR - thumb) / max;
      Graphics2.fillRectangle(barX + 1, thumbY, SCROLLBAR - 2, thumb, 0x9f9f9f);
   }

   /** The input line: its box and the editor's text with its selection and blinking caret. */
   static void drawInput() {
      int x = left(chatInput);
      int y = top(chatInput);
      TextEditor editor = chatInput.editor;
      Graphics2.fillRectangle(x, y, chatInput.getWidth(), chatInput.getHeight(), 0x000000);
      Graphics2.drawRectangleOutline(x, y, chatInput.getWidth(), chatInput.getHeight(), 0x6f6f6f);
      // The font's height is centred within the line's height.
      inputPanel.setConfigChecked(x + 4, y + (INPUT_HEIGHT - CharCodec.font.height) / 2, chatInput.getWidth() - 8, CharCodec.font.height, editor.getScrollX(), editor.getScrollY(), editor.getCaretIndex(), editor.getAnchor(0), TextEditor.isBlinkOn(editor), 0);
      int[] clip = new int[4];
      Graphics2.saveClip(clip);
      inputPanel.drawOutlined(editor.buffer, CharCodec.font);
      Graphics2.restoreClip(clip);
   }

   /**
    * The design screen: each button a box with its label; under them the appearance designed, its
    * gender and its seven kit ids (-1 none).
    */
   static void drawDesign() {
      for (int i = 0; i < design.length; ++i) {
         CameraState button = design[i];
         Graphics2.fillRectangle(left(button), top(button), button.getWidth(), button.getHeight(), 0x3f3f3f);
         Graphics2.drawRectangleOutline(left(button), top(button), button.getWidth(), button.getHeight(), 0x9f9f9f);
         drawTagged(DESIGN_LABELS[i], left(button) + 4, top(button) + 2, 0xffffff);
      }
      StringBuilder text = new StringBuilder().append(client.map.gender * 1632769861).append(':');
      for (net.runelite.api.kit.KitType kit : ClientDisconnect.KIT_SLOTS) {
         text.append(' ').append(client.map.getKitId(kit));
      }
      // 22 below the last button's top puts the text under it, since buttons are 18 high.
      drawTagged(text.toString(), left(design[0]), top(design[design.length - 1]) + 22, 0xffff00);
   }

   /** The open menu: a box with one row per entry, the last added at the top. */
   static void drawMenu() {
      int count = client.slots.count * -1139806751;
      Graphics2.fillRectangle(menuX, menuY, menuWidth, count * 15 + 4, 0x5d5447);
      Graphics2.drawRectangleOutline(menuX, menuY, menuWidth, count * 15 + 4, 0x000000);
      for (int row = 0; row < count; ++row) {
         // count - 1 - row puts the last added entry on the top row, as pickMenuEntry expects.
         drawTagged(entryText(count - 1 - row), menuX + 4, menuY + 2 + row * 15, 0xffffff);
      }
   }

   /** The width of text drawn by drawTagged. */
   static int textWidth(String text) {
      int width = 0;
      for (Object part : parts(text, 0)) {
         if (part instanceof String) {
            // Integer.MAX_VALUE / 2 is wide enough that the text stays on one row.
            width += CharCodec.font.wrappedWidth((String) part, Integer.MAX_VALUE / 2);
         }
      }
      return width;
   }

   /**
    * Draws text on one row with its top at y, from x, in color: a <c0=rrggbb> tag changes the
    * colour of what follows, <t0> and <t1> stand for < and >, other tags are left out.
    */
   static void drawTagged(String text, int x, int y, int color) {
      for (Object part : parts(text, color)) {
         if (part instanceof Integer) {
            color = (Integer) part;
         } else {
            String s = (String) part;
            // Each run is drawn one ROW high and its width added to x, so the runs follow each
            // other along the row.
            CharCodec.font.drawTextInBox(s, x, y, Integer.MAX_VALUE / 2, ROW, color, 0, 0, 0, 0);
            x += CharCodec.font.wrappedWidth(s, Integer.MAX_VALUE / 2);
         }
      }
   }

   /** text split at its tags: the texts between them, and for each colour tag its colour. */
   static java.util.List<Object> parts(String text, int color) {
      java.util.List<Object> parts = new java.util.ArrayList<>();
      StringBuilder run = new StringBuilder();
      for (int i = 0; i < text.length(); ++i) {
         // A '<' with no '>' after it is kept as plain text.
         int end = text.charAt(i) == '<' ? text.indexOf('>', i) : -1;
         if (end == -1) {
            run.append(text.charAt(i));
            continue;
         }
         String tag = text.substring(i + 1, end);
         i = end;
         if (tag.equals("t0") || tag.equals("t1")) {
            run.append(tag.equals("t0") ? '<' : '>');
         } else if (tag.startsWith("c0=")) {
            // The run before a colour tag is closed first and keeps the earlier colour; it may be
            // empty.
            parts.add(run.toString());
            run.setLength(0);
            try {
               parts.add(Integer.parseInt(tag.substring(3), 16));
            } catch (NumberFormatException e) {
               // A colour that does not parse falls back to color, the starting colour.
               parts.add(color);
            }
         }
      }
      // The last run is always added, so an empty text gives one empty part.
      parts.add(run.toString());
      return parts;
   }
}
