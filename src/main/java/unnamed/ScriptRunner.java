package unnamed;

/**
 * Runs client scripts (ClientScript, loaded from Archives.scripts by ClientScript.loadScriptCached)
 * on the script engine's stacks: ScriptStacks.intStack and stringStack, their heights held encoded
 * in ResourceRequest.intStackSize (value * -1306234141) and ChatMessage.stringStackSize (value *
 * -2035776463). The core ops below are this class's own; the component listener ops (1400-1439 on
 * the primary or secondary target, 2400-2439 on the component whose id is on the stack) go to
 * WidgetScriptOps.executeScriptOp and the enum ops (3400-3411) to AmbientSoundSource.runSoundOpcode.
 */
public class ScriptRunner {
   /** Pushes the int operand. */
   static final int PUSH_INT = 0;
   /** Pushes int local N; pops into int local N. */
   static final int LOAD_INT = 1;
   static final int STORE_INT = 2;
   /** Pushes the string operand. */
   static final int PUSH_STRING = 3;
   /** Pushes string local N; pops into string local N. */
   static final int LOAD_STRING = 4;
   static final int STORE_STRING = 5;
   /** Goes on at the next instruction plus the operand. */
   static final int JUMP = 6;
   /** Pop b, then a; jump as JUMP when a != b, a == b, a < b, a > b. */
   static final int IF_NOT_EQUAL = 7;
   static final int IF_EQUAL = 8;
   static final int IF_LESS = 9;
   static final int IF_GREATER = 10;
   /** Pops a value and jumps by the target its case holds in switch table N; no case: goes on. */
   static final int SWITCH = 11;
   /** Runs script N: its int arguments are popped into its first int locals, its results stay on the stacks. */
   static final int CALL = 12;
   /** Pops a struct id and pushes the struct's parameter N (a string on the string stack). */
   static final int STRUCT_PARAM = 13;
   /** Ends the running script; its caller goes on. */
   static final int RETURN = 21;

   /** A running script: the next instruction and its locals. */
   static final class Frame {
      final ClientScript script;
      final int[] ints;
      final String[] strings;
      int pc;

      Frame(ClientScript script) {
         this.script = script;
         this.ints = new int[script.getLocalIntCount()];
         this.strings = new String[script.getLocalStringCount()];
      }
   }

   /** Runs the handler a component queued (EventQueue): its script for its component. */
   static void run(ActionRequest request) {
      if (request.handler != null) {
         run(request.handler, request.source);
      }
   }

   /**
    * Runs a handler: handler[0] is the script id, the rest its arguments (an Integer goes to the
    * next int local, a String to the next string local). source is the primary and the secondary
    * target while it runs. The stacks start empty and keep the script's results; a script that
    * fails is reported and its stacks are emptied.
    */
   static void run(Object[] handler, CameraState source) {
      // handler[0] must be an Integer. Anything else throws before the try, so it is not reported
      // and the targets are left untouched.
      int id = (Integer) handler[0];
      CameraState previous = PrimaryTarget.current;
      CameraState previousSecondary = SecondaryTarget.current;
      // Both stacks start empty for every run, so nothing left by an earlier script reaches this
      // one.
      ResourceRequest.intStackSize = 0;
      ChatMessage.stringStackSize = 0;
      try {
         ClientScript script = ClientScript.loadScriptCached(id);
         if (script == null) {
            throw new IllegalStateException("no client script " + id);
         }
         Frame frame = new Frame(script);
         int ints = 0;
         int strings = 0;
         // Ints and strings fill their own locals in order. More arguments of one kind than the
         // script has locals of that kind throws, and this is reported as a failed script.
         for (int i = 1; i < handler.length; ++i) {
            if (handler[i] instanceof String) {
               frame.strings[strings++] = (String) handler[i];
            } else {
               // Anything that is not a String is cast to Integer. Any other type throws and is
               // reported as a failed script.
               frame.ints[ints++] = (Integer) handler[i];
            }
         }
         // The targets are set only after the arguments load, and the finally block restores them
         // even when the script fails.
         PrimaryTarget.current = source;
         SecondaryTarget.current = source;
         execute(frame);
      } catch (RuntimeException e) {
         client.reportError("client script " + id + " failed", e);
         // Partial results are dropped, so the next reader of the stacks sees nothing from the
         // failed run.
         ResourceRequest.intStackSize = 0;
         ChatMessage.stringStackSize = 0;
      } finally {
         PrimaryTarget.current = previous;
         SecondaryTarget.current = previousSecondary;
      }
   }

   /**
    * The handler a run-script packet names: the script id (int), one type char per argument ('s' a
    * string, else an int) as text, then the arguments in that order.
    */
   static Object[] read(Buffer buffer) {
      int id = buffer.readInt(0);
      String types = buffer.readString(0);
      // There is one slot per type char, plus one for the id: types "is" gives three slots.
      Object[] handler = new Object[types.length() + 1];
      handler[0] = id;
      for (int i = 1; i < handler.length; ++i) {
         // Arguments are read in the order of the type chars; any char other than 's' reads an
         // int.
         handler[i] = types.charAt(i - 1) == 's' ? buffer.readString(0) : (Object) buffer.readInt(0);
      }
      return handler;
   }

