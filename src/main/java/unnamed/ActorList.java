/*
 * Keeps an ordered list of actor entries and pushes each update out to every entry: start and
 * target points, overlays, sprite offsets, bounds, flags, overhead chat text with colour effects,
 * appearance, menu options, a view buffer and tick values. Shared fields such as the coordinate
 * packer, cycle tick, base tick, default direction, options and view buffer are copied onto each
 * actor built by the create methods, and most setters both store the new value and push it to
 * actors already listed. loadState is filled from the packer's packed coordinate and later handed
 * back to the packer's setPosition by the pending-move methods, which then overwrite it. The event
 * variants of add and remove post spawn and despawn events to the client callbacks, and the plain
 * ones post none. A static method offers a region's actor to the scene for drawing, skipping tiles
 * outside 0..103 and a centred actor on a tile already marked this pass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import net.runelite.api.events.PlayerDespawned;
import net.runelite.api.events.PlayerSpawned;

public class ActorList {
	/**
	 * Raw list holding Component2 entries, each cast back on read; final, so clearing empties it
	 * in place and anything holding a reference to the list sees the change.
	 */
	final ArrayList actors;
	int baseX;
	int timerValue;
	/**
	 * Option strings given to each new actor; the create methods share this array by reference,
	 * while every setter replaces it with a fresh copy.
	 */
	String[] actorOptions;
	/**
	 * Holds the packer's packed coordinate after a load call, or a fixed value once a pending-move
	 * method has used it; the unset checks compare it against -1.
	 */
	int loadState;
	/**
	 * Its x, y and z supply the base position and the level used when placing, laying out and
	 * creating every actor.
	 */
	CoordPacker world;
	int tickState;
	Direction defaultKind;
	int cycleTick;
	/**
	 * When non-null, attached to every listed actor by the setters and to each new actor at
	 * creation; null means new actors get none.
	 */
	Buffer viewContext;
	public static final int SPAWN_FLAG = 105;
	byte flagByte;
	public static final int DEFAULT_FLAG = 33;
	static final int MAX_SLOTS = 2;

	/**
	 * Drops the view buffer as well as every actor, so actors created afterwards are built without
	 * one until a setter supplies another.
	 */
	void clearAll(byte b) {
		try {
			viewContext = null;
			actors.clear();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.ab(" + ')');
		}
	}

	/**
	 * Runs KeyInputController.applyAnimation on each actor in list order with the same two values;
	 * an empty list makes the call do nothing.
	 */
	void refreshAllPositions(int actorX, int actorY) {
		for (int i = 0; i < this.actors.size(); ++i) {
			KeyInputController.applyAnimation((Component2) this.actors.get(i), actorX, actorY, 1658569677);
		}

	}

	void loadTickCounter() {
		// Captures the packer's packed coordinate into loadState, which sendPendingMove and
		// sendTickSignal later pass to setPosition.
		this.loadState = this.world.packCoord(504578594) * 1127906775;
	}

	/**
	 * Removes one actor and announces it to the client callbacks.
	 */
	void removeActor(Component2 actor, int guard) {
		// The despawn event is posted first and whether or not the actor is actually in the list;
		// ArrayList.remove then deletes only the first equal entry, so a duplicate stays listed.
		this.fireDespawnEvent(actor);
		try {
			this.actors.remove(actor);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.aj(" + ')');
		}
	}

	void clearActorsWithLog(int guard) {
		try {
			this.actors.clear();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.ah(" + ')');
		}
	}

	/**
	 * Gives every actor a start point and a target point taken from the passed scene coordinates,
	 * each shifted by the packer base minus the region offset of that actor, then clears moveFlag,
	 * calls setDestination with the stored target and copies the level from the packer.
	 */
	void layoutActorsFixed(int oldSceneX, int oldSceneY, int newSceneX, int newSceneY, int size, int z, int speed) {
		for (int i = 0; i < this.actors.size(); ++i) {
			Component2 actor = (Component2) this.actors.get(i);
			WorldView region = EntityLocation.locate(actor, 1405494715);
			// The shift is worked out per actor because EntityLocation.locate may return a
			// different region for each one; actors in the same region share the same shift.
			int offsetX = 1420634849 * this.world.x - 1409092661 * region.offsetX;
			int offsetY = -260100447 * this.world.y - 267347979 * region.offsetY;
			actor.posX = -579139295 * (oldSceneX + offsetX);
			actor.posY = (oldSceneY + offsetY) * 820033469;
			actor.targetX = -1394064427 * (newSceneX + offsetX);
			actor.targetY = -1038259 * (offsetY + newSceneY);
			actor.sizeX = -1263907474 * size;
			actor.sizeY = 1192921433 * z;
			actor.speed = 790550385 * speed;
			// moveFlag is cleared before setDestination runs, so the destination call sees the
			// fresh start, target, size and speed values set just above.
			actor.moveFlag = 0;
			actor.setDestination(actor.targetX * 121703151, actor.targetY * -1414573947, 955967324);
			actor.level = this.world.z * 359995403;
		}

	}

	/**
	 * True exactly when loadState reads back as -1; isUnsetState and isUnsetStatusAlt make the
	 * same test without taking a guard value.
	 */
	boolean isSlotUnset(int guard) {
		try {
			boolean unset;
			if (-1 == this.loadState * -1485912601) {
				if (guard == -212682911) {
					throw new IllegalStateException();
				}

				unset = true;
			} else {
				unset = false;
			}

			return unset;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.ae(" + ')');
		}
	}

	/**
	 * Same steps as layoutActorsFixed, in the same order, differing only in the constants applied
	 * to the packer base and to each stored field.
	 */
	void layoutActorsRelative(int oldSceneX, int oldSceneY, int newSceneX, int newSceneY, int size, int z, int speed) {
		for (int i = 0; i < this.actors.size(); ++i) {
			Component2 actor = (Component2) this.actors.get(i);
			WorldView region = EntityLocation.locate(actor, 2043596252);
			int offsetX = -560139499 * this.world.x - 1409092661 * region.offsetX;
			int offsetY = this.world.y * 254071775 - 267347979 * region.offsetY;
			actor.posX = -612145356 * (oldSceneX + offsetX);
			actor.posY = (oldSceneY + offsetY) * 820033469;
			actor.targetX = -298436337 * (offsetX + newSceneX);
			actor.targetY = -605600009 * (offsetY + newSceneY);
			actor.sizeX = size * 694523974;
			actor.sizeY = z * -1803786620;
			actor.speed = 1382496827 * speed;
			actor.moveFlag = 0;
			actor.setDestination(actor.targetX * -663058599, actor.targetY * 538416369, 1327705666);
			actor.level = this.world.z * 359995403;
		}

	}

	/**
	 * Calls setPosition with the position kept in loadState and the given x and y, then overwrites
	 * loadState with a fixed value, so a second call without a new load passes that fixed value
	 * instead of the stored position.
	 */
	void sendTickSignal(int x, int y, int guard) {
		try {
			this.world.setPosition(this.loadState * -1485912601, x, y, 430670964);
			this.loadState = -1127906775;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.ac(" + ')');
		}
	}

	/**
	 * Returns a value read from the packer's z, the same field the layout and create methods copy
	 * onto actors as their level.
	 */
	int getTickCounter(int guard) {
		try {
			return this.world.z * -1767433947;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.aa(" + ')');
		}
	}

	public static void clearActorList(ActorList list) {
		list.actors.clear();
	}

	/**
	 * Sets overhead text on each actor that has a username and text data, is not ignored when the
	 * chat type filters by the ignore list, is not locked, and only while the chat mode reads as
	 * zero. If any actor was updated, one chat line is then added under the name of the last actor
	 * updated.
	 */
	void addChatMessage(int offsets, FaceType type, boolean privateFlag, String message, byte[] effects) {
		boolean updated = false;
		String senderName = null;

		for (int i = 0; i < this.actors.size(); ++i) {
			Component2 actor = (Component2) this.actors.get(i);
			if (null != actor.username && actor.textData != null) {
				boolean ignored = false;
				// The ignore lookup runs only for chat types whose filterByIgnore is set; other
				// types never consult the friend manager.
				if (type.filterByIgnore && FriendManager.isIgnored(NodeLookup.friendManager, actor.username, -1307805896)) {
					ignored = true;
				}

				// A non-zero chat mode blocks every actor here, so nothing is updated and no chat
				// line is added either.
				if (!ignored && (0 == -1410398771 * client.chatMode && !actor.locked)) {
					updated = true;
					senderName = actor.username.getName(1291704747);
					// The overhead text is trimmed, but the untrimmed message is what later goes
					// into the chat line.
					actor.text = message.trim();
					// offsets packs two values: the bits above the low byte give the horizontal
					// part and the low byte the vertical one; for example 0x0305 gives 3 and 5
					// before they are stored.
					actor.textOffsetX = (offsets >> 8) * -1885340833;
					actor.textOffsetY = 1883032761 * (offsets & 255);
					actor.textTimeout = -307993674;
					Component2 target = actor;
					byte[] effectBytes = effects;
					int[] colors;
					// Effect bytes index the colour table; any invalid byte discards the whole list
					if (effectBytes != null && effectBytes.length != 0 && effectBytes.length <= 8) {
						// Example: effects {2, 0} with a table of at least three entries gives
						// colours {entries[2], entries[0]}; effects {2, -1} gives null because -1
						// fails the range check, and a list that is empty or longer than eight
						// bytes also gives null.
						colors = new int[effectBytes.length];

						for (int j = 0; j < effectBytes.length; ++j) {
							if (effectBytes[j] < 0 || effectBytes[j] >= ColorTable.entries.length) {
								colors = null;
								break;
							}

							colors[j] = ColorTable.entries[effectBytes[j]];
						}
					} else {
						colors = null;
					}

					target.textColors = colors;
					actor.privateFlag = privateFlag;
					// Highlighted only for actors other than the local player, for ignore-filtered
					// chat types, when a chat filter is set and the lowercased message does not
					// contain it; an empty filter never highlights.
					actor.highlight = actor != Game.localPlayer && (type.filterByIgnore && (!client.chatFilter.isEmpty() && message.toLowerCase().indexOf(client.chatFilter) == -1));
				}
			}
		}

		// senderName holds the name of the last actor updated in the loop, so several matching
		// actors still produce a single chat line.
		if (updated && null != senderName) {
			int messageType;
			// Message type: global chat gives 1, or 91 when private; other chat gives 2, or 90
			// when private.
			if (type.isGlobal) {
				messageType = privateFlag ? 91 : 1;
			} else {
				messageType = privateFlag ? 90 : 2;
			}

			// When the chat type carries a prefix id other than -1, the formatted prefix is put
			// directly before the sender name.
			if (-1 != type.prefixId * 546678113) {
				CharFilterOne.addMessage(messageType, ControlPoint.formatPrefix(546678113 * type.prefixId, -2039125138) + senderName, message, -186822531);
			} else {
				CharFilterOne.addMessage(messageType, senderName, message, -186822531);
			}
		}

	}

	public static void resetState(ActorList list, int newTickState) {
		if (list == null) {
			list.isUnsetStatus();
		}

		// Resets the per-load fields to fixed starting values; actors already in the list keep
		// whatever values they were given earlier.
		list.loadState = newTickState * 1127906775;
		list.baseX = 0;
		list.timerValue = 1774217671;
		list.cycleTick = -161966320;
		list.flagByte = 0;
		list.defaultKind = Direction.DEFAULT;
		list.viewContext = null;
	}

	/**
	 * Stores the buffer and attaches it to every listed actor.
	 */
	void setViewContext(Buffer viewContext, int guard) {
		try {
			// Stored before the loop so each attachBuffer call, and every actor created later,
			// uses the same buffer.
			this.viewContext = viewContext;

			for (int i = 0; i < this.actors.size(); ++i) {
				if (guard == 1873936139) {
					throw new IllegalStateException();
				}

				Component2.attachBuffer((Component2) this.actors.get(i), this.viewContext, (byte) -23);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.av(" + ')');
		}
	}

	/**
	 * Writes the same appearance id, variant and four appearance bytes to every listed actor; the
	 * create methods do not set appearance, so actors added afterwards keep their own.
	 */
	void setAppearanceAll(int id, int variant, byte b0, byte b1, byte b2, byte b3, short guard) {
		try {
			for (int i = 0; i < this.actors.size(); ++i) {
				Component2 actor = (Component2) this.actors.get(i);
				actor.appearanceId = id * 1133825687;
				actor.appearanceVariant = variant * 432544395;
				actor.appearance.set(b0, b1, b2, b3);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.am(" + ')');
		}
	}

	public static void moveAllActors(ActorList list, int absX, int absY, int newX, int newY) {
		if (list == null) {
			list.moveAllSprites(absX, absX, absX, absX);
		}

		// Each entry is cast to EntityLocation and given the same four bounds values.
		for (int i = 0; i < list.actors.size(); ++i) {
			((EntityLocation) list.actors.get(i)).setBounds(absX, absY, newX, newY, 1199173278);
		}

	}

	public static void layoutAllActors(ActorList list, Direction direction) {
		if (list == null) {
			list.isUnsetStatus();
		}

		for (int i = 0; i < list.actors.size(); ++i) {
			Component2 actor = (Component2) list.actors.get(i);
			WorldView region = EntityLocation.locate(actor, 1581548291);
			int x = 1382291355 * list.world.x - 1409092661 * region.offsetX;
			int y = list.world.y * 1495570247 - 267347979 * region.offsetY;
			Direction mode = direction;
			int minCoord = 1536;
			int maxCoord = -1432956877;
			// An actor in a region whose id reads as -1 is switched to TELEPORT when the world
			// tick matches this list's tickState, the client state is ready and its fine position
			// falls outside the range tested here; otherwise it keeps the requested mode.
			if (-1 == region.id * 342219453 && (client.worldTick * -857652349 == 796783023 * list.tickState && ClientState.state == BufferPool.STATE_READY) && (actor.fineX * 685317211 < -1003471940 || (846066717 * actor.fineY < minCoord || 639968559 * actor.fineX >= 1249244374) || actor.fineY * 846066717 >= 11776)) {
				mode = Direction.TELEPORT;
			}

			actor.level = list.world.z * 1331554420;
			// TELEPORT puts the actor straight at the computed point with setPosition; any other
			// mode goes through moveTo with the region and that mode.
			if (mode == Direction.TELEPORT) {
				actor.setPosition(x, y, -547062296);
			} else {
				actor.moveTo(region, x, y, mode, 984209737);
			}
		}

	}

	/**
	 * text must be non-empty, because its first character is read before anything else. A leading
	 * '~' is stripped and lets the chat line be added whatever the tick; without it the line is
	 * added only when tickState matches the client's current cycle.
	 */
	void sendActorChat(String text, byte guard) {
		try {
			int prefixed;
			if (text.charAt(0) == '~') {
				if (guard <= 1) {
					throw new IllegalStateException();
				}

				prefixed = 1;
			} else {
				prefixed = 0;
			}

			boolean hasPrefix = prefixed != 0;
			if (hasPrefix) {
				if (guard <= 1) {
					return;
				}

				text = text.substring(1);
			}

			Label label = null;

			for (int i = 0; i < this.actors.size(); ++i) {
				if (guard <= 1) {
					return;
				}

				// Each actor gets the text with offsets and private flag cleared, the same timeout
				// as addChatMessage uses, and its text state reset.
				Component2 actor = (Component2) this.actors.get(i);
				actor.privateFlag = false;
				actor.textOffsetX = 0;
				actor.textOffsetY = 0;
				actor.textTimeout = -307993674;
				actor.text = text;
				actor.clearTextState(-1);
				// label ends as the username of the last actor in the list, so the chat line is
				// written once under that name.
				label = actor.username;
			}

			// With no actors, or a last actor that has no username, no chat line is added at all.
			if (null == label) {
				if (guard <= 1) {
					throw new IllegalStateException();
				}

				return;
			}

			if (!hasPrefix) {
				if (guard <= 1) {
					throw new IllegalStateException();
				}

				if (1103289019 * this.tickState != 695919107 * client.currentCycle) {
					return;
				}
			}

			CharFilterOne.addMessage(2, label.getName(1291704747), text, -186822531);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.az(" + ')');
		}
	}

	/**
	 * Moves or places every actor at the packer base minus its region offset, forcing TELEPORT for
	 * actors that would otherwise travel from outside the range tested below.
	 */
	void layoutActorsByMode(Direction direction, int guard) {
		try {
			for (int i = 0; i < this.actors.size(); ++i) {
				if (guard <= -1093026205) {
					throw new IllegalStateException();
				}

				Component2 actor = (Component2) this.actors.get(i);
				WorldView region = EntityLocation.locate(actor, 1306926319);
				int x = -560139499 * this.world.x - 1409092661 * region.offsetX;
				int y = this.world.y * 119460563 - 267347979 * region.offsetY;
				Direction mode = direction;
				int minCoord = 1536;
				int maxCoord = 11776;
				// Example: for an actor in a region with id -1, while the world tick matches
				// tickState and the client is ready, a fine x of 1000 is below 1536, so the actor
				// is placed directly; a fine position of 5000, 5000 keeps the passed mode.
				if (-1 == region.id * 342219453) {
					if (guard <= -1093026205) {
						throw new IllegalStateException();
					}

					if (client.worldTick * 1573794335 == 1103289019 * this.tickState) {
						if (guard <= -1093026205) {
							throw new IllegalStateException();
						}

						if (ClientState.state == BufferPool.STATE_READY) {
							if (actor.fineX * 685317211 >= minCoord) {
								if (guard <= -1093026205) {
									return;
								}

								if (846066717 * actor.fineY >= minCoord) {
									if (guard <= -1093026205) {
										throw new IllegalStateException();
									}

									if (685317211 * actor.fineX < maxCoord) {
										if (guard <= -1093026205) {
											throw new IllegalStateException();
										}

										// Fine y at or above 11776 is the last case tested; fine x
										// at or above 11776 is caught by the else branch below.
										if (actor.fineY * 846066717 >= maxCoord) {
											if (guard <= -1093026205) {
												throw new IllegalStateException();
											}

											mode = Direction.TELEPORT;
										}
									} else {
										mode = Direction.TELEPORT;
									}
								} else {
									mode = Direction.TELEPORT;
								}
							} else {
								mode = Direction.TELEPORT;
							}
						}
					}
				}

				// The level is copied from the packer before the actor is placed or moved.
				actor.level = this.world.z * 359995403;
				if (mode == Direction.TELEPORT) {
					if (guard <= -1093026205) {
						throw new IllegalStateException();
					}

					actor.setPosition(x, y, -1352581949);
				} else {
					actor.moveTo(region, x, y, mode, 2131577351);
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.ad(" + ')');
		}
	}

	/**
	 * Passes the current client tick and the overlay values to each actor's setOverlay; the tick
	 * is read again for every actor.
	 */
	void sendTimedMove(int x, int y, int z, int speed, int low, byte guard) {
		try {
			for (int i = 0; i < this.actors.size(); ++i) {
				if (guard == 25) {
					throw new IllegalStateException();
				}

				((EntityLocation) this.actors.get(i)).setOverlay(x, client.clientTick * -1149647067, y, z, speed, low, 1217079060);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.ak(" + ')');
		}
	}

	/**
	 * Same filtering, colour handling and message typing as addChatMessage, but each updated actor
	 * also has clearTextState run after its text is set.
	 */
	void addTimedChatMessage(int offsets, FaceType type, boolean privateFlag, String message, byte[] effects, int guard) {
		try {
			boolean updated = false;
			String senderName = null;

			for (int i = 0; i < this.actors.size(); ++i) {
				if (guard >= -879622281) {
					return;
				}

				Component2 actor = (Component2) this.actors.get(i);
				if (null != actor.username) {
					if (guard >= -879622281) {
						throw new IllegalStateException();
					}

					if (actor.textData != null) {
						if (guard >= -879622281) {
							return;
						}

						boolean ignored = false;
						if (type.filterByIgnore) {
							if (guard >= -879622281) {
								throw new IllegalStateException();
							}

							if (FriendManager.isIgnored(NodeLookup.friendManager, actor.username, 439482686)) {
								if (guard >= -879622281) {
									throw new IllegalStateException();
								}

								ignored = true;
							}
						}

						if (!ignored) {
							if (guard >= -879622281) {
								return;
							}

							if (0 == -1410398771 * client.chatMode) {
								if (guard >= -879622281) {
									return;
								}

								if (!actor.locked) {
									if (guard >= -879622281) {
										throw new IllegalStateException();
									}

									updated = true;
									senderName = actor.username.getName(1291704747);
									actor.text = message.trim();
									actor.clearTextState(-1);
									actor.textOffsetX = (offsets >> 8) * -1885340833;
									actor.textOffsetY = 1883032761 * (offsets & 255);
									actor.textTimeout = -307993674;
									Component2 target = actor;
									byte[] effectBytes = effects;
									int[] colors;
									// Colours are built from the effect bytes only when the list
									// holds one to eight entries, each inside the colour table;
									// any other case gives null.
									if (effectBytes != null) {
										if (guard >= -879622281) {
											return;
										}

										if (effectBytes.length != 0) {
											if (effectBytes.length <= 8) {
												colors = new int[effectBytes.length];

												for (int j = 0; j < effectBytes.length; ++j) {
													if (guard >= -879622281) {
														throw new IllegalStateException();
													}

													if (effectBytes[j] < 0 || effectBytes[j] >= ColorTable.entries.length) {
														if (guard >= -879622281) {
															throw new IllegalStateException();
														}

														colors = null;
														break;
													}

													colors[j] = ColorTable.entries[effectBytes[j]];
												}
											} else {
												if (guard >= -879622281) {
													return;
												}

												colors = null;
											}
										} else {
											colors = null;
										}
									} else {
										colors = null;
									}

									target.textColors = colors;
									actor.privateFlag = privateFlag;
									boolean highlight;
									if (actor != Game.localPlayer) {
										if (guard >= -879622281) {
											throw new IllegalStateException();
										}

										if (type.filterByIgnore) {
											if (guard >= -879622281) {
												throw new IllegalStateException();
											}

											// Highlight needs a non-empty chat filter and a
											// lowercased message that does not contain it.
											if (!client.chatFilter.isEmpty() && message.toLowerCase().indexOf(client.chatFilter) == -1) {
												if (guard >= -879622281) {
													return;
												}

												highlight = true;
											} else {
												highlight = false;
											}
										} else {
											highlight = false;
										}
									} else {
										highlight = false;
									}

									actor.highlight = highlight;
								}
							}
						}
					}
				}
			}

			// A chat line is added only when at least one actor was updated, using the last
			// updated actor's name.
			if (updated) {
				if (guard >= -879622281) {
					throw new IllegalStateException();
				}

				if (null != senderName) {
					if (guard >= -879622281) {
						throw new IllegalStateException();
					}

					int messageType;
					if (type.isGlobal) {
						if (guard >= -879622281) {
							throw new IllegalStateException();
						}

						if (privateFlag) {
							if (guard >= -879622281) {
								throw new IllegalStateException();
							}

							messageType = 91;
						} else {
							messageType = 1;
						}
					} else if (privateFlag) {
						if (guard >= -879622281) {
							throw new IllegalStateException();
						}

						messageType = 90;
					} else {
						messageType = 2;
					}

					if (-1 != type.prefixId * 546678113) {
						CharFilterOne.addMessage(messageType, ControlPoint.formatPrefix(546678113 * type.prefixId, -1693407646) + senderName, message, -186822531);
					} else {
						CharFilterOne.addMessage(messageType, senderName, message, -186822531);
					}
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.an(" + ')');
		}
	}

	/**
	 * Another start and target placement; the two size arguments go separately to sizeX and sizeY
	 * before setDestination runs.
	 */
	void layoutActorsSpecial(int oldX, int oldY, int newX, int newY, int size, int size2, int speed, int guardValue) {
		try {
			for (int i = 0; i < this.actors.size(); ++i) {
				if (guardValue <= -1771485064) {
					throw new IllegalStateException();
				}

				Component2 actor = (Component2) this.actors.get(i);
				WorldView region = EntityLocation.locate(actor, 1524930500);
				int offsetX = -560139499 * this.world.x - 1409092661 * region.offsetX;
				int offsetY = 119460563 * this.world.y - 267347979 * region.offsetY;
				actor.posX = 1358744067 * (oldX + offsetX);
				actor.posY = (oldY + offsetY) * 820033469;
				actor.targetX = -298436337 * (newX + offsetX);
				actor.targetY = -1038259 * (offsetY + newY);
				actor.sizeX = -1815915785 * size;
				actor.sizeY = 1192921433 * size2;
				actor.speed = 790550385 * speed;
				actor.moveFlag = 0;
				actor.setDestination(1663407599 * actor.targetX, actor.targetY * -1414573947, 491144928);
				actor.level = this.world.z * 359995403;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.aw(" + ')');
		}
	}

	/**
	 * Sets the same flag on every actor through setFlag.
	 */
	void updateActorFlags(int flag) {
		for (int i = 0; i < this.actors.size(); ++i) {
			((EntityLocation) this.actors.get(i)).setFlag(flag, -584109704);
		}

	}

	void moveActorsTimed(int x, int y, int newX, int newY, int guard) {
		try {
			for (int i = 0; i < this.actors.size(); ++i) {
				if (guard >= 2144037672) {
					throw new IllegalStateException();
				}

				((EntityLocation) this.actors.get(i)).setBounds(x, y, newX, newY, 946792446);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.al(" + ')');
		}
	}

	/**
	 * Stores the cycle tick for actors created later and pushes it onto every listed actor.
	 */
	void setCycleTick(int cycleTick) {
		this.cycleTick = cycleTick * 915882585;

		for (int i = 0; i < this.actors.size(); ++i) {
			((EntityLocation) this.actors.get(i)).cycle = cycleTick * -1974911905;
		}

	}

	public static void setCycleTickAll(ActorList list, int cycleTick, int guard) {
		if (list == null) {
			list.refreshActorPositions(cycleTick, cycleTick);
		}

		try {
			// Like setCycleTick, but each listed actor also has setPriority(-1) run, as
			// createActorChecked does for a new one.
			list.cycleTick = cycleTick * 915882585;

			for (int i = 0; i < list.actors.size(); ++i) {
				if (guard == -154508597) {
					throw new IllegalStateException();
				}

				((EntityLocation) list.actors.get(i)).cycle = cycleTick * -1974911905;
				((EntityLocation) list.actors.get(i)).setPriority(-1);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.ar(" + ')');
		}
	}

	/**
	 * Adds without posting a spawn event; addActorWithEvent is the variant that posts one.
	 */
	void addActor(Component2 actor) {
		this.actors.add(actor);
	}

	/**
	 * Each actor gets the same four offset values plus the current client tick and the slot id.
	 */
	void updateActorSprites(int x, int y, int width, int height, int slotID) {
		for (int i = 0; i < this.actors.size(); ++i) {
			EntityLocation.setSpriteOffset((EntityLocation) this.actors.get(i), x, y, width, height, client.clientTick * -1830944925, slotID, -1902912060);
		}

	}

	/**
	 * Static; reads no list field and forwards its values to ObjectComparator.processItems on the
	 * shared scene.
	 */
	static void sendGlobalOverlay(int id, int start, int newStart, int newEnd, int clipTop, byte clearFlag) {
		try {
			ObjectComparator.processItems(MapState.scene, id, start, newStart, newEnd, clipTop, (byte) -27);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.kj(" + ')');
		}
	}

	void clearActorsFromList(int x, int y) {
		for (int i = 0; i < this.actors.size(); ++i) {
			KeyInputController.applyAnimation((Component2) this.actors.get(i), x, y, 1658569677);
		}

	}

	/**
	 * Despawn events go through post, while fireSpawnEvent uses postDeferred.
	 */
	public void fireDespawnEvent(Component2 actor) {
		MapState.clientInstance.getCallbacks().post(new PlayerDespawned(actor));
	}

	void clearList() {
		this.actors.clear();
	}

	public static void setActorTimers(ActorList list, int newTimerValue, int guard) {
		if (list == null) {
			list.sendPendingMoveB(newTimerValue, newTimerValue);
		}

		try {
			// Stores the timer and gives it to each actor as spawnTick; actors whose path length
			// reads as zero also take it as lastTick and have refreshTick run.
			list.timerValue = newTimerValue * -1774217671;

			for (int i = 0; i < list.actors.size(); ++i) {
				if (guard != -1909635725) {
					throw new IllegalStateException();
				}

				Component2 actor = (Component2) list.actors.get(i);
				actor.spawnTick = 2079841591 * list.timerValue;
				if (683716923 * actor.pathLength == 0) {
					actor.lastTick = 37877755 * list.timerValue;
					EntityLocation.refreshTick(actor, -1658021229);
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.ax(" + ')');
		}
	}

	/**
	 * Builds an actor without adding it to the list, seeding it from the list's base tick, cycle
	 * tick, default direction, level, options and view buffer.
	 */
	Component2 createActorAt(int scriptId, WorldView region) {
		Component2 actor = new Component2(scriptId);
		if (this.viewContext != null) {
			Component2.attachBuffer(actor, this.viewContext, (byte) 51);
		}

		actor.lastTick = -2118377545 * this.baseX;
		actor.cycle = -1437209225 * this.cycleTick;
		actor.dirs[0] = this.defaultKind;
		actor.level = 359995403 * this.world.z;
		actor.kind = 683286379 * region.id;
		actor.options = this.actorOptions;
		// Placed at the packer base minus the region offset, the same shift the layout methods
		// use.
		actor.setPosition(-560139499 * this.world.x - region.offsetX * 1409092661, -267347979 * region.offsetY + this.world.y * 119460563, -806780580);
		return actor;
	}

	/**
	 * Starts with capacity one, a fresh packer and three option strings; loadState begins at 0, so
	 * the unset checks read false on a new list.
	 */
	ActorList(int kind) {
		this.actors = new ArrayList(1);
		this.loadState = 0;
		this.world = new CoordPacker();
		this.actorOptions = new String[3];
		this.tickState = -831937139;
		this.baseX = 0;
		this.timerValue = 1774217671;
		this.cycleTick = -915882585;
		this.tickState = kind * 831937139;

		// Actors created before any options setter runs therefore get three non-null entries.
		for (int i = 0; i < 3; ++i) {
			this.actorOptions[i] = "";
		}

	}

	/**
	 * Same test as isSlotUnset, without the guard value or error wrapping.
	 */
	boolean isUnsetState() {
		return -1 == this.loadState * -1485912601;
	}

	public static void refreshAllActorPositions(ActorList list, int x, int y, int guard) {
		if (list == null) {
			list.setActorTimersAlt2(x, x, x);
		}

		try {
			for (int i = 0; i < list.actors.size(); ++i) {
				if (guard == 1785020173) {
					throw new IllegalStateException();
				}

				KeyInputController.applyAnimation((Component2) list.actors.get(i), x, y, 1658569677);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.as(" + ')');
		}
	}

	public static void setActorOptions(ActorList list, String[] actorOptions) {
		if (list == null) {
			list.isUnsetState();
		}

		// The list keeps one copy and each actor gets its own, so changing one actor's array
		// leaves the others and the list unchanged.
		list.actorOptions = Arrays.copyOf(actorOptions, actorOptions.length);

		for (int i = 0; i < list.actors.size(); ++i) {
			((Component2) list.actors.get(i)).options = Arrays.copyOf(actorOptions, actorOptions.length);
		}

	}

	boolean isUnsetStatus() {
		return -1 == loadState * -187317460;
	}

	void loadTickCounterAlt() {
		this.loadState = this.world.packCoord(659668543) * 1127906775;
	}

	void loadTickCounterB() {
		this.loadState = this.world.packCoord(104681114) * 1127906775;
	}

	/**
	 * Same as sendTickSignal without the error wrapping.
	 */
	void sendPendingMove(int x, int y) {
		this.world.setPosition(loadState * -1485912601, x, y, 1315558532);
		this.loadState = -1127906775;
	}

	void sendPendingMoveAlt(int x, int y) {
		this.world.setPosition(loadState * -1485912601, x, y, -773236131);
		this.loadState = -1127906775;
	}

	/**
	 * Writes the packer's z, which becomes the level given to actors later created or laid out.
	 */
	void setBaseX(int BaseX) {
		world.z = -1522967891 * BaseX;
	}

	public static void clearActorListSafe(ActorList list) {
		if (list == null) {
			list.loadTickCounter();
		} else {
			// Clears the buffer before the actors, as clearAll does.
			list.viewContext = null;
			list.actors.clear();
		}
	}

	/**
	 * Posts the spawn event before adding, then adds even if the actor is already listed.
	 */
	void addActorWithEvent(Component2 actor, int guard) {
		this.fireSpawnEvent(actor);
        try {
            this.actors.add(actor);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "br.ag(" + ')');
        }
    }

	/**
	 * Stores the buffer and attaches it to each listed actor, like setViewContext.
	 */
	void setViewContextAlt(Buffer viewContext) {
		this.viewContext = viewContext;

		for (int i = 0; i < this.actors.size(); ++i) {
			Component2.attachBuffer((Component2) this.actors.get(i), this.viewContext, (byte) 37);
		}

	}

	void refreshActorPositionsAlt(int x, int y) {
		for (int i = 0; i < this.actors.size(); ++i) {
			KeyInputController.applyAnimation((Component2) this.actors.get(i), x, y, 1658569677);
		}

	}

	void setActorOptionsB(String[] actorOptions) {
		this.actorOptions = Arrays.copyOf(actorOptions, actorOptions.length);

		for (int i = 0; i < this.actors.size(); ++i) {
			((Component2) this.actors.get(i)).options = Arrays.copyOf(actorOptions, actorOptions.length);
		}

	}

	public static void resetStateAlt(ActorList actorList, int newLoadState, byte guard) {
		if (actorList == null) {
			actorList.resetFieldsAlt(newLoadState, guard);
		}
		try {
			// Same resets as resetFields, written through the passed list.
			actorList.loadState = newLoadState * 1127906775;
			actorList.baseX = 0;
			actorList.timerValue = 1774217671;
			actorList.cycleTick = -915882585;
			actorList.flagByte = 0;
			actorList.defaultKind = Direction.DEFAULT;
			actorList.viewContext = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.at(" + ')');
		}
	}

	/**
	 * Same per-actor appearance write as setAppearanceAll, with its own constants on id and
	 * variant.
	 */
	void setAppearanceTimed(int id, int variant, byte b0, byte b1, byte b2, byte b3) {
		for (int i = 0; i < this.actors.size(); ++i) {
			Component2 actor = (Component2) this.actors.get(i);
			actor.appearanceId = id * 229811032;
			actor.appearanceVariant = variant * 479659391;
			actor.appearance.set(b0, b1, b2, b3);
		}

	}

	void refreshActorPositionsB(int oldSceneX, int oldSceneY) {
		for (int i = 0; i < this.actors.size(); ++i) {
			KeyInputController.applyAnimation((Component2) this.actors.get(i), oldSceneX, oldSceneY, 1658569677);
		}

	}

	/**
	 * Same construction as createActorAt; the new actor is not added to the list.
	 */
	Component2 createActorWithBase(int scriptId, WorldView region) {
		Component2 actor = new Component2(scriptId);
		if (this.viewContext != null) {
			Component2.attachBuffer(actor, this.viewContext, (byte) -34);
		}

		actor.lastTick = -2118377545 * this.baseX;
		actor.cycle = -1437209225 * this.cycleTick;
		actor.dirs[0] = this.defaultKind;
		actor.level = 359995403 * this.world.z;
		actor.kind = 683286379 * region.id;
		actor.options = this.actorOptions;
		actor.setPosition(-560139499 * this.world.x - region.offsetX * 1409092661, -267347979 * region.offsetY + this.world.y * 119460563, -885319993);
		return actor;
	}

	void updateActorSpritesD(int x, int y, int width, int height, int slotID) {
		for (int i = 0; i < this.actors.size(); ++i) {
			EntityLocation.setSpriteOffset((EntityLocation) this.actors.get(i), x, y, width, height, client.clientTick * -283869187, slotID, -1655447502);
		}

	}

	void updateActorSpritesC(int x, int y, int width, int height, int slotID) {
		for (int i = 0; i < actors.size(); ++i) {
			EntityLocation.setSpriteOffset((EntityLocation) this.actors.get(i), x, y, width, height, client.clientTick * -1149647067, slotID, -1530128557);
		}

	}

	/**
	 * Removes the first equal entry without posting a despawn event.
	 */
	void removeActorSilently(Component2 actor) {
		actors.remove(actor);
	}

	void updateActorSpritesE(int oldSceneY, int oldSceneX, int newSceneY, int newSceneX, int slotID) {
		for (int i = 0; i < this.actors.size(); ++i) {
			EntityLocation.setSpriteOffset((EntityLocation) this.actors.get(i), oldSceneY, oldSceneX, newSceneY, newSceneX, client.clientTick * -1149647067, slotID, -1854288997);
		}

	}

	public static void setActorOptionsSafe(ActorList list, String[] options, byte guard) {
        if(list ==null) {
            list.addSpriteArray(options, guard);
        }else
		try {
			// Stores one copy of the options and gives each listed actor its own copy.
			list.actorOptions = Arrays.copyOf(options, options.length);

			for (int i = 0; i < list.actors.size(); ++i) {
				if (guard == 3) {
					throw new IllegalStateException();
				}

				((Component2) list.actors.get(i)).options = Arrays.copyOf(options, options.length);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.ai(" + ')');
		}
	}

	/**
	 * Forwards the four values unchanged, in the order received, with the current client tick and
	 * slot id.
	 */
	void updateActorSpritesB(int oldSceneY, int oldSceneX, int newSceneY, int newSceneX, int slotID) {
		for (int i = 0; i < this.actors.size(); ++i) {
			EntityLocation.setSpriteOffset((EntityLocation) this.actors.get(i), oldSceneY, oldSceneX, newSceneY, newSceneX, client.clientTick * -1149647067, slotID, -1986212408);
		}

	}

	void setViewContextB(Buffer viewContext) {
		this.viewContext = viewContext;

		for (int i = 0; i < this.actors.size(); ++i) {
			Component2.attachBuffer((Component2) this.actors.get(i), this.viewContext, (byte) 62);
		}

	}

	/**
	 * Same per-actor setOverlay call as sendTimedMove, without the error wrapping.
	 */
	void sendActorOverlay(int x, int y, int z, int speed, int low) {
		for (int i = 0; i < this.actors.size(); ++i) {
			((EntityLocation) this.actors.get(i)).setOverlay(x, client.clientTick * -1149647067, y, z, speed, low, 326606899);
		}

	}

	/**
	 * Gives every listed actor the same four bounds values.
	 */
	void moveAllSprites(int x, int y, int newX, int newY) {
		for (int i = 0; i < actors.size(); ++i) {
			((EntityLocation) this.actors.get(i)).setBounds(x, y, newX, newY, 1537196420);
		}

	}

	void setActorOptionsB2(String[] actorOptions) {
		this.actorOptions = Arrays.copyOf(actorOptions, actorOptions.length);

		for (int i = 0; i < this.actors.size(); ++i) {
			((Component2) this.actors.get(i)).options = Arrays.copyOf(actorOptions, actorOptions.length);
		}

	}

    public static void moveAllSpritesSafe(ActorList list, int x, int y, int newX, int newY){
		if(list ==null){
			list.clearList();
		}else {
			// Same bounds push as moveAllSprites.
			for (int i = 0; i < list.actors.size(); ++i)
                ((EntityLocation) list.actors.get(i)).setBounds(x, y, newX, newY, 1259611432);
        }
    }

	void sendSpriteFlag(int flag, byte guard) {
		try {
			for (int i = 0; i < this.actors.size(); ++i) {
				if (guard <= 2) {
					throw new IllegalStateException();
				}

				((EntityLocation) this.actors.get(i)).setFlag(flag, -1891911482);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.ao(" + ')');
		}
	}

	void refreshActorPositionsC(int oldSceneX, int oldSceneY) {
		for (int i = 0; i < this.actors.size(); ++i) {
			KeyInputController.applyAnimation((Component2) this.actors.get(i), oldSceneX, oldSceneY, 1658569677);
		}

	}

	/**
	 * Same timer push as setActorTimers: spawnTick for every actor, lastTick and refreshTick only
	 * for actors whose path length reads as zero.
	 */
	void resetTimer(int newTimerValue) {
		this.timerValue = newTimerValue * -1774217671;

		for (int i = 0; i < this.actors.size(); ++i) {
			Component2 actor = (Component2) this.actors.get(i);
			actor.spawnTick = 2079841591 * this.timerValue;
			if (683716923 * actor.pathLength == 0) {
				actor.lastTick = 37877755 * this.timerValue;
				EntityLocation.refreshTick(actor, -1766407291);
			}
		}

	}

	public static void setActorBaseX(ActorList list, int BaseY, byte guard) {
		if(list ==null) {
			list.resetFields(BaseY, guard);
		}else
		try {
			// Writes the packer's z, the same field setBaseX sets.
			list.world.z = -1522967891 * BaseY;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.ap(" + ')');
		}
	}

	/**
	 * Same appearance write as setAppearanceAll, without the error wrapping.
	 */
	void setAppearanceAlt(int id, int variant, byte b0, byte b1, byte b2, byte b3) {
		for (int i = 0; i < this.actors.size(); ++i) {
			Component2 actor = (Component2) this.actors.get(i);
			actor.appearanceId = id * 1133825687;
			actor.appearanceVariant = variant * 432544395;
			actor.appearance.set(b0, b1, b2, b3);
		}

	}

	public static void removeActorStatic(ActorList list, Component2 actor) {
		if(list ==null){
			list.removeActorSilently(actor);
		}else
		list.actors.remove(actor);

	}

	/**
	 * Same sprite offset push as updateActorSprites, with any runtime failure rewrapped by
	 * ErrorWrapper.
	 */
	void updateActorSpritesF(int x, int y, int width, int height, int slotID, byte guard) {
		try {
			for (int i = 0; i < this.actors.size(); ++i) {
				EntityLocation.setSpriteOffset((EntityLocation) this.actors.get(i), x, y, width, height, client.clientTick * -1149647067, slotID, -1765880753);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.au(" + ')');
		}
	}

	/**
	 * Same per-actor setOverlay call as sendActorOverlay.
	 */
	void sendActorOverlayAlt(int x, int y, int z, int speed, int low) {
		for (int i = 0; i < this.actors.size(); ++i) {
			((EntityLocation) this.actors.get(i)).setOverlay(x, client.clientTick * -1149647067, y, z, speed, low, 401328877);
		}

	}

	/** The slot's player left: loadState keeps the region it left from, so the slot is no longer set. */
	void resetSlot(int guard) {
		// Same capture as loadTickCounter, with any runtime failure rewrapped by ErrorWrapper.
		try {
			this.loadState = this.world.packCoord(1427015003) * 1127906775;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.aq(" + ')');
		}
	}

	/**
	 * Offers the actor in the given region slot to the scene as a sprite when it is present,
	 * passes isLocked and is not locked.
	 */
	static void updateActorPathing(WorldView region, int slot, boolean flag, int guard) {
		try {
			Component2 actor = (Component2) region.actorNodes.get(slot);
			if (actor != null && actor.isLocked(2136021980)) {
				if (guard >= -1351759807) {
					throw new IllegalStateException();
				}
				if (!actor.locked) {
					if (guard >= -1351759807) {
						throw new IllegalStateException();
					}
					int startDir = actor.level * 1769464207;
					// canAttack starts false and is set true only when flag is set, the sequence
					// matches ownerId and the camera test passes: path mode with zoom above 50, or
					// zoom above 200. Example: path mode off and zoom 100 skips the check.
					actor.canAttack = false;
					l1:
					{
						l2:
						{
							if (client.pathEnabled) {
								if (1188562551 * client.cameraTarget.zoom > 50) {
									break l2;
								}
								if (guard >= -1351759807) {
									throw new IllegalStateException();
								}
							}
							if (client.cameraTarget.zoom * 1188562551 <= 200) {
								break l1;
							}
							if (guard >= -1351759807) {
								throw new IllegalStateException();
							}
						}
						if (flag) {
							if (guard >= -1351759807) {
								throw new IllegalStateException();
							}
							if (actor.getSequence(1621450479) == 1613531013 * actor.ownerId) {
								actor.canAttack = true;
							}
						}
					}

					// Fine coordinates shifted right by 7 give the tile, at 128 fine units per
					// tile: fine 6464 is tile 50. Tiles outside 0..103 are not drawn.
					int actorX = actor.fineX * 685317211 >> 7;
					int actorY = actor.fineY * 846066717 >> 7;
					if (0 <= actorX) {
						if (guard >= -1351759807) {
							throw new IllegalStateException();
						}
						if (actorX < 104) {
							if (guard >= -1351759807) {
								throw new IllegalStateException();
							}
							if (0 <= actorY && actorY < 104) {
								long key = LocationKey.compute(0, 0, 0, 0, false, -1302149883 * actor.entityKey, 342219453 * region.id, (byte) 117);
								// An actor with a pending path whose client tick lies in [minTick,
								// maxTick) is drawn with its animation fields through addSprite,
								// and the method returns before the per-tile check below.
								if (null != actor.pendingPath) {
									if (guard >= -1351759807) {
										throw new IllegalStateException();
									}
									if (-1149647067 * client.clientTick >= actor.minTick * -523625911 && client.clientTick * -1149647067 < actor.maxTick * 1423219917) {
										if (guard >= -1351759807) {
											throw new IllegalStateException();
										}
										actor.canAttack = false;
										actor.drawOffset = Tiles.heightAt(region, actor.fineX * 685317211, actor.fineY * 846066717, startDir, actor.getHeight(-1173982593), (byte) 34) * 1098440129;
										actor.drawOffset -= actor.getOffset(2053336085) * 1098440129;
										actor.lastClientTick = 591336467 * client.clientTick;
										region.scene.addSprite(startDir, actor.fineX * 685317211, actor.fineY * 846066717, 83898945 * actor.drawOffset, 60, actor, actor.orientation * 2081229199, key, -707485969 * actor.animSpeed, 377092555 * actor.animIdle, 439374287 * actor.animWalk, actor.animRun * -899307141);
										return;
									}
								}

								// Actors centred on a tile are drawn only once per tile each frame
								if (64 == (actor.fineX * 685317211 & 127)) {
									if (guard >= -1351759807) {
										throw new IllegalStateException();
									}
									if ((actor.fineY * 846066717 & 127) == 64) {
										if (guard >= -1351759807) {
											throw new IllegalStateException();
										}
										// Example: fine 6464, 6464 gives tile 50, 50 with low bits
										// 64 on both axes, so a second centred actor on that tile
										// under the same marker returns here.
										if (-1150390511 * client.tileMarker == region.tileFlags[actorX][actorY]) {
											if (guard >= -1351759807) {
												throw new IllegalStateException();
											}
											return;
										}

										region.tileFlags[actorX][actorY] = client.tileMarker * -1150390511;
									}
								}

								// Draw height is the terrain height at the fine point minus the
								// actor's own offset, stored before the sprite is added.
								actor.drawOffset = Tiles.heightAt(region, actor.fineX * 685317211, actor.fineY * 846066717, startDir, actor.getHeight(-1173982593), (byte) -43) * 1098440129;
								actor.drawOffset -= actor.getOffset(-1495624226) * 1098440129;
								actor.lastClientTick = 591336467 * client.clientTick;
								region.scene.addSpriteSimple(startDir, 685317211 * actor.fineX, actor.fineY * 846066717, 83898945 * actor.drawOffset, 60, actor, actor.orientation * 2081229199, key, actor.animation);
							}
						}
					}
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.jq(" + ')');
		}
	}

	/**
	 * Spawn events use postDeferred, unlike the despawn event in fireDespawnEvent.
	 */
	public void fireSpawnEvent(Component2 actor) {
		MapState.clientInstance.getCallbacks().postDeferred(new PlayerSpawned(actor));
	}

	/**
	 * Like createActorAt, but the new actor also has setPriority(-1) run; it is not added to the
	 * list.
	 */
	Component2 createActorChecked(int sceneX, WorldView region, int guard) {
		try {
			Component2 actor = new Component2(sceneX);
			if (this.viewContext != null) {
				if (guard <= -1802147143) {
					throw new IllegalStateException();
				}

				Component2.attachBuffer(actor, this.viewContext, (byte) -65);
			}

			actor.lastTick = -2118377545 * this.baseX;
			actor.cycle = -1437209225 * this.cycleTick;
			actor.setPriority(-1);
			actor.dirs[0] = this.defaultKind;
			actor.level = 359995403 * this.world.z;
			actor.kind = 683286379 * region.id;
			actor.options = this.actorOptions;
			actor.setPosition(-560139499 * this.world.x - region.offsetX * 1409092661, -267347979 * region.offsetY + this.world.y * 119460563, 420231224);
			return actor;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.af(" + ')');
		}
	}

	/**
	 * Resets the per-load fields to fixed starting values; listed actors keep their own.
	 */
	void resetFields(int newTickState, byte flag) {
		try {
			this.loadState = newTickState * 1127906775;
			this.baseX = 0;
			this.timerValue = 1774217671;
			this.cycleTick = -915882585;
			this.flagByte = 0;
			this.defaultKind = Direction.DEFAULT;
			this.viewContext = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.at(" + ')');
		}
	}

	/**
	 * Runs applyAnimation on every listed actor with the same two values.
	 */
	void refreshActorPositions(int x, int y) {
		for (int i = 0; i < this.actors.size(); ++i) {
			KeyInputController.applyAnimation((Component2) this.actors.get(i), x, y, 1658569677);
		}

	}

	void sendPendingMoveB(int x, int y) {
		this.world.setPosition(tickState * -1485912601, x, y, -773236131);
		this.tickState = -1127906775;
	}

	/**
	 * Replaces the option strings exactly as setActorOptionsSafe does for a non-null list.
	 */
	void addSpriteArray(String[] options, byte guard) {
		try {
			this.actorOptions = Arrays.copyOf(options, options.length);

			for (int i = 0; i < this.actors.size(); ++i) {
				if (guard == 3) {
					throw new IllegalStateException();
				}

				((Component2) this.actors.get(i)).options = Arrays.copyOf(options, options.length);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.ai(" + ')');
		}
	}

	/**
	 * Same test as isSlotUnset, without the guard value.
	 */
	boolean isUnsetStatusAlt() {
		return -1 == loadState * -1485912601;
	}

	void setActorTimersAlt2(int x, int y, int guard) {
		try {
			this.world.setPosition(this.tickState * -1485912601, x, y, 430670964);
			this.timerValue = -1127906775;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.ac(" + ')');
		}
	}

	public static Component2 createActorStatic(ActorList list, int scriptId, WorldView region) {
		if(list ==null){
			      return list.createActorAt(scriptId, region);
        }else
		{Component2 actor = new Component2(scriptId);
			if (list.viewContext != null) {
				Component2.attachBuffer(actor, list.viewContext, (byte) 41);
			}

			// Builds an actor from the list's fields with its own constants on each value; the
			// actor is not added to the list.
			actor.lastTick = 222028350 * list.baseX;
			actor.cycle = -898885688 * list.cycleTick;
			actor.dirs[0] = list.defaultKind;
			actor.level = -1391167003 * list.world.z;
			actor.kind = 2031554923 * region.id;
			actor.options = list.actorOptions;
			actor.setPosition(-560139499 * list.world.x - region.offsetX * -1988193972, 119460563 * list.world.y - -1307289114 * region.offsetY, -1078295057);
			return actor;
		}
	}

	void resetFieldsAlt(int newTickState, byte flag) {
		try {
			this.tickState = newTickState * 1127906775;
			this.tickState = 0;
			this.cycleTick = 1774217671;
			this.baseX = -915882585;
			this.flagByte = 0;
			this.defaultKind = Direction.DEFAULT;
			this.viewContext = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "br.at(" + ')');
		}
	}
}
