package net.runelite.api;

/** Stand-in for the host's view of one world view (the top-level world or a world entity). */
public interface WorldView {
   int getPlane();

   /** The view's id; -1 for the top-level world. */
   int getId();
}
