package net.runelite.api;

/** Stand-in for the host's view of an animation sequence. */
public interface Animation {
   int getId();

   int getRestartMode();

   void setRestartMode(int mode);

   int getFrameStep();

   int getDuration();

   boolean isMayaAnim();

   int[] getFrameLengths();

   int getNumFrames();
}
