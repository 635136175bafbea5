package net.runelite.api;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Shape;
import net.runelite.api.coords.LocalPoint;

/**
 * Plain stand-in for the host's screen-geometry helpers. Projecting scene positions and models
 * onto the canvas and the minimap is the host renderer's work, which is not here: every query
 * answers null, the host's answer for something that is not on screen.
 */
public final class Perspective {
   /** Sine and cosine over 2048 steps per full turn, in fixed point with 16 fraction bits. */
   public static final int[] SINE = new int[2048];
   public static final int[] COSINE = new int[2048];

   static {
      for (int i = 0; i < 2048; ++i) {
         SINE[i] = (int) (65536.0D * Math.sin((double) i * Math.PI / 1024.0D));
         COSINE[i] = (int) (65536.0D * Math.cos((double) i * Math.PI / 1024.0D));
      }
   }

   private Perspective() {
   }

   public static Shape getClickbox(Client client, Model model, int orientation, int x, int y, int z) {
      return null;
   }

   public static Polygon getCanvasTileAreaPoly(Client client, LocalPoint point, int sizeX, int sizeY, int plane, int zOffset) {
      return null;
   }

   public static Point localToMinimap(Client client, LocalPoint point) {
      return null;
   }

   public static Point getCanvasTextLocation(Client client, Graphics2D graphics, LocalPoint point, String text, int zOffset) {
      return null;
   }

   /**
    * Null even for a point on screen, where RuneLite projects it onto the canvas.
    */
   public static Point localToCanvas(Client client, LocalPoint point, int plane, int zOffset) {
      return null;
   }
}
