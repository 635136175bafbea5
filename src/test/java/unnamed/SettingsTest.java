/*
 * Tests for how the client applies settings and related state: setting values taken from
 * Lookup.values by definition type, script ops that install text-input handlers, a change that
 * removes a row, overlay colours, and picking up a component for dragging. Each test builds a
 * fresh client around a recording host, so the events posted to the host can be checked
 * afterwards.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SettingsTest {
   /**
    * Collects the events the client posts; tests read the last one or the full list.
    */
   final InputTest.Host host = new InputTest.Host();

   @BeforeEach
   void start() {
      new client(this.host);
   }

   /**
    * applySetting reads both places: the definition's type in ItemCache.cache picks the setting,
    * and Lookup.values[id] supplies its value.
    */
   static void setting(int id, int type, int value) {
      ItemCache definition = new ItemCache();
      definition.type = type * 1387864311;
      ItemCache.cache.put(id, definition);
      Lookup.values[id] = value;
   }

   @Test
   void aChangedSettingIsAppliedAndReported() {
      setting(5, 1, 2);
      KeyInputController.applySetting(5, (short) 0);
      // Type 1 with value 2 gives a brightness of 0.8, and the change is reported as VarbitChanged
      // for the same id.
      assertEquals(0.8D, DisplaySettings.brightness);
      assertEquals("VarbitChanged(5)", this.host.events.get(this.host.events.size() - 1).toString());
   }

   @Test
   void settingValuesAreMaskedAndUnknownChoicesFallBack() {
      setting(6, 19, 2050);
      KeyInputController.applySetting(6, (short) 0);
      assertEquals(2, client.rangeOption * 5286717); // 2050 keeps its low 11 bits
      setting(7, 18, 99);
      KeyInputController.applySetting(7, (short) 0);
      // 99 is no known choice, so the default type is kept; a value of 2 selects THIRD.
      assertSame(AuthMethodType.defaultType, client.primaryMethod);
      setting(7, 18, 2);
      KeyInputController.applySetting(7, (short) 0);
      assertSame(AuthMethodType.THIRD, client.primaryMethod);
   }

   /**
    * Fills the bottom of the int stack and string slot 0 the way a running script would, so a
    * script op can be called directly.
    */
   static void push(String signature, int... ints) {
      System.arraycopy(ints, 0, ScriptStacks.intStack, 0, ints.length);
      ResourceRequest.intStackSize = ints.length * -1306234141;
      ScriptStacks.stringStack[0] = signature;
      ChatMessage.stringStackSize = -2035776463;
   }

   @Test
   void aScriptOpInstallsItsHandlerOnTheTargetsTextInput() {
      CameraState target = new CameraState();
      target.host = new HostState();
      PrimaryTarget.current = target;
      push("i", 42, 7);
      // Signature "i" with 42, 7 stores both as the handler, marks the target as having listeners
      // and returns 1.
      assertEquals(1, WidgetScriptOps.executeScriptOp(1436, null, true, (byte) 10));
      assertArrayEquals(new Object[] {42, 7}, target.host.onSubmit);
      assertTrue(target.hasListeners);
      push("", -1);
      WidgetScriptOps.executeScriptOp(1436, null, true, (byte) 10); // script -1 clears it
      assertNull(target.host.onSubmit);
      push("", 3);
      // Op 1413 returns 2 where op 1436 returned 1.
      assertEquals(2, WidgetScriptOps.executeScriptOp(1413, null, true, (byte) 10));
   }

   @Test
   void aMemberRemovalChangeDropsThatRow() {
      StreamWriter settings = new StreamWriter();
      settings.writeStringEntry(1L, "a", 0, 0);
      settings.writeStringEntry(2L, "b", 0, 0);
      settings.writeStringEntry(3L, "c", 0, 0);
      WidgetScriptOps change = new WidgetScriptOps(null);
      // Bytes {0, 1} make the change remove row 1 ("b"), so "c" moves down to index 1 and two rows
      // remain.
      change.readValue(new Buffer(new byte[] {0, 1}), 0);
      change.writeValue(settings, 0);
      assertEquals(2, settings.count);
      assertEquals("c", settings.names[1]);
   }

   /**
    * Decoded, finished with postDecode and cached under id, so getItemColor can find it by id.
    */
   static Engine overlay(int id, byte... data) {
      Engine config = new Engine();
      Engine.decode(config, new Buffer(data), id, 0);
      config.postDecode((byte) 0);
      Engine.cache.put(config, id);
      return config;
   }

   @Test
   void anOverlayColourComesFromThePaletteAndMagentaMeansNone() {
      // An overlay of 255, 0, 255 (magenta) has no colour, so getItemColor returns the 1234 it was
      // given.
      overlay(3, (byte) 1, (byte) 255, (byte) 0, (byte) 255, (byte) 0);
      assertEquals(1234, MouseRecorder.getItemColor(3, 1234, 0));
      Engine red = overlay(4, (byte) 1, (byte) 200, (byte) 0, (byte) 0, (byte) 0);
      assertEquals(0, red.hue * -1628015845);
      int rgb = MouseRecorder.getItemColor(4, 1234, 0);
      // A real colour comes back opaque, and for 200, 0, 0 its red part exceeds its green.
      assertEquals(0xff000000, rgb & 0xff000000);
      assertTrue((rgb >> 16 & 255) > (rgb >> 8 & 255));
      // a second colour is drawn in place of the first
      overlay(5, (byte) 1, (byte) 200, (byte) 0, (byte) 0, (byte) 3, (byte) 0, (byte) 0, (byte) 200, (byte) 0);
      int blue = MouseRecorder.getItemColor(5, 1234, 0);
      assertTrue((blue & 255) > (blue >> 16 & 255));
   }

   @Test
   void pressingOnAComponentPicksItUpForDragging() {
      CameraState target = new CameraState();
      target.parent = new CameraState();
      Game.localPlayer = new Actor();
      client.spellSelected = true;
      // Picking up records the target, its parent as the drop location and the press x, and clears
      // spellSelected.
      ObfuscatedPanel.updateTarget(target, 10, 20, Integer.MIN_VALUE);
      assertSame(target, client.selectedTarget);
      assertSame(target.parent, client.targetLocation);
      assertEquals(10, client.targetX * 509124701);
      assertFalse(client.spellSelected);
      // nothing more is picked while one is held
      CameraState other = new CameraState();
      other.parent = target;
      ObfuscatedPanel.updateTarget(other, 1, 1, Integer.MIN_VALUE);
      assertSame(target, client.selectedTarget);
      // Cleared because this state is static and would leak into other tests.
      client.selectedTarget = null;
   }
}
