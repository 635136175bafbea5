package unnamed;

/**
 * A UI component. The root of a tree holds all components of the tree in nodes, indexed by id.
 */
public class CameraState {
   CameraState[] nodes;
   /** The key of this component's flag ranges in client.chunkTable (encoded by callers). */
   int chunkKey;
   /** This component's place among its parent's children (encoded by callers). */
   int position;
   /** The component's own flags, used when no range in client.chunkTable covers it. */
   int flags;
   /**
    * Texts waiting for this component's editor: pendingPaste replaces the editor's text,
    * pendingAppend its second buffer's. LayerSource.flushPending applies each once.
    */
   String pendingPaste;
   String pendingAppend;
   /** This component's slot in its root's nodes (encoded by callers); the root's own id is -1. */
   int id;
   /** The id of the component this one belongs to (encoded by callers). */
   int parentId;
   /** First and last slot of nodes where this component's children may sit (encoded by callers). */
   int childStart;
   int childEnd;
   /** How deep this component sits below its root; the root's depth is 0 (encoded by callers). */
   int depth;
   /** The component's properties by type; a type it has none of is absent. */
   final java.util.HashMap properties = new java.util.HashMap();

   /**
    * The component's property of the given type, or fallback when it has none.
    */
   Object getProperty(int type, Object fallback, int guard) {
      Object value = this.properties.get(type);
      return value == null && !this.properties.containsKey(type) ? fallback : value;
   }
}
