package net.runelite.api;

/**
 * Stand-in for the host's view of a keyed node table the client hands out; the host walks it
 * through iterator().
 */
public interface IndexedObjectSet<T> extends Iterable<T> {
}
