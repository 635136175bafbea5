package unnamed;

import java.awt.Shape;
import net.runelite.api.Perspective;

/** A 3-D model of the scene. A model drawn as a renderable is its own model. */
public class Cursor3 extends RenderModel implements net.runelite.api.Model {
   /** The model's vertices: how many, and their x and y (fine scene units). */
   int pointCount;
   int[] xCoords;
   int[] yCoords;
   /** Whether the bounds worked out from the vertices still hold; moving a vertex clears it. */
   boolean boundsValid;

   /** The vertices were moved: the bounds must be worked out again. */
   void update() {
      // Every method that moves vertices ends by calling this.
      this.boundsValid = false;
   }

   @Override
   void invalidate() {
      this.update();
   }

   /** The vertices' z (fine scene units) and the colour of each face. */
   int[] zCoords;
   short[] faceColors;

   /** Turns every vertex by the unit quaternion q about the model's origin. */
   void applyRotation(Quaternion q) {
      for (int vertex = 0; vertex < this.pointCount; ++vertex) {
         float x = this.xCoords[vertex];
         float y = this.yCoords[vertex];
         float z = this.zCoords[vertex];
         // Rotates v to v + w*t + q x t with t = 2(q x v); this holds only for a unit q. Each
         // result is rounded to whole units.
         float tx = 2.0F * (q.y * z - q.z * y);
         float ty = 2.0F * (q.z * x - q.x * z);
         float tz = 2.0F * (q.x * y - q.y * x);
         this.xCoords[vertex] = Math.round(x + q.w * tx + (q.y * tz - q.z * ty));
         this.yCoords[vertex] = Math.round(y + q.w * ty + (q.z * tx - q.x * tz));
         this.zCoords[vertex] = Math.round(z + q.w * tz + (q.x * ty - q.y * tx));
      }
      this.update();
   }

   /**
    * The model's vertices by skeleton label: vertexGroups[label] lists the vertices a transform
    * naming that label moves (null when the model has no labels, so frames leave it as it is).
    */
   int[][] vertexGroups;

   /** A copy of this model to pose; face colours are shared when shareColors is true. */
   Cursor3 copyModel(boolean shareColors) {
      return ModelTransforms.transformCopy(this, shareColors);
   }

   /* The names other builders copy a model under; each hands on to copyModel. */
   Cursor3 copyModelB(boolean shareColors) {
      return this.copyModel(shareColors);
   }

   Cursor3 cloneModel(boolean shareColors) {
      return this.copyModel(shareColors);
   }

   Cursor3 duplicateModel(boolean shareColors) {
      return this.copyModel(shareColors);
   }

   static Cursor3 copyModelStatic(Cursor3 model, boolean shareColors) {
      return model.copyModel(shareColors);
   }

   /** Turns the model a quarter turn counter-clockwise about the vertical (y) axis. */
   void rotateY90Ccw() {
      for (int vertex = 0; vertex < this.pointCount; ++vertex) {
         int x = this.xCoords[vertex];
         // (x, z) becomes (z, -x): a vertex at (100, 0, 0) moves to (0, 0, -100).
         this.xCoords[vertex] = this.zCoords[vertex];
         this.zCoords[vertex] = -x;
      }
      this.update();
   }

   /** Turns the model half a turn about the vertical (y) axis. */
   void rotateY180Ccw() {
      for (int vertex = 0; vertex < this.pointCount; ++vertex) {
         // y is left as it is; x and z change sign.
         this.xCoords[vertex] = -this.xCoords[vertex];
         this.zCoords[vertex] = -this.zCoords[vertex];
      }
      this.update();
   }

   /** Turns the model three quarter turns counter-clockwise about the vertical (y) axis. */
   void rotateY270Ccw() {
      for (int vertex = 0; vertex < this.pointCount; ++vertex) {
         int z = this.zCoords[vertex];
         // (x, z) becomes (-z, x): a vertex at (100, 0, 0) moves to (0, 0, 100).
         this.zCoords[vertex] = this.xCoords[vertex];
         this.xCoords[vertex] = -z;
      }
      this.update();
   }

   /*
    * The names the sequence builders turn a model by: the quarter turn before a frame (A, C,
    * QuarterTurn) and the one that undoes the static B (E, F) are 270 degrees, B is 90 degrees, the
    * half turns are 180 degrees; each hands on to the turn above.
    */
   void rotateQuarterA() {
      this.rotateY270Ccw();
   }

   static void rotateQuarterB(Cursor3 model) {
      model.rotateY90Ccw();
   }

   void rotateQuarterC() {
      this.rotateY270Ccw();
   }

   void rotateQuarterE() {
      this.rotateY270Ccw();
   }

   void rotateQuarterF() {
      this.rotateY270Ccw();
   }

   void rotateQuarterTurn() {
      this.rotateY270Ccw();
   }

