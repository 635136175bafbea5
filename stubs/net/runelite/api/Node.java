package net.runelite.api;

/**
 * Stand-in for the host's view of a linked node: the members the client's files implement.
 */
public interface Node {
   long getHash();

   Node getPrevious();

   Node getNext();
}
