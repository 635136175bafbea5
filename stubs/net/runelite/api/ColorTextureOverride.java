package net.runelite.api;

/** Stand-in for the host's view of one item's colour and texture replacements. */
public interface ColorTextureOverride {
}
