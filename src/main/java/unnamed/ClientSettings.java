package unnamed;

/**
 * Connection settings of the client's downloads: connect and read timeouts, retry limit and poll
 * interval, kept encoded by their writers.
 */
public class ClientSettings {
   int connectTimeout;
   int readTimeout;
   int maxRetries;
   int pollInterval;
   /** The flags switched on (ints). */
   final java.util.Set flags = new java.util.HashSet();

   /** Puts every setting back to its default. */
   void reset() {
      // All three reset names (reset, mh, refresh) land here, so the defaults live only in
      // ResourceLoader.initDefaults.
      ResourceLoader.initDefaults(this);
   }

   /** A value GroundObjectImpl.release drops. */
   Object bh;

   /** Puts every setting back to its default (the name release calls). */
   void mh() {
      this.reset();
   }

   /** A level setting, kept encoded by its writer (TickTimer.applyLevel writes * 1725670681). */
   int level;

   /** Puts every setting back to its default (the name TickTimer.applyLevel calls). */
   void refresh() {
      this.reset();
   }

   /** An eased value and the value it moves toward (Map2.updateOverlay steps it). */
   float current;
   /**
    * Map2.updateOverlay moves current toward target. While a ClientReloader is active it sets
    * current to target at once.
    */
   float target;

   /** The timer NamedEntry.flushQueue stops (flushBase stores the elapsed time). */
   TickTimer queue;

   /**
    * What WidgetScriptOps.isClipped compares against: the position, the source's revision and the
    * cycle last recorded (the ints held encoded by their writers).
    */
   java.awt.Point lastPosition;
   /**
    * isClipped compares against these recorded values, so all four must be written together or the
    * comparison mixes old and new.
    */
   ResourceLoader source;
   int lastRevision;
   int lastCycle;
}
