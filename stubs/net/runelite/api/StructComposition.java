package net.runelite.api;

/** Stand-in for the host's view of a struct definition (a table of parameters by id). */
public interface StructComposition {
   int getId();
}
