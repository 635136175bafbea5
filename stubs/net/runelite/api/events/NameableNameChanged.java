package net.runelite.api.events;

import net.runelite.api.Nameable;

/**
 * Stand-in for the host's event that a friend or ignore list member's names changed.
 */
public final class NameableNameChanged {
   private final Nameable nameable;

   public NameableNameChanged(Nameable nameable) {
      this.nameable = nameable;
   }

   @Override
   public String toString() {
      return "NameableNameChanged(" + this.nameable.getName() + ", previously " + this.nameable.getPrevName() + ")";
   }
}
