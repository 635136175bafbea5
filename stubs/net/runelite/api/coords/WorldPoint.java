package net.runelite.api.coords;

import net.runelite.api.Client;

/**
 * Stand-in for the host's world tile: x and y in world tiles and the plane. A scene tile becomes a
 * world tile by adding the scene's base tile.
 */
public final class WorldPoint {
   /**
    * No equals or hashCode: identity only, unlike RuneLite's WorldPoint.
    */
   private final int x;
   private final int y;
   private final int plane;

   public WorldPoint(int x, int y, int plane) {
      this.x = x;
      this.y = y;
      this.plane = plane;
   }

   public static WorldPoint fromScene(Client client, int x, int y, int plane) {
      return new WorldPoint(x + client.getBaseX(), y + client.getBaseY(), plane);
   }

   /** A fine (128 per tile) scene position's world tile. */
   public static WorldPoint fromLocal(Client client, int x, int y, int plane) {
      return fromScene(client, x >>> 7, y >>> 7, plane);
   }

   public int getX() {
      return this.x;
   }

   public int getY() {
      return this.y;
   }

   public int getPlane() {
      return this.plane;
   }
}
