/*
 * Collects outgoing packets in packetQueue and writes them to a Connection2 in batches through a
 * 5000-byte outputBuffer. The enqueue-style methods append a packet, record its length from its
 * buffer offset and add that length to pendingBytes. flushQueued and flushPending copy queued
 * packets into outputBuffer in queue order until the queue is empty or the next packet does not
 * fit, then send the batch with one writeBytes call and clear readyFlag. Packets left behind stay
 * queued for the next flush. A static helper also loads and caches StructDefinition entries.
 */
package unnamed;

import java.io.IOException;

import net.runelite.api.events.PostStructComposition;

public class PacketWriter {

    public static final int maxTimeout = 98;
    static CurveStore pageCache;
    Buffer outputBuffer;
    NodeList packetQueue;
    Connection2 connection;
    boolean closed;
    public PacketListener listener;
    MathUtil queue;
    Input inputBuffer;
    /** Offsets each outgoing opcode (PacketFactory.create); the server holds the same stream. */
    StreamCipher cipher;
    int state;
    int slotCount;
    int flushCount;
    int readyFlag;
    MathUtil pendingA;
    MathUtil pendingB;
    MathUtil pendingC;

    PacketWriter() {
        // The 5000-byte array caps how much one flush can write, and a packet larger than the
        // space left waits for a later flush.
        this.outputBuffer = new Buffer(5000);
        this.packetQueue = new NodeList();
        this.inputBuffer = new Input(40000);
        this.queue = null;
        this.state = 0;
        this.closed = true;
        this.slotCount = 0;
        this.readyFlag = 0;
        this.bytesPending = 0;
    }

    static final int limit = 249;

    int bytesPending;

    /** The length of the incoming packet being read (encoded, read with * 1910035737), set as each packet's header is read. */
    int length;

    /** The incoming packet whose header has been read and whose body is awaited (null between packets). */
    ServerPacket serverPacket;

