package net.runelite.api;

import net.runelite.api.coords.LocalPoint;

/** Stand-in for the host's interface of one ambient sound placed in the scene. */
public interface AmbientSoundEffect {
   LocalPoint getMinPosition();

   LocalPoint getMaxPosition();

   int getPlane();

   int getSoundEffectId();

   int[] getBackgroundSoundEffectIds();
}
