package unnamed;

/** Something drawn in the scene; it hands the renderer the model to draw for it. */
public abstract class Renderable extends LinkedNode implements net.runelite.api.Renderable {
   /**
    * This may return null; isModelReady is the test for that.
    */
   protected abstract Cursor3 getModel();

   /*
    * The names the drawn kinds (GraphicsObjectImpl, GroundItem) give their model getters and
    * readiness tests; unless a kind supplies its own, each hands on to getModel.
    */
   protected Cursor3 getModelAt(int guard) {
      return this.getModel();
   }

   protected Cursor3 getModelB() {
      return this.getModel();
   }

   protected Cursor3 getModelC() {
      return this.getModel();
   }

   protected Cursor3 getModelD() {
      return this.getModel();
   }

   protected Cursor3 buildModel(int guard) {
      return this.getModel();
   }

   protected Cursor3 loadModel() {
      return this.getModel();
   }

   protected Cursor3 fetchModel() {
      return this.getModel();
   }

   protected Cursor3 resolveModel() {
      return this.getModel();
   }

   protected Cursor3 createModelDelta() {
      return this.getModel();
   }

   /** Whether the model to draw is there with its vertex data loaded. */
   protected boolean isModelReady() {
      Cursor3 model = this.getModel();
      // A model that has no vertex data yet counts as not ready, the same as no model at all.
      return model != null && model.vertexData != null;
   }

   protected boolean isModelReady(byte check) {
      // check is ignored; every readiness name gives the same answer as isModelReady().
      return this.isModelReady();
   }

   protected boolean isModelReadyB() {
      return this.isModelReady();
   }

   protected boolean hasModelData() {
      return this.isModelReady();
   }

   protected boolean hasSound(byte check) {
      return this.isModelReady();
   }
}
