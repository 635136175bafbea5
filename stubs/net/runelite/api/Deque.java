package net.runelite.api;

/**
 * Stand-in for the host's view of one of the client's node queues, walked as an Iterable.
 */
public interface Deque<T> extends Iterable<T> {
}
