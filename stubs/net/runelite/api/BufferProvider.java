package net.runelite.api;

/**
 * Stand-in for the host's view of a pixel buffer the client draws into.
 */
public interface BufferProvider {
   int[] getPixels();

   int getWidth();

   int getHeight();
}
