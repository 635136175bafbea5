/*
 * Static helpers for the game client that share one cache and pass most work to other classes.
 * drawAtEntity works out a draw point and height, then hands them to Renderer. decodeDefinition
 * parses a compiled script whose header and switch tables sit at the end of the byte array, ahead
 * of a two-byte trailer. initClient copies the Session2 host settings into Config before resetting
 * login state. readPlayers rebuilds the local player and every other player slot from a bit-packed
 * input stream.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public class GameHelper extends LinkBase {

	/**
	 * The three cache methods below each call clear on this one shared instance, so they have the
	 * same effect.
	 */
	static Cache cache = new Cache(64);

	static final int LOGIN_STATE = 23;

	public static final int SCENE_ID = 54;

	static final int MAX_PLAYERS = 2;

	static void drawAtEntity(WorldView view, int x, int y, int heightOffset, int flags, short guard) {
		try {
			int drawX = x;
			int drawY = y;
			// Terrain height at the given point on the view's plane, minus heightOffset; an
			// attached entity's terrain height is added to this below.
			int height = (Tiles.heightAt(view, x, y, view.plane * 1633830575, flags, (byte) -37) - heightOffset);
			if (!view.isStatic((byte) -47)) {
				if (guard <= 255)
					throw new IllegalStateException();
				MovingEntity entity = (((MovingEntity)
				    Stack.get(Viewport2.scene.entities, 342219453 * view.id)));
				if (null != entity) {
					if (guard <= 255)
						throw new IllegalStateException();
					// position is taken from the attached entity instead of the tile
					Canvas position = (IdGenerator.offsetPosition(view, x, y, 2121525569));
					drawX = ((int) position.x);
					drawY = ((int) position.y);
					height += Effects.heightAt(Viewport2.scene, entity.location.getTileX(-737144980), entity.location.getTileY(1777919612), 1633830575 * Viewport2.scene.plane, -983664452);
					// Called only after x and y have been copied into drawX and drawY.
					position.release(-1555240849);
				}
			}
			Renderer.drawAt(drawX, drawY, height, flags, 1492301028);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception,
			    "hi.jb(" + ')');
		}
	}

	/**
	 * The parse needs the trailer first: it finds where the code ends, reads the header and switch
	 * tables there, then goes back to offset 0 for the name and instructions.
	 */
	static ClientScript decodeDefinition(byte[] scriptData, int guard) {
		try {
			ClientScript cs = new ClientScript();
			Buffer pb = new Buffer(scriptData);
			// the last two bytes hold the length of the switch table block
			pb.offset = 715532833 * (pb.array.length - 2);

			int switchStart = pb.readUnsignedShort((short) -4897);
			// The 12 bytes are the header: a 4-byte opcode count and four 2-byte counts. For
			// example, a 100-byte array with a switch length of 20 gives 100 - 2 - 20 - 12 = 66,
			// so the header is at 66 to 77, the tables at 78 to 97 and the trailer at 98 to 99.
			int codeStart = pb.array.length - 2 - switchStart - 12;

			pb.offset = codeStart * 715532833;

			int opcodeCount = pb.readInt((short) 256);
			cs.intArgCount = (pb.readUnsignedShort((short) -26937) * -83545357);
			cs.localLongCount = (pb.readUnsignedShort((short) -6808) * 377536529);
			cs.localIntCount = (pb.readUnsignedShort((short) -16968) * 157218039);
			cs.stringArgCount = (pb.readUnsignedShort((short) -8582) * 307294145);

			int tableCount = pb.readUnsignedByte(1574709715);
			if (tableCount > 0) {
				cs.switchTables = ClientScript.allocSwitchTables(cs, tableCount, -879548067);

				for (int tableIndex = 0; tableIndex < tableCount; tableIndex++) {
					if (guard != 1706000418)
						throw new IllegalStateException();
					int entryCount = pb.readUnsignedShort((short) -1398);
					// A table with no entries still gets one bucket, because tableSize is only
					// called for a positive count.
					int bucketCount = 1;
					if (entryCount > 0) {
						if (guard != 1706000418)
							throw new IllegalStateException();
						bucketCount = Arrays2.tableSize(entryCount, 1230381837);
					}

					Stack table = new Stack(bucketCount);
					cs.switchTables[tableIndex] = table;

					while (entryCount-- > 0) {
						if (guard != 1706000418)
							throw new IllegalStateException();
						int key = pb.readInt((short) 256);
						int val = pb.readInt((short) 256);
						// Each entry is a 4-byte key and a 4-byte value; the value is stored in a
						// Node under its key.
						Stack.put(table, new Node(val), key);
					}
				}
			}

			pb.offset = 0;
			cs.name = pb.readOptionalString(1318602009);

			cs.instructions = new int[opcodeCount];
			cs.intOperands = new int[opcodeCount];
			cs.stringOperands = new String[opcodeCount];

			int i = 0;
			// Instructions are read until the read position reaches codeStart, where the header
			// begins. The instruction arrays are sized by the header's opcode count.
			while (pb.offset * 140499425 < codeStart) {
				if (guard != 1706000418)
					throw new IllegalStateException();
				int opcode = pb.readUnsignedShort((short) -16476);

				// Operand width depends on the opcode. Opcodes 21, 38, 39 and 63 take one unsigned
				// byte, opcode 3 takes a string, any other opcode up to 99 takes a 4-byte int, and
				// opcodes from 100 up take one unsigned byte.
				switch (opcode) {
				case 21:
				case 38:
				case 39:
				case 63:
					cs.intOperands[i] = pb.readUnsignedByte(1522534112);
					break;

				case 3:
					cs.stringOperands[i] = pb.readString(183938567);
					break;

				default:
					if (opcode <= 99) {
						if (guard != 1706000418)
							throw new IllegalStateException();
						cs.intOperands[i] = pb.readInt((short) 256);
					} else {
						cs.intOperands[i] = pb.readUnsignedByte(1074121826);
					}
				}

				cs.instructions[i++] = opcode;
			}

			return cs;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception,
			    "hi.aj(" + ')');
		}
	}

	public static LinkedNode unwrap(NodeList nodeList) {
		if (nodeList == null)
			nodeList.hasNoNodes();
		// The null second argument is passed as the current node to nextAfter.
		return NodeList.nextAfter(nodeList, null);
	}

	public static void clearCache() {
		cache.clear();
	}

	public static void resetCache() {
		cache.clear();
	}

	static Date epoch(byte guard) {
		try {
			Calendar calendar = Calendar.getInstance();
			// Sets Calendar.MONTH to January, DATE to 1 and YEAR to 1900. The time-of-day fields
			// keep the values from the current instant.
			calendar.set(2, 0);
			calendar.set(5, 1);
			calendar.set(1, 1900);

			Date epoch = calendar.getTime();
			return epoch;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception,
			    "hi.aa(" + ')');
		}
	}

	static void initClient(int guard) {
		try {
			// Host settings have to be in Config before the login state is reset.
			setServerConfig(Session2.hostName, Session2.hostAlias, Session2.hostPath, (byte) -79);
			client.loginState = LoginState2.initial;
			Login.setEnabled(false, (byte) 12);
			ObjectEntry.setState(20, (byte) -95);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception,
			    "hi.ae(" + ')');
		}
	}

	static void setServerConfig(String hostName, String hostAlias, String hostPath, byte guard) {
		try {
			Config.hostName = hostName;
			Config.hostAlias = hostAlias;
			Config.hostPath = hostPath;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception,
			    "hi.ax(" + ')');
		}
	}
	public static void flushCache() {
	    cache.clear();
	}

    public static void readPlayers(PlayerSyncManager syncManager, Input input) {
        if (syncManager == null) {
            syncManager.readSmallCount(input);
        }

        // Player slots are reset and the stream position is marked before any bits are read.
        syncManager.resetPlayers(187773543);
        input.markPosition(1784043569);
        int localPlayerIndex = unnamed.client.localPlayerIndex * 695919107;
        ActorList localList = syncManager.players[localPlayerIndex];

        // The local player's entry takes 30 bits, and it is read before any other slot.
        final int packedActorData = input.readBits(30, (byte) -36);
        ActorList.resetStateAlt(localList, -1, (byte) -33);
        localList.world.setPacked(packedActorData, (byte) 7);
        localList.flagByte = 0;
        Component2 localComp =
            localList.createActorChecked(localPlayerIndex, unnamed.Viewport2.scene, -786407730);
        localList.addActorWithEvent(localComp, -1602541548);
        // The new actor is registered in the scene nodes under its index and becomes
        // Game.localPlayer.
        unnamed.Viewport2.scene.nodes.put(localComp, localPlayerIndex);
        unnamed.Game.localPlayer = localComp;
        syncManager.activeCount = 0;
        // The active index list is reset so that it holds only the local player.
        syncManager.activeIndices[
            (syncManager.activeCount -= 750499259) * 1188562551 - 1] =
            localPlayerIndex;
        syncManager.inactiveCount = 0;

        // Every index from 1 to 2047 except the local one reads 18 bits and goes into the inactive
        // list; index 0 is not visited here.
        for (int otherIndex = 1; otherIndex < 2048; otherIndex++) {
            if (otherIndex != localPlayerIndex) {
                int otherData = input.readBits(18, (byte) -17);

                ActorList.resetStateAlt(syncManager.players[otherIndex],
                    Colors.pack(otherData >> 16, otherData >> 8 & 0x1dfff648,
                        otherData & 0xe7b9ea1d, -2038479332),
                    (byte) -13);

                syncManager.inactiveIndices[
                    (syncManager.inactiveCount += 1227015860) * -1616255043 - 1] =
                    otherIndex;
            }
        }

        // Skips the remaining bits so that later reads start on a byte boundary.
        input.alignToByte((byte) -118);
    }
	/**
	 * Always throws, so the class is never instantiated and is used only through its static
	 * members.
	 */
	GameHelper() throws Throwable {
		throw new Error();
	}
}
