package unnamed;

public class PlayerSync {

	static final int memoryLimit = 1048576000;
	static final int defaultFlags = 0;
	static int pendingCount;
	static final int minIndex = 0;
	static final int bufferSize = 68;
	static final int baseIndex = 0;
	public static int sessionId;

	/**
	 * The constructor always throws an Error, so the class is never instantiated and every member
	 * is used statically.
	 */
	PlayerSync() throws Throwable {
		throw new Error();
	}

	/**
	 * Stores the scaled value in ClientMode.counter and then calls client.update(-1). The
	 * parameter q is not read. A RuntimeException from either step is rethrown through
	 * ErrorReporter.wrap with a fixed tag string.
	 */
	public static void setPendingIndex(int value, int q) {
		try {
			ClientMode.counter = -1456856767 * value;
			client.update(-1);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("bz.aj(").append(')').toString());
		}
	}

	/**
	 * Blends start toward end in 16.16 fixed point. Progress step/totalSteps is scaled to an index
	 * of 0..1024 in Timer.easingTable. The weight is (65536 minus the table entry) shifted right
	 * by one, because subtraction binds before the shift. For example, a table entry of 0 gives
	 * weight 32768, so start 100 and end 300 give (100*32768>>16)+(300*32768>>16) = 50+150 = 200.
	 * A totalSteps of zero raises an ArithmeticException, which is wrapped like any other
	 * RuntimeException.
	 */
	static final int interpolate(int start, int end, int step, int totalSteps, byte q) {
		try {
			int weight = 65536 - Timer.easingTable[1024 * step / totalSteps] >> 1;
			return (start * (65536 - weight) >> 16) + (end * weight >> 16);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("bz.az(").append(')').toString());
		}
	}

	/**
	 * Reads a 16-bit sequence id and an 8-bit lock value. The id 65535 clears the sequence. A
	 * matching running sequence is restarted or replayed according to its restartMode. A different
	 * id replaces the running sequence unless its weight compares lower. Each path that changes
	 * the sequence also restarts the target and stores the scaled lock value in lockState.
	 */
	static void readPlayerMove(MovingEntity entity, Input stream) {
		int targetId = stream.readUnsignedShort((short) -7422);
		int lockValue = stream.readUnsignedByte(480569398);

		// Clear the current sequence
		if (targetId == 65535) {
			entity.target.setSequence(-1, -964612777);
			entity.target.restart(622597995);
			entity.lockState = 2107964245 * lockValue;
			return;
		}

		// A null result means nothing is playing, so the new id is set unconditionally below.
		AnimationSequence sequence = AnimationState.currentSequence(entity.target, -2092701452);

		if (null != sequence) {
			if (targetId == entity.getSequenceId(-1707092545)) {
				// Any restartMode other than 1 or 2 leaves the running sequence untouched while
				// still returning.
				int type = -1364697746 * sequence.restartMode;
				if (type == 1) {
					entity.target.restart(622597995);
					entity.lockState = -132573616 * lockValue;
				}
				if (type == 2) {
					AnimationState.replay(entity.target, 676952571);
				}
				return;
			} else if (FrameSetLoader.load(targetId, -2016696232).weight * 846153173 < 1338083178 * sequence.weight) {
				// The running sequence has the higher priority
				return;
			}
		}

		entity.target.setSequence(targetId, -1663761266);
		entity.target.restart(622597995);
		entity.lockState = lockValue * 1920059189;
	}

	/**
	 * Decodes the same id and lock byte layout as readPlayerMove, and both weights are scaled by
	 * the same multiplier. readPlayerList calls this method whenever flag bit 0x1 is set.
	 */
	static void readNpcMove(MovingEntity entity, Input stream) {
		int targetId = stream.readUnsignedShort((short) -4759);
		int lockValue = stream.readUnsignedByte(-1038217320);

		// 65535 clears the current sequence
		if (targetId == 65535) {
			entity.target.setSequence(-1, -1885001543);
			entity.target.restart(622597995);
			entity.lockState = 1245609041 * lockValue;
			return;
		}

		AnimationSequence sequence = AnimationState.currentSequence(entity.target, -1286699921);

		if (null != sequence) {
			if (targetId == entity.getSequenceId(-1874135369)) {
				int type = -1298759387 * sequence.restartMode;
				if (type == 1) {
					entity.target.restart(622597995);
					entity.lockState = 1245609041 * lockValue;
				}
				if (type == 2) {
					AnimationState.replay(entity.target, 676952571);
				}
				return;
			} else if (FrameSetLoader.load(targetId, -1868655267).weight * 846153173 < 846153173 * sequence.weight) {
				// The running sequence has the higher priority
				return;
			}
		}

		entity.target.setSequence(targetId, 2100257522);
		entity.target.restart(622597995);
		entity.lockState = lockValue * 1245609041;
	}

	/**
	 * Returns 2 regardless of its arguments. The catch only wraps a RuntimeException, in the same
	 * way as the other methods.
	 */
	static int getStatusCode(int i, ClientScript s, boolean b, int i1) {
		try {
			int a = 2;
			return a;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("bz.cp(").append(')').toString());
		}
	}

	/**
	 * Uses the same decode and priority rules as readNpcMove, with its own multipliers on the
	 * weight comparison.
	 */
	static void readPlayerSlot(MovingEntity entity, Input stream) {
		int targetId = stream.readUnsignedShort((short) 28371);
		int lockValue = stream.readUnsignedByte(-301381339);

		// 65535 clears the current sequence
		if (targetId == 65535) {
			entity.target.setSequence(-1, -540484517);
			entity.target.restart(622597995);
			entity.lockState = 1245609041 * lockValue;
			return;
		}

		AnimationSequence sequence = AnimationState.currentSequence(entity.target, -510468697);

		if (null != sequence) {
			if (targetId == entity.getSequenceId(-2069189247)) {
				int type = -965442476 * sequence.restartMode;
				if (type == 1) {
					entity.target.restart(622597995);
					entity.lockState = 1245609041 * lockValue;
				}
				if (type == 2) {
					AnimationState.replay(entity.target, 676952571);
				}
				return;
			} else if (FrameSetLoader.load(targetId, -2089016076).weight * 846153173 < 867382427 * sequence.weight) {
				// The running sequence has the higher priority
				return;
			}
		}

		entity.target.setSequence(targetId, 589750238);
		entity.target.restart(622597995);
		entity.lockState = lockValue * 1245609041;
	}

	public static void resetIdleTimer(FriendManager state) {
		if (state == null) {
			state.setStateHold();
			return;
		}
		// Writes a fixed value to the state field of the given FriendManager.
		state.state = -1341743953;
	}

	/**
	 * Decodes one entity update for a world view. A leading count says how many entries of
	 * world.entityIds stay in the update. Entities past that count are despawned and removed, and
	 * a count larger than the current list throws. For each kept index a mode byte follows: 0
	 * despawns the entity, 1 keeps it where it is, 2 places it at a tile, and higher values reset
	 * its path to that tile. Whatever bytes remain after this encode newly added entities.
	 */
	static void readPlayerList(WorldView world, Input stream, int revision) {
		int count = stream.readUnsignedByte(805468024);

		// Remove the entities past the new count
		if (count < world.entityIds.size(366787267)) {
			// The upper bound is re-read from size() on every pass, so the loop follows any change
			// the calls below make to the list.
			for (int index = count; index < world.entityIds.size(-667166000); index++) {
				int id = world.entityIds.get(index, 1904751900);
				ExtrapolationMode.despawn(id, -1428962362);
				MovingEntity entity = (MovingEntity) Stack.get(world.entities, id);
				if (null != entity) {
					entity.remove();
				}
			}
		}

		if (count > world.entityIds.size(-840232257)) {
			throw new RuntimeException("");
		}

		world.entityIds.beginUpdate((byte) -92);
		TilePosition tile = new TilePosition();
		for (int index = 0; index < count; index++) {
			int id = world.entityIds.get(index, 208298998);
			MovingEntity entity = (MovingEntity) Stack.get(world.entities, id);
			int mode = stream.readUnsignedByte(143525446);

			if (mode == 0) {
				ExtrapolationMode.despawn(id, -1383505538);
				if (null != entity) {
					entity.remove();
				}
			} else {
				// Only ids with a nonzero mode are passed back to Task.addId, so ids with mode 0
				// are left out.
				Task.addId(world.entityIds, id, -580725121);
				if (mode != 1) {
					// The tile starts from the entity's active path position. A nonzero coordMode
					// makes ChunkConfig.readDelta decode four deltas, passed 0, 2, 4 and 6, while
					// a zero coordMode leaves the tile unchanged.
					tile.copyFrom(MovingEntity.getActivePathStatic(entity), (byte) 0);
					byte coordMode = stream.readByte(-2106557044);
					if (coordMode != 0) {
						tile.translate(ChunkConfig.readDelta(stream, coordMode, 0, (short) -29956), ChunkConfig.readDelta(stream, coordMode, 2, (short) -12207), ChunkConfig.readDelta(stream, coordMode, 4, (short) -31817), ChunkConfig.readDelta(stream, coordMode, 6, (short) -14206), -240847883);
					}

					if (2 == mode) {
						entity.setPosition(tile, (byte) -24);
					} else {
						MovingEntity.resetPathStatic(entity, tile, -847659113);
					}
				}

				// Revisions below 6 carry no flag byte, so the reader must use the same revision
				// as the stream's writer or the later fields misalign. Bit 0x1 carries a sequence
				// update and bit 0x2 carries one angle byte.
				if (revision >= 6) {
					int flags = stream.readUnsignedByte(427879130);

					if ((flags & 0x1) != 0) {
						PlayerSync.readNpcMove(entity, stream);
					}

					if ((flags & 0x2) != 0) {
						int angle = stream.readUnsignedByte(1482070433);
						entity.setFlags(angle, (byte) 63);
					}
				}

			}
		}

		// Entities added by this update
		while (stream.remaining(1910035737 * client.inbound.length, (byte) 59) > 0) {
			int id = stream.readUnsignedShort((short) -9722);
			Task.addId(world.entityIds, id, 751820265);
			int tileX = stream.readUnsignedByte(-687051309);
			int tileY = stream.readUnsignedByte(-1117015684);
			// Tile bytes are scaled by 8, so a tileX of 3 becomes 24, before the child world view
			// is created under the top-level world.
			WorldView childWorld = ObjectCache.createObject(client.topLevelWorldView, id, tileX * 8, tileY * 8, ClientPreferences.getParticleLevelStatic(ByteOption.cache, (byte) -117), ObjectType.instance, -1955307450);
			MovingEntity entity = new MovingEntity(id, childWorld);

			// The entity is registered in world.entities under its id before its fields are set.
			// Later updates find it there through Stack.get.
			Stack.put(world.entities, entity, id);
			entity.index = 128609151 * id;
			entity.worldViewId = world.id * -1821746901;
			entity.setDescriptor(DescriptorDecoder.decode(PacketBuffer3.readDescriptor(stream, -1753520973), (byte) 9), 1584655891);
			Task.readPosition(stream, entity.spawnPosition, 0, 0, 1952113492);
			entity.setPosition(entity.spawnPosition, (byte) 89);
			// The move-kind byte is resolved by HandleRegistry.lookup against the three choices
			// crawl, walk and run.
			entity.setMoveKind((MoveKind) HandleRegistry.lookup(new MoveKind[]{MoveKind.crawl, MoveKind.walk, MoveKind.run}, stream.readUnsignedByte(-1129616596), (byte) 1), -1365236041);

			if (revision >= 6) {
				int flags = stream.readUnsignedByte(-661691793);

				if (0 != (flags & 0x1)) {
					PlayerSync.readNpcMove(entity, stream);
				}

				if (0 != (flags & 0x2)) {
					int angle = stream.readUnsignedByte(1029399397);
					entity.setFlags(angle, (byte) 63);
				}
			}
		}
	}

	/**
	 * Builds the menu entries for one entity. It returns early if the entity is not visible, if
	 * the scaled slot count reaches 400, or if the definition transforms to null. It also returns
	 * early if the entity is not interactable, or if it is owner-only and x is not the owner
	 * index. The label is the display name, with a coloured level tag when both the definition's
	 * level and levelOverride are nonzero.
	 */
	static final void sendPlayerMessage(ChunkConfig player, int x, int y, int level, int flags, int slot) {
		if (!VoxelGrid.isVisible(player, false)) {
			return;
		}

		try {
			ModelLoader info = player.definition;

			int delay = client.slots.count;
			if (delay * -1139806751 >= 400) {
				return;
			}

			if (null != info.transforms) {
				info = info.transform((byte) -55);
			}

			if (info == null) {
				return;
			} else if (!info.interactable) {
				return;
			} else if (info.ownerOnly && x != -1983100829 * client.ownerIndex) {
				return;
			}

			String text = ChunkConfig.getDisplayName(player, (byte) 52);

			if (0 != info.combatLevel * -560977649) {
				if (0 != player.levelOverride * 1881321705) {
					// A levelOverride of -1 falls back to the definition's combat level, and any
					// other value is shown as given.
					int flip = -1 != player.levelOverride * 1881321705 ? 1881321705 * player.levelOverride : -560977649 * info.combatLevel;
					// The local player's level minus the shown level picks the colour band. For
					// example, a local level of 50 against 57 gives -7, which falls in the "< -6"
					// band.
					int display = (GameState.localPlayer.combatLevel * -704700789 - flip);
					String representation;

					// Colour by level difference: red shades when the target is higher, green shades when lower
					if (display < -9) {
						representation = FrameSetLoader.colorTag(16711680, (short) -16424);
					} else if (display < -6) {
						representation = FrameSetLoader.colorTag(16723968, (short) -22597);
					} else if (display < -3) {
						representation = FrameSetLoader.colorTag(16740352, (short) 4144);
					} else if (display < 0) {
						representation = FrameSetLoader.colorTag(16756736, (short) -12461);
					} else if (display > 9) {
						representation = FrameSetLoader.colorTag(65280, (short) -18411);
					} else if (display > 6) {
						representation = FrameSetLoader.colorTag(4259584, (short) -5586);
					} else if (display > 3) {
						representation = FrameSetLoader.colorTag(8453888, (short) -509);
					} else if (display > 0) {
						representation = FrameSetLoader.colorTag(12648192, (short) 4835);
					} else {
						representation = FrameSetLoader.colorTag(16776960, (short) 3000);
					}

					text = new StringBuilder().append(text).append(representation).append(" ").append(ModelLoader.levelOpen).append(Session2.levelText).append(flip).append(ModelLoader.levelClose).toString();
				}
			}

			// When examineFirst is set, Examine is added before any other entry here, and the
			// entry at the end is skipped.
			if (info.examinable) {
				if (client.examineFirst) {
					Menu.addEntry(Session2.examineText, new StringBuilder().append(FrameSetLoader.colorTag(16776960, (short) 12666)).append(text).toString(), 1003, x, y, level, -1, false, flags, (short) -12481);
				}
			}

			// A selection state of 1 yields a single "use" entry with action 7. An active spell
			// yields one entry with action 8, and only when bit 2 of the target mask is set. Only
			// when neither applies are the definition's own options listed.
			if (!TitleScreen.optionsHidden && 1 == client.selectionState * 202116745) {
				Menu.addEntry(Session2.useText, new StringBuilder().append(client.selectedName).append(" ").append(ModelLoader.arrowText).append(" ").append(FrameSetLoader.colorTag(16776960, (short) 22067)).append(text).toString(), 7, x, y, level, -1, false, flags, (short) -5912);
			} else if (client.spellSelected) {
				if (!TitleScreen.optionsHidden && 0 != (864859617 * Song.spellTargetMask & 2)) {
					Menu.addEntry(client.spellAction, new StringBuilder().append(client.spellName).append(" ").append(ModelLoader.arrowText).append(" ").append(FrameSetLoader.colorTag(16776960, (short) 11446)).append(text).toString(), 8, x, y, level, -1, false, flags, (short) -13728);
				}
			} else {
				// When examineFirst is set, 2000 is added to action codes 9 to 13. For example,
				// option slot 2 then gives 2011.
				int priority = 0;
				if (info.examinable) {
					if (client.examineFirst) {
						priority = 2000;
					}
				}
				String[] options = info.options;
				if (options != null) {
					// Slots are walked from 4 down to 0, so options must hold at least five
					// entries. This first pass adds every visible option except attack, and the
					// second pass adds attack alone with its own priority.
					for (int index = 4; index >= 0; index--) {
						if (!TitleScreen.optionsHidden && player.isOptionVisible(index, (short) -3154) && options[index] != null && !options[index].equalsIgnoreCase(Session2.attackText)) {
							int action = 0;
							if (0 == index) {
								action = priority + 9;
							}
							if (index == 1) {
								action = priority + 10;
							}
							if (index == 2) {
								action = priority + 11;
							}
							if (index == 3) {
								action = priority + 12;
							}
							if (index == 4) {
								action = priority + 13;
							}
							Menu.addEntry(options[index], new StringBuilder().append(FrameSetLoader.colorTag(16776960, (short) -244)).append(text).toString(), action, x, y, level, -1, false, flags, (short) -22867);
						}
					}
				}

				if (options != null) {
					for (int index = 4; index >= 0; index--) {
						if (!TitleScreen.optionsHidden && player.isOptionVisible(index, (short) -20862) && null != options[index]) {
							if (options[index].equalsIgnoreCase(Session2.attackText)) {
								// Under hidden mode no attack entry is added at all. The always
								// mode adds 2000. The byLevel mode adds 2000 only when the target
								// outranks the local player, so target 80 against local 60 in slot
								// 1 gives 2010.
								int attackPriority = 0;
								if (client.attackMode != AuthMethodType.hidden) {
									if (client.attackMode == AuthMethodType.always) {
										attackPriority = 2000;
									} else if (AuthMethodType.byLevel == client.attackMode && info.combatLevel * -560977649 > GameState.localPlayer.combatLevel * -704700789) {
										attackPriority = 2000;
									}

									int action = 0;
									if (0 == index) {
										action = attackPriority + 9;
									}
									if (1 == index) {
										action = attackPriority + 10;
									}
									if (2 == index) {
										action = attackPriority + 11;
									}
									if (index == 3) {
										action = attackPriority + 12;
									}
									if (4 == index) {
										action = attackPriority + 13;
									}
									Menu.addEntry(options[index], new StringBuilder().append(FrameSetLoader.colorTag(16776960, (short) -18756)).append(text).toString(), action, x, y, level, -1, false, flags, (short) -6287);
								}
							}
						}
					}
				}

				if (info.examinable) {
					if (client.examineFirst) {
						// The examine entry was already added above, so returning here keeps it
						// from being added twice.
						return;
					}
				}

				Menu.addEntry(Session2.examineText, new StringBuilder().append(FrameSetLoader.colorTag(16776960, (short) 16305)).append(text).toString(), 1003, x, y, level, -1, false, flags, (short) -10651);
			}
		} catch (RuntimeException e) {
			// Any runtime failure while building entries is rethrown through ErrorReporter.wrap
			// with a fixed tag string.
			throw ErrorReporter.wrap(e, new StringBuilder().append("bz.mi(").append(')').toString());
		}
	}
}
