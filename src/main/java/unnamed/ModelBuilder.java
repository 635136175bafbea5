package unnamed;

/**
 * An unlit model as stored in the model archive: vertices, triangular faces and a colour per face.
 * Parts are merged into one, colours replaced, then build lights it into a Cursor3.
 * Stored layout (plainest form consistent with the callers): ushort vertex count, then x, y, z
 * as signed shorts per vertex; ushort face count, then per face three ushort vertex indices and
 * a ushort colour; then, when the file goes on, a byte skeleton label per vertex (the vertex
 * groups animation frames move).
 */
public class ModelBuilder {
   int vertexCount;
   int[] verticesX;
   int[] verticesY;
   int[] verticesZ;
   int faceCount;
   int[] faceA;
   int[] faceB;
   int[] faceC;
   short[] faceColors;
   /** Each face's texture id, -1 for a plain coloured face; null when no face is textured. */
   short[] faceTextures;
   /** Each vertex's skeleton label, -1 for none; null when the model has no labels. */
   int[] vertexLabels;

   /**
    * Only vertex and face arrays are made; faceTextures and vertexLabels stay null.
    */
   ModelBuilder(int vertexCount, int faceCount) {
      this.vertexCount = vertexCount;
      this.verticesX = new int[vertexCount];
      this.verticesY = new int[vertexCount];
      this.verticesZ = new int[vertexCount];
      this.faceCount = faceCount;
      this.faceA = new int[faceCount];
      this.faceB = new int[faceCount];
      this.faceC = new int[faceCount];
      this.faceColors = new short[faceCount];
   }

   /** The first count parts merged into one model: vertices and faces appended in order. */
   ModelBuilder(ModelBuilder[] parts, int count) {
      // The totals come first so every array is sized once for all parts.
      this(totalVertices(parts, count), totalFaces(parts, count));
      int vertexBase = 0;
      int faceBase = 0;
      for (int index = 0; index < count; ++index) {
         ModelBuilder part = parts[index];
         System.arraycopy(part.verticesX, 0, this.verticesX, vertexBase, part.vertexCount);
         System.arraycopy(part.verticesY, 0, this.verticesY, vertexBase, part.vertexCount);
         System.arraycopy(part.verticesZ, 0, this.verticesZ, vertexBase, part.vertexCount);
         for (int face = 0; face < part.faceCount; ++face) {
            // Face indices are shifted by the vertices of the parts before. Example: after a part
            // of 10 vertices, this part's vertex 0 becomes 10.
            this.faceA[faceBase + face] = part.faceA[face] + vertexBase;
            this.faceB[faceBase + face] = part.faceB[face] + vertexBase;
            this.faceC[faceBase + face] = part.faceC[face] + vertexBase;
            this.faceColors[faceBase + face] = part.faceColors[face];
         }
         if (part.vertexLabels != null) {
            // The labels array is made only once some part has labels.
            if (this.vertexLabels == null) {
               this.vertexLabels = new int[this.vertexCount];
               // The whole array starts at -1, so earlier parts without labels read as having
               // none.
               java.util.Arrays.fill(this.vertexLabels, -1);
            }
            System.arraycopy(part.vertexLabels, 0, this.vertexLabels, vertexBase, part.vertexCount);
         } else if (this.vertexLabels != null) {
            // Parts without labels after the array exists get -1 for their vertices.
            java.util.Arrays.fill(this.vertexLabels, vertexBase, vertexBase + part.vertexCount, -1);
         }
         vertexBase += part.vertexCount;
         faceBase += part.faceCount;
      }
   }

   static int totalVertices(ModelBuilder[] parts, int count) {
      int total = 0;
      for (int index = 0; index < count; ++index) {
         total += parts[index].vertexCount;
      }
      return total;
   }

   static int totalFaces(ModelBuilder[] parts, int count) {
      int total = 0;
      for (int index = 0; index < count; ++index) {
         total += parts[index].faceCount;
      }
      return total;
   }

