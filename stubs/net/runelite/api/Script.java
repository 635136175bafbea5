package net.runelite.api;

/** The host's view of a client script: its opcodes and their int operands. */
public interface Script {
   int[] getInstructions();

   int[] getIntOperands();
}
