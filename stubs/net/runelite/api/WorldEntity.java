package net.runelite.api;

/** Stand-in for the host's interface of an entity that sits in a world view. */
public interface WorldEntity {
   WorldView getWorldView();
}
