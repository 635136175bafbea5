package net.runelite.api.events;

import net.runelite.api.Nameable;

/**
 * Stand-in for the host's event that a friend or ignore list member is being removed.
 */
public final class RemovedFriend {
   private final Nameable nameable;

   public RemovedFriend(Nameable nameable) {
      this.nameable = nameable;
   }

   @Override
   public String toString() {
      return "RemovedFriend(" + this.nameable.getName() + ")";
   }
}
