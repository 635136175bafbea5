package net.runelite.api;

import net.runelite.api.kit.KitType;

/** Stand-in for the host's interface of a player's appearance. */
public interface PlayerComposition {
   int getKitId(KitType type);

   boolean isFemale();

   void setHash();

   void setTransformedNpcId(int id);

   int getTransformedNpcId();

   int[] getColors();

   int getEquipmentId(KitType type);

   ColorTextureOverride[] getColorTextureOverrides();

   int[] getEquipmentIds();

   int getGender();
}
