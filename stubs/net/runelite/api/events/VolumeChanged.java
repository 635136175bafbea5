package net.runelite.api.events;

/**
 * Stand-in for the host's event: a sound volume setting changed.
 */
public final class VolumeChanged {
   public enum Type {
      MUSIC,
      EFFECTS,
      AREA
   }

   private final Type type;

   public VolumeChanged(Type type) {
      this.type = type;
   }

   public Type getType() {
      return this.type;
   }

   @Override
   public String toString() {
      return "VolumeChanged(" + this.type + ')';
   }
}
