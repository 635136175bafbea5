package net.runelite.api.events;

import net.runelite.api.Player;

/** Stand-in for the host's event that a player left the scene. */
public final class PlayerDespawned {
   private final Player player;

   public PlayerDespawned(Player player) {
      this.player = player;
   }

   public Player getPlayer() {
      return this.player;
   }

   @Override
   public String toString() {
      return "PlayerDespawned(" + this.player + ")";
   }
}
