/*
 * Holds a fixed set of transform matrices read from a Buffer, one per slot, and derives per-slot
 * data from them. The constructor reads a parent index, then each matrix followed by three floats,
 * and then precomputes, for each slot, the Euler angles of the inverse, the translation entries
 * and the axes. Lazy caches chain through an optional parent group: cachedModels combine each raw
 * matrix with the parent's entry for the same slot, cachedFrames hold their inverses, combined
 * joins activeModel with the parent's combined result, and merged joins a frame with combined.
 * Setting a new active matrix raises needsRebuild and dirty, so the next reads recompute.
 */
package unnamed;

public class ModelGroup {
   /**
    * Raw per-slot matrices as read by the constructor; their count fixes the length of every other
    * per-slot array.
    */
   final Matrix[] models;
   float[][] normals;
   /**
    * Optional group whose cached and combined matrices are folded into this group's. When it is
    * null, cachedModels use Matrix.IDENTITY and combined is the active matrix alone. It is not
    * assigned in this class.
    */
   public ModelGroup parent;
   /**
    * Three floats read after each slot's matrix; only the constructor sets them.
    */
   float[][] positions;
   /**
    * Starts true in the constructor, is raised again by every active-matrix change, and is cleared
    * once merged is recomputed.
    */
   boolean dirty;
   /**
    * Receives copies of caller matrices, so the caller keeps ownership of its argument. The
    * getters hand out this same instance.
    */
   Matrix activeModel;
   /**
    * frameCoords, originPoints and normals are the derived arrays. Each rebuild method replaces
    * them wholesale, so arrays fetched earlier keep their old contents.
    */
   float[][] frameCoords;
   /**
    * Per-slot lazy caches that stay null until first requested, then are kept for the life of the
    * group.
    */
   Matrix[] cachedModels;
   Matrix[] cachedFrames;
   static final int FLAG_MASK = 69;
   /**
    * Starts true so the first read of combined computes it; it is cleared after each rebuild.
    */
   boolean needsRebuild = true;
   Matrix merged;
   float[][] originPoints;
   Matrix combined;
   /**
    * Read first from the buffer and stored multiplied by a constant; this class does not use it to
    * find the parent.
    */
   public final int parentIndex;

   float[] getNormals(int index) {
      return this.normals[index];
   }

