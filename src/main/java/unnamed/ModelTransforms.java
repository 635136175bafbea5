package unnamed;

/** Copies of lit models, so a caller can move a copy's vertices and leave the cached model alone. */
public class ModelTransforms {
   /**
    * A copy of model with its own vertex arrays; face colours are shared when shareColors is true,
    * copied otherwise.
    */
   static Cursor3 copy(Cursor3 model, boolean shareColors) {
      Cursor3 copy = new Cursor3();
      copy.pointCount = model.pointCount;
      // Vertex arrays are always cloned, since posing moves them.
      copy.xCoords = model.xCoords == null ? null : model.xCoords.clone();
      copy.yCoords = model.yCoords == null ? null : model.yCoords.clone();
      copy.zCoords = model.zCoords == null ? null : model.zCoords.clone();
      copy.faceColors = shareColors || model.faceColors == null ? model.faceColors : model.faceColors.clone();
      // Lighting values and vertex groups are shared, not copied; a change to them reaches the
      // original.
      copy.vertexData = model.vertexData;
      copy.vertexGroups = model.vertexGroups;
      return copy;
   }

   /** A copy to pose by animation frames: copy under the name the sequence builders use. */
   static Cursor3 transformCopy(Cursor3 model, boolean shareColors) {
      return copy(model, shareColors);
   }
}
