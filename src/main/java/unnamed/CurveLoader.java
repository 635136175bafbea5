package unnamed;

/**
 * A set of animation frames (AnimationSequence gets one per frame-set id). Its load jobs are run
 * in parts by CurveLoadTask, which keeps the set as its owner.
 */
public class CurveLoader extends Renderer {
   /** Threads the worker pool may use (encoded; SplineCurve.newTask sets it). */
   static int workerCount;

   /** The base the frames share, and the frames in file order. */
   CurveSplitter splitter;
   IndexedEntry[] frames;

   /**
    * The frame set of group id of frameArchive; its base is the file named by the first two bytes
    * (big-endian) of the first frame, in baseArchive.
    */
   CurveLoader(Archive frameArchive, Archive baseArchive, int id) {
      int[] ids = Archive.fileIds(frameArchive, id, 0);
      this.frames = new IndexedEntry[ids.length];
      for (int index = 0; index < ids.length; ++index) {
         byte[] data = Archive.readFile(frameArchive, id, ids[index], 0);
         // Only the first frame names the base; the later frames are read against that same base.
         if (this.splitter == null) {
            // Big-endian: first bytes 0x01 0x2C name base 300.
            int key = (data[0] & 255) << 8 | data[1] & 255;
            // The base is kept even when its data is null; isLoaded then reports false.
            this.splitter = new CurveSplitter(key, baseArchive.getFileData(key, 0, 0));
         }
         this.frames[index] = new IndexedEntry(data, this.splitter);
      }
   }

   /** Whether the base is held, so the frames can be applied. */
   boolean isLoaded(byte check) {
      return this.splitter != null && this.splitter.data != null;
   }

   /** Whether the set is ready to use (AnimationSequence.getFrameSetKind): its base is held. */
   boolean isSingleFrame(byte check) {
      return this.isLoaded(check);
   }

   /** Frame index read against base (null while that base is not held or there is no such frame). */
   AnimationFrame frame(CurveSplitter base, int index) {
      // Reads against the base it is given, not this set's own, so one base can serve both passes
      // of a blend.
      if (base == null || base.data == null || index < 0 || index >= this.frames.length) {
         return null;
      }
      return IndexedEntry.decode(this.frames[index].data, base.skeleton());
   }
}
