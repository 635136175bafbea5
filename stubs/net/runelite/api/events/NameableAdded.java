package net.runelite.api.events;

import net.runelite.api.NameableContainer;

/**
 * Stand-in for the host's event that a name was added to a friend or ignore list: the list, the
 * name and the previous name it was added with (null when none).
 */
public final class NameableAdded {
   private final NameableContainer container;
   private final String name;
   private final String prevName;

   public NameableAdded(NameableContainer container, String name, String prevName) {
      this.container = container;
      this.name = name;
      this.prevName = prevName;
   }

   @Override
   public String toString() {
      return "NameableAdded(" + this.name + ", previously " + this.prevName + ")";
   }
}
