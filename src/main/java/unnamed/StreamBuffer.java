/*
 * Buffers bytes from an InputStream in a circular array that a daemon pump thread fills while
 * other threads consume them. readPos marks the next byte to take and writePos where the next
 * source read lands; equal positions mean empty, and the writer always leaves one slot unused, so
 * capacity is one more than the requested size. All position changes happen under the instance
 * lock, and readers call notifyAll so a writer blocked in wait can resume. An IOException from the
 * source, or one set on close, is kept in error; it stops the pump and reaches readers once
 * buffered bytes are gone.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import net.runelite.api.WorldEntity;

public class StreamBuffer implements Runnable {
   static final int SIZE_BASE = 26;

   /**
    * The fill loops call read on this outside the lock, so a blocking source read does not stop
    * readers from draining bytes already buffered.
    */
   InputStream source;
   /**
    * Array length, stored multiplied by a constant; each use multiplies it by a second constant to
    * get the length that sized buffer.
    */
   int capacity;
   byte[] buffer;
   /**
    * Index of the next unread byte, kept below the array length by the modulo on every advance.
    */
   int readPos = 0;
   /**
    * Index where the next chunk from source is written; the bytes from readPos up to here,
    * wrapping past the array end, are the unread data.
    */
   int writePos = 0;
   /**
    * Daemon thread running run(); the close methods join it after setting error.
    */
   Thread pumpThread;
   public static final int DEFAULT_CODE = 101;
   /**
    * First failure from source, with end of stream turned into an EOFException, or an
    * empty-message IOException set on close. Once non-null the fill loops return, and readers
    * throw a new IOException with its text when no bytes remain.
    */
   IOException error;

   /**
    * Takes one byte as 0 to 255 without blocking: -1 when empty with no error stored, an
    * IOException with the stored error's text when empty after a failure. On an empty buffer a
    * code of 1 or less raises IllegalStateException instead.
    */
   public static int readByteFrom(StreamBuffer stream, byte code) throws IOException {
      if (stream == null) {
         return stream.readByte(code);
      }

      try {
         synchronized (stream) {
            // Equal positions mean empty, because the writer never advances writePos onto readPos.
            if (-1394900101 * stream.readPos == 1125850017 * stream.writePos) {
               if (code <= 1) {
                  throw new IllegalStateException();
               }
               if (stream.error != null) {
                  if (code <= 1) {
                     throw new IllegalStateException();
                  }
                  throw new IOException(stream.error.toString());
               }
               return -1;
            } else {
               int value = stream.buffer[-1394900101 * stream.readPos] & 0xff;
               // Advance one slot with wrap-around; with a length of 16 and readPos 15 the next
               // position is 0.
               stream.readPos = -2135432269 * ((1 + -1394900101 * stream.readPos) % (-379371439 * stream.capacity));
               // One slot was just freed, so a pump waiting for space is woken.
               stream.notifyAll();
               return value;
            }
         }
      } catch (RuntimeException e) {
         // Runtime failures are wrapped with a method tag before they propagate.
         throw ExceptionWrapper.wrap(e, "tb.ag(" + ')');
      }
   }

   /**
    * Static form of the pump loop: wait under the lock for free space, read from source into that
    * space without the lock, then advance writePos under the lock; it returns when error is set or
    * the source fails.
    */
   public static void fillFrom(StreamBuffer stream) {
      if (stream == null) {
         stream.fill();
      }

      while (true) {
         int count;
         synchronized (stream) {
            while (true) {
               if (null != stream.error) return;

               // With readPos at 0 the writer must stop one short of the end, or writePos would
               // wrap onto readPos and a full buffer would look empty; length 16 and writePos 10
               // gives 5.
               if (0 == -1394900101 * stream.readPos) {
                  count = stream.capacity * -379371439 - 1125850017 * stream.writePos - 1;
               } else if (-1394900101 * stream.readPos <= stream.writePos * 1125850017) {
                  count = -379371439 * stream.capacity - 1125850017 * stream.writePos;
               } else {
                  count = stream.readPos * -1394900101 - 1125850017 * stream.writePos - 1;
               }

               if (count > 0) break;

               try {
                  // No room: block until a reader consumes bytes and calls notifyAll; an interrupt
                  // only repeats the check.
                  stream.wait();
               } catch (InterruptedException e) {
                  // ignored
               }
            }
         }

         int read;
         try {
            // The slots written here lie outside the unread region, so readers cannot see them
            // until writePos moves below.
            read = stream.source.read(stream.buffer, 1125850017 * stream.writePos, count);
            if (read == -1) {
               // End of stream is turned into an exception so it is stored and reported like any
               // other failure.
               throw new EOFException();
            }
         } catch (IOException e) {
            synchronized (stream) {
               stream.error = e;
            }
            return;
         }

         synchronized (stream) {
            // Publishes the new bytes by advancing writePos modulo the length; writePos 12 plus 4
            // bytes read with length 16 wraps to 0.
            stream.writePos = (1125850017 * stream.writePos + read) % (-379371439 * stream.capacity) * -1729263519;
         }
      }
   }

   /**
    * Returns the number of unread bytes without blocking; the stored error is thrown as an
    * IOException only when that number is zero.
    */
   public static int availableOf(StreamBuffer stream) throws IOException {
      if (stream == null) {
         stream.fill();
      }

      synchronized (stream) {
         int available;
         // Unwrapped data is writePos minus readPos; wrapped data adds the tail, so length 16,
         // readPos 14 and writePos 3 give 3 + 2 = 5.
         if (stream.readPos * -1394900101 <= stream.writePos * 1125850017) {
            available = stream.writePos * 1125850017 - stream.readPos * -1394900101;
         } else {
            available = 1125850017 * stream.writePos + (stream.capacity * -379371439 - -1394900101 * stream.readPos);
         }

         if (available <= 0 && stream.error != null) {
            throw new IOException(stream.error.toString());
         } else {
            stream.notifyAll();
            return available;
         }
      }
   }

   /**
    * Pump body started by the constructor on the daemon thread; it follows the fill loop, and a
    * runtime failure is wrapped and ends the thread.
    */
   public void run() {
      try {
         while (true) {
            int count;
            synchronized (this) {
               while (true) {
                  if (null != error) return;

                  if (0 == -1394900101 * readPos) {
                     count = capacity * -379371439 - 1125850017 * writePos - 1;
                  } else if (-1394900101 * readPos <= writePos * 1125850017) {
                     count = -379371439 * capacity - 1125850017 * writePos;
                  } else {
                     count = readPos * -1394900101 - 1125850017 * writePos - 1;
                  }

                  if (count > 0) break;

                  try {
                     wait();
                  } catch (InterruptedException e) {
                     // ignored
                  }
               }
            }

            int read;
            try {
               read = source.read(buffer, 1125850017 * writePos, count);
               if (read == -1) {
                  throw new EOFException();
               }
            } catch (IOException e) {
               synchronized (this) {
                  error = e;
               }
               return;
            }

            synchronized (this) {
               writePos = (1125850017 * writePos + read) % (-379371439 * capacity) * -1729263519;
            }
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tb.run(" + ')');
      }
   }

   /**
    * Static one-byte read with no code check: 0 to 255, -1 when empty with no error, an
    * IOException with the error's text when empty after a failure.
    */
   public static int readUnsignedByteOf(StreamBuffer stream) throws IOException {
      if (stream == null) {
         stream.close();
      }

      synchronized (stream) {
         if (-1394900101 * stream.readPos == 1125850017 * stream.writePos) {
            if (stream.error != null) {
               throw new IOException(stream.error.toString());
            } else {
               return -1;
            }
         } else {
            int value = stream.buffer[-1394900101 * stream.readPos] & 0xff;
            stream.readPos = -2135432269 * ((1 + -1394900101 * stream.readPos) % (-379371439 * stream.capacity));
            stream.notifyAll();
            return value;
         }
      }
   }

   /**
    * Stops the pump: stores an empty-message IOException unless a failure is already held, wakes
    * any waiter so the fill loop sees it, then joins pumpThread. The join returns only after the
    * pump leaves its loop, so it waits while the pump is inside a source read.
    */
   void close() {
      synchronized (this) {
         if (error == null) {
            error = new IOException("");
         }

         // Wakes a pump parked in wait; without it the pump would not recheck error and the join
         // below would not return.
         notifyAll();
      }

      try {
         pumpThread.join();
      } catch (InterruptedException e) {
         // ignored
      }
   }

   /**
    * Reports whether at least count bytes are buffered: true at once for 0, false after waking the
    * pump when fewer are held and no error is stored, the error's text as an IOException when
    * short after a failure. A negative count, or one not below the array length, throws a bare
    * IOException, since the spare slot caps the data at length minus one. A code of 500927219 or
    * less raises IllegalStateException.
    */
   boolean hasAvailableBytes(int count, int code) throws IOException {
      try {
         if (count == 0) {
            if (code <= 500927219) {
               throw new IllegalStateException();
            }

            return true;
         } else if (count > 0) {
            if (code <= 500927219) {
               throw new IllegalStateException();
            }

            if (count < capacity * -379371439) {
               synchronized (this) {
                  int available;
                  if (-1394900101 * readPos <= 1125850017 * writePos) {
                     available = writePos * 1125850017 - readPos * -1394900101;
                  } else {
                     available = writePos * 1125850017 + (capacity * -379371439 - readPos * -1394900101);
                  }

                  if (available < count) {
                     if (null != error) {
                        if (code <= 500927219) {
                           throw new IllegalStateException();
                        }

                        throw new IOException(error.toString());
                     } else {
                        notifyAll();
                        return false;
                     }
                  } else {
                     return true;
                  }
               }
            }
         }

         throw new IOException();
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tb.ab(" + ')');
      }
   }

   /**
    * Adds a constant to the stored packet offset and reads the byte just before the scaled new
    * offset. The subtraction binds before the mask, so a stored byte b yields (0 - b) & 0xff; 3
    * gives 253.
    */
   public static int readPacketByte(Buffer packet) {
      return 0 - packet.array[(packet.offset += 715532833) * 140499425 - 1] & 0xff;
   }

   /**
    * Allocates one slot beyond size for the slot the writer keeps free, then starts the pump at
    * once; as a daemon it does not keep the JVM running.
    */
   StreamBuffer(InputStream source, int size) {
      this.source = source;
      capacity = (size + 1) * 956172465;
      buffer = new byte[-379371439 * capacity];
      pumpThread = new Thread(this);
      pumpThread.setDaemon(true);
      pumpThread.start();
   }

   /**
    * Copies up to length buffered bytes into dest at offset without blocking and returns how many,
    * which is 0 when empty with no error stored. A range outside dest throws a bare IOException;
    * an empty buffer after a failure throws the stored error's text.
    */
   public static int readInto(StreamBuffer stream, byte[] dest, int offset, int length) throws IOException {
      if (stream == null) {
         stream.hasAvailable(offset);
      }

      if (length >= 0 && offset >= 0 && length + offset <= dest.length) {
         synchronized (stream) {
            int available;
            if (stream.readPos * -1394900101 <= 1125850017 * stream.writePos) {
               available = stream.writePos * 1125850017 - -1394900101 * stream.readPos;
            } else {
               available = 1125850017 * stream.writePos + (stream.capacity * -379371439 - -1394900101 * stream.readPos);
            }

            // Clamp to what is buffered; asking for 100 with 30 held returns 30.
            if (length > available) {
               length = available;
            }

            if (length == 0 && stream.error != null) {
               throw new IOException(stream.error.toString());
            } else {
               // Contiguous data is copied once; wrapped data is copied as the tail up to the
               // array end, then the rest from index 0.
               if (length + stream.readPos * -1394900101 <= -379371439 * stream.capacity) {
                  System.arraycopy(stream.buffer, stream.readPos * -1394900101, dest, offset, length);
               } else {
                  // With length 16, readPos 12 and 6 bytes wanted, tail is 4 (indices 12 to 15),
                  // then 2 come from indices 0 and 1.
                  int tail = -379371439 * stream.capacity - stream.readPos * -1394900101;
                  System.arraycopy(stream.buffer, stream.readPos * -1394900101, dest, offset, tail);
                  System.arraycopy(stream.buffer, 0, dest, tail + offset, length - tail);
               }

               // Moves past the copied bytes with wrap; 12 + 6 with length 16 gives 2.
               stream.readPos = (length + stream.readPos * -1394900101) % (-379371439 * stream.capacity) * -2135432269;
               stream.notifyAll();
               return length;
            }
         }
      } else {
         throw new IOException();
      }
   }

   /**
    * Instance one-byte read with the same results as the static forms: 0 to 255, -1 when empty,
    * the stored error when empty after a failure.
    */
   int readUnsignedByte() throws IOException {
      synchronized (this) {
         if (-1394900101 * readPos == 1125850017 * writePos) {
            if (error != null) {
               throw new IOException(error.toString());
            } else {
               return -1;
            }
         } else {
            int value = buffer[-1394900101 * readPos] & 0xff;
            readPos = -2135432269 * ((1 + -1394900101 * readPos) % (-379371439 * capacity));
            notifyAll();
            return value;
         }
      }
   }

   /**
    * Static bulk read matching readInto, except that a code of -712447721 or more raises
    * IllegalStateException at the checks along the path.
    */
   public static int readBlockFrom(StreamBuffer stream, byte[] dest, int offset, int length, int code) throws IOException {
      if (stream == null) {
         return stream.readBlock(dest, offset, offset, offset);
      }

      try {
         if (length >= 0) {
            if (code >= -712447721) {
               throw new IllegalStateException();
            }

            if (offset >= 0 && length + offset <= dest.length) {
               synchronized (stream) {
                  int available;
                  if (stream.readPos * -1394900101 <= 1125850017 * stream.writePos) {
                     if (code >= -712447721) {
                        throw new IllegalStateException();
                     }

                     available = stream.writePos * 1125850017 - -1394900101 * stream.readPos;
                  } else {
                     available = 1125850017 * stream.writePos + (stream.capacity * -379371439 - -1394900101 * stream.readPos);
                  }

                  if (length > available) {
                     if (code >= -712447721) {
                        throw new IllegalStateException();
                     }

                     length = available;
                  }

                  if (length == 0) {
                     if (code >= -712447721) {
                        throw new IllegalStateException();
                     }

                     if (stream.error != null) {
                        if (code >= -712447721) {
                           throw new IllegalStateException();
                        }

                        throw new IOException(stream.error.toString());
                     }
                  }

                  if (length + stream.readPos * -1394900101 <= -379371439 * stream.capacity) {
                     if (code >= -712447721) {
                        throw new IllegalStateException();
                     }

                     System.arraycopy(stream.buffer, stream.readPos * -1394900101, dest, offset, length);
                  } else {
                     int tail = -379371439 * stream.capacity - stream.readPos * -1394900101;
                     System.arraycopy(stream.buffer, stream.readPos * -1394900101, dest, offset, tail);
                     System.arraycopy(stream.buffer, 0, dest, tail + offset, length - tail);
                  }

                  stream.readPos = (length + stream.readPos * -1394900101) % (-379371439 * stream.capacity) * -2135432269;
                  stream.notifyAll();
                  return length;
               }
            }
         }

         throw new IOException();
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tb.aj(" + ')');
      }
   }

   /**
    * Same unread-byte count as availableOf, throwing the stored error only when nothing is
    * buffered.
    */
   public static int availableFrom(StreamBuffer stream) throws IOException {
      if (stream == null) {
         stream.run();
      }

      synchronized (stream) {
         int available;
         if (stream.readPos * -1394900101 <= stream.writePos * 1125850017) {
            available = stream.writePos * 1125850017 - stream.readPos * -1394900101;
         } else {
            available = 1125850017 * stream.writePos + (stream.capacity * -379371439 - -1394900101 * stream.readPos);
         }

         if (available <= 0 && stream.error != null) {
            throw new IOException(stream.error.toString());
         } else {
            stream.notifyAll();
            return available;
         }
      }
   }

   /**
    * Same test as hasAvailableBytes without the code argument: true for 0, false when short with
    * no error, IOException otherwise.
    */
   boolean hasAvailable(int count) throws IOException {
      if (count == 0) {
         return true;
      } else if (count > 0 && count < capacity * -379371439) {
         synchronized (this) {
            int available;
            if (-1394900101 * readPos <= 1125850017 * writePos) {
               available = writePos * 1125850017 - readPos * -1394900101;
            } else {
               available = writePos * 1125850017 + (capacity * -379371439 - readPos * -1394900101);
            }

            if (available < count) {
               if (null != error) {
                  throw new IOException(error.toString());
               } else {
                  notifyAll();
                  return false;
               }
            } else {
               return true;
            }
         }
      } else {
         throw new IOException();
      }
   }

   /**
    * Stores the given move kind on the entity.
    */
   public static void setWorldView(MovingEntity movingEntity, MoveKind moveKind) {
      if (movingEntity == null) {
         ((WorldEntity) movingEntity).getWorldView();
      }

      movingEntity.moveKind = moveKind;
   }

   /**
    * Instance pump loop with the same free-space rules as run; it returns when error is set or the
    * source fails.
    */
   public void fill() {
      while (true) {
         int count;
         synchronized (this) {
            while (true) {
               if (null != error) return;

               if (0 == -1394900101 * readPos) {
                  count = capacity * -379371439 - 1125850017 * writePos - 1;
               } else if (-1394900101 * readPos <= writePos * 1125850017) {
                  count = -379371439 * capacity - 1125850017 * writePos;
               } else {
                  count = readPos * -1394900101 - 1125850017 * writePos - 1;
               }

               if (count > 0) break;

               try {
                  wait();
               } catch (InterruptedException e) {
                  // ignored
               }
            }
         }

         int read;
         try {
            read = source.read(buffer, 1125850017 * writePos, count);
            if (read == -1) {
               throw new EOFException();
            }
         } catch (IOException e) {
            synchronized (this) {
               error = e;
            }
            return;
         }

         synchronized (this) {
            writePos = (1125850017 * writePos + read) % (-379371439 * capacity) * -1729263519;
         }
      }
   }

   /**
    * Instance unread-byte count; code must be 6, or IllegalStateException is thrown when the data
    * is unwrapped or the buffer is empty.
    */
   int available(byte code) throws IOException {
      try {
         synchronized (this) {
            int available;
            if (readPos * -1394900101 <= writePos * 1125850017) {
               if (code != 6) {
                  throw new IllegalStateException();
               }

               available = writePos * 1125850017 - readPos * -1394900101;
            } else {
               available = 1125850017 * writePos + (capacity * -379371439 - -1394900101 * readPos);
            }

            if (available <= 0) {
               if (code != 6) {
                  throw new IllegalStateException();
               }

               if (error != null) {
                  if (code != 6) {
                     throw new IllegalStateException();
                  }

                  throw new IOException(error.toString());
               }
            }

            notifyAll();
            return available;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tb.at(" + ')');
      }
   }

   /**
    * Static form of hasAvailable: true for 0, false after waking the pump when short, IOException
    * when short after a failure or when count is out of range.
    */
   public static boolean hasAvailableFrom(StreamBuffer stream, int count) throws IOException {
      if (stream == null) {
         stream.closeWith(count);
      }

      if (count == 0) {
         return true;
      } else if (count > 0 && count < stream.capacity * -379371439) {
         synchronized (stream) {
            int available;
            if (-1394900101 * stream.readPos <= 1125850017 * stream.writePos) {
               available = stream.writePos * 1125850017 - stream.readPos * -1394900101;
            } else {
               available = stream.writePos * 1125850017 + (stream.capacity * -379371439 - stream.readPos * -1394900101);
            }

            if (available < count) {
               if (null != stream.error) {
                  throw new IOException(stream.error.toString());
               } else {
                  stream.notifyAll();
                  return false;
               }
            } else {
               return true;
            }
         }
      } else {
         throw new IOException();
      }
   }

   /**
    * Instance bulk read: clamps length to the buffered count, copies across the wrap point when
    * needed, then advances readPos and wakes the pump.
    */
   int read(byte[] dest, int offset, int length) throws IOException {
      if (length >= 0 && offset >= 0 && length + offset <= dest.length) {
         synchronized (this) {
            int available;
            if (readPos * -1394900101 <= 1125850017 * writePos) {
               available = writePos * 1125850017 - -1394900101 * readPos;
            } else {
               available = 1125850017 * writePos + (capacity * -379371439 - -1394900101 * readPos);
            }

            if (length > available) {
               length = available;
            }

            if (length == 0 && error != null) {
               throw new IOException(error.toString());
            } else {
               if (length + readPos * -1394900101 <= -379371439 * capacity) {
                  System.arraycopy(buffer, readPos * -1394900101, dest, offset, length);
               } else {
                  int tail = -379371439 * capacity - readPos * -1394900101;
                  System.arraycopy(buffer, readPos * -1394900101, dest, offset, tail);
                  System.arraycopy(buffer, 0, dest, tail + offset, length - tail);
               }

               readPos = (length + readPos * -1394900101) % (-379371439 * capacity) * -2135432269;
               notifyAll();
               return length;
            }
         }
      } else {
         throw new IOException();
      }
   }

   /**
    * Same stopping sequence as close: set error if unset, wake the pump, then join its thread.
    */
   void shutdown() {
      synchronized (this) {
         if (error == null) {
            error = new IOException("");
         }

         notifyAll();
      }

      try {
         pumpThread.join();
      } catch (InterruptedException e) {
         // ignored
      }
   }

   /**
    * Stopping sequence with a code check: when no error is stored yet, a code other than
    * -1806836156 raises IllegalStateException before error is set.
    */
   void closeWith(int code) {
      try {
         synchronized (this) {
            if (error == null) {
               if (code != -1806836156) {
                  throw new IllegalStateException();
               }

               error = new IOException("");
            }

            notifyAll();
         }

         try {
            pumpThread.join();
         } catch (InterruptedException e) {
            // ignored
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tb.ah(" + ')');
      }
   }

   /**
    * Static one-byte read: 0 to 255, -1 when empty with no error, the stored error as an
    * IOException when empty after a failure.
    */
   public static int readMaskedByteOf(StreamBuffer stream) throws IOException {
      if (stream == null) {
         stream.close();
      }

      synchronized (stream) {
         if (-1394900101 * stream.readPos == 1125850017 * stream.writePos) {
            if (stream.error != null) {
               throw new IOException(stream.error.toString());
            } else {
               return -1;
            }
         } else {
            int value = stream.buffer[-1394900101 * stream.readPos] & 0xff;
            stream.readPos = -2135432269 * ((1 + -1394900101 * stream.readPos) % (-379371439 * stream.capacity));
            stream.notifyAll();
            return value;
         }
      }
   }

   /**
    * Instance form of readByteFrom; the checked IOException leaves through rethrow2, so the method
    * need not declare it.
    */
   int readByte(byte code) {
      try {
         try {
            synchronized (this) {
               if (-1394900101 * readPos == 1125850017 * writePos) {
                  if (code <= 1) {
                     throw new IllegalStateException();
                  }

                  if (error != null) {
                     if (code <= 1) {
                        throw new IllegalStateException();
                     }

                     throw new IOException(error.toString());
                  }

                  return -1;
               } else {
                  int value = buffer[-1394900101 * readPos] & 0xff;
                  readPos = -2135432269 * ((1 + -1394900101 * readPos) % (-379371439 * capacity));
                  notifyAll();
                  return value;
               }
            }
         } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "tb.ag(" + ')');
         }
      } catch (Throwable thrown) {
         throw rethrow2(thrown);
      }
   }

   /**
    * Instance form of readBlockFrom with the same code rule; checked exceptions leave through
    * rethrow2.
    */
   int readBlock(byte[] dest, int offset, int length, int code) {
      try {
         try {
            if (length >= 0) {
               if (code >= -712447721) {
                  throw new IllegalStateException();
               }

               if (offset >= 0 && length + offset <= dest.length) {
                  synchronized (this) {
                     int available;
                     if (readPos * -1394900101 <= 1125850017 * writePos) {
                        if (code >= -712447721) {
                           throw new IllegalStateException();
                        }

                        available = writePos * 1125850017 - -1394900101 * readPos;
                     } else {
                        available = 1125850017 * writePos + (capacity * -379371439 - -1394900101 * readPos);
                     }

                     if (length > available) {
                        if (code >= -712447721) {
                           throw new IllegalStateException();
                        }

                        length = available;
                     }

                     if (length == 0) {
                        if (code >= -712447721) {
                           throw new IllegalStateException();
                        }

                        if (error != null) {
                           if (code >= -712447721) {
                              throw new IllegalStateException();
                           }

                           throw new IOException(error.toString());
                        }
                     }

                     if (length + readPos * -1394900101 <= -379371439 * capacity) {
                        if (code >= -712447721) {
                           throw new IllegalStateException();
                        }

                        System.arraycopy(buffer, readPos * -1394900101, dest, offset, length);
                     } else {
                        int tail = -379371439 * capacity - readPos * -1394900101;
                        System.arraycopy(buffer, readPos * -1394900101, dest, offset, tail);
                        System.arraycopy(buffer, 0, dest, tail + offset, length - tail);
                     }

                     readPos = (length + readPos * -1394900101) % (-379371439 * capacity) * -2135432269;
                     notifyAll();
                     return length;
                  }
               }
            }

            throw new IOException();
         } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "tb.aj(" + ')');
         }
      } catch (Throwable thrown) {
         throw rethrow2(thrown);
      }
   }

   /**
    * Throws any Throwable unchecked: the cast to the type variable is erased, so a checked
    * exception passes undeclared, and the RuntimeException return type lets callers write throw
    * rethrow2(...).
    */
   private static <T extends Throwable> RuntimeException rethrow2(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