   void rotateHalf() {
      this.rotateY180Ccw();
   }

   void rotateHalfB() {
      this.rotateY180Ccw();
   }

   void rotateHalfC() {
      this.rotateY180Ccw();
   }

   void rotateHalfTurn() {
      this.rotateY180Ccw();
   }

   /**
    * Applies one transform of a frame to the vertices of the label groups named in labels: type 0
    * sets the origin (the groups' centre moved by dx, dy, dz), 1 moves by dx, dy, dz, 2 turns about
    * the origin by the angles dz (about z), dx (about x), then dy (about y) in 1/256 turns, 3 scales
    * about the origin by dx/128, dy/128, dz/128. Type 5 changes face transparency, which this model
    * does not keep, so it moves nothing.
    */
   @Override
   void transform(int type, int[] labels, int dx, int dy, int dz) {
      // A model without labels is never moved by frames.
      if (this.vertexGroups == null) {
         return;
      }
      if (type == 0) {
         // The origin is the integer mean of every listed group's vertices plus the offset; with
         // no vertices it is the offset alone.
         int count = 0;
         int sumX = 0;
         int sumY = 0;
         int sumZ = 0;
         for (int label : labels) {
            // Labels past the table are skipped without error.
            if (label < this.vertexGroups.length) {
               for (int vertex : this.vertexGroups[label]) {
                  sumX += this.xCoords[vertex];
                  sumY += this.yCoords[vertex];
                  sumZ += this.zCoords[vertex];
                  ++count;
               }
            }
         }
         if (count > 0) {
            // Integer division: an x sum of 31 over 2 vertices gives 15, so dx 5 puts origin x at
            // 20.
            transformOriginX = sumX / count + dx;
            transformOriginY = sumY / count + dy;
            transformOriginZ = sumZ / count + dz;
         } else {
            transformOriginX = dx;
            transformOriginY = dy;
            transformOriginZ = dz;
         }
         return;
      }
      // Only the low 8 bits count: 64 is a quarter turn, and 256 wraps to 0.
      double roll = (dz & 255) * Math.PI / 128.0;
      double pitch = (dx & 255) * Math.PI / 128.0;
      double yaw = (dy & 255) * Math.PI / 128.0;
      for (int label : labels) {
         if (label >= this.vertexGroups.length) {
            continue;
         }
         for (int vertex : this.vertexGroups[label]) {
            if (type == 1) {
               this.xCoords[vertex] += dx;
               this.yCoords[vertex] += dy;
               this.zCoords[vertex] += dz;
            } else if (type == 2) {
               // Turns about the origin that the last type 0 transform set.
               double x = this.xCoords[vertex] - transformOriginX;
               double y = this.yCoords[vertex] - transformOriginY;
               double z = this.zCoords[vertex] - transformOriginZ;
               // The order matters: roll about z first, then pitch about x, then yaw about y.
               double t = x * Math.cos(roll) + y * Math.sin(roll);
               y = y * Math.cos(roll) - x * Math.sin(roll);
               x = t;
               t = y * Math.cos(pitch) - z * Math.sin(pitch);
               z = y * Math.sin(pitch) + z * Math.cos(pitch);
               y = t;
               t = x * Math.cos(yaw) + z * Math.sin(yaw);
               z = z * Math.cos(yaw) - x * Math.sin(yaw);
               x = t;
               this.xCoords[vertex] = (int) Math.round(x) + transformOriginX;
               this.yCoords[vertex] = (int) Math.round(y) + transformOriginY;
               this.zCoords[vertex] = (int) Math.round(z) + transformOriginZ;
            } else if (type == 3) {
               // 128 keeps the size: dx 256 doubles the distance from the origin, 64 halves it
               // (truncated toward zero).
               this.xCoords[vertex] = (this.xCoords[vertex] - transformOriginX) * dx / 128 + transformOriginX;
               this.yCoords[vertex] = (this.yCoords[vertex] - transformOriginY) * dy / 128 + transformOriginY;
               this.zCoords[vertex] = (this.zCoords[vertex] - transformOriginZ) * dz / 128 + transformOriginZ;
            }
         }
      }
   }

   /** Entry index of archive as a decoded frame, or null while it is not ready. */
   static AnimationFrame frameOf(IndexedArchive archive, int index) {
      // A missing archive, an index out of range or an entry not ready gives null, and pose then
      // does nothing.
      if (archive == null || index < 0 || index >= archive.entries.length) {
         return null;
      }
      IndexedEntry entry = archive.entries[index];
      return entry == null || !entry.ready ? null : entry.frame();
   }

   /** Poses model by entry index of archive (nothing while that frame is not ready). */
   static void applyArchiveFrame(Cursor3 model, IndexedArchive archive, int index) {
      model.pose(frameOf(archive, index), null, false);
   }

