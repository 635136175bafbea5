package unnamed;

/** State shared by every heap queue (IndexedHeapQueue.globalState). */
public class GlobalState {
}
