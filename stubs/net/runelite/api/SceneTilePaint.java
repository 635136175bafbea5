package net.runelite.api;

/**
 * Stand-in for the host's view of a painted (untextured or flat-textured) scene tile: the members
 * the client's tile-paint class implements.
 */
public interface SceneTilePaint {
   int getRBG();

   int getSwColor();

   void setSwColor(int color);

   int getSeColor();

   void setSeColor(int color);

   int getNeColor();

   void setNeColor(int color);

   int getNwColor();

   void setNwColor(int color);

   int getTexture();

   void setTexture(int texture);

   boolean isFlat();

   int getBufferOffset();

   void setBufferOffset(int bufferOffset);

   int getUvBufferOffset();

   void setUvBufferOffset(int uvBufferOffset);

   int getBufferLen();

   void setBufferLen(int bufferLen);
}