   /**
    * One pass of a two-part pose through ModelDefinition.blendFrames (nothing while the frame is
    * not ready): with masks (slots in rising order) the slots listed are applied only when masked
    * is set and the others only when it is not; without, the whole frame. The pass's frame is
    * blendFrames' frame A or B, the other an empty frame on the same skeleton.
    */
   void pose(AnimationFrame frame, int[] masks, boolean masked) {
      if (frame == null) {
         return;
      }
      // An empty frame on the same skeleton fills the other half of the pair, so only frame's
      // slots move.
      AnimationFrame none = new AnimationFrame();
      none.skeleton = frame.skeleton;
      FrameSet set = new FrameSet();
      // masked puts frame at index 1, where it drives the masked slots; otherwise index 0 drives
      // the rest.
      set.frames = masked ? new AnimationFrame[] {none, frame} : new AnimationFrame[] {frame, none};
      ModelDefinition.blendFrames(this, set, 0, set, 1, masks == null ? NO_MASK : masks);
   }

   /** One pass of a two-part pose: the frame at index of archive, its slots split by masks (see pose). */
   void applyWithMasks(IndexedArchive archive, int index, int[] masks, boolean masked) {
      this.pose(frameOf(archive, index), masks, masked);
   }

   /**
    * Poses the model by frame indexA of archiveA for the slots not in masks and by frame indexB of
    * archiveB for those in it (ModelDefinition.blendFrames); without masks or a second frame, by
    * the first frame alone.
    */
   void applyPaired(IndexedArchive archiveA, int indexA, IndexedArchive archiveB, int indexB, int[] masks) {
      AnimationFrame first = frameOf(archiveA, indexA);
      AnimationFrame second = frameOf(archiveB, indexB);
      // Without the first frame, only the second frame on the masked slots is applied; without
      // masks nothing is.
      if (first == null) {
         this.pose(masks == null ? null : second, masks, true);
         return;
      }
      FrameSet set = new FrameSet();
      set.frames = new AnimationFrame[] {first, second};
      ModelDefinition.blendFrames(this, set, 0, set, second == null ? -1 : 1, masks);
   }

   void applyPairedAlt(IndexedArchive archiveA, int indexA, IndexedArchive archiveB, int indexB, int[] masks) {
      this.applyPaired(archiveA, indexA, archiveB, indexB, masks);
   }

   /**
    * Poses the model between frame indexA of archiveA and the next frame indexB of archiveB:
    * elapsed of length ticks into the first frame, each amount of a slot both frames move is
    * taken that far from the first frame's towards the second's (angles the short way round).
    * Without a next frame, or at tick 0, it is the first frame.
    */
   void applyFrame(IndexedArchive archiveA, int indexA, IndexedArchive archiveB, int indexB, int elapsed, int length) {
      AnimationFrame first = frameOf(archiveA, indexA);
      AnimationFrame next = frameOf(archiveB, indexB);
      // Falls back to the plain first frame; this also keeps length 0 from reaching the divisions
      // below.
      if (first == null || next == null || elapsed <= 0 || length <= 0) {
         this.pose(first, null, false);
         return;
      }
      // The origin is reset so a turn before any type 0 turns about (0, 0, 0) and not a previous
      // model's origin.
      transformOriginX = 0;
      transformOriginY = 0;
      transformOriginZ = 0;
      for (int k = 0; k < first.transformCount; ++k) {
         int slot = first.transformIndices[k];
         int type = first.skeleton.transformTypes[slot];
         int x = first.translateX[k];
         int y = first.translateY[k];
         int z = first.translateZ[k];
         for (int j = 0; j < next.transformCount; ++j) {
            // Only slots that both frames move are blended; the others keep the first frame's
            // amounts.
            if (next.transformIndices[j] == slot) {
               // Type 2 amounts are angles in 1/256 turns, so they blend the short way round.
               int wrap = type == 2 ? 256 : 0;
               // Multiplies before dividing: from 240 to 16 is a step of +32, so halfway adds 16
               // to give 256, which the & 255 reads as 0.
               x += between(x, next.translateX[j], wrap) * elapsed / length;
               y += between(y, next.translateY[j], wrap) * elapsed / length;
               z += between(z, next.translateZ[j], wrap) * elapsed / length;
               break;
            }
         }
         // Applied in frame order: a type 0 has to come before the turns and scales that use its
         // origin.
         this.transform(type, first.skeleton.labels[slot], x, y, z);
      }
      this.update();
   }

   /** to - from, or with a wrap (angles), the shortest such step. */
   static int between(int from, int to, int wrap) {
      int step = to - from;
      if (wrap > 0) {
         // Puts the step in [-wrap/2, wrap/2): from 250 to 4 gives +10, not -246.
         step = Math.floorMod(step + wrap / 2, wrap) - wrap / 2;
      }
      return step;
   }

