package net.runelite.api;

/** Stand-in for the host's view of a client script: its opcodes and their int operands. */
public interface Script {
   int[] getInstructions();

   int[] getIntOperands();
}
