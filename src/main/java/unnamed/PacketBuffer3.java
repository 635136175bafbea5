package unnamed;

/** Buffer under the name the player sync's spawn records read their descriptor through. */
public class PacketBuffer3 extends Buffer {
}
