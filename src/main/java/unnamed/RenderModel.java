package unnamed;

/**
 * A model that animation frames pose (ModelDefinition.blendFrames hands it each transform of a
 * frame): Cursor3, the scene's model, is the one kind. The origin the rotate and scale
 * transforms of one frame pass act about is shared: each pass starts it at 0, 0, 0 and a type-0
 * transform sets it.
 */
public abstract class RenderModel extends Renderable {
   /**
    * These are shared by every model, so only one frame pass can run at a time.
    */
   static int transformOriginX;
   static int transformOriginY;
   static int transformOriginZ;
   /** A mask that names no slot (its one entry lies above every slot): all of frame A is applied. */
   static final int[] NO_MASK = {Integer.MAX_VALUE};

   int[] faceColors1;

   int[] getFaceColors1() {
      return this.faceColors1;
   }

   /** Applies one transform of a frame to the vertices of the label groups named in labels. */
   abstract void transform(int type, int[] labels, int dx, int dy, int dz);

   /** The vertices moved: what was worked out from them must be worked out again. */
   abstract void invalidate();

   /** Poses target by frame of set alone: blendFrames with no slot masked and an empty frame B. */
   static void applyFrame(RenderModel target, FrameSet set, int frame) {
      // Frame B is a set holding one empty frame, so it adds no transforms of its own.
      FrameSet none = new FrameSet();
      none.frames = new AnimationFrame[] {new AnimationFrame()};
      // NO_MASK masks no slot, so every transform of frame A is applied.
      ModelDefinition.blendFrames(target, set, frame, none, 0, NO_MASK);
   }
}
