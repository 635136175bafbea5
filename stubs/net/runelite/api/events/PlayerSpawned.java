package net.runelite.api.events;

import net.runelite.api.Player;

/** Stand-in for the host's event that a player came into the scene. */
public final class PlayerSpawned {
   private final Player player;

   public PlayerSpawned(Player player) {
      this.player = player;
   }

   public Player getPlayer() {
      return this.player;
   }

   @Override
   public String toString() {
      return "PlayerSpawned(" + this.player + ")";
   }
}
