package unnamed;

/** Is told of the packets a PacketWriter sends; PacketWriter.listener holds the one listening. */
public interface PacketListener {
}
