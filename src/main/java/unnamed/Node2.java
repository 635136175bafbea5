package unnamed;

/**
 * An entry of an EntryStore.
 */
public class Node2 {
}
