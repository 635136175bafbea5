package net.runelite.api;

/**
 * Stand-in for the host's view of a scene texture: its scroll, animation and pixels.
 */
public interface Texture {
   float getU();

   void setU(float u);

   float getV();

   void setV(float v);

   int getAnimationDirection();

   int getAnimationSpeed();

   boolean isLoaded();

   int[] getPixels();
}