   /** The model stored as file id of the archive (group id, file 0), or null when not held. */
   static ModelBuilder load(Archive archive, int id) {
      // A null archive and a missing file both give null.
      byte[] data = archive == null ? null : archive.getGroupFile(id, 0);
      if (data == null) {
         return null;
      }
      Buffer buffer = new Buffer(data);
      int vertices = buffer.readUnsignedShort(0);
      int[] xs = new int[vertices];
      int[] ys = new int[vertices];
      int[] zs = new int[vertices];
      for (int vertex = 0; vertex < vertices; ++vertex) {
         // Coordinates are read unsigned and cast to short for the signed value: 65535 becomes -1.
         xs[vertex] = (short) buffer.readUnsignedShort(0);
         ys[vertex] = (short) buffer.readUnsignedShort(0);
         zs[vertex] = (short) buffer.readUnsignedShort(0);
      }
      ModelBuilder model = new ModelBuilder(vertices, buffer.readUnsignedShort(0));
      // The arrays made by the constructor are replaced by those just read.
      model.verticesX = xs;
      model.verticesY = ys;
      model.verticesZ = zs;
      for (int face = 0; face < model.faceCount; ++face) {
         model.faceA[face] = buffer.readUnsignedShort(0);
         model.faceB[face] = buffer.readUnsignedShort(0);
         model.faceC[face] = buffer.readUnsignedShort(0);
         model.faceColors[face] = (short) buffer.readUnsignedShort(0);
      }
      // Labels are read only when a byte per vertex remains; a file ending after the faces leaves
      // vertexLabels null. offset is held encoded.
      if (buffer.offset * 140499425 + vertices <= data.length) {
         model.vertexLabels = new int[vertices];
         for (int vertex = 0; vertex < vertices; ++vertex) {
            // Labels read from a file are 0..255, never -1.
            model.vertexLabels[vertex] = buffer.readUnsignedByte(0);
         }
      }
      return model;
   }

   /** Every face of texture from takes texture to (nothing when no face is textured). */
   void retexture(short from, short to) {
      // No textured faces: nothing to replace.
      if (this.faceTextures == null) {
         return;
      }
      for (int face = 0; face < this.faceCount; ++face) {
         if (this.faceTextures[face] == from) {
            this.faceTextures[face] = to;
         }
      }
   }

   /** Every face of colour from takes colour to. */
   void replaceColor(short from, short to) {
      for (int face = 0; face < this.faceCount; ++face) {
         if (this.faceColors[face] == from) {
            this.faceColors[face] = to;
         }
      }
   }

   /**
    * The lit model: a Cursor3 holding this model's vertices, with the ambient light, contrast and
    * light direction (x, y, z) the caller gives kept for the renderer.
    */
   Cursor3 build(int ambient, int contrast, int lightX, int lightY, int lightZ) {
      Cursor3 model = new Cursor3();
      model.pointCount = this.vertexCount;
      // Vertex and colour arrays are cloned, so changing the lit model never reaches this builder.
      model.xCoords = this.verticesX.clone();
      model.yCoords = this.verticesY.clone();
      model.zCoords = this.verticesZ.clone();
      model.faceColors = this.faceColors.clone();
      // The renderer takes these in this order: ambient, contrast, light x, y, z.
      model.vertexData = new int[] {ambient, contrast, lightX, lightY, lightZ};
      // Null without labels.
      model.vertexGroups = groupsOf(this.vertexLabels);
      return model;
   }

   /** The model lit the way most callers light it (ambient 64, contrast 850, light -30, -50, -30). */
   Cursor3 loadDefault() {
      return this.build(64, 850, -30, -50, -30);
   }

   /** The vertices of each label (index = label), from each vertex's label; null without labels. */
   static int[][] groupsOf(int[] labels) {
      if (labels == null) {
         return null;
      }
      // Labels must be 0..255; -1 marks a vertex without a group and is skipped.
      int[] counts = new int[256];
      for (int label : labels) {
         if (label >= 0) {
            ++counts[label];
         }
      }
      int[][] groups = new int[256][];
      // Each group is sized to its count; counts then restart at 0 to serve as fill positions.
      for (int label = 0; label < 256; ++label) {
         groups[label] = new int[counts[label]];
         counts[label] = 0;
      }
      for (int vertex = 0; vertex < labels.length; ++vertex) {
         int label = labels[vertex];
         if (label >= 0) {
            // Vertices go in ascending order. Example: labels {2, -1, 2} give group 2 = {0, 2} and
            // every other group empty.
            groups[label][counts[label]++] = vertex;
         }
      }
      return groups;
   }
}
