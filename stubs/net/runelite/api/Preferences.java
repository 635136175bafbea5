package net.runelite.api;

/**
 * Stand-in for the host's view of the client's saved settings: the members the client implements.
 */
public interface Preferences {
   String getRememberedUsername();

   void setRememberedUsername(String username);

   boolean getHideUsername();

   int getSoundEffectVolume();

   void setSoundEffectVolume(int volume);

   int getAreaSoundEffectVolume();

   void setAreaSoundEffectVolume(int volume);
}
