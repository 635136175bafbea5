package net.runelite.api;

/**
 * Stand-in for the host's view of a named list member: its current and previous name.
 */
public interface Nameable {
   String getName();

   String getPrevName();
}
