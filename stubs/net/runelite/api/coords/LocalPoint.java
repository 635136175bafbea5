package net.runelite.api.coords;

/** Stand-in for the host's scene-local point: fine x and y (128 per tile) in one world view. */
public final class LocalPoint {
   /**
    * No equals here: points compare by identity, unlike RuneLite's, which compares fields.
    */
   private final int x;
   private final int y;
   private final int worldView;

   public LocalPoint(int x, int y, int worldView) {
      this.x = x;
      this.y = y;
      this.worldView = worldView;
   }

   /** A point in the given world view. */
   public LocalPoint(int x, int y, net.runelite.api.WorldView view) {
      this(x, y, view.getId());
   }

   public int getX() {
      return this.x;
   }

   public int getY() {
      return this.y;
   }

   public int getWorldView() {
      return this.worldView;
   }
}
