package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the renderer's animated model (the 3-D model renderer is not rebuilt here):
 * instead of moving vertices it keeps, in order, each transform it is handed (type, the vertex
 * groups it acts on, and its three amounts), and notes when its derived data is marked stale.
 */
public class RenderModel {
   /** Origin shared by the transforms of one frame pass; a pass starts it at 0, 0, 0. */
   static int transformOriginX;
   static int transformOriginY;
   static int transformOriginZ;

   int[] faceColors1;
   final List<int[]> appliedTransforms = new ArrayList<>();
   final List<int[]> appliedLabels = new ArrayList<>();
   boolean stale;

   int[] getFaceColors1() {
      return this.faceColors1;
   }

   void transform(int type, int[] labels, int dx, int dy, int dz) {
      this.appliedTransforms.add(new int[] {type, dx, dy, dz});
      this.appliedLabels.add(labels);
   }

   void invalidate() {
      this.stale = true;
   }

   /** Applies every transform of one frame of the set, in order, and marks the model stale. */
   static void applyFrame(RenderModel target, FrameSet set, int frame) {
      AnimationFrame f = set.frames[frame];
      transformOriginX = 0;
      transformOriginY = 0;
      transformOriginZ = 0;
      for (int k = 0; k < f.transformCount; k++) {
         int slot = f.transformIndices[k];
         target.transform(f.skeleton.transformTypes[slot], f.skeleton.labels[slot], f.translateX[k], f.translateY[k], f.translateZ[k]);
      }
      target.invalidate();
   }
}
