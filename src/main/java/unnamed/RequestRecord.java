package unnamed;

/**
 * One queued read: entry id of store type, whose bytes go to the archive state curveStore.
 * status is kept encoded by its writers.
 */
public class RequestRecord {
   int status;
   /**
    * id is the key passed to type's read; curveStore receives the bytes.
    */
   int id;
   RequestType type;
   CurveStore curveStore;
}