   /** Poses the model by frame index of the frame set (nothing while it is not loaded). */
   void applyCurve(CurveLoader curve, int index) {
      this.applyBlendCurve(curve.splitter, curve, index, null, false, true);
   }

   void applyCurveAlt(CurveLoader curve, int index) {
      this.applyCurve(curve, index);
   }

   /**
    * One pass of a frame-set pose: frame index of curve, read against the base splitter (one base
    * serves both passes of a blend), its slots split by flags (one per slot; see pose), masked choosing
    * the flagged side. updateBounds marks the bounds stale at the end; a pass that another follows
    * before finalizeModel may leave that to it.
    */
   void applyBlendCurve(CurveSplitter splitter, CurveLoader curve, int index, boolean[] flags, boolean masked, boolean updateBounds) {
      // The flag is saved so that a pass with updateBounds false leaves it as it was, whatever
      // pose does to it.
      boolean keep = this.boundsValid;
      int[] masks = null;
      if (flags != null) {
         // the flagged slots in rising order, then one above every slot, as blendFrames reads masks
         masks = new int[flags.length + 1];
         int count = 0;
         for (int slot = 0; slot < flags.length; ++slot) {
            if (flags[slot]) {
               masks[count++] = slot;
            }
         }
         // A sentinel above every slot ends the list; the array is one longer than flags to hold
         // it.
         masks[count] = Integer.MAX_VALUE;
      }
      this.pose(curve.frame(splitter, index), masks, masked);
      if (!updateBounds) {
         this.boundsValid = keep;
      }
   }

   /** The pose is complete: the bounds are worked out again from the moved vertices. */
   void finalizeModel() {
      this.update();
   }

   /** The model's vertex data; null until it is loaded. */
   int[] vertexData;

   @Override
   protected Cursor3 getModel() {
      return this;
   }

   /**
    * The model's outline on the canvas when placed at fine scene position x, y, turned by
    * orientation and raised by z, as the host's geometry helpers give it (null when not on
    * screen).
    */
   Shape kl(int x, int y, int orientation, int z) {
      return Perspective.getClickbox(AppBootstrap.fq, this, orientation, x, y, z);
   }

   // Drawing a model (RenderableComparator.drawTransformed): the model is readied once (mode 2),
   // its vertices are projected into the shared scratch arrays below (screen point, depth and the
   // scale divided by; camera-space copies for models with normals), then it is handed on.
   /** Sine and cosine over 2048 steps per turn, 16 fraction bits. */
   static final int[] sinTable = ColorUtils.sine;
   static final int[] cosTable = ColorUtils.cosine;
   /** The most vertices one projected model may have. */
   static final int MAX_VERTICES = 6500;
   /**
    * Shared by all projections: one model is projected at a time, and it may have no more than
    * MAX_VERTICES points.
    */
   static final int[] screenX = new int[MAX_VERTICES];
   static final int[] screenY = new int[MAX_VERTICES];
   static final int[] screenDepth = new int[MAX_VERTICES];
   static final int[] screenScale = new int[MAX_VERTICES];
   static final int[] origX = new int[MAX_VERTICES];
   static final int[] origY = new int[MAX_VERTICES];
   static final int[] origZ = new int[MAX_VERTICES];
   /** 2 once prepare has worked out the bounds (minY, maxY, radius) of the vertices. */
   int mode;
   int minY;
   int maxY;
   int radius;
   /** Vertex normals for lighting (x, y, z per vertex); null for a model drawn unlit. */
   int[] normals;

   /** Works out the height range and the largest distance from the y axis of the vertices. */
   void prepare() {
      // Starting at 0 keeps y = 0 in the range, even for a model that lies wholly above or below
      // it.
      int minY = 0;
      int maxY = 0;
      int radiusSquared = 0;
      for (int vertex = 0; vertex < this.pointCount; ++vertex) {
         minY = Math.min(minY, this.yCoords[vertex]);
         maxY = Math.max(maxY, this.yCoords[vertex]);
         // Squared distance in the x-z plane; it fits an int only while x*x + z*z stays below
         // 2^31.
         radiusSquared = Math.max(radiusSquared, this.xCoords[vertex] * this.xCoords[vertex] + this.zCoords[vertex] * this.zCoords[vertex]);
      }
      this.minY = minY;
      this.maxY = maxY;
      // Rounded up so the radius covers every vertex: a squared distance of 50 gives 8.
      this.radius = (int) Math.ceil(Math.sqrt((double) radiusSquared));
      this.mode = 2;
   }

   /** Hands the projected model (its points in the scratch arrays) to the rasterizer under tag. */
   static void finish(Cursor3 model, boolean clipped, boolean transparent, boolean pickable, long tag) {
      ModelRasterizer.draw(model, model.pointCount, tag);
   }
}