   /**
    * Allocates fresh derived arrays sized to models, then fills them slot by slot.
    */
   void rebuildArrays(int check) {
      try {
         this.frameCoords = new float[this.models.length][3];
         this.originPoints = new float[this.models.length][3];
         this.normals = new float[this.models.length][3];
         // One scratch matrix is borrowed for the whole loop and handed back with release after
         // the last slot.
         Matrix scratch = Archive.acquire((byte)51);

         for (int index = 0; index < this.models.length; index++) {
            Matrix model = loadModel(this, index, 533459329);
            scratch.copyFields(model, -154508597);
            // The Euler angles are taken from the inverse of each matrix. Copying into scratch
            // first leaves the raw matrix unchanged.
            scratch.invertInPlace(272582816);
            this.frameCoords[index] = scratch.getEulerAnglesChecked(1422447339);
            // Entries m12, m13 and m14 of the raw matrix become the slot's origin point.
            this.originPoints[index][0] = model.m12;
            this.originPoints[index][1] = model.m13;
            this.originPoints[index][2] = model.m14;
            this.normals[index] = Matrix.getAxes(model, 538450814);
         }

         scratch.release(1494047181);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "fa.ab(" + ')');
      }
   }

   Matrix getCachedModel(int index, int check) {
      try {
         // Built once per slot: a copy of the raw matrix combined with the parent's cached entry
         // for the same slot. A chain of parents resolves recursively, with each level caching its
         // own result, so the parent needs at least as many slots as this group.
         if (null == this.cachedModels[index]) {
            if (check >= -2063642543) {
               throw new IllegalStateException();
            }

            this.cachedModels[index] = new Matrix(loadModel(this, index, 533459329));
            if (this.parent != null) {
               if (check >= -2063642543) {
                  throw new IllegalStateException();
               }

               Matrix.multiplyInto(this.cachedModels[index], this.parent.getCachedModel(index, -2074021027), (short)-18449);
            } else {
               // Without a parent, the copy is combined with Matrix.IDENTITY, so both branches go
               // through multiplyInto.
               Matrix.multiplyInto(this.cachedModels[index], Matrix.IDENTITY, (short)-16281);
            }
         }

         return this.cachedModels[index];
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "fa.ag(" + ')');
      }
   }

   float[] getFrameCoords(int index) {
      return this.frameCoords[index];
   }

   public Matrix getMergedModel(int check) {
      try {
         return this.activeModel;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "fa.ah(" + ')');
      }
   }

   public static Matrix loadCachedModel(ModelGroup group, int index) {
      if (null == group.cachedModels[index]) {
         group.cachedModels[index] = new Matrix(loadModel(group, index, 533459329));
         if (group.parent != null) {
            Matrix.multiplyInto(group.cachedModels[index], group.parent.getCachedModel(index, -2124610602), (short)-30492);
         } else {
            Matrix.multiplyInto(group.cachedModels[index], Matrix.IDENTITY, (short)-8152);
         }
      }

      return group.cachedModels[index];
   }

   void mergeModel(Matrix model, byte check) {
      try {
         // Copying fields, rather than keeping the reference, lets the caller reuse its matrix.
         // Both flags are raised so that combined and merged recompute on their next read.
         this.activeModel.copyFields(model, -154508597);
         this.needsRebuild = true;
         this.dirty = true;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "fa.af(" + ')');
      }
   }

   Matrix getCombinedModel(byte check) {
      try {
         // The cached combined matrix is reused until the active matrix changes.
         if (this.needsRebuild) {
            if (check != 0) {
               throw new IllegalStateException();
            }

            this.combined.copyFields(this.getMergedModel(1270456081), -154508597);
            if (this.parent != null) {
               if (check != 0) {
                  throw new IllegalStateException();
               }

               // Recurses up the parent chain, and each parent rebuilds its own combined only when
               // its own flag is set.
               Matrix.multiplyInto(this.combined, this.parent.getCombinedModel((byte)0), (short)-14021);
            }

            this.needsRebuild = false;
         }

         return this.combined;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "fa.ae(" + ')');
      }
   }

   public static MoveKind getSettings(MovingEntity entity) {
      return entity.moveKind;
   }

   public Matrix getSharedModel(int index, int check) {
      try {
         // merged is recomputed only while dirty, so the index matters only on the first call
         // after a change. Later calls return the same matrix whatever index they pass.
         if (this.dirty) {
            if (check <= 1094778945) {
               throw new IllegalStateException();
            }

            // Order matters: the slot's frame, the inverse of its cached model, is copied in
            // first, then combined with the combined matrix.
            this.merged.copyFields(this.getCachedFrame(index, -1820535316), -154508597);
            Matrix.multiplyInto(this.merged, this.getCombinedModel((byte)0), (short)-9618);
            this.dirty = false;
         }

         return this.merged;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "fa.aq(" + ')');
      }
   }

   /**
    * Repeats the rebuildArrays computation without exception wrapping, replacing all derived
    * arrays from the raw matrices.
    */
   void reset() {
      this.frameCoords = new float[this.models.length][3];
      this.originPoints = new float[this.models.length][3];
      this.normals = new float[this.models.length][3];
      Matrix scratch = Archive.acquire((byte)112);

      for (int index = 0; index < this.models.length; index++) {
         Matrix model = loadModel(this, index, 533459329);
         scratch.copyFields(model, -154508597);
         scratch.invertInPlace(-1262207131);
         this.frameCoords[index] = scratch.getEulerAnglesChecked(490093568);
         this.originPoints[index][0] = model.m12;
         this.originPoints[index][1] = model.m13;
         this.originPoints[index][2] = model.m14;
         this.normals[index] = Matrix.getAxes(model, -876495469);
      }

      scratch.release(912144636);
   }

   float[] getOrigins(int index, int check) {
      try {
         return this.originPoints[index];
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "fa.aa(" + ')');
      }
   }

   float[] getOriginPoints(int index) {
      return this.originPoints[index];
   }

   /**
    * Same per-slot derivation as reset, using its own scratch matrix from the pool.
    */
   void rebuildMeshes() {
      this.frameCoords = new float[this.models.length][3];
      this.originPoints = new float[this.models.length][3];
      this.normals = new float[this.models.length][3];
      Matrix scratch = Archive.acquire((byte)6);

      for (int index = 0; index < this.models.length; index++) {
         Matrix model = loadModel(this, index, 533459329);
         scratch.copyFields(model, -154508597);
         scratch.invertInPlace(-513553709);
         this.frameCoords[index] = scratch.getEulerAnglesChecked(-1613300757);
         this.originPoints[index][0] = model.m12;
         this.originPoints[index][1] = model.m13;
         this.originPoints[index][2] = model.m14;
         this.normals[index] = Matrix.getAxes(model, -147807670);
      }

      scratch.release(661057303);
   }

   Matrix getFrameModel(int index) {
      // Inverts a copy of the cached model, so cachedModels keeps its uninverted value. Each slot
      // is built once.
      if (this.cachedFrames[index] == null) {
         this.cachedFrames[index] = new Matrix(this.getCachedModel(index, -2115145354));
         this.cachedFrames[index].invertInPlace(1071797728);
      }

      return this.cachedFrames[index];
   }

   public static Matrix getFrameModelStatic(ModelGroup group, int index) {
      if (group.cachedFrames[index] == null) {
         group.cachedFrames[index] = new Matrix(group.getCachedModel(index, -2118469732));
         group.cachedFrames[index].invertInPlace(650247558);
      }

      return group.cachedFrames[index];
   }

   public static void rebuildStatic(ModelGroup group) {
      group.frameCoords = new float[group.models.length][3];
      group.originPoints = new float[group.models.length][3];
      group.normals = new float[group.models.length][3];
      Matrix scratch = Archive.acquire((byte)25);

      for (int index = 0; index < group.models.length; index++) {
         Matrix model = loadModel(group, index, 533459329);
         scratch.copyFields(model, -154508597);
         scratch.invertInPlace(1000445988);
         group.frameCoords[index] = scratch.getEulerAnglesChecked(-1624818632);
         group.originPoints[index][0] = model.m12;
         group.originPoints[index][1] = model.m13;
         group.originPoints[index][2] = model.m14;
         group.normals[index] = Matrix.getAxes(model, 88448853);
      }

      scratch.release(-311532313);
   }

   public Matrix getChosenModel() {
      return this.activeModel;
   }

   public float[] getCoords(int index) {
      return getCoordsStatic(this, index, 364425918);
   }

   public static Matrix loadModel(ModelGroup group, int index, int check) {
      // Null guard that still dereferences the missing group
      if (group == null) {
         group.getModelChecked(index, index);
      }

      // An out-of-range index raises ArrayIndexOutOfBoundsException, which is rethrown wrapped
      // with a tag.
      try {
         return group.models[index];
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "fa.at(" + ')');
      }
   }

   public static Matrix getOrCreateFrame(ModelGroup group, int index) {
      if (group.cachedFrames[index] == null) {
         group.cachedFrames[index] = new Matrix(group.getCachedModel(index, -2069050549));
         group.cachedFrames[index].invertInPlace(-1068252771);
      }

      return group.cachedFrames[index];
   }

   Matrix getModelAt(int index) {
      return this.models[index];
   }

   float[] getFrameCoordsAt(int index) {
      return this.frameCoords[index];
   }

   Matrix getModelOrCreate(int index) {
      if (null == this.cachedModels[index]) {
         this.cachedModels[index] = new Matrix(loadModel(this, index, 533459329));
         if (this.parent != null) {
            Matrix.multiplyInto(this.cachedModels[index], this.parent.getCachedModel(index, -2081689350), (short)-3903);
         } else {
            Matrix.multiplyInto(this.cachedModels[index], Matrix.IDENTITY, (short)-30622);
         }
      }

      return this.cachedModels[index];
   }

   Matrix getRawModel(int index) {
      return this.models[index];
   }

   public static Matrix getRawModelStatic(ModelGroup group, int index) {
      return group.models[index];
   }

   float[] getCoordsAt(int index) {
      return this.frameCoords[index];
   }

   Matrix getOrLoadModel(int index) {
      if (null == this.cachedModels[index]) {
         this.cachedModels[index] = new Matrix(loadModel(this, index, 533459329));
         if (this.parent != null) {
            Matrix.multiplyInto(this.cachedModels[index], this.parent.getCachedModel(index, -2085492312), (short)-16071);
         } else {
            Matrix.multiplyInto(this.cachedModels[index], Matrix.IDENTITY, (short)-14197);
         }
      }

      return this.cachedModels[index];
   }

   public Matrix getSelectedModel() {
      return this.activeModel;
   }

   float[] getNormalsAt(int index) {
      return this.normals[index];
   }

   public static float[] getNormalsStatic(ModelGroup group, int index) {
      return group.normals[index];
   }

   /**
    * Same lazy rebuild as getCombinedModel without the check argument; it returns the shared
    * combined instance, not a copy.
    */
   Matrix getCombined() {
      if (this.needsRebuild) {
         this.combined.copyFields(this.getMergedModel(1173753480), -154508597);
         if (this.parent != null) {
            Matrix.multiplyInto(this.combined, this.parent.getCombinedModel((byte)0), (short)-28633);
         }

         this.needsRebuild = false;
      }

      return this.combined;
   }

   /**
    * Despite returning the same shared instance as getCombined, it follows the identical rebuild
    * rule.
    */
   Matrix getCombinedCopy() {
      if (this.needsRebuild) {
         this.combined.copyFields(this.getMergedModel(1092067063), -154508597);
         if (this.parent != null) {
            Matrix.multiplyInto(this.combined, this.parent.getCombinedModel((byte)0), (short)-26053);
         }

         this.needsRebuild = false;
      }

      return this.combined;
   }

   Matrix getCachedFrame(int index, int check) {
      try {
         // The frame cache depends on the model cache, so a slot's first frame request also fills
         // its cached model.
         if (this.cachedFrames[index] == null) {
            this.cachedFrames[index] = new Matrix(this.getCachedModel(index, -2124872662));
            this.cachedFrames[index].invertInPlace(1244106416);
         }

         return this.cachedFrames[index];
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "fa.aj(" + ')');
      }
   }

   public Matrix getMerged(int index) {
      // Same caching rule as getSharedModel: the index only counts when dirty is set.
      if (this.dirty) {
         this.merged.copyFields(this.getCachedFrame(index, -1820535316), -154508597);
         Matrix.multiplyInto(this.merged, this.getCombinedModel((byte)0), (short)-10883);
         this.dirty = false;
      }

      return this.merged;
   }

   public Matrix getMergedFor(int index) {
      if (this.dirty) {
         this.merged.copyFields(this.getCachedFrame(index, -1820535316), -154508597);
         Matrix.multiplyInto(this.merged, this.getCombinedModel((byte)0), (short)-25257);
         this.dirty = false;
      }

      return this.merged;
   }

   static final int SIZE_LIMIT = 90;

   public ModelGroup(int count, Buffer buffer, boolean flag) {
      // dirty starts true so that the first merged read computes.
      this.dirty = true;
      this.activeModel = new Matrix();
      this.combined = new Matrix();
      this.merged = new Matrix();
      // The parent index is the first field read from the record, before any matrix.
      this.parentIndex = Buffer.readInt(buffer, -805450353) * -1051132239;
      this.models = new Matrix[count];
      // Cache arrays start full of nulls and fill on first access per slot.
      this.cachedModels = new Matrix[this.models.length];
      this.cachedFrames = new Matrix[this.models.length];
      this.positions = new float[this.models.length][3];

      for (int index = 0; index < this.models.length; index++) {
         // Each slot's record is a matrix followed by three floats. For count 2, the reads are
         // matrix, 3 floats, matrix, 3 floats.
         this.models[index] = new Matrix(buffer, flag);
         this.positions[index][0] = Buffer.readFloat(buffer, -1929263143);
         this.positions[index][1] = Buffer.readFloat(buffer, -2084161715);
         this.positions[index][2] = Buffer.readFloat(buffer, -1924879827);
      }

      // The derived arrays are ready when construction returns.
      this.rebuildArrays(296394169);
   }

   public static float[] getCoordsStatic(ModelGroup group, int index, int check) {
      if (group == null) {
         return group.getCoordsChecked(index, index);
      } else {
         try {
            // A bad index is wrapped with a tag, like the other checked getters.
            return group.frameCoords[index];
         } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "fa.ac(" + ')');
         }
      }
   }

   void rebuildBones() {
      this.frameCoords = new float[this.models.length][3];
      this.originPoints = new float[this.models.length][3];
      this.normals = new float[this.models.length][3];
      Matrix scratch = Archive.acquire((byte)33);

      for (int index = 0; index < this.models.length; index++) {
         Matrix model = loadModel(this, index, 533459329);
         scratch.copyFields(model, -154508597);
         scratch.invertInPlace(1459228103);
         this.frameCoords[index] = scratch.getEulerAnglesChecked(619181763);
         this.originPoints[index][0] = model.m12;
         this.originPoints[index][1] = model.m13;
         this.originPoints[index][2] = model.m14;
         this.normals[index] = Matrix.getAxes(model, 354743245);
      }

      scratch.release(858292134);
   }

   public Matrix getActiveModel() {
      return this.activeModel;
   }

   float[] getFrameCoordsOf(int index) {
      return this.frameCoords[index];
   }

   float[] getOriginsAt(int index) {
      return this.originPoints[index];
   }

   /**
    * Same effect as mergeModel, without exception wrapping.
    */
   void addMesh(Matrix model) {
      this.activeModel.copyFields(model, -154508597);
      this.needsRebuild = true;
      this.dirty = true;
   }

   public void appendModel(Matrix model) {
      this.mergeModel(model, (byte)83);
   }

   float[] getNormalsFor(int index) {
      return this.normals[index];
   }

   float[] getNormalsAtWithFlag(int index, byte check) {
      try {
         return this.normals[index];
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "fa.ap(" + ')');
      }
   }

   /**
    * Another copy of the combined rebuild; all these variants share the needsRebuild flag, so a
    * rebuild through one serves the others.
    */
   Matrix refreshCombinedModel() {
      if (this.needsRebuild) {
         this.combined.copyFields(this.getMergedModel(1629054569), -154508597);
         if (this.parent != null) {
            Matrix.multiplyInto(this.combined, this.parent.getCombinedModel((byte)0), (short)-5832);
         }

         this.needsRebuild = false;
      }

      return this.combined;
   }

   public float[] getNormalsOf(int index) {
      return this.getNormalsAtWithFlag(index, (byte)73);
   }

   public static int getLocatorIndex(TextEditor editor) {
      // Returns the editor's selection start multiplied by a constant.
      return editor.selectionStart * -982840131;
   }

   public static void flushCaches(int check) {
      try {
         // The three caches are cleared in order; if one clear throws, the later caches are left
         // as they were.
         ArchiveGroups.primaryCache.clear();
         ArchiveGroups.secondaryCache.clear();
         ArchiveGroups.tertiaryCache.clear();
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "fa.ag(" + ')');
      }
   }

   public float[] getOriginsOf(int index) {
      return this.getOrigins(index, 199729367);
   }

   static void renderEntity(WorldView worldView, EntityLocation location, int value, int check) {
      try {
         // Passes the location's fine coordinates, each multiplied by a constant, with its height
         // to GameHelper.drawAtEntity.
         GameHelper.drawAtEntity(worldView, 685317211 * location.fineX, 846066717 * location.fineY, value, location.getHeight(-1173982593), (short)5773);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "fa.jz(" + ')');
      }
   }

   public static void setHandles(Archive primary, Archive secondary, int check) {
      try {
         // Both archives go into AngleUtil's static fields, replacing any earlier pair for all
         // users of those fields.
         AngleUtil.primaryArchive = primary;
         AngleUtil.secondaryArchive = secondary;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "fa.ab(" + ')');
      }
   }

   Matrix getModelChecked(int index, int check) {
      try {
         return this.models[index];
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "fa.at(" + ')');
      }
   }

   float[] getCoordsChecked(int index, int check) {
      try {
         return this.frameCoords[index];
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "fa.ac(" + ')');
      }
   }
}
