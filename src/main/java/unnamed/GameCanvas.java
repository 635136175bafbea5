package unnamed;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Graphics;

/**
 * The AWT canvas the game is drawn on. It paints nothing itself: each paint is handed to renderer,
 * the component that owns the frame (ActionUtil.paintCanvas).
 */
public class GameCanvas extends Canvas {
   final Component renderer;

   GameCanvas(Component renderer) {
      this.renderer = renderer;
   }

   @Override
   public void paint(Graphics graphics) {
      ActionUtil.paintCanvas(this, graphics);
   }

   @Override
   public void update(Graphics graphics) {
      // update is overridden as well, so AWT's default clear before paint is skipped and the
      // canvas is only painted.
      ActionUtil.paintCanvas(this, graphics);
   }
}
