package net.runelite.api.events;

/**
 * Stand-in for the host's event: a client setting variable changed.
 */
public final class VarbitChanged {
   private final int varpId;

   public VarbitChanged(int varpId) {
      this.varpId = varpId;
   }

   public int getVarpId() {
      return this.varpId;
   }

   @Override
   public String toString() {
      return "VarbitChanged(" + this.varpId + ')';
   }
}
