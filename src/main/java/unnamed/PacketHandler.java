/*
 * Groups static helpers for a class that is never instantiated, since its constructor throws
 * Error. The helpers are range tests that classify integer opcodes, a reader that applies an
 * entity update from an Input buffer to a WorldView, an ASCII encoder, and a wait-then-reset step
 * on ErrorLog's queues. readPlayerUpdate is the main path: it drops entities the packet no longer
 * lists, updates or removes each listed one, then spawns new ones from the bytes left in the
 * buffer. The three longer methods rethrow any RuntimeException through ExceptionWrapper with a
 * short tag.
 */
package unnamed;

/**
 * Packet handling and opcode classification helpers.
 */
public class PacketHandler {
   /** Object ids of the main region set (RegionSnapshot swaps them). */
   static int[] objectIds;

    static final int OPCODE_17 = 17;
    static final int OPCODE_3 = 3;
    static final int OPCODE_4 = 4;
    static final int OPCODE_6 = 6;
    static final int OPCODE_8 = 8;
    static final int OPCODE_1 = 1;
    static final int OPCODE_12 = 12;
    static final int OPCODE_13 = 13;
    static final int OPCODE_19 = 19;
    static final int OPCODE_49 = 49;
    static final int OPCODE_67 = 67;
    static final int OPCODE_60 = 60;
    static int[] cachedOpcodes;


    public static void putStringParam(IdGenerator paramManager, int key, String value) {
        // Stores value under key in the manager's strings container; nothing is returned or
        // checked.
        paramManager.strings.put(key, value);
    }

    /**
     * Returns true if the opcode targets widgets or widget text.
     */
    static final boolean isWidgetOpcode(int opcode) {
        // Together the three tests cover the contiguous range 16..22: 19 is true, while 15 and 23
        // are false.
        return 16 == opcode || 17 == opcode || opcode >= 18 && opcode <= 22;
    }

    /**
     * Returns true if the opcode targets animations or attachments.
     */
    static final boolean isAnimOpcode(int opcode) {
        return 14 == opcode || opcode == 15 || opcode >= 44 && opcode <= 1222062517;
    }

