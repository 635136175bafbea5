package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Client scripts run by ScriptRunner from the server's run-script packet and from component handlers; the server's varps. */
class ScriptTest {
   /**
    * Records the events the client posts to its host.
    */
   final InputTest.Host host = new InputTest.Host();

   @BeforeEach
   void start() {
      new client(this.host);
      // Cleared so scripts decoded by earlier tests do not stand in for this test's archive.
      ClientScript.scriptCache.clear();
   }

   /**
    * A script in the stored layout (GameHelper.decodeDefinition): op and operand pairs (op 3 takes a
    * String), its int argument count and int and string local counts, switch tables of key and
    * target pairs.
    */
   static byte[] script(int args, int ints, int strings, int[][] switches, Object... code) {
      Buffer out = new Buffer(new byte[400]);
      out.writeByte(0, 0);
      for (int i = 0; i < code.length; i += 2) {
         int op = (Integer) code[i];
         out.writeShort(op, 0);
         if (op == 3) {
            out.writeString((String) code[i + 1], 0);
         } else if (op == 21 || op > 99) {
            out.writeByte((Integer) code[i + 1], 0);
         } else {
            out.writeInt((Integer) code[i + 1], 0);
         }
      }
      int codeEnd = out.offset * 140499425;
      // Code holds op and operand pairs, so the instruction count is half its length.
      out.writeInt(code.length / 2, 0);
      // The second count is always written as 0.
      for (int count : new int[] {args, 0, ints, strings}) {
         out.writeShort(count, 0);
      }
      out.writeByte(switches.length, 0);
      for (int[] table : switches) {
         out.writeShort(table.length / 2, 0);
         for (int value : table) {
            out.writeInt(value, 0);
         }
      }
      // The trailer before this short is 12 fixed bytes (an int and four shorts), so the value is
      // the length of the switch block alone: 1 with no switches.
      out.writeShort(out.offset * 140499425 - codeEnd - 12, 0);
      // Trimmed to the bytes written; a script must fit in the 400-byte buffer.
      return java.util.Arrays.copyOf(out.array, out.offset * 140499425);
   }

   /** Makes the scripts the scripts archive, script i in group i. */
   static void scripts(byte[]... scripts) {
      // A null entry leaves that group with no script.
      Archives.scripts = new Archive();
      Archives.scripts.files = new byte[scripts.length][][];
      for (int i = 0; i < scripts.length; ++i) {
         Archives.scripts.files[i] = new byte[][] {scripts[i]};
      }
   }

   static int[] ints() {
      // Only the live part of the int stack, up to its current size.
      return java.util.Arrays.copyOf(ScriptStacks.intStack, ResourceRequest.intStackSize * -154508597);
   }

   @Test
   void theRunScriptPacketRunsTheSampleScriptThroughTheEnumOpAndItsStruct() {
      client.loadCache("cache");
      StructDefinition.cache.clear();
      EnumLoader.cache.clear();
      SocialTest.handle("RUNCLIENTSCRIPT i:0 \"i\" i:3");
      // enum 0 maps key 3 to struct 0, whose param 1 is 42; loading the struct tells the host
      assertEquals("[PostStructComposition(0)]", this.host.events.toString());
      assertArrayEquals(new int[] {42}, ints());
   }

   @Test
   void aComponentsHandlerRunsItsScriptForThatComponent() {
      scripts(null,
            // script 1: sets its component's submit handler to script 2 with argument 5 (op 1436 on the primary target)
            script(0, 0, 0, new int[0][], 0, 2, 0, 5, 3, "i", 1436, 0, 21, 0),
            // script 2: leaves its argument on the stack
            script(1, 1, 0, new int[0][], 1, 0, 21, 0),
            // script 3: as script 1 with argument 6, on the secondary target (operand 1)
            script(0, 0, 0, new int[0][], 0, 2, 0, 6, 3, "i", 1436, 1, 21, 0));
      CameraState component = new CameraState();
      component.host = new HostState();
      CameraState other = new CameraState();
      PrimaryTarget.current = other;
      // The first element is the script id, the rest its arguments.
      ScriptRunner.run(new Object[] {1}, component);
      assertArrayEquals(new Object[] {2, 5}, component.host.onSubmit);
      // Running a script leaves the primary target as it was before.
      assertSame(other, PrimaryTarget.current);
      ScriptRunner.run(new Object[] {3}, component);
      assertArrayEquals(new Object[] {2, 6}, component.host.onSubmit);
      // The secondary target is not left set after script 3.
      assertNull(SecondaryTarget.current);

      ActionRequest request = new ActionRequest();
      request.setSource(component, 0);
      request.setHandler(component.host.onSubmit, 0);
      EventQueue.instance.enqueue(request);
      EventQueue.instance.runAll();
      // The queued submit handler runs script 2 with 6, which stays on the stack.
      assertArrayEquals(new int[] {6}, ints());
   }

   @Test
   void branchesSwitchesAndCallsPickTheirTargets() {
      scripts(null, null, null,
            // script 3 (a, b): a when a > b, else 0
            script(2, 2, 0, new int[0][], 1, 0, 1, 1, 10, 2, 0, 0, 21, 0, 1, 0, 21, 0),
            // script 4 (x): calls 3 with (9, 3) and (3, 9); then "seven" when x is 7 (switch case: 2 on), else "other"
            script(1, 1, 1, new int[][] {{7, 2}}, 0, 9, 0, 3, 12, 3, 0, 3, 0, 9, 12, 3,
                  1, 0, 11, 0, 3, "other", 6, 1, 3, "seven", 5, 0, 4, 0, 21, 0));
      ScriptRunner.run(new Object[] {4, 7}, null);
      // 9 from calling script 3 with (9, 3), 0 from (3, 9).
      assertArrayEquals(new int[] {9, 0}, ints());
      assertEquals(1, ChatMessage.stringStackSize * -825469743);
      assertEquals("seven", ScriptStacks.stringStack[0]);
      ScriptRunner.run(new Object[] {4, 6}, null);
      assertEquals("other", ScriptStacks.stringStack[0]);
   }

   @Test
   void aScriptThatFailsIsReportedAndItsStacksEmptied() throws Exception {
      ByteArrayOutputStream log = new ByteArrayOutputStream();
      java.lang.reflect.Field out = ClientLogger.class.getDeclaredField("out");
      out.setAccessible(true);
      // Restored in finally so a failed assertion does not leave the logger writing to this
      // buffer.
      PrintStream saved = client.logger.out;
      out.set(client.logger, new PrintStream(log, true));
      try {
         scripts(script(0, 0, 0, new int[0][], 0, 1, 999, 0, 21, 0));
         SocialTest.handle("RUNCLIENTSCRIPT i:0 \"\"");
         assertTrue(log.toString().contains("client script 0 failed"), log.toString());
         assertTrue(log.toString().contains("client script op 999"), log.toString());
         // A failing script leaves its int stack empty.
         assertEquals(0, ResourceRequest.intStackSize);
      } finally {
         out.set(client.logger, saved);
      }
   }

   @Test
   void varpPacketsSetTheVariableAndTellTheHost() {
      SocialTest.handle("VARP_SMALL s:300 b:-2");
      SocialTest.handle("VARP_LARGE s:301 i:70000");
      assertEquals(-2, Lookup.values[300]);
      // The small varp packet sets both the value and its base value.
      assertEquals(-2, Lookup.baseValues[300]);
      assertEquals(70000, Lookup.values[301]);
      assertEquals("[VarbitChanged(300), VarbitChanged(301)]", this.host.events.toString());
   }
}
