/*
 * Holds an array of Entry objects read from a Buffer, links each entry to its parent by index, and
 * passes entries to a Renderer, optionally filtered by a boolean array. The constructor fills the
 * whole array before linking parents, so each parent lookup finds a built entry. Several accessors
 * and link loops repeat the same array reads. Static helpers sit alongside: stepMovement moves an
 * Actor toward the last waypoint of its path and picks its animation sequence, renderSprite maps
 * two pointer-based points through a pooled Mat4 and draws a line between them, and acquirePooled
 * reuses a pooled Quaternion.
 */
package unnamed;

/**
 * A table of Entry items.
 */
public class EntryTable {

	public static final int SLOT_LIMIT = 7;

	/**
	 * Entries in the order they were read from the buffer; the constructor fixes the length, and
	 * parent indices refer to positions in this array.
	 */
	Entry[] entries;

	static boolean dirty;

	/**
	 * Read from the buffer in the constructor and passed, through a multiplier, to each Entry
	 * constructor.
	 */
	int baseIndex;

	static final boolean DEBUG = false;

	public static final int TARGET_FPS = 60;

	Entry[] getEntries() {
		return this.entries;
	}

	/** Points every entry that has a parent index at its parent entry. */
	void linkEntries(int pass) {
		// pass must equal -839706333, the value the constructor passes; with any other value the
		// loop returns at the first entry that has a parent, so nothing is linked.
		try {
			Entry[] arr = entries;
			for (int i = 0; i < arr.length; i++) {
				Entry e = arr[i];
				// A negative product marks an entry with no parent; such entries keep whatever
				// parent they already had.
				if (e.parentIndex * 1296861777 >= 0) {
					if (pass != -839706333) {
						return;
					}
				    // The parent index points into this same array; an index at or past its length
				    // throws ArrayIndexOutOfBoundsException, which the catch wraps.
				    e.parent = entries[1296861777 * e.parentIndex];
				}
			}
			return;
		} catch (RuntimeException e) {
			// Any runtime failure, such as a null slot or a bad index, is rethrown through
			// ExceptionWrapper.wrap with a short tag string.
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("ii.ab(").append(')').toString());
		}
	}

	/**
	 * The byte argument is ignored; the array length returned here is the bound the lookup methods
	 * check against.
	 */
	public int count(byte b) {
		try {
			return this.entries.length;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ii.at("
                    + ')');
		}
	}

	/**
	 * Returns the table's own array rather than a copy, so callers that change it change the
	 * table; the render loops iterate through it.
	 */
	public static Entry[] entriesOf(EntryTable table, byte b) {
        if (table == null) {
            return table.getEntriesRaw(b);
        }
		try {
			return table.entries;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ii.aj("
                    + ')');
		}
	}

	/**
	 * Gives the same result as count and size: the number of entries.
	 */
	public int total() {
		return count((byte) 89);
	}

	/**
	 * modeVal is read once and passed with each entry. A null filter renders every entry;
	 * otherwise only entries whose flag equals value are rendered, so the filter must be at least
	 * as long as the array. For example, filter {true, false, true} with value true renders
	 * entries 0 and 2 with indices 0 and 2.
	 */
	void applyToEntries(Renderer renderer, int frame, boolean[] filter, boolean value) {
		int modeVal = renderer.getMode(16466285);
		int index = 0;
		Entry[] arr = entriesOf(this, (byte) -55);
		for (int i = 0; i < arr.length; ++i) {
			Entry entry = arr[i];
			// index counts every entry, including skipped ones, so it always matches the entry's
			// position in the array.
			if (filter == null || filter[index] == value) {
                Renderer.renderEntry(renderer, frame, entry, index, modeVal, (short) -10138);
			}
			index++;
		}
	}

	public int size() {
		return this.entries.length;
	}

	/**
	 * Runs the same linking loop as linkEntries but has no pass check and no wrapping, so a bad
	 * parent index throws unwrapped.
	 */
	void relinkEntries() {
		Entry[] arr = entries;
		for (int i = 0; i < arr.length; i++) {
			Entry e = arr[i];
			if (e.parentIndex * 1296861777 >= 0) {
			    e.parent = entries[1296861777 * e.parentIndex];
			}
		}
	}

	public int capacity() {
		return this.entries.length;
	}

	/**
	 * Renders entries by the same rules as applyToEntries. When padding is 693412843 and the
	 * filter is non-null, the first entry throws IllegalStateException and nothing is rendered.
	 */
	public static void applyFiltered(EntryTable entryTable, Renderer renderer, int frame, boolean[] filter, boolean value, int padding) {
        if (entryTable == null) {
            entryTable.applyFilteredAll(renderer, frame, filter, value, frame);
        }
		try {
			int modeVal = renderer.getMode(1025042271);
			int index = 0;
			for (Entry entry : entriesOf(entryTable, (byte) -32)) {
				if (filter == null) {
					Renderer.renderEntry(renderer, frame, entry, index, modeVal, (short) -22987);
				} else if (padding == 693412843) {
					throw new IllegalStateException();
				} else if (filter[index] == value) {
					if (padding == 693412843) {
						throw new IllegalStateException();
					}
					Renderer.renderEntry(renderer, frame, entry, index, modeVal, (short) -22987);
				}
				index++;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("ii.af(").append(')').toString());
		}
	}

	/**
	 * Reads baseIndex first, then builds count entries, each from the same buffer in array order,
	 * so the buffer must hold the entries in that order. A negative count throws
	 * NegativeArraySizeException.
	 */
	EntryTable(Buffer buffer, int count) {
		this.entries = new Entry[count];
		this.baseIndex = buffer.readIndex(-334650367) * 2080632399;
		for (int idx = 0; idx < this.entries.length; ++idx) {
			Entry e = new Entry(this.baseIndex * -1216321361, buffer, (byte) 0 > 0);
			this.entries[idx] = e;
		}
		// Linking waits until every slot is filled, because a parent index may point to a later
		// entry whose slot would otherwise still be null.
		this.linkEntries(-839706333);
	}

	/**
	 * Another copy of the linking loop, again without a guard or wrapping.
	 */
	void refreshLinks() {
		Entry[] arr = this.entries;
		for (int idx = 0; idx < arr.length; ++idx) {
			Entry e = arr[idx];
			if (e.parentIndex * 1296861777 >= 0) {
				e.parent = this.entries[e.parentIndex * 1296861777];
			}
		}
	}

	/**
	 * Returns the live array that the table uses, not a copy.
	 */
	Entry[] getEntryArray() {
		return this.entries;
	}

	/**
	 * Advances an actor one movement step along its path.
	 */
	static final void stepMovement(Actor actor, int guard) {
		// guard must be below -532215744. At or above that value, most branches throw
		// IllegalStateException and a few return early without moving the actor.
		try {
			AnimationSequence def;
			// start is the idle sequence, applied whenever the actor ends this call without
			// walking.
			int start = 1613531013 * actor.idleSequence;
			// With an empty path, the backlog is cleared and the actor idles.
			if (0 == 683716923 * actor.pathLength) {
				if (guard >= -532215744) {
					throw new IllegalStateException();
				}
				actor.stepBacklog = 0;
				actor.setSequence(start, 1740501367);
				return;
			}
			// With a definition loaded through FrameSetLoader, an actor that has queued steps
			// waits while def.priorityFrame is zero, and one without queued steps waits while
			// def.rightHand is zero. Waiting adds to stepBacklog and shows the idle sequence
			// without moving.
			if (actor.hasDefinition(960966229)) {
				def = FrameSetLoader.load(
					actor.definitionId, -1009518353);
				if (-794583285 * actor.queuedSteps > 0) {
					if (guard >= -532215744) {
						throw new IllegalStateException();
					}
					if (-1478325665 * def.priorityFrame == 0) {
						actor.stepBacklog += 959880821;
						actor.setSequence(start, -538139669);
						return;
					}
				}
				if (-794583285 * actor.queuedSteps <= 0) {
					if (guard >= -532215744) {
						throw new IllegalStateException();
					}
					if (0 == -1591506641 * def.rightHand) {
						if (guard >= -532215744) {
							throw new IllegalStateException();
						}
						actor.stepBacklog += 959880821;
						actor.setSequence(start, -971338865);
						return;
					}
				}
			}
			// The target is the last path entry: each path coordinate is multiplied by 128 and an
			// offset derived from actor.size is added, in the same fine units as fineX and fineY.
			int curX = 685317211 * actor.fineX;
			int curY = 846066717 * actor.fineY;
			int targetX = actor.size * 444896960
				+ 128 * actor.pathX[683716923 * actor.pathLength - 1];
			int targetY = actor.pathY[
				actor.pathLength * 683716923 - 1] * 128
					+ actor.size * 444896960;
			// The signs of the X and Y differences choose among eight targetOrientation values;
			// when the actor is already at the target, targetOrientation keeps its old value.
			if (curX < targetX) {
				if (guard >= -532215744) {
					throw new IllegalStateException();
				}
				if (curY < targetY) {
					if (guard >= -532215744) {
						throw new IllegalStateException();
					}
					actor.targetOrientation = -882086144;
				} else if (curY > targetY) {
					if (guard >= -532215744) {
						throw new IllegalStateException();
					}
					actor.targetOrientation = 1342059776;
				} else {
					actor.targetOrientation = -1917496832;
				}
			} else if (curX > targetX) {
				if (guard >= -532215744) {
					throw new IllegalStateException();
				}
				if (curY < targetY) {
					if (guard >= -532215744) {
						throw new IllegalStateException();
					}
					actor.targetOrientation = 1188735232;
				} else if (curY > targetY) {
					actor.targetOrientation = -1035410688;
				} else {
					actor.targetOrientation = -2070821376;
				}
			} else if (curY < targetY) {
				if (guard >= -532215744) {
					throw new IllegalStateException();
				}
				actor.targetOrientation = 153324544;
			} else if (curY > targetY) {
				if (guard >= -532215744) {
					throw new IllegalStateException();
				}
				actor.targetOrientation = 0;
			}
			// facing is the Direction stored with the target waypoint; FAST and SLOW later scale
			// the speed.
			Direction facing = actor.pathDirections[
				683716923 * actor.pathLength - 1];
			// Within one tile of the waypoint: walk towards it; otherwise snap to it below.
			if (targetX - curX <= 256) {
				if (guard >= -532215744) {
					throw new IllegalStateException();
				}
				if (targetX - curX >= -256) {
					if (guard >= -532215744) {
						return;
					}
					if (targetY - curY <= 256) {
						if (guard >= -532215744) {
							throw new IllegalStateException();
						}
						if (targetY - curY >= -256) {
							// turn is the target orientation minus the current one, masked to
							// 0..2047 and then folded into -1023..1024. For example, a target of 0
							// and a current value of 1536 give -1536 & 2047 = 512, which selects
							// the right sequence.
							int turn = actor.targetOrientation * 900283595
								- actor.orientation * 2081229199 & 2047;
							if (turn > 1024) {
								if (guard >= -532215744) {
									throw new IllegalStateException();
								}
								turn -= 2048;
							}
							// The back sequence is the default. Turns from -256 to 256 pick
							// forward, 257..767 pick right and -768..-257 pick left, so a turn of
							// 900 keeps back.
							int next = 948906663 * actor.walkBackSequence;
							turnSelect: {
								if (turn >= -256) {
									if (guard >= -532215744) {
										throw new IllegalStateException();
									}
									if (turn <= 256) {
										if (guard >= -532215744) {
											throw new IllegalStateException();
										}
										next = actor.walkForwardSequence * -1898113267;
										break turnSelect;
									}
								}
								if (turn >= 256) {
									if (guard >= -532215744) {
										throw new IllegalStateException();
									}
									if (turn < 768) {
										if (guard >= -532215744) {
											throw new IllegalStateException();
										}
										next = 2011468013 * actor.walkRightSequence;
										break turnSelect;
									}
								}
								if (turn >= -768) {
									if (guard >= -532215744) {
										throw new IllegalStateException();
									}
									if (turn <= -256) {
										if (guard >= -532215744) {
											throw new IllegalStateException();
										}
										next = -257198315 * actor.walkLeftSequence;
									}
								}
							}
							// A missing sequence, marked -1, falls back to walk forward.
							if (next == -1) {
								if (guard >= -532215744) {
									return;
								}
								next = -1898113267 * actor.walkForwardSequence;
							}
							// Speed is in fine units per call and starts at 4. When run is true,
							// turning with no interaction target and a nonzero turnDelta slows the
							// step to 2, more than 2 waypoints give 6, more than 3 give 8, and a
							// positive backlog with more than one waypoint forces 8 and reduces
							// stepBacklog. When run is false, more than 1 waypoint gives 6 and
							// more than 2 give 8, so a path of length 3 moves at 8.
							int speed = 4;
							boolean run = true;
							if (!(actor instanceof Component2)) {
								if (guard >= -532215744) {
									throw new IllegalStateException();
								}
								run = actor
										.config.running;
							}
							if (run) {
								if (guard >= -532215744) {
									throw new IllegalStateException();
								}
								if (2081229199 * actor.orientation
										!= 900283595 * actor.targetOrientation) {
									if (guard >= -532215744) {
										throw new IllegalStateException();
									}
									if (actor.interactingIndex * -297001057 == -1) {
										if (guard >= -532215744) {
											return;
										}
										if (0 != 1656039391 * actor.turnDelta) {
											if (guard >= -532215744) {
												throw new IllegalStateException();
											}
											speed = 2;
										}
									}
								}
								if (683716923 * actor.pathLength > 2) {
									if (guard >= -532215744) {
										throw new IllegalStateException();
									}
									speed = 6;
								}
								if (683716923 * actor.pathLength > 3) {
									if (guard >= -532215744) {
										return;
									}
									speed = 8;
								}
								if (-294141475 * actor.stepBacklog > 0) {
									if (guard >= -532215744) {
										throw new IllegalStateException();
									}
									if (683716923 * actor.pathLength > 1) {
										speed = 8;
										actor.stepBacklog -= 959880821;
									}
								}
							} else {
								if (683716923 * actor.pathLength > 1) {
									if (guard >= -532215744) {
										throw new IllegalStateException();
									}
									speed = 6;
								}
								if (683716923 * actor.pathLength > 2) {
									if (guard >= -532215744) {
										return;
									}
									speed = 8;
								}
								if (-294141475 * actor.stepBacklog > 0
										&& 683716923 * actor.pathLength > 1) {
									speed = 8;
									actor.stepBacklog -= 959880821;
								}
							}
							// FAST doubles the speed and SLOW halves it; for example, a SLOW step
							// at 4 becomes 2 and then picks the crawl variants below.
							if (Direction.FAST == facing) {
								if (guard >= -532215744) {
									throw new IllegalStateException();
								}
								speed <<= 1;
							} else if (facing == Direction.SLOW) {
								speed >>= 1;
							}
							// Swap in the run or crawl variant of the chosen sequence, if the actor has one.
							sequenceSelect: {
								// A speed of 8 or more swaps a walk sequence for its run variant,
								// and 2 or less swaps it for its crawl variant. A variant equal to
								// -1 keeps the walk sequence.
								if (speed >= 8) {
									if (next == actor.walkForwardSequence * -1898113267) {
										if (guard >= -532215744) {
											return;
										}
										if (-1 != actor.runForwardSequence * -1185665527) {
											next = actor.runForwardSequence * -1185665527;
											break sequenceSelect;
										}
									}
									if (next == 948906663 * actor.walkBackSequence) {
										if (guard >= -532215744) {
											return;
										}
										if (-1 != actor.runBackSequence * -609442133) {
											if (guard >= -532215744) {
												throw new IllegalStateException();
											}
											next = -609442133 * actor.runBackSequence;
											break sequenceSelect;
										}
									}
									if (-257198315 * actor.walkLeftSequence == next) {
										if (guard >= -532215744) {
											throw new IllegalStateException();
										}
										if (actor.runLeftSequence * 1299046359 != -1) {
											if (guard >= -532215744) {
												throw new IllegalStateException();
											}
											next = 1299046359 * actor.runLeftSequence;
											break sequenceSelect;
										}
									}
									if (next == actor.walkRightSequence * 2011468013) {
										if (guard >= -532215744) {
											throw new IllegalStateException();
										}
										if (-1108053175 * actor.runRightSequence != -1) {
											if (guard >= -532215744) {
												throw new IllegalStateException();
											}
											next = -1108053175 * actor.runRightSequence;
										}
									}
								} else if (speed <= 2) {
									if (guard >= -532215744) {
										return;
									}
									if (next == -1898113267 * actor.walkForwardSequence) {
										if (guard >= -532215744) {
											throw new IllegalStateException();
										}
										if (actor.crawlForwardSequence * -1383222953 != -1) {
											if (guard >= -532215744) {
												throw new IllegalStateException();
											}
											next = -1383222953 * actor.crawlForwardSequence;
											break sequenceSelect;
										}
									}
									if (actor.walkBackSequence * 948906663 == next
											&& -1510923881 * actor.crawlBackSequence != -1) {
										if (guard >= -532215744) {
											return;
										}
										next = -1510923881 * actor.crawlBackSequence;
									} else {
										if (next == actor.walkLeftSequence * -257198315) {
											if (guard >= -532215744) {
												throw new IllegalStateException();
											}
											if (-700107183 * actor.crawlLeftSequence != -1) {
												if (guard >= -532215744) {
													return;
												}
												next = actor.crawlLeftSequence * -700107183;
												break sequenceSelect;
											}
										}
										if (next == actor.walkRightSequence * 2011468013) {
											if (guard >= -532215744) {
												return;
											}
											if (-1 != actor.crawlRightSequence * -186348325) {
												if (guard >= -532215744) {
													throw new IllegalStateException();
												}
												next = -186348325 * actor.crawlRightSequence;
											}
										}
									}
								}
							}
							// Each axis moves by speed toward the target and is clamped so it
							// never passes it. For example, x 1000 with target 1006 and speed 8
							// gives 1008, which is clamped to 1006.
							move: {
								if (targetX == curX) {
									if (guard >= -532215744) {
										throw new IllegalStateException();
									}
									if (curY == targetY) {
										break move;
									}
								}
								if (curX < targetX) {
									if (guard >= -532215744) {
										throw new IllegalStateException();
									}
									actor.fineX += 802075603 * speed;
									if (685317211 * actor.fineX > targetX) {
										actor.fineX = targetX * 802075603;
									}
								} else if (curX > targetX) {
									if (guard >= -532215744) {
										return;
									}
									actor.fineX -= speed * 802075603;
									if (685317211 * actor.fineX < targetX) {
										if (guard >= -532215744) {
											throw new IllegalStateException();
										}
										actor.fineX = targetX * 802075603;
									}
								}
								if (curY < targetY) {
									if (guard >= -532215744) {
										throw new IllegalStateException();
									}
									actor.fineY += speed * 1916300853;
									if (846066717 * actor.fineY > targetY) {
										if (guard >= -532215744) {
											return;
										}
										actor.fineY = 1916300853 * targetY;
									}
								} else if (curY > targetY) {
									if (guard >= -532215744) {
										return;
									}
									actor.fineY -= 1916300853 * speed;
									if (actor.fineY * 846066717 < targetY) {
										actor.fineY = 1916300853 * targetY;
									}
								}
							}
							// Only reaching the target on both axes uses up the waypoint:
							// pathLength shrinks, and queuedSteps shrinks too if it is positive.
							if (targetX == actor.fineX * 685317211) {
								if (guard >= -532215744) {
									return;
								}
								if (targetY == actor.fineY * 846066717) {
									if (guard >= -532215744) {
										throw new IllegalStateException();
									}
									actor.pathLength -= 415956979;
									if (-794583285 * actor.queuedSteps > 0) {
										if (guard >= -532215744) {
											throw new IllegalStateException();
										}
										actor.queuedSteps -= 1790620835;
									}
								}
							}
							// The chosen walk, run or crawl sequence is applied even on the call
							// that reaches the waypoint.
							actor.setSequence(next, -1435892381);
							return;
						}
					}
				}
			}
			// When the actor is more than 256 units away on either axis, it jumps straight to the
			// target, uses up the waypoint and idles instead of walking.
			actor.fineX = 802075603 * targetX;
			actor.fineY = 1916300853 * targetY;
			actor.pathLength -= 415956979;
			if (-794583285 * actor.queuedSteps > 0) {
				if (guard >= -532215744) {
					throw new IllegalStateException();
				}
				actor.queuedSteps -= 1790620835;
			}
			actor.setSequence(start, -164768746);
			return;
		} catch (RuntimeException re) {
			throw ExceptionWrapper.wrap(re, new StringBuilder().append("ii.is(").append(')').toString());
		}
	}

	public void process(Renderer renderer, int arg, int unused) {
	    try {
	        // Passes a null filter, so every entry is rendered, and a padding value other than
	        // 693412843, so nothing throws; the unused argument is ignored.
	        applyFiltered(this, renderer, arg, null, false, -1743600220);
        } catch (RuntimeException e) {
	        throw ExceptionWrapper.wrap(e, new StringBuilder().append("ii.ah(").append(')').toString());
        }
	}

	public static Entry findEntry(EntryTable table, int index, int mark) {
        if (table == null) {
            table.entryAt(index, index);
        }
		try {
			// An index at or past count returns null, or throws IllegalStateException when mark is
			// 715532833. A negative index throws ArrayIndexOutOfBoundsException, which the catch
			// wraps.
			if (index >= table.count((byte) -12)) {
				if (mark == 715532833) {
					throw new IllegalStateException();
				}
				return null;
			}
			return table.entries[index];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ii.ag("
					+ ')');
		}
	}

	static void renderSprite(Mat4 canvas, int centerX, int centerY, int radius, int flag) {
		try {
	        // When Camera.locked is set, nothing is drawn; flag must then be 1691447583, or the
	        // method throws.
	        if (Camera.locked) {
				if (flag != 1691447583) {
					throw new IllegalStateException();
				}
				return;
			}

			// The first point uses a fixed depth of 50 and the second uses Timer.now(). Both scale
			// the pointer's offset from the center by depth / radius; for example, an offset of
			// 200 with radius 200 and depth 50 gives 50. A radius of 0 throws ArithmeticException,
			// which is wrapped.
			int scale = 50;
			int frame = Timer.now();
			int v0 = (Camera.pointerX * -1995247465 - centerX) * scale / radius;
			int v1 = scale * (Camera.pointerY * 1034591313 - centerY) / radius;
			int w0 = (-1995247465 * Camera.pointerX - centerX) * frame / radius;
			int w1 = (1034591313 * Camera.pointerY - centerY) * frame / radius;
			Mat4 work;
			// Pool access is locked on Mat4.pool. poolCount is reduced before it is used as an
			// index, so the top pooled matrix is reused after copying canvas; an empty pool
			// creates a new Mat4 instead.
			synchronized (Mat4.pool) {
				if (1335954685 * Mat4.poolCount == 0) {
					work = new Mat4(canvas);
				} else {
					Mat4.pool[(Mat4.poolCount -= 347631701) * 1335954685]
						.copyFields(canvas, -154508597);
					work = Mat4.pool[Mat4.poolCount * 1335954685];
				}
			}
			work.invertInPlace(-1360974503);
			float[] out = new float[3];
			// out is shared by both transforms, so the first point's coordinates are read into
			// locals before the second call overwrites them.
			work.transformPoint(v0, v1, scale, out, -485663788);
			int v0x = (int) out[0];
			int v1y = (int) out[1];
			int v2z = (int) out[2];
			work.transformPoint(w0, w1, frame, out, 1795286313);
			int w0x = (int) out[0];
			int w1y = (int) out[1];
			int w2z = (int) out[2];
			// The work matrix is released after both transforms and before drawing, since only the
			// integer coordinates are needed afterwards.
			work.release(307826347);
			Rasterizer.drawLine(v0x, v1y, v2z, w0x, w1y, w2z, (byte) 71);
		} catch (RuntimeException re) {
			throw ExceptionWrapper.wrap(re, new StringBuilder().append("ii.av(").append(')').toString());
		}
	}

	/** Takes a Quaternion from the pool, or creates one when the pool is empty. */
	static Quaternion acquirePooled(Quaternion source, int guard) {
		// Follows the same pool pattern as renderSprite, locked on Quaternion.pool. An empty pool
		// returns a new Quaternion, which requires guard to be above 1716831305 or throws;
		// otherwise the top pooled object is refilled from source and returned.
		try {
			synchronized (Quaternion.pool) {
				if (0 == Quaternion.poolCount * 543635739) {
					if (guard <= 1716831305) {
						throw new IllegalStateException();
					}
					return new Quaternion(source);
				} else {
					Quaternion.pool[
						(Quaternion.poolCount -= 1637579027) * 543635739]
						.copyFields(source, (byte) 50);
					return Quaternion.pool[Quaternion.poolCount * 543635739];
				}
			}
		} catch (RuntimeException re) {
			throw ExceptionWrapper.wrap(re, new StringBuilder().append("ii.at(").append(')').toString());
		}
	}

	public Entry getEntry(int index) {
		// Follows the same bounds rule as findEntry without wrapping, so a negative index throws
		// ArrayIndexOutOfBoundsException directly.
		if (index >= this.count((byte) -27)) {
			return null;
		}
		return this.entries[index];
	}

	/**
	 * Returns the table's live array, not a copy, so callers share it with the table.
	 */
	Entry[] getEntryCopy() {
		return this.entries;
	}

	public Entry entryAt(int index, int guard) {
		try {
			// Follows the same rules as findEntry, applied to this table.
			if (index >= this.count((byte) -12)) {
				if (guard == 715532833) {
					throw new IllegalStateException();
				}
				return null;
			}
			return this.entries[index];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ii.ag("
					+ ')');
		}
	}

	/**
	 * The byte argument is ignored; the table's own array is returned.
	 */
	Entry[] getEntriesRaw(byte check) {
		try {
			return this.entries;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("ii.aj(").append(')').toString());
		}
	}

	/**
	 * Instance form of applyFiltered with identical filter and padding rules.
	 */
	void applyFilteredAll(Renderer renderer, int frame, boolean[] filter, boolean value, int padding) {
		try {
			int modeVal = renderer.getMode(1025042271);
			int index = 0;
			for (Entry entry : entriesOf(this, (byte) -32)) {
                if (filter == null) {
					Renderer.renderEntry(renderer, frame, entry, index, modeVal, (short) -22987);
				} else if (padding == 693412843) {
					throw new IllegalStateException();
				} else if (filter[index] == value) {
					if (padding == 693412843) {
						throw new IllegalStateException();
					}
					Renderer.renderEntry(renderer, frame, entry, index, modeVal, (short) -22987);
				}
				index++;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("ii.af(").append(')').toString());
		}
	}

}