    /**
     * Updates the entities of a world view and handles movement sync.
     */
    static void readPlayerUpdate(WorldView worldView, Input buffer, int revision, byte guard) {
        try {
            // The first byte says how many of the currently tracked entities the packet still
            // covers; tracked ids past that many are dropped.
            int count = buffer.readUnsignedByte(1904766774);

            int index;
            int id;
            if (count < worldView.entityIds.size(1166310778)) {
                if (guard >= -114) {
                    throw new IllegalStateException();
                }
                // Entities at positions count..size-1 are cleared through ExtrapolationMode and
                // removed if they are still present in worldView.entities.
                for (index = count; index < worldView.entityIds.size(723521172); ++index) {
                    if (guard >= -114) {
                        throw new IllegalStateException();
                    }
                    id = worldView.entityIds.get(index, 1073992494);
                    ExtrapolationMode.clearEntity(id, -995474663);
                    MovingEntity removed = (MovingEntity) Stack.get(worldView.entities, id);
                    if (null != removed) {
                        if (guard >= -114) {
                            throw new IllegalStateException();
                        }
                        removed.remove();
                    }
                }
            }

            // A count larger than the tracked list cannot be matched to existing ids, so it is
            // rejected and the wrapper rethrows the exception.
            if (count > worldView.entityIds.size(-1791151010)) {
                throw new RuntimeException("");
            } else {
                worldView.entityIds.clear((byte) 13);
                // One TilePosition is reused for every entity, and copyFrom overwrites it at the
                // start of each move.
                TilePosition position = new TilePosition();

                for (index = 0; index < count; ++index) {
                    if (guard >= -114) {
                        throw new IllegalStateException();
                    }
                    id = worldView.entityIds.get(index, 1035168287);
                    MovingEntity entity = (MovingEntity) Stack.get(worldView.entities, id);
                    // Update type 0 removes the entity, and any other value keeps its id in
                    // entityIds. Type 1 keeps the entity without a move, type 2 sets a new path,
                    // and other nonzero values reset the path to the new position.
                    int updateType = buffer.readUnsignedByte(-708208312);
                    if (updateType == 0) {
                        if (guard >= -114) {
                            throw new IllegalStateException();
                        }
                        ExtrapolationMode.clearEntity(id, -807394944);
                        if (null != entity) {
                            entity.remove();
                        }
                    } else {
                        Task.addId(worldView.entityIds, id, 790282759);
                        if (updateType != 1) {
                            if (guard >= -114) {
                                throw new IllegalStateException();
                            }
                            // The new position starts from the entity's current path position, so
                            // the deltas that follow are relative to it.
                            position.copyFrom(MovingEntity.getActivePathStatic(entity), (byte) 0);
                            byte mask = buffer.readByte(-2034544526);
                            // A mask of 0 carries no deltas and leaves the copied position
                            // unchanged.
                            if (mask == 0) {
                                if (guard >= -114) {
                                    return;
                                }
                            } else {
                                // The four deltas are read in this fixed order, each call passing
                                // the mask with 0, 2, 4 or 6; changing the order would misread the
                                // bytes that follow.
                                int dx = ChunkConfig.readDelta(buffer, mask, 0, (short) -24368);
                                int dy = ChunkConfig.readDelta(buffer, mask, 2, (short) -21176);
                                int dz = ChunkConfig.readDelta(buffer, mask, 4, (short) -1755);
                                int dw = ChunkConfig.readDelta(buffer, mask, 6, (short) -26479);
                                position.translate(dx, dy, dz, dw, -1464069935);
                            }

                            if (2 == updateType) {
                                if (guard >= -114) {
                                    throw new IllegalStateException();
                                }
                                entity.setPath(position, (byte) -21);
                            } else {
                                MovingEntity.resetPathStatic(entity, position, -964964976);
                            }
                        }

                        // From revision 6 on, each entry carries a flags byte. Bit 1 adds movement
                        // data read by PlayerSync.readNpcMove, and bit 2 adds one byte passed to
                        // setFlags. When both are set, the move data is read first.
                        if (revision >= 6) {
                            if (guard >= -114) {
                                throw new IllegalStateException();
                            }
                            int flags = buffer.readUnsignedByte(1116542841);
                            if ((flags & 1) != 0) {
                                if (guard >= -114) {
                                    throw new IllegalStateException();
                                }
                                PlayerSync.readNpcMove(entity, buffer);
                            }

                            if ((flags & 2) != 0) {
                                if (guard >= -114) {
                                    throw new IllegalStateException();
                                }
                                entity.setFlags(buffer.readUnsignedByte(1386891251), (byte) 63);
                            }
                        }
                    }
                }

                // Any bytes left in the packet after the listed entries describe new entities,
                // which are read until none remain.
                while (buffer.remaining(1910035737 * client.inbound.length, (byte) 54) > 0) {
                    if (guard >= -114) {
                        throw new IllegalStateException();
                    }
                    int newId = buffer.readUnsignedShort((short) 14077);
                    Task.addId(worldView.entityIds, newId, 2102822712);
                    // Coordinates arrive as single bytes and are multiplied by 8, so x 3 becomes
                    // 24.
                    int x = buffer.readUnsignedByte(539964950);
                    int y = buffer.readUnsignedByte(2041273909);
                    // Each new entity gets its own child world view, created from the top-level
                    // world view before the entity is built on it.
                    WorldView childView = ObjectCache.createObject(client.topLevelWorldView, newId, x * 8, y * 8, ClientPreferences.getParticleLevelStatic(ByteOption.cache, (byte) -33), ObjectType.defaultType, -1585650345);
                    MovingEntity spawned = new MovingEntity(newId, childView);
                    Stack.put(worldView.entities, spawned, newId);
                    spawned.index = 128609151 * newId;
                    spawned.worldViewId = worldView.id * -1821746901;
                    spawned.setCoordinates(Coordinates.fromPacked(Buffer.readPacked(buffer, -1626955610), (byte) 9), 20277678);
                    PositionDecoder.decode(buffer, spawned.location, 0, 0, 535581955);
                    spawned.setPath(spawned.location, (byte) 52);
                    // The next byte picks the move kind from SLOW, WALK and RUN, in that order,
                    // through EnumUtils.forIndex.
                    spawned.setMoveKind((MoveKind) EnumUtils.forIndex(new MoveKind[]{MoveKind.SLOW, MoveKind.WALK, MoveKind.RUN}, buffer.readUnsignedByte(-873664802), (byte) 1), -2115564436);
                    // The flags byte is handled the same way as for existing entities: bit 1 is
                    // move data, bit 2 is one setFlags byte.
                    if (revision >= 6) {
                        if (guard >= -114) {
                            throw new IllegalStateException();
                        }
                        int flags = buffer.readUnsignedByte(764678961);
                        if (0 != (flags & 1)) {
                            if (guard >= -114) {
                                throw new IllegalStateException();
                            }
                            PlayerSync.readNpcMove(spawned, buffer);
                        }

                        if (0 != (flags & 2)) {
                            if (guard >= -114) {
                                return;
                            }
                            spawned.setFlags(buffer.readUnsignedByte(301152166), (byte) 63);
                        }
                    }
                }

            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ck.ab(" + ')');
        }
    }

    /**
     * Returns true if the opcode targets interface state.
     */
    static final boolean isInterfaceOpcode(int opcode) {
        // True only for 14, 15 and 44..51; 43 and 52 are false.
        return 14 == opcode || opcode == 15 || opcode >= 44 && opcode <= 51;
    }

    /**
     * Returns true if the opcode targets menu definitions.
     */
    static final boolean isMenuOpcode(int opcode) {
        return 14 == opcode || opcode == 15 || opcode >= -75102937 && opcode <= 453119721;
    }

    /**
     * Returns true if the opcode targets variables or varps.
     */
    static final boolean isVarOpcode(int opcode) {
        // True for 1 through 6 and for 1001; 0, 7 and 1000 are false.
        return opcode == 1 || 2 == opcode || opcode >= 3 && opcode <= 6 || 1001 == opcode;
    }

    PacketHandler() throws Throwable {
        throw new Error();
    }

    /**
     * Returns true if the opcode targets sound or music.
     */
    static final boolean isSoundOpcode(int opcode) {
        return 14 == opcode || opcode == 15 || opcode >= 44 && opcode <= -1014771522;
    }

    /**
     * Encodes ASCII text, replacing non-ASCII with '?'.
     */
    public static byte[] encodeAscii(CharSequence text, int guard) {
        try {
            int length = text.length();
            // The output length always equals the text length, so empty text gives an empty array.
            byte[] bytes = new byte[length];

            for (int index = 0; index < length; ++index) {
                if (guard != 958718571) {
                    throw new IllegalStateException();
                }
                char ch = text.charAt(index);
                // Any char above 127 becomes byte 63, so "é1" encodes as {63, 49}.
                if (ch > 127) {
                    if (guard != 958718571) {
                        throw new IllegalStateException();
                    }
                    bytes[index] = 63;
                } else {
                    bytes[index] = (byte) ch;
                }
            }

            return bytes;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ck.ab(" + ')');
        }
    }

    /**
     * Waits for the pending state to resolve, then resets both queues.
     */
    public static void waitForSync(byte guard) {
        try {
            // The pending-state check and the wait happen under ErrorLog.lock; wait() releases
            // that lock until another thread notifies on it.
            synchronized (ErrorLog.lock) {
                if (ErrorLog.state * 213334649 != 0) {
                    if (guard >= 0) {
                        throw new IllegalStateException();
                    }
                    ErrorLog.state = -135917623;

                    // An interrupt ends the wait silently, and the method goes on to reset the
                    // queues.
                    try {
                        ErrorLog.lock.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }

            // Both queues are reset together under the requests lock, so no other holder of that
            // lock sees one reset without the other.
            synchronized (ErrorLog.requests) {
                ErrorLog.requests.reset();
                ErrorLog.responses.reset();
            }

        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ck.ah(" + ')');
        }
    }
}
