package net.runelite.api;

/** Stand-in for the host's canvas point. */
public final class Point {
   /**
    * No equals here: points compare by identity, unlike RuneLite's Point, which compares x and y.
    */
   private final int x;
   private final int y;

   public Point(int x, int y) {
      this.x = x;
      this.y = y;
   }

   public int getX() {
      return this.x;
   }

   public int getY() {
      return this.y;
   }
}
