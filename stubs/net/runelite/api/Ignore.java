package net.runelite.api;

/**
 * Stand-in for the host's view of an ignore-list member.
 */
public interface Ignore extends Nameable {
}
