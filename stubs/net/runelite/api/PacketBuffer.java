package net.runelite.api;

/** Stand-in for the host's interface of the client's ciphered packet buffer. */
public interface PacketBuffer {
}
