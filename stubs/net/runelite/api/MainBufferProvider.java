package net.runelite.api;

import java.awt.Image;

/**
 * Stand-in for the host's view of the client's frame buffer: the pixels and the image over them.
 */
public interface MainBufferProvider extends BufferProvider {
   Image getImage();
}
