/*
 * Buffers bytes in a fixed-size circular array and has a background daemon thread copy them to a
 * wrapped OutputStream. Producers copy bytes in under the object's lock, advance writePos and call
 * notifyAll. The drain loop (run, drain, flushPending) waits for pending bytes, writes them
 * outside the lock, then advances readPos. When the buffer is empty it flushes the output and, if
 * closed is set, closes it and records ioError, which stops the loop. The first failure is kept in
 * ioError, and later writes rethrow it as an IOException. Shutdown sets closed, wakes the waiting
 * thread and joins it.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.management.GarbageCollectorMXBean;

public class RingOutputStream implements Runnable {
	/**
	 * Stored scaled: each use multiplies it by a fixed constant to get the buffer length, the same
	 * way readPos and writePos are read and written through their own constants.
	 */
	int capacity;
	OutputStream out;
	static GarbageCollectorMXBean gcBean;
	byte[] buffer;
	static final int FLAG_LIMIT = 4;
	/**
	 * Index of the next byte the drain loop writes out; it only changes under the lock, after the
	 * bytes have been written.
	 */
	int readPos = 0;
	/**
	 * The first I/O failure, or a marker set when closing; once non-null, every drain loop returns
	 * and writes throw.
	 */
	IOException ioError;
	/**
	 * Set by the shutdown methods; the drain loop acts on it only after the buffer is empty, so
	 * queued bytes are written before the stream closes.
	 */
	boolean closed;
	/**
	 * Index where the next incoming byte is stored; when it equals readPos the buffer is empty.
	 */
	int writePos = 0;
	Thread writerThread;

	/**
	 * All fields are assigned before the thread starts, so run never sees an unset buffer; the
	 * daemon flag keeps this thread from holding the JVM open.
	 */
	RingOutputStream(OutputStream out, int sizeExp) {
		this.out = out;
		capacity = (sizeExp + 1) * 753089893;
		buffer = new byte[1368632429 * capacity];
		writerThread = new Thread(this);
		writerThread.setDaemon(true);
		writerThread.start();
	}

	/**
	 * Runs the same loop as run on the calling thread for the given stream, and stops after a pass
	 * once closeOnStopStatic reports the stream closed.
	 */
	public static void drain(RingOutputStream stream) {
		if (null == stream) {
			stream.stopWriter();
		}
		do {
			int count;
			synchronized (stream) {
				while (true) {
					if (stream.ioError != null) {
						return;
					}
					// Pending byte count. Without wrap it is write minus read; with wrap, for
					// example capacity 8, read 6, write 2, it is 2 + (8 - 6) = 4.
					if (1405650747 * stream.readPos <= stream.writePos * 2073959049) {
						count = stream.writePos * 2073959049 - stream.readPos * 1405650747;
					} else {
						count = 2073959049 * stream.writePos + (stream.capacity * 1368632429 - stream.readPos * 1405650747);
					}
					if (count > 0) {
						break;
					}
					// Flushing happens only when nothing is pending, so a batch of writes goes out
					// before the flush.
					try {
						stream.out.flush();
					} catch (IOException e) {
						stream.ioError = e;
						return;
					}
					// Closing is checked only after the buffer is empty, so closing never drops
					// bytes that are already queued.
					if (closeOnStopStatic(stream, 1389380393)) {
						return;
					}
					// Sleeps until a writer or a shutdown calls notifyAll. An interrupt is ignored
					// and the loop checks its state again.
					try {
						stream.wait();
					} catch (InterruptedException e) {
					}
				}
			} {
				// The write happens outside the lock so producers can keep adding bytes. A run
				// that crosses the array end is written in two parts, for example 2 bytes from
				// index 6, then 2 from index 0.
				try {
					if (stream.readPos * 1405650747 + count <= 1368632429 * stream.capacity) {
						stream.out.write(stream.buffer, 1405650747 * stream.readPos, count);
					} else {
						int part = 1368632429 * stream.capacity - stream.readPos * 1405650747;
						stream.out.write(stream.buffer, 1405650747 * stream.readPos, part);
						stream.out.write(stream.buffer, 0, count - part);
					}
				} catch (IOException e) {
					synchronized (stream) {
						stream.ioError = e;
					}
					return;
				}
				synchronized (stream) {
					// readPos moves forward by the amount written, modulo capacity, for example (6
					// + 4) % 8 = 2, and is reset to the scaled form.
					stream.readPos = (stream.readPos * 1405650747 + count) % (stream.capacity * 1368632429) * -1444234765;
				}
			}
		} while (!closeOnStopStatic(stream, 604499146));
	}

	/**
	 * Sets the mode to ON when the key is in the current primary list, and OFF otherwise.
	 */
	public static void configure(WriterConfig config) {
		config.mode = EntryTable2.containsKeyStatic(SocialState.current.primaryList, config.key, -979767644) ? Modes.ON : Modes.OFF;
	}

	/**
	 * Same shutdown sequence as shutdown, except that a RuntimeException is wrapped with a
	 * location tag.
	 */
	void terminate(int ignored) {
		try {
			synchronized (this) {
				closed = true;
				notifyAll();
			} try {
				writerThread.join();
			} catch (InterruptedException e) {
			}
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "tv.ag(" + ')');
		}
	}

	@Override
	public void run() {
		try {
			do {
				int count;
				synchronized (this) {
					while (true) {
						if (ioError != null) {
							return;
						}
						if (1405650747 * readPos <= writePos * 2073959049) {
							count = writePos * 2073959049 - readPos * 1405650747;
						} else {
							count = 2073959049 * writePos + (capacity * 1368632429 - readPos * 1405650747);
						}
						if (count > 0) {
							break;
						}
						try {
							out.flush();
						} catch (IOException e) {
							ioError = e;
							return;
						}
						if (closeOnStopStatic(this, 1633676573)) {
							return;
						}
						try {
							wait();
						} catch (InterruptedException e) {
						}
					}
				} {
					try {
						if (readPos * 1405650747 + count <= 1368632429 * capacity) {
							out.write(buffer, 1405650747 * readPos, count);
						} else {
							int part = 1368632429 * capacity - readPos * 1405650747;
							out.write(buffer, 1405650747 * readPos, part);
							out.write(buffer, 0, count - part);
						}
					} catch (IOException e) {
						synchronized (this) {
							ioError = e;
						}
						return;
					}
					synchronized (this) {
						readPos = (readPos * 1405650747 + count) % (capacity * 1368632429) * -1444234765;
					}
				}
			} while (true);
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "tv.run(" + ')');
		}
	}

	/**
	 * The drain loop run on the caller's thread instead of the background thread.
	 */
	public void flushPending() {
		do {
			int count;
			synchronized (this) {
				while (true) {
					if (ioError != null) {
						return;
					}
					if (1405650747 * readPos <= writePos * 2073959049) {
						count = writePos * 2073959049 - readPos * 1405650747;
					} else {
						count = 2073959049 * writePos + (capacity * 1368632429 - readPos * 1405650747);
					}
					if (count > 0) {
						break;
					}
					try {
						out.flush();
					} catch (IOException e) {
						ioError = e;
						return;
					}
					if (closeOnStopStatic(this, 1569817275)) {
						return;
					}
					try {
						wait();
					} catch (InterruptedException e) {
					}
				}
			} {
				try {
					if (readPos * 1405650747 + count <= 1368632429 * capacity) {
						out.write(buffer, 1405650747 * readPos, count);
					} else {
						int part = 1368632429 * capacity - readPos * 1405650747;
						out.write(buffer, 1405650747 * readPos, part);
						out.write(buffer, 0, count - part);
					}
				} catch (IOException e) {
					synchronized (this) {
						ioError = e;
					}
					return;
				}
				synchronized (this) {
					readPos = (readPos * 1405650747 + count) % (capacity * 1368632429) * -1444234765;
				}
			}
		} while (!closeOnStopStatic(this, 1957273380));
	}

	/**
	 * Validated write into the ring for a given stream. Any flags value of 4 or below returns or
	 * throws before bytes are copied, and bad bounds end in an IOException.
	 */
	public static void writeBytesTo(RingOutputStream self, byte[] data, int offset, int length, byte flags) throws IOException {
		if (null == self) {
			self.writeBytesGuarded(data, offset, offset, flags);
		} else {
			try {
				if (length >= 0) {
					if (flags <= 4) {
						return;
					}
					if (offset >= 0) {
						if (flags <= 4) {
							return;
						}
						if (offset + length <= data.length) {
							synchronized (self) {
								if (self.ioError != null) {
									throw new IOException(self.ioError.toString());
								}
								int free;
								if (self.readPos * 1405650747 <= self.writePos * 2073959049) {
									if (flags <= 4) {
										throw new IllegalStateException();
									}
									// One slot is always left empty so that a full buffer differs
									// from an empty one. Example: read 2, write 5, capacity 8
									// gives 2 + (8 - 5) - 1 = 4 free bytes.
									free = self.readPos * 1405650747 + (self.capacity * 1368632429 - 2073959049 * self.writePos) - 1;
								} else {
									free = 1405650747 * self.readPos - 2073959049 * self.writePos - 1;
								}
								// When space runs out the call fails right away instead of waiting
								// for the drainer.
								if (free < length) {
									if (flags <= 4) {
										throw new IllegalStateException();
									}
									throw new IOException("");
								}
								if (2073959049 * self.writePos + length <= self.capacity * 1368632429) {
									System.arraycopy(data, offset, self.buffer, self.writePos * 2073959049, length);
								} else {
									int first = 1368632429 * self.capacity - 2073959049 * self.writePos;
									System.arraycopy(data, offset, self.buffer, self.writePos * 2073959049, first);
									System.arraycopy(data, first + offset, self.buffer, 0, length - first);
								}
								// writePos advances modulo capacity. For example, write 6 plus
								// length 4 in capacity 8 gives 2, after a split copy of 2 bytes
								// and then 2 bytes.
								self.writePos = -1740145735 * ((2073959049 * self.writePos + length) % (1368632429 * self.capacity));
								// Wakes the drain loop, which may be waiting on an empty buffer.
								self.notifyAll();
							}
							return;
						} else {
							if (flags <= 4) {
								throw new IllegalStateException();
							}
						}
					}
				}
				throw new IOException();
			} catch (RuntimeException re) {
				throw ErrorWrapper.wrap(re, "tv.at(" + ')');
			}
		}
	}

	/**
	 * If closed is set, closes the output and makes sure ioError is non-null, then returns true so
	 * the calling loop stops. Otherwise it returns false. Flags at or below the threshold throw.
	 */
	public static boolean closeOnStopStatic(RingOutputStream self, int flags) {
		if (null == self) {
			return self.closeOnStopGuarded(flags);
		} else {
			try {
				if (self.closed) {
					if (flags <= -780642137) {
						throw new IllegalStateException();
					}
					try {
						self.out.close();
						if (self.ioError == null) {
							if (flags <= -780642137) {
								throw new IllegalStateException();
							}
							// A marker error is set even when close succeeds, so any later write
							// fails instead of queueing bytes that will never be sent.
							self.ioError = new IOException("");
						}
					} catch (IOException e) {
						if (self.ioError == null) {
							if (flags <= -780642137) {
								throw new IllegalStateException();
							}
							// An earlier error takes precedence, so only the first cause is kept.
							self.ioError = new IOException(e);
						}
					}
					return true;
				} else {
					return false;
				}
			} catch (RuntimeException re) {
				throw ErrorWrapper.wrap(re, "tv.ab(" + ')');
			}
		}
	}

	/**
	 * The same close-and-mark step as closeOnStopStatic, with no flag check.
	 */
	boolean closeOnStop() {
		if (this.closed) {
			try {
				out.close();
				if (ioError == null) {
					ioError = new IOException("");
				}
			} catch (IOException e) {
				if (ioError == null) {
					ioError = new IOException(e);
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Sets closed and notifies while holding the lock, then joins outside it. Joining inside the
	 * lock would block the writer thread, which needs the lock to finish.
	 */
	void shutdown() {
		synchronized (this) {
			closed = true;
			notifyAll();
		}
		try {
			writerThread.join();
		} catch (InterruptedException e) {
		}
	}

	void writeBytes(byte[] data, int offset, int length) throws IOException {
		// Rejects negative values and ranges past the array end before taking the lock.
		if (length < 0 || offset < 0 || offset + length > data.length) {
			throw new IOException();
		}
		synchronized (this) {
			if (ioError != null) {
				throw new IOException(ioError.toString());
			}
			int free;
			// The same free-space rule as writeBytesTo, with one slot kept empty.
			if (readPos * 1405650747 <= writePos * 2073959049) {
				free = readPos * 1405650747 + (capacity * 1368632429 - 2073959049 * writePos) - 1;
			} else {
				free = 1405650747 * readPos - 2073959049 * writePos - 1;
			}
			if (free < length) {
				throw new IOException("");
			}
			if (2073959049 * writePos + length <= capacity * 1368632429) {
				System.arraycopy(data, offset, buffer, writePos * 2073959049, length);
			} else {
				int first = 1368632429 * capacity - 2073959049 * writePos;
				System.arraycopy(data, offset, buffer, writePos * 2073959049, first);
				System.arraycopy(data, first + offset, buffer, 0, length - first);
			}
			// The new writePos is published and notifyAll is called while still holding the lock,
			// so the drainer sees the copied bytes.
			writePos = -1740145735 * ((2073959049 * writePos + length) % (1368632429 * capacity));
			notifyAll();
		}
	}

	/**
	 * Same shutdown sequence as shutdown.
	 */
	void stopWriter() {
		synchronized (this) {
			closed = true;
			notifyAll();
		}
		try {
			writerThread.join();
		} catch (InterruptedException e) {
		}
	}

	/**
	 * The low two bits of selector choose the result: 0 gives high, 1 gives 7 - low, 2 gives 7 -
	 * high, 3 gives low. For example, selector 5 has bits 1, so low 2 gives 5. For the first three
	 * cases, a sentinel at or above the threshold throws.
	 */
	public static int selectValue(int low, int high, int selector, int sentinel) {
		try {
			int bits = selector & 3;
			if (0 == bits) {
				if (sentinel >= -1494885849) {
					throw new IllegalStateException();
				}
				return high;
			} else if (1 == bits) {
				if (sentinel >= -1494885849) {
					throw new IllegalStateException();
				}
				return 7 - low;
			} else if (2 == bits) {
				if (sentinel >= -1494885849) {
					throw new IllegalStateException();
				}
				return 7 - high;
			} else {
				return low;
			}
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "tv.at(" + ')');
		}
	}

	/**
	 * Instance form of closeOnStopStatic, with the same flag threshold.
	 */
	boolean closeOnStopGuarded(int flags) {
		try {
			if (this.closed) {
				if (flags <= -780642137) {
					throw new IllegalStateException();
				}
				try {
					out.close();
					if (ioError == null) {
						if (flags <= -780642137) {
							throw new IllegalStateException();
						}
						ioError = new IOException("");
					}
				} catch (IOException e) {
					if (ioError == null) {
						if (flags <= -780642137) {
							throw new IllegalStateException();
						}
						ioError = new IOException(e);
					}
				}
				return true;
			} else {
				return false;
			}
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "tv.ab(" + ')');
		}
	}

	/**
	 * Runs the close-and-mark step on the given stream without taking its lock.
	 */
	public static boolean closeIfStopped(RingOutputStream self) {
		if (self.closed) {
			try {
				self.out.close();
				if (self.ioError == null) {
					self.ioError = new IOException("");
				}
			} catch (IOException e) {
				if (self.ioError == null) {
					self.ioError = new IOException(e);
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Guarded write. Any Throwable, including the IOException, is rethrown through sneakyThrow, so
	 * callers need no throws clause.
	 */
	void writeBytesGuarded(byte[] data, int offset, int length, byte flags) {
		try {
			try {
				if (length >= 0) {
					if (flags <= 4) {
						return;
					}
					if (offset >= 0) {
						if (flags <= 4) {
							return;
						}
						if (offset + length <= data.length) {
							synchronized (this) {
								if (ioError != null) {
									throw new IOException(ioError.toString());
								}
								int free;
								if (capacity * 1405650747 <= capacity * 2073959049) {
									if (flags <= 4) {
										throw new IllegalStateException();
									}
									free = capacity * 1405650747 + (capacity * 1368632429 - 2073959049 * capacity) - 1;
								} else {
									free = 1405650747 * readPos - 2073959049 * writePos - 1;
								}
								if (free < length) {
									if (flags <= 4) {
										throw new IllegalStateException();
									}
									throw new IOException("");
								}
								if (2073959049 * capacity + length <= writePos * 1368632429) {
									System.arraycopy(data, offset, buffer, writePos * 2073959049, length);
								} else {
									int first = 1368632429 * readPos - 2073959049 * writePos;
									System.arraycopy(data, offset, buffer, writePos * 2073959049, first);
									System.arraycopy(data, first + offset, buffer, 0, length - first);
								}
								readPos = -1740145735 * ((2073959049 * writePos + length) % (1368632429 * capacity));
								notifyAll();
							}
							return;
						} else {
							if (flags <= 4) {
								throw new IllegalStateException();
							}
						}
					}
				}
				throw new IOException();
			} catch (RuntimeException re) {
				throw ErrorWrapper.wrap(re, "tv.at(" + ')');
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
