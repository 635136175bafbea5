package net.runelite.api.events;

import net.runelite.api.StructComposition;

/** Stand-in for the host's event posted once a struct definition is loaded. */
public class PostStructComposition {
   private StructComposition structComposition;

   public StructComposition getStructComposition() {
      return this.structComposition;
   }

   public void setStructComposition(StructComposition structComposition) {
      this.structComposition = structComposition;
   }

   @Override
   public String toString() {
      return "PostStructComposition(" + (this.structComposition == null ? null : this.structComposition.getId()) + ')';
   }
}
