/*
 * Sets up shared client state from three archives and builds a session value from the running
 * app's signers and the assertion flag. It also offers a lookup that searches world views for a
 * component by key, and sends a two-value packet. initialise must run before any code that reads
 * the archive fields it fills.
 */
package unnamed;

import java.util.Arrays;

public class ClientUtils {
	static final int HASH_MULTIPLIER = 31;
	public static final int DEFAULT_FLAG = 0;

	public static void initialise(Archive core, Archive models, Archive library, int __) {
		try {
			ResourceRequest.archive = core;
			ObjectDefinition2.modelArchive = models;
			TextureColors.archive = library;
			// The archive fields are set before the response is touched, so a failure while
			// building the session values still leaves the archives in place. The assertion term
			// is 0 when $assertionsOff is true and -1537753088 otherwise; int overflow in the sum
			// wraps silently.
			Response resp = ColorSlots.response;
			// derived from the signers of the running app class and the assertion state
			resp.sessionHash = (Arrays.hashCode(AppBootstrap.instance.appObject.getClass().getSigners()) >> 2) * -992178176 - 1991103520
					+ ((client.$assertionsOff ? 1 : 0) - 1) * 1537753088;
			resp.clientKey = client.createClientKey();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tr.ab(" + ')');
		}
	}

	/**
	 * Any attempt to build an instance fails, so the class is used only through its statics.
	 */
	ClientUtils() throws Throwable {
		throw new Error();
	}

	/**
	 * A match in a view whose scaled id is not -1 ends the search at once. A match in a -1 view is
	 * only kept as a fallback that later matches overwrite. With views [-1 match A, -1 match B],
	 * the result is B. With [-1 match A, other match C], the result is C.
	 */
	public static Component2 findByKeyAlt(int key, ObjectCache cache) {
		Component2 fallback = null;

		for(WorldView view : (Iterable<WorldView>)cache) {
			Component2 found = (Component2)NodeLookup.lookup(view.nodes, key);
			if (null != found) {
				if (-1 == 342219453 * view.id) {
					fallback = found;
				} else {
					fallback = found;
					break;
				}
			}
		}

		return fallback;
	}

	public static Component2 findByKey(int key, ObjectCache cache) {
		Component2 fallback = null;

		for(WorldView view : (Iterable<WorldView>)cache) {
			Component2 found = (Component2)NodeLookup.lookup(view.nodes, key);
			if (null != found) {
				if (-1 == 342219453 * view.id) {
					fallback = found;
				} else {
					fallback = found;
					break;
				}
			}
		}

		return fallback;
	}

	public static int getBaseValue(ModelUtil model) {
		return -1255104823 * model.baseValue;
	}

	public static boolean hasRemaining(Cursor3 cursor, int position) {
		if (null == cursor) {
			cursor.update();
		}

		return position < cursor.pointCount;
	}

	static void sendPacket(int intValue, int value, int dummy) {
		try {
			// The value goes into the buffer before the int, so the receiver must read them in
			// that order.
			Checks packet = PacketFactory.create(PacketType.SEND, client.connection.cipher, -2058693172);
			packet.buffer.writeValue(value, (byte)51);
			packet.buffer.writeInt(intValue, 1008918747);
			client.connection.enqueue(packet, -1236941877);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tr.ll(" + ')');
		}
	}
}
