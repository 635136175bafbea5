/*
 * Implements the connection contract over a TCP socket. Every read goes to a StreamBuffer around
 * the socket's input stream and every write to a RingOutputStream around its output stream.
 * Several read methods share one body. The short, int, char, small, var-int, unsigned-int and
 * fast-short reads all return reader.available. readIntBig, readUnsignedByte, readStatus and
 * readVarLong go to StreamBuffer.readByteFrom, the block reads to readBlockFrom, and the
 * availability checks to hasAvailableBytes. Closing stops the writer, closes the socket and then
 * closes the reader; close, shutdown, app and finalize all take that path.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

public class SocketConnection extends Connection2 {
   static Pool pool;
   static final int READ_TIMEOUT_FLAG = 61;
   /**
    * Input side, built in the constructor with readCapacity and closed last.
    */
   StreamBuffer reader;
   /**
    * Output side, built with writeCapacity and terminated first when closing.
    */
   RingOutputStream writer;
   Socket socket;

   protected void app() {
      this.close(-1890906837);
   }

   @Override
   public int readUnsignedInt() throws IOException {
      // Returns whatever reader.available reports; the six other read methods with this body
      // behave identically.
      return this.reader.available((byte)6);
   }

   @Override
   public int readIntBig() throws IOException {
      return StreamBuffer.readByteFrom(this.reader, (byte)42);
   }

   @Override
   public int readBuffer(byte[] buffer, int offset, int length) throws IOException {
      return StreamBuffer.readBlockFrom(this.reader, buffer, offset, length, -1438178030);
   }

   @Override
   public boolean isAvailable(int count) throws IOException {
      // Answers from hasAvailableBytes for count bytes; hasPending and isReady give the same
      // answer.
      return this.reader.hasAvailableBytes(count, 2006210273);
   }

   @Override
   public void writeBytes(byte[] buffer, int offset, int length, int check) throws IOException {
      try {
         RingOutputStream.writeBytesTo(this.writer, buffer, offset, length, (byte)17);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "te.af(" + ')');
      }
   }

   @Override
   public int readUnsignedByte(byte check) throws IOException {
      try {
         return StreamBuffer.readByteFrom(this.reader, (byte)18);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "te.aj(" + ')');
      }
   }

   @Override
   public int readVarInt() throws IOException {
      return this.reader.available((byte)6);
   }

   @Override
   public int readSmall() throws IOException {
      return this.reader.available((byte)6);
   }

   @Override
   public int readBytes(byte[] buffer, int offset, int length, int check) throws IOException {
      try {
         return StreamBuffer.readBlockFrom(this.reader, buffer, offset, length, -1245310284);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "te.ah(" + ')');
      }
   }

   /**
    * Follows the same order as close, without wrapping runtime exceptions.
    */
   @Override
   public void shutdown() {
      this.writer.terminate(1014497740);

      try {
         this.socket.close();
      } catch (IOException e) {
         // An IOException from closing the socket is ignored so that the reader is still closed.
         ;
      }

      this.reader.closeWith(-1806836156);
   }

   @Override
   public boolean hasPending(int count, int check) throws IOException {
      try {
         return this.reader.hasAvailableBytes(count, 872376742);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "te.at(" + ')');
      }
   }

   @Override
   public int readShort(short check) throws IOException {
      try {
         return this.reader.available((byte)6);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "te.ag(" + ')');
      }
   }

   @Override
   public int readFully(byte[] buffer, int offset, int length) throws IOException {
      return StreamBuffer.readBlockFrom(this.reader, buffer, offset, length, -1391066100);
   }

   @Override
   public int readInt() throws IOException {
      return this.reader.available((byte)6);
   }

   @Override
   public int readChar() throws IOException {
      return this.reader.available((byte)6);
   }

   /**
    * Returns 2 whatever its arguments.
    */
   static int probe(int id, ClientScript script, boolean flag, int check) {
      try {
         return 2;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "te.bo(" + ')');
      }
   }

   @Override
   public void writeAll(byte[] buffer, int offset, int length) throws IOException {
      RingOutputStream.writeBytesTo(this.writer, buffer, offset, length, (byte)113);
   }

   @Override
   public int readStatus() throws IOException {
      return StreamBuffer.readByteFrom(this.reader, (byte)91);
   }

   public static void closeChecked(SocketConnection connection) {
      try {
         if(connection == null) {
            connection.readStatus();
         }

         // Any throwable from close is rethrown unchanged through sneakyThrow, so checked
         // exceptions escape without a throws clause.
         connection.close(1439751187);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public int readShortFast() throws IOException {
      return this.reader.available((byte)6);
   }

   @Override
   public int readVarLong() throws IOException {
      return StreamBuffer.readByteFrom(this.reader, (byte)42);
   }

   @Override
   public boolean isReady(int count) throws IOException {
      return this.reader.hasAvailableBytes(count, 726173281);
   }

   @Override
   public void close(int check) {
      try {
         this.writer.terminate(1272257782);

         try {
            this.socket.close();
         } catch (IOException e) {
            ;
         }

         // Reached even when socket.close failed, because that IOException is swallowed above.
         this.reader.closeWith(-1806836156);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "te.ae(" + ')');
      }
   }

   @Override
   public void writeBuffer(byte[] buffer, int offset, int length) throws IOException {
      RingOutputStream.writeBytesTo(this.writer, buffer, offset, length, (byte)55);
   }

   SocketConnection(Socket socket, int readCapacity, int writeCapacity) throws IOException {
      this.socket = socket;
      // Blocking reads on this socket time out after 30000 ms.
      this.socket.setSoTimeout(30000);
      // Disables Nagle's algorithm, so small writes go out without waiting to be coalesced.
      this.socket.setTcpNoDelay(true);
      this.socket.setReceiveBufferSize('\uffff' + 1);
      this.socket.setSendBufferSize('\uffff' + 1);
      // The streams are wrapped only after the options are set. A failure at any step throws
      // IOException and no connection is returned.
      this.reader = new StreamBuffer(this.socket.getInputStream(), readCapacity);
      this.writer = new RingOutputStream(this.socket.getOutputStream(), writeCapacity);
   }

   @Override
   public void writeFully(byte[] buffer, int offset, int length) throws IOException {
      RingOutputStream.writeBytesTo(this.writer, buffer, offset, length, (byte)116);
   }

   @Override
   protected void finalize() {
      try {
         this.close(-207149320);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "te.finalize(" + ')');
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
