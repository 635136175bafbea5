package unnamed;

/** Holds the client's sound mixer. */
public class Renderer {
   /**
    * It is made once with the class and shared by all sound playback. SceneSounds adds its streams
    * here.
    */
   static final SoundMixer mixer = new SoundMixer();

   /**
    * The scene point (fine x and y, height) the next overlay is drawn at, with the caller's flags;
    * the 3-D renderer (a stand-in here) projects it to the screen.
    */
   static int pointX;
   static int pointY;
   static int pointHeight;
   static int pointFlags;

   /**
    * This only stores the point. Each call overwrites the last one, so it holds one overlay point
    * at a time.
    */
   static void drawAt(int x, int y, int height, int flags, int guard) {
      pointX = x;
      pointY = y;
      pointHeight = height;
      pointFlags = flags;
   }

   // As the skeletal animation a skeleton (EntryTable) is posed by: for each frame, the local
   // matrix of each bone (null where the animation leaves the bone as it is), made for the
   // skeleton pose `pose`.
   Matrix[][] boneFrames;
   int pose;

   /** The skeleton pose the animation's bone matrices are made for. */
   int getMode(int guard) {
      return this.pose;
   }

   /** Gives the bone the animation's matrix for it in frame, when the animation has one. */
   static void renderEntry(Renderer animation, int frame, Entry bone, int boneIndex, int pose, short guard) {
      // A frame out of range, a missing frame, or a bone past the frame's array leaves the bone
      // untouched instead of throwing.
      if (animation.boneFrames != null && frame >= 0 && frame < animation.boneFrames.length) {
         Matrix[] bones = animation.boneFrames[frame];
         if (bones != null && boneIndex < bones.length && bones[boneIndex] != null) {
            bone.mergeModel(bones[boneIndex], (byte) 0);
         }
      }
   }
}
