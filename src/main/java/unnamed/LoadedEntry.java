package unnamed;

/**
 * A node of WidgetIds.entryKey: one entry that has been loaded.
 */
public class LoadedEntry extends LinkedNode {
}
