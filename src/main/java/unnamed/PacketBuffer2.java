/*
 * Defines an abstract holder of byte data, plus static helpers that move between raw byte arrays
 * and such holders. Arrays above a size threshold go into a DirectPacketBuffer through setData.
 * Smaller arrays are returned as is or copied, and the asBytes family reverses this by copying
 * arrays or asking a holder for getBytes. Two other static helpers send a clan member action
 * packet over the client's server connection and set three fields of a Mat4 after resetting it to
 * identity.
 */
package unnamed;

public abstract class PacketBuffer2 {
	/**
	 * Sends a packet only when the channel at clanId exists and memberIndex lies from 0 up to the
	 * channel's member total, so with 5 members an index of 5 or -1 sends nothing. The packet
	 * holds, in order, a leading byte, clanId as a byte, memberIndex as a short, cursorLock and
	 * the member's label name. A locDataPacket2 at or above 1620113005 throws whenever the channel
	 * is missing or memberIndex is non-negative.
	 */
	static final void sendEntityRequest(int clanId, int memberIndex, boolean cursorLock, int locDataPacket2) {
		try {
			if (null == client.clanChannels[clanId]) {
				if (locDataPacket2 >= 1620113005)
					throw new IllegalStateException();
			} else {
				if (memberIndex >= 0) {
					if (locDataPacket2 >= 1620113005)
						throw new IllegalStateException();
					if (memberIndex < ClanChannelData.getMemberTotalStatic(client.clanChannels[clanId], 1248195090)) {
						LocationKey keyClan = (LocationKey) client.clanChannels[clanId].members.get(memberIndex);
						Checks packet = PacketFactory.create(PacketType.CLAN_MEMBER_ACTION, client.serverConnection.cipher, -759852264);
						// The leading byte is the name's lengthWithTerminator value plus 4, and
						// the name itself is written last.
						packet.buffer.writeByte(
								ConfigEntry.lengthWithTerminator(keyClan.label.getName(1291704747), 1614401032) + 4,
								2002790771);
						packet.buffer.writeByte(clanId, 1604848208);
						packet.buffer.writeShort(memberIndex, -761002842);
						packet.buffer.writeBoolean(cursorLock, -296998153);
						packet.buffer.writeString(keyClan.label.getName(1291704747), 2005402687);
						client.serverConnection.enqueue(packet, -1733870283);
						return;
					}
					if (locDataPacket2 >= 1620113005)
						throw new IllegalStateException();
				}
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ow.op(" + ')');
		}
	}

	abstract byte[] getData();

	abstract byte[] getRaw();

	/**
	 * Delegates to countGlyphs on the editor's buffer.
	 */
	public static int readLength(TextEditor textEditor) {
		return textEditor.buffer.countGlyphs(-278370071);
	}

	/**
	 * Resets mesh4 to identity, then overwrites m0, m5 and m10 with x, y and z; all other fields
	 * keep the values setIdentity left.
	 */
	public static void setPosition(Mat4 mesh4, float x, float y, float z) {
		if (mesh4 == null) {
			mesh4.zeroOut();
			return;
		}
		mesh4.setIdentity(-305013850);
		mesh4.m0 = x;
		mesh4.m5 = y;
		mesh4.m10 = z;
	}

	abstract void setData(byte[] data, byte check);

	PacketBuffer2() {

	}

	abstract void setBytes(byte[] bytes);

	abstract void setBytesAt(byte[] bytes);

	abstract byte[] getBytes(int check);

	public static final int DEFAULT_SIZE = 12;

	abstract byte[] getBytesPlain();

	abstract byte[] getRawBytes();

	/**
	 * Since an array length is never negative, every non-null array here goes into a new
	 * DirectPacketBuffer, and null gives null.
	 */
	public static Object wrapBytes(byte[] bytes, boolean copy) {
		if (bytes == null) {
			return null;
		}
		if (bytes.length > -1151069450) {
			PacketBuffer2 holdingBuffer = new DirectPacketBuffer();
			holdingBuffer.setData(bytes, (byte) 0);
			return holdingBuffer;
		}
		if (copy) {
			int length = bytes.length;
			byte[] copiedBytes = new byte[length];
			System.arraycopy(bytes, 0, copiedBytes, 0, length);
			return copiedBytes;
		}
		return bytes;
	}

	/**
	 * Example: a 100-byte array comes back as the same array when copy is false or as a fresh
	 * 100-byte copy when true, while a 200-byte array goes into a DirectPacketBuffer whatever copy
	 * says.
	 */
	public static Object wrapBytesOrCopy(byte[] bytes, boolean copy) {
		if (bytes == null) {
			return null;
		}
		// arrays longer than 136 bytes are held in a buffer object
		if (bytes.length > 136) {
			PacketBuffer2 holdingBuffer = new DirectPacketBuffer();
			holdingBuffer.setData(bytes, (byte) 0);
			return holdingBuffer;
		}
		if (copy) {
			int length = bytes.length;
			byte[] copiedBytes = new byte[length];
			System.arraycopy(bytes, 0, copiedBytes, 0, length);
			return copiedBytes;
		}
		return bytes;
	}

	/**
	 * Same threshold and branches as wrapBytesOrCopy.
	 */
	public static Object wrapBytesIfLarge(byte[] bytes, boolean copy) {
		if (bytes == null) {
			return null;
		}
		if (bytes.length > 136) {
			PacketBuffer2 holdingBuffer = new DirectPacketBuffer();
			holdingBuffer.setData(bytes, (byte) 0);
			return holdingBuffer;
		}
		if (copy) {
			int length = bytes.length;
			byte[] copiedBytes = new byte[length];
			System.arraycopy(bytes, 0, copiedBytes, 0, length);
			return copiedBytes;
		}
		return bytes;
	}

	/**
	 * Same threshold and branches as wrapBytesOrCopy.
	 */
	public static Object wrapBytesLarge(byte[] bytes, boolean copy) {
		if (bytes == null) {
			return null;
		}
		if (bytes.length > 136) {
			PacketBuffer2 holdingBuffer = new DirectPacketBuffer();
			holdingBuffer.setData(bytes, (byte) 0);
			return holdingBuffer;
		}
		if (copy) {
			int length = bytes.length;
			byte[] copiedBytes = new byte[length];
			System.arraycopy(bytes, 0, copiedBytes, 0, length);
			return copiedBytes;
		}
		return bytes;
	}

	/**
	 * Reverses the wrap helpers: a byte array is returned or copied per copy, a PacketBuffer2
	 * yields getBytes without copy being passed on, null gives null and any other type throws
	 * IllegalArgumentException.
	 */
	public static byte[] asBytes(Object object, boolean copy) {
		if (null == object) {
			return null;
		}
		if (object instanceof byte[]) {
			byte[] bytes = (byte[]) object;
			if (copy) {
				int length = bytes.length;
				byte[] copiedBytes = new byte[length];
				System.arraycopy(bytes, 0, copiedBytes, 0, length);
				return copiedBytes;
			}
			return bytes;
		}
		if (object instanceof PacketBuffer2)
			return ((PacketBuffer2) object).getBytes(-47649117);
		throw new IllegalArgumentException();
	}

	/**
	 * Same as asBytes; only the constant passed to getBytes differs.
	 */
	public static byte[] toByteArray(Object object, boolean copy) {
		if (null == object) {
			return null;
		}
		if (object instanceof byte[]) {
			byte[] bytes = (byte[]) object;
			if (copy) {
				int length = bytes.length;
				byte[] copiedBytes = new byte[length];
				System.arraycopy(bytes, 0, copiedBytes, 0, length);
				return copiedBytes;
			}
			return bytes;
		}
		if (object instanceof PacketBuffer2)
			return ((PacketBuffer2) object).getBytes(-1492994607);
		throw new IllegalArgumentException();
	}

	/**
	 * Same as asBytes; only the constant passed to getBytes differs.
	 */
	public static byte[] asBytesSafe(Object object, boolean copy) {
		if (null == object) {
			return null;
		}
		if (object instanceof byte[]) {
			byte[] bytes = (byte[]) object;
			if (copy) {
				int length = bytes.length;
				byte[] copiedBytes = new byte[length];
				System.arraycopy(bytes, 0, copiedBytes, 0, length);
				return copiedBytes;
			}
			return bytes;
		}
		if (object instanceof PacketBuffer2)
			return ((PacketBuffer2) object).getBytes(-2025584417);
		throw new IllegalArgumentException();
	}
}