    void attach(Connection2 connection, int unused) {
        try {
            this.connection = connection;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ds.ae(" + ')');
        }
    }

    /**
     * Closes and drops the connection if one is set. When a connection exists, a check argument of
     * 1 or more throws IllegalStateException before anything is closed. With no connection the
     * call does nothing.
     */
    void detach(byte check) {
        try {
            if(this.connection != null) {
                if(check >= 1) {
                    throw new IllegalStateException();
                }

                this.connection.close(541236352);
                this.connection = null;
            }

        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ds.aj(" + ')');
        }
    }

    int pendingBytes;

    /**
     * Order matters here: size is taken from the buffer's write offset before the offset is
     * rewound to 0, since flushes copy size bytes starting at index 0. Both size and pendingBytes
     * hold scaled values, which the flush methods read back through their own multipliers.
     */
    public final void enqueue(Checks packet, int unused) {
        try {
            packetQueue.addLast(packet);
            packet.size = packet.buffer.offset * -966165823;
            packet.buffer.offset = 0;
            pendingBytes += packet.size * -797854127;

        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ds.ag(" + ')');
        }
    }

    /**
     * Drops every queued packet without sending it and zeroes pendingBytes. clear and reset do the
     * same.
     */
    final void flush(byte unused) {
        try {
            packetQueue.unlinkAll();
            pendingBytes = 0;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ds.ab(" + ')');
        }
    }

    /**
     * Does nothing without a connection or when pendingBytes reads as zero. Each pass copies the
     * head packet, subtracts its size, then unlinks it and returns its buffer. Because unlinking
     * comes after the fit check, a packet that does not fit stays first in the queue. Example:
     * with 4990 bytes already copied and a 20-byte head packet, only 10 bytes remain, so the 4990
     * bytes are written and the 20-byte packet waits.
     */
    final void flushQueued() throws IOException {
        if (connection != null && -2098708527 * pendingBytes > 0) {
            outputBuffer.offset = 0;
            while (true) {
                Checks packet = (Checks) GameHelper.unwrap(packetQueue);
                if (packet == null || -2078554335 * packet.size > outputBuffer.array.length - outputBuffer.offset * 140499425) {
                    connection.writeBytes(outputBuffer.array, 0, 140499425 * outputBuffer.offset, 474128937);
                    readyFlag = 0;
                    return;
                }
                outputBuffer.putBytes(packet.buffer.array, 0, packet.size * -2078554335, (byte) -84);
                pendingBytes -= packet.size * -797854127;
                packet.remove();
                packet.buffer.release(-1445456723);
                packet.recycle((byte) 37);
            }
        }
    }

    final void clear() {
        packetQueue.unlinkAll();
        pendingBytes = 0;
    }

    final void reset() {
        packetQueue.unlinkAll();
        pendingBytes = 0;
    }

    Connection2 getConnectionField() {
        return connection;
    }

    Connection2 currentConnection() {
        return connection;
    }

    Connection2 getConnection(byte unused) {
        try {
            return connection;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ds.af(" + ')');
        }
    }

    public static Connection2 fetchConnection(PacketWriter writer, byte check) {
        if(writer == null) {
            return writer.getConnection(check);
        }
        try {
            return writer.connection;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ds.af(" + ')');
        }
    }

    /**
     * Uses the same batching as flushQueued, with the loop exits written separately. Once a
     * connection is set, a check argument of 7 throws IllegalStateException before anything is
     * written.
     */
    final void flushPending(byte check) throws IOException {
        try {
            if (connection != null) {
                if (check == 7) {
                    throw new IllegalStateException();
                }

                if (pendingBytes * -2098708527 > 0) {
                    if (check == 7) {
                        throw new IllegalStateException();
                    }

                    outputBuffer.offset = 0;

                    while (true) {
                        Checks packet = (Checks) GameHelper.unwrap(packetQueue);
                        if (packet == null) {
                            if (check == 7) {
                                throw new IllegalStateException();
                            }
                            break;
                        }

                        if (-2078554335 * packet.size > outputBuffer.array.length - 140499425 * outputBuffer.offset) {
                            if (check == 7) {
                                throw new IllegalStateException();
                            }
                            break;
                        }

                        outputBuffer.putBytes(packet.buffer.array, 0, -2078554335 * packet.size, (byte) -37);
                        pendingBytes -= -797854127 * packet.size;
                        packet.remove();
                        packet.buffer.release(-1445456723);
                        packet.recycle((byte) 91);
                    }

                    connection.writeBytes(outputBuffer.array, 0, outputBuffer.offset * 140499425, 1597833661);
                    readyFlag = 0;
                }

            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ds.at(" + ')');
        }
    }

    /**
     * Closes the connection and nulls it, so later flushes skip. releaseSafely, closeQuietly2 and
     * disconnect do the same, while nullConnection and clearConnectionAt drop the connection
     * without closing it.
     */
    void releaseConnection() {
        if(connection != null) {
            connection.close(1823211812);
            connection = null;
        }
    }

    /** Queues packet for the next flush: enqueue under the name the chat commands use. */
    public final void send(Checks packet, int guard) {
        this.enqueue(packet, guard);
    }

    /**
     * Takes the same steps as enqueue, and addPacket repeats them.
     */
    public final void queuePacket(Checks packet) {
        packetQueue.addLast(packet);
        packet.size = packet.buffer.offset * -966165823;
        packet.buffer.offset = 0;
        pendingBytes += packet.size * -797854127;
    }

    public final void addPacket(Checks packet) {
        packetQueue.addLast(packet);
        packet.size = packet.buffer.offset * -966165823;
        packet.buffer.offset = 0;
        pendingBytes += packet.size * -797854127;
    }

    void setConnection(Connection2 connection) {
        this.connection = connection;
    }

    void releaseSafely(){
        if(this.connection != null) {
            this.connection.close(328170384);
            this.connection = null;
        }
    }

    void closeQuietly2(){

        if(this.connection != null) {
            this.connection.close(-910765279);
            this.connection = null;
        }
    }

    void nullConnection(){
        connection = null;
    }

    public static Connection2 getConnectionOf(PacketWriter writer) {
        if(writer == null)
            writer.getConnectionValue();

        return writer.connection;
    }

    public static void clearConnectionOf(PacketWriter writer, int value) {
        if(writer == null) {
            writer.clearConnectionAt(value);
        }
        try {
            writer.connection = null;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ds.ah(" + ')');
        }
    }

    void disconnect(){
        if(connection != null) {
            connection.close(-2040591187);
            connection = null;
        }
    }

    Connection2 getConnectionValue(){
        return this.connection;
    }

    void clearConnectionAt(int unused) {
        try {
            this.connection = null;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ds.ah(" + ')');
        }
    }

    void setConnectionField(Connection2 connection) {
        this.connection = connection;
    }

    /**
     * Returns the StructDefinition for id from StructDefinition.cache, reading and decoding its
     * data from StructDefinition.archive on a miss. When the archive returns null, the definition
     * keeps its defaults but is still post-decoded and cached, so the archive is not read again
     * for that id.
     */
    public static StructDefinition loadComposition(int id, int unused) {
        int cacheKey = id;
        int check = 1412262900;

        StructDefinition definition;
        try {
            definition = (StructDefinition) StructDefinition.cache.get(cacheKey);
            if(definition == null) {
                byte[] data = Archive.readFile(StructDefinition.archive, 34, cacheKey, -735996173);
                definition = new StructDefinition();
                if(null != data) {
                    if(check != 1412262900) {
                        throw new IllegalStateException();
                    }
                    definition.decode(new Buffer(data), 1307755221);
                }

                definition.postDecode((byte) 3);
                StructDefinition.cache.put(definition, cacheKey);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ds.ab(" + ')');
        }

        // Runs on cache hits as well. Whenever getId() returns -1, id is set to the requested id
        // and a PostStructComposition carrying the definition is posted through the client
        // callbacks.
        if(definition.getId() == -1) {
            definition.id = id;
            PostStructComposition composition = new PostStructComposition();
            composition.setStructComposition(definition);
            ClientAccess.instance.getCallbacks().post(composition);
        }
        return definition;
    }

    /**
     * Sets the component's chatMode to Modes.defaultMode.
     */
    public static void resetFriendChat(Component2 component) {
        if(component == null) {
            component.isFriendsChatMember();
        }
        component.chatMode = Modes.defaultMode;
    }
}
