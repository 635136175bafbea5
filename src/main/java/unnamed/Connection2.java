/*
 * Declares the byte-stream connection contract the client reads from and writes to: availability
 * checks, single-value reads, block reads into caller arrays, block writes from them, and close
 * and shutdown. Callers get an instance from one of the two static factories, which both wrap an
 * already connected socket. The implementation decides how each read is served from buffered input
 * and how writes are queued for the socket.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

public abstract class Connection2 {
   static final int HEADER_LENGTH = 12;

   public abstract int readShort(short check) throws IOException;

   public abstract int readShortFast() throws IOException;

   public abstract boolean isAvailable(int count) throws IOException;

   public abstract void close(int check);

   public abstract int readUnsignedByte(byte check) throws IOException;

   /**
    * Wraps the given socket in a SocketConnection and hands readCapacity and writeCapacity to its
    * input and output buffers. Errors while setting up the socket surface as IOException.
    */
   public static Connection2 open(Socket socket, int readCapacity, int writeCapacity) throws IOException {
      return new SocketConnection(socket, readCapacity, writeCapacity);
   }

   public abstract int readIntBig() throws IOException;

   public abstract int readInt() throws IOException;

   public abstract void writeAll(byte[] buffer, int offset, int length) throws IOException;

   public abstract int readBytes(byte[] buffer, int offset, int length, int check) throws IOException;

   public abstract void writeFully(byte[] buffer, int offset, int length) throws IOException;

   public abstract void writeBytes(byte[] buffer, int offset, int length, int check) throws IOException;

   public abstract int readFully(byte[] buffer, int offset, int length) throws IOException;

   /**
    * Package-private, so only classes in this package can subclass it.
    */
   Connection2() {
   }

   public abstract boolean hasPending(int count, int check) throws IOException;

   public abstract int readBuffer(byte[] buffer, int offset, int length) throws IOException;

   public abstract void shutdown();

   public abstract int readChar() throws IOException;

   public abstract int readSmall() throws IOException;

   public abstract int readVarLong() throws IOException;

   public abstract int readVarInt() throws IOException;

   public abstract int readStatus() throws IOException;

   public abstract int readUnsignedInt() throws IOException;

   public abstract void writeBuffer(byte[] buffer, int offset, int length) throws IOException;

   public abstract boolean isReady(int count) throws IOException;

   /**
    * Builds exactly what open builds, so either factory gives the same kind of SocketConnection.
    */
   public static Connection2 connect(Socket socket, int readCapacity, int writeCapacity) throws IOException {
      return new SocketConnection(socket, readCapacity, writeCapacity);
   }
}