   /** Runs frame's script, and the scripts it calls, to its RETURN. */
   static void execute(Frame frame) {
      // Calls are run in this loop on an explicit caller stack rather than by Java recursion, so
      // deep script calls do not grow the thread's stack.
      java.util.ArrayDeque<Frame> callers = new java.util.ArrayDeque<>();
      while (true) {
         ClientScript script = frame.script;
         int opcode = script.instructions[frame.pc];
         // pc moves past the instruction before it runs. Jumps therefore count from the next
         // instruction, and PUSH_STRING reads its operand at pc - 1.
         int operand = script.intOperands[frame.pc++];
         switch (opcode) {
            case PUSH_INT:
               pushInt(operand);
               break;
            case LOAD_INT:
               pushInt(frame.ints[operand]);
               break;
            case STORE_INT:
               frame.ints[operand] = popInt();
               break;
            case PUSH_STRING:
               pushString(script.stringOperands[frame.pc - 1]);
               break;
            case LOAD_STRING:
               pushString(frame.strings[operand]);
               break;
            case STORE_STRING:
               frame.strings[operand] = popString();
               break;
            case JUMP:
               frame.pc += operand;
               break;
            case IF_NOT_EQUAL:
            case IF_EQUAL:
            case IF_LESS:
            case IF_GREATER: {
               // b is popped first, so a is the value pushed earlier. Pushing 3 then 5 and running
               // IF_LESS jumps.
               int b = popInt();
               int a = popInt();
               if (opcode == IF_NOT_EQUAL ? a != b : opcode == IF_EQUAL ? a == b : opcode == IF_LESS ? a < b : a > b) {
                  frame.pc += operand;
               }
               break;
            }
            case SWITCH: {
               // When no case matches, pc stays at the next instruction.
               Node target = (Node) Stack.find(script.switchTables[operand], popInt());
               if (target != null) {
                  frame.pc += target.value;
               }
               break;
            }
            case CALL: {
               ClientScript callee = ClientScript.loadScriptCached(operand);
               if (callee == null) {
                  throw new IllegalStateException("no client script " + operand);
               }
               Frame next = new Frame(callee);
               // The decoded argument count is popped last-first into the callee's leading int
               // locals, so the first value pushed lands in local 0. String arguments are not
               // passed.
               for (int i = callee.intArgCount * -163957189 - 1; i >= 0; --i) {
                  next.ints[i] = popInt();
               }
               // The caller's pc is already past the CALL, so RETURN resumes after it.
               callers.push(frame);
               frame = next;
               break;
            }
            case STRUCT_PARAM: {
               StructDefinition struct = PacketWriter.loadComposition(popInt(), 0);
               // A missing param throws. Any value that is not a String must be an Integer, or the
               // cast throws.
               Object value = struct.params.get(operand);
               if (value == null) {
                  throw new IllegalStateException("struct " + struct.id + " has no param " + operand);
               }
               if (value instanceof String) {
                  pushString((String) value);
               } else {
                  pushInt((Integer) value);
               }
               break;
            }
            case RETURN:
               // A RETURN from the outermost script ends execute; a nested RETURN resumes its
               // caller.
               if (callers.isEmpty()) {
                  return;
               }
               frame = callers.pop();
               break;
            default:
               // Every other opcode goes to runOp, which throws unless a range handler returns 1.
               runOp(opcode, operand, script);
         }
      }
   }

   /** Hands an op to the first-commit handler of its range (a byte operand of 0 names the primary target, else the secondary). */
   static void runOp(int opcode, int operand, ClientScript script) {
      // 2 stays for opcodes outside every range, so those throw as unknown.
      int result = 2;
      if (opcode >= 1400 && opcode < 1440 || opcode >= 2400 && opcode < 2440) {
         // Operand 0 names the primary target; any other value names the secondary.
         result = WidgetScriptOps.executeScriptOp(opcode, script, operand == 0, (byte) 10);
      } else if (opcode >= 3400 && opcode < 3412) {
         result = AmbientSoundSource.runSoundOpcode(opcode, null, false, -1545085970);
      }
      if (result != 1) {
         throw new IllegalStateException("client script op " + opcode);
      }
   }

   static void pushInt(int value) {
      // The height is raised first, then the new top (height - 1) is written, so on an empty stack
      // the value goes to index 0.
      ScriptStacks.intStack[(ResourceRequest.intStackSize += -1306234141) * -154508597 - 1] = value;
   }

   static int popInt() {
      // The height drops first, then the value at the new height is read. Popping an empty stack
      // reads index -1 and throws.
      return ScriptStacks.intStack[(ResourceRequest.intStackSize -= -1306234141) * -154508597];
   }

   static void pushString(String value) {
      // This follows the same order as pushInt, on the string stack and its own height.
      ScriptStacks.stringStack[(ChatMessage.stringStackSize += -2035776463) * -825469743 - 1] = value;
   }

   static String popString() {
      // This follows the same order as popInt, on the string stack and its own height.
      return ScriptStacks.stringStack[(ChatMessage.stringStackSize -= -2035776463) * -825469743];
   }
}
