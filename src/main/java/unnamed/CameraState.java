package unnamed;

/**
 * A UI component. The root of a tree holds all components of the tree in nodes, indexed by id.
 */
public class CameraState {
   /**
    * A child finds its siblings through the root's nodes, indexed by id.
    */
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
   /** The component's content code: which built-in action it runs (encoded by callers). */
   int opcode;
   /** The game cycle this component was last drawn in (held encoded, value * -17259663). */
   int cycle;
   /** The screen rectangle this component was drawn into, of client.rectangleX... (value * -871389909). */
   int slot;
   /** The component's properties by type; a type it has none of is absent. */
   final java.util.HashMap properties = new java.util.HashMap();

   /**
    * The component's property of the given type, or fallback when it has none.
    */
   Object getProperty(int type, Object fallback, int guard) {
      // type is boxed to Integer, so properties must be stored under Integer keys to be found.
      Object value = this.properties.get(type);
      // get alone cannot tell a stored null from an absent type. containsKey keeps an explicit
      // null as null rather than the fallback.
      return value == null && !this.properties.containsKey(type) ? fallback : value;
   }

   /** The component's text input: its editor, its key rules and its focus and handlers (null when it has none). */
   TextEditor editor;
   StringIntSorter sorter;
   HostState host;

   TextEditor getEditor(int guard) {
      return this.editor;
   }

   StringIntSorter getSorter(int guard) {
      return this.sorter;
   }

   HostState getHost(int guard) {
      return this.host;
   }

   /**
    * The script handlers scripts install on this component, by the opcode that sets them (each an
    * array of the script id and its arguments; null when none). triggers14xx limit the handler of
    * the same number to the listed ids. hasListeners is set once any handler was installed.
    */
   Object[] listener1400;
   Object[] listener1401;
   Object[] listener1402;
   Object[] listener1403;
   Object[] listener1404;
   Object[] listener1405;
   Object[] listener1406;
   Object[] listener1407;
   Object[] listener1408;
   Object[] listener1409;
   Object[] listener1410;
   Object[] listener1411;
   Object[] listener1412;
   Object[] listener1414;
   Object[] listener1415;
   Object[] listener1416;
   Object[] listener1417;
   Object[] listener1418;
   Object[] listener1419;
   Object[] listener1420;
   Object[] listener1421;
   Object[] listener1422;
   Object[] listener1423;
   Object[] listener1424;
   Object[] listener1425;
   Object[] listener1426;
   Object[] listener1427;
   Object[] listener1428;
   Object[] listener1429;
   Object[] listener1430;
   Object[] listener1431;
   Object[] listener1434;
   Object[] listener1435;
   int[] triggers1407;
   int[] triggers1414;
   int[] triggers1415;
   boolean hasListeners;

   /**
    * The packed id (group << 16 | child) of the component this one hangs under, for a look-up in
    * WidgetIds (encoded by callers), and the parent component itself where one is linked.
    */
   int parentKey;
   /**
    * Null when no parent is linked. The parent is then found by parentKey.
    */
   CameraState parent;
   /** How far this component's content is scrolled down (encoded by callers: written * -926162817). */
   int scrollOffset;
   /** How far left of a scrollbar the mouse wheel still scrolls this component (encoded by callers). */
   int margin;

   /** The table key of a positive entity group (group 1 is key 0): an NPC's index. */
   static int positiveKey(int group, int guard) {
      // Group 1 gives key 0, so a group of 0 or less gives a negative key.
      return group - 1;
   }

   /** The size of the screen rectangle this component was last drawn into (see slot). */
   int getWidth() {
      // slot is decoded before indexing, so the component must have been drawn for these arrays to
      // hold its rectangle.
      return client.rectangleWidth[this.slot * -1107037821];
   }

   int getHeight() {
      return client.rectangleHeight[this.slot * -1107037821];
   }

   /** The text shown by the mouse over this component (Mode.drawTooltip), null for none. */
   String tooltip;

   /** This component's click areas by key (WidgetIds.viewport, ...). */
   final java.util.HashMap<Integer, Hitbox> hitboxes = new java.util.HashMap<>();

   /**
    * The click area kept under key; when there is none and create is set, one covering the whole
    * drawn rectangle is made and kept. Null when there is none and create is not set.
    */
   Hitbox getHitbox(int key, boolean create) {
      Hitbox hitbox = this.hitboxes.get(key);
      // Without create, a missing key returns null, and callers must check for it.
      if (hitbox == null && create) {
         int width = this.getWidth();
         int height = this.getHeight();
         hitbox = new Hitbox();
         // Stored encoded, the form Hitbox readers decode.
         hitbox.width = width * 203499423;
         hitbox.height = height * 216619453;
         // One entry per row, each starting at 0 and spanning the full width: a plain rectangle.
         // For 20x3 that is rowStarts {0,0,0} and rowWidths {20,20,20}.
         hitbox.rowStarts = new int[height];
         hitbox.rowWidths = new int[height];
         java.util.Arrays.fill(hitbox.rowWidths, width);
         // Kept under key, so later calls return this hitbox, changes included.
         this.hitboxes.put(key, hitbox);
      }
      return hitbox;
   }
}
