/*
 * Holds the playback state of one actor's animation: the loaded sequence, its id, the current
 * frame index, the position within that frame, a counter and a delay, each kept in scaled form and
 * converted on every read and write. setSequence and the load methods fetch a sequence through
 * FrameSetLoader only when the id changes, clear the delay, and on a negative id drop the
 * sequence. setSequence then reports the change through notifyAnimationChanged, which posts a
 * RuneLite AnimationChanged event or, while events are deferred, sets a flag on the actor. Other
 * methods pick a random start frame, copy all six fields between instances, or repeat other
 * members under another name.
 */
package unnamed;

import net.runelite.api.events.AnimationChanged;

public class AnimationState {

	// Stored values are scrambled with constant multipliers; every read and write applies them.
	AnimationSequence sequence = null;
	/**
	 * Actor that notifyAnimationChanged reports to; while it is null no event is posted and no
	 * flag is set.
	 */
	public EntityLocation actor;
	/**
	 * The initial stored value is the same constant setSequence writes for a negative id, so a new
	 * state matches a cleared one.
	 */
	int sequenceId = -1533158123;
	int frame;
	public static final int DEFAULT_FRAME_COUNT = 30;
	/**
	 * Matches the stored frame index written when a sequence is cleared, so a new state and a
	 * cleared state read back the same.
	 */
	int frameIndex = 1721085853;
	int frameCounter = 0;
	int frameDelay = 0;

	/**
	 * Copies all six fields from source to target; both use the same scaling, so stored values
	 * move across unchanged with no decode or re-encode.
	 */
	public static void copyState(AnimationState target, AnimationState source, int check) {
		if (target == null) {
			target.assignFrom(target, check);
			return;
		}
		try {
			target.sequence = source.sequence;
			target.sequenceId = source.sequenceId * 1;
			target.frame = source.frame * 1;
			target.frameIndex = 1 * source.frameIndex;
			target.frameCounter = source.frameCounter * 1;
			target.frameDelay = source.frameDelay * 1;
		} catch (RuntimeException e) {
			// Any runtime failure is rethrown through ExceptionWrapper with a short tag naming the
			// method, a pattern repeated throughout.
			throw ExceptionWrapper.wrap(e, "rl.ab(" + ')');
		}
	}

	/**
	 * Sets only the frame index and the counter, leaving the frame position, delay and sequence as
	 * they were.
	 */
	public static void setFrameState(AnimationState state, int index, int counter, byte check) {
		if (state == null) {
			state.setFrameDelayState(index, index, check);
		}
		try {
			state.frameIndex = index * -1721085853;
			state.frameCounter = -1847657883 * counter;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rl.au(" + ')');
		}
	}

	public static void setDelay(AnimationState state, int delay, byte check) {
		if (state == null) {
			state.setSequenceTick(delay, check);
			return;
		}
		try {
			state.frameDelay = -1556968227 * delay;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rl.av(" + ')');
		}
	}

	/**
	 * Picks a random start point in the current sequence, and does nothing when there is none.
	 * Without a frame set it picks an index below frameIds.length and then a random offset within
	 * that frame's length. For example, four frames and Math.random returning 0.6 give index 2.
	 * With a frame set it draws an index below getTotalFrameLength and leaves the frame position
	 * unchanged.
	 */
	public static void randomizeFrameStart(AnimationState state) {
		if (null != state.sequence) {
			if (!state.sequence.hasFrameSetId(-1835115867)) {
				state.frameIndex = -1721085853 * (int)(Math.random() * (double)state.sequence.frameIds.length);
				// Decodes the index stored on the line above, so the offset is drawn from the
				// length of the frame that was just chosen.
				state.frame = (int)(Math.random() * (double)state.sequence.frameLengths[state.frameIndex * 2122494283]) * 1665823217;
			} else {
				state.frameIndex = -1721085853 * (int)(Math.random() * (double)state.sequence.getTotalFrameLength(-927945043));
			}
		}
	}

	/**
	 * Makes the same random choice as randomizeFrameStart, but in the branch without a frame set
	 * it throws when check is at most 1649003887.
	 */
	public static void advanceFrame(AnimationState state, int check) {
		if (state == null) {
			state.loadSequenceById(check);
		}
		try {
			if (null != state.sequence) {
				if (!state.sequence.hasFrameSetId(-1351609333)) {
					if (check <= 1649003887) {
						throw new IllegalStateException();
					}
					state.frameIndex = -1721085853 * (int)(Math.random() * (double)state.sequence.frameIds.length);
					state.frame = (int)(Math.random() * (double)state.sequence.frameLengths[state.frameIndex * 2122494283]) * 1665823217;
				} else {
					state.frameIndex = -1721085853 * (int)(Math.random() * (double)state.sequence.getTotalFrameLength(-1215082869));
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rl.ak(" + ')');
		}
	}

	/**
	 * Zeroes the index, frame position and counter; the sequence, its id and the delay are kept. A
	 * stored zero reads back as zero whatever the multiplier.
	 */
	public void resetAll(int check) {
		try {
			this.frameIndex = 0;
			this.frame = 0;
			this.frameCounter = 0;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rl.aa(" + ')');
		}
	}

	/**
	 * Encodes and stores three values: the first argument as the frame index, the second as the
	 * frame position and the third as the counter.
	 */
	void setFrameIndices(int index, int frameIndex, int timer, int nonPlayable) {
		try {
			this.frameIndex = index * -1721085853;
			this.frame = frameIndex * 1665823217;
			this.frameCounter = -1847657883 * timer;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rl.az(" + ')');
		}
	}

	public void resetSequence(int check) {
		try {
			// A negative id takes the clearing branch of setSequence; the check passed is not the
			// value that makes setSequence only notify.
			this.setSequence(-1, 644358860);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rl.at(" + ')');
		}
	}

	/**
	 * When id is zero or more and check equals 1679925824, it only posts the change and loads
	 * nothing. Otherwise it loads the sequence when the id differs from the current one, and
	 * clears it when id is negative. Every path that does not throw ends by notifying, including
	 * when the id is unchanged.
	 */
	public void setSequence(int id, int check) {
		try {
			if (id >= 0) {
				if (check == 1679925824) {
					this.notifyAnimationChanged(id);
					return;
				}

				// Asking again for the playing id reloads nothing and keeps the delay.
				if (id != this.sequenceId * 677279171) {
					if (check == 1679925824) {
						throw new IllegalStateException();
					}

					this.sequenceId = 1533158123 * id;
					this.sequence = FrameSetLoader.load(id, -1834448939);
					// A newly loaded sequence always starts with no delay.
					this.frameDelay = 0;
					// A frame index of -1 becomes 0, so a new sequence starts on a valid frame;
					// any other index carries over from the previous sequence.
					if (-1 == 2122494283 * this.frameIndex) {
						if (check == 1679925824) {
							throw new IllegalStateException();
						}

						this.frameIndex = 0;
					}
				}
			} else {
				// A negative id drops the sequence and restores the initial stored id and frame
				// index.
				this.sequenceId = -1533158123;
				this.sequence = null;
				this.frameIndex = 1721085853;
			}

			this.notifyAnimationChanged(id);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rl.ag(" + ')');
		}
	}

	public int getSequenceId(byte check) {
		try {
			return this.sequenceId * 677279171;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rl.af(" + ')');
		}
	}

	public AnimationSequence getSequence(int check) {
		try {
			return this.sequence;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rl.ah(" + ')');
		}
	}

	/**
	 * Returns whether a sequence is loaded, but throws when one is loaded and check is 16777215 or
	 * more.
	 */
	public static boolean hasSequence(AnimationState state, int check) {
		if (state == null) {
			state.isFrameDeterminate(check);
		}
		try {
			boolean present;
			if (state.sequence != null) {
				if (check >= 16777215) {
					throw new IllegalStateException();
				}
				present = true;
			} else {
				present = false;
			}
			return present;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rl.aj(" + ')');
		}
	}

	int getFrameCounter(short check) {
		try {
			return 413280109 * this.frameCounter;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rl.ac(" + ')');
		}
	}

	public int getFrame(int check) {
		try {
			return -1104781551 * this.frame;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rl.aq(" + ')');
		}
	}

	/** The current frame index (see getFrameIndexPlain). */
	public int getFrameIndex(int check) {
		return this.getFrameIndexPlain(check);
	}

	public int getFrameIndexPlain(int check) {
		try {
			return this.frameIndex * 2122494283;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rl.ae(" + ')');
		}
	}

	public int getFrameDelay(byte check) {
		try {
			return 1629924213 * this.frameDelay;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rl.ad(" + ')');
		}
	}

	void setSequenceTick(int tick, byte check) {
		try {
			this.sequenceId = 1533158123 * tick;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rl.av(" + ')');
		}
	}

	void setFrameDelayState(int value, int delay, byte check) {
		try {
			this.frame = 1665823217 * value;
			this.frameDelay = -1556968227 * delay;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rl.au(" + ')');
		}
	}

	/**
	 * True only when a sequence is loaded and the decoded delay is above zero and below the first
	 * argument. For example, delay 3 and argument 5 give true, while delay 0 gives false. A second
	 * argument of 1234672651 throws once a sequence is present.
	 */
	public boolean hasPendingDelay(int sequenceId, int requested) {
		try {
			if (hasSequence(this, -1204248057)) {
				if (requested == 1234672651) {
					throw new IllegalStateException();
				}

				if (1629924213 * this.frameDelay > 0) {
					if (requested == 1234672651) {
						throw new IllegalStateException();
					}

					if (1629924213 * this.frameDelay < sequenceId) {
						return true;
					}
				}
			}

			return false;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rl.as(" + ')');
		}
	}

	/**
	 * With no sequence the answer is true. Otherwise any nonzero check throws, and a zero check
	 * defers to AnimationSequence.hasPlayableFrames.
	 */
	public boolean isFrameReady(byte check) {
		try {
			if (this.sequence == null) {
				return true;
			} else if (check != 0) {
				throw new IllegalStateException();
			} else {
				return AnimationSequence.hasPlayableFrames(this.sequence, -103877906);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rl.ar(" + ')');
		}
	}

	/**
	 * Zeroes only the counter, which replays the frame without moving the index or position.
	 */
	public static void clearCounter(AnimationState state, int check) {
		if (state == null) {
			state.playSequence(check);
		}
		try {
			state.frameCounter = 0;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rl.ap(" + ')');
		}
	}

	public void resetDelay() {
		this.frameCounter = 0;
	}

	/**
	 * Instance form of copyState, copying raw stored values from other into this.
	 */
	public void assignFrom(AnimationState other, int check) {
		try {
			this.sequence = other.sequence;
			this.frameCounter = other.frameCounter * 1;
			this.sequenceId = other.sequenceId * 1;
			this.frameDelay = 1 * other.frameDelay;
			this.frame = other.frame * 1;
			this.frameIndex = other.frameIndex * 1;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rl.ab(" + ')');
		}
	}

	/**
	 * Passes a check other than 1679925824, so a new id takes the full load path in setSequence.
	 */
	public void playSequence(int id) {
		this.setSequence(id, 171550454);
	}

	public void cancelSequence() {
		this.setSequence(-1, 904808319);
	}

	public void restartSequence() {
		this.resetSequence(-825469743);
	}

	/* The names the sync readers (PlayerSync) use: the running sequence, a restart from the first
	 * frame (resetAll) and a replay that only clears the counter (clearCounter). */
	static AnimationSequence currentSequence(AnimationState state, int check) {
		return getSequenceOf(state, check);
	}

	void restart(int check) {
		this.resetAll(check);
	}

	static void replay(AnimationState state, int check) {
		clearCounter(state, check);
	}

	public void setSequenceById(int id) {
		this.setSequence(id, 171550454);
	}

	/**
	 * Returns the state's sequence, which is null when none is loaded.
	 */
	public static AnimationSequence getSequenceOf(AnimationState state, int check) {
		if (state == null) {
			return state.getSequence(check);
		}
		try {
			return state.sequence;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rl.ah(" + ')');
		}
	}

	public int getDelayValue() {
		return 1629924213 * this.frameDelay;
	}

	/**
	 * Loads or clears exactly as setSequence does, but posts no AnimationChanged event and sets no
	 * actor flag.
	 */
	public static void loadSequenceOf(AnimationState state, int id) {
		if (state == null) {
			state.isActive();
		}
		if (id >= 0) {
			if (id != state.sequenceId * 677279171) {
				state.sequenceId = 1533158123 * id;
				state.sequence = FrameSetLoader.load(id, -2023621753);
				state.frameDelay = 0;
				if (-1 == 2122494283 * state.frameIndex) {
					state.frameIndex = 0;
				}
			}
		} else {
			state.sequenceId = -1533158123;
			state.sequence = null;
			state.frameIndex = 1721085853;
		}
	}

	/**
	 * Same effect as resetAll: index, frame position and counter go to zero.
	 */
	public void clearFrames() {
		this.frameIndex = 0;
		this.frame = 0;
		this.frameCounter = 0;
	}

	public void clearIndices() {
		this.frameIndex = 0;
		this.frame = 0;
		this.frameCounter = 0;
	}

	public static void copyAll(AnimationState target, AnimationState source) {
		if (target == null) {
			target.getFrameDelayAlt();
		}
		target.sequence = source.sequence;
		target.sequenceId = source.sequenceId * 1;
		target.frame = source.frame * 1;
		target.frameIndex = 1 * source.frameIndex;
		target.frameCounter = source.frameCounter * 1;
		target.frameDelay = source.frameDelay * 1;
	}

	public int getFrameDelayAlt() {
		return 1629924213 * this.frameDelay;
	}

	public void resetCounter() {
		this.frameCounter = 0;
	}

	void setFrameValues(int index, int frameIndex, int timer) {
		this.frameIndex = index * -1721085853;
		this.frame = frameIndex * 1665823217;
		this.frameCounter = -1847657883 * timer;
	}

	/**
	 * Same test as hasPendingDelay without the throwing guard: a sequence is loaded and the delay
	 * lies between zero and tick, both excluded.
	 */
	public boolean isDelayPending(int tick) {
		return hasSequence(this, -407002701) && 1629924213 * this.frameDelay > 0 && 1629924213 * this.frameDelay < tick;
	}

	public boolean isFrameReached(int tick) {
		return hasSequence(this, -1142784229) && 1629924213 * this.frameDelay > 0 && 1629924213 * this.frameDelay < tick;
	}

	public int getStartTick() {
		return this.sequenceId * 2018496007;
	}

	public int getEndTick() {
		// Decodes with the same multiplier as getSequenceId, so it returns the current sequence
		// id, or the cleared value when none is loaded.
		return this.sequenceId * 677279171;
	}

	/**
	 * Looks up the entry for model in the texture table and builds a Colors from the local
	 * player's level and position. The fine X and Y are shifted right by 7 bits (divided by 128)
	 * and offset by the scene origin. Both values are then handed to sendAnimation together with
	 * graphics and flag.
	 */
	static void sendAnimationToPlayer(int model, Colors graphics, boolean flag, byte check) {
		try {
			ConfigEntry fileProvider = TextureTable.get(608681467).getEntry(model, -1762400193);
			Colors colors = new Colors(1769464207 * Game.localPlayer.level, (685317211 * Game.localPlayer.fineX >> 7) + 1409092661 * MapState.scene.offsetX, MapState.scene.offsetY * 267347979 + (Game.localPlayer.fineY * 846066717 >> 7));
			TextureTable.get(-587331702).sendAnimation(fileProvider, colors, graphics, flag, -457389975);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rl.cb(" + ')');
		}
	}

	public boolean isFrameDelayed(int tick) {
		// The second argument is not the value that makes hasPendingDelay throw.
		return this.hasPendingDelay(tick, -1839407032);
	}

	public void endSequence() {
		this.setSequence(-1, -255836885);
	}

	public int getDelay() {
		return 1629924213 * this.frameDelay;
	}

	public boolean isActive() {
		return this.sequence != null;
	}

	public AnimationSequence getCurrentSequence() {
		return this.sequence;
	}

	public int getFrameIndex() {
		return this.frameIndex * 2122494283;
	}

	/**
	 * Returns null when the archive has no such group and file, but throws on that path unless
	 * check is -1520553667. Otherwise it resolves the group id and then the file id within that
	 * group, and loads the sprites through JsonContentBuilder.loadFrameArray.
	 */
	public static CachedSprite[] loadSpriteArray(Archive archive, String group, String file, int check) {
		try {
			if (!Archive.exists(archive, group, file, (short)11034)) {
				if (check != -1520553667) {
					throw new IllegalStateException();
				}
				return null;
			}

			int groupId = archive.indexOf(group, -768569011);
			int fileId = archive.fileIndex(groupId, file, 1455953820);
			return JsonContentBuilder.loadFrameArray(archive, groupId, fileId, (short)32502);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rl.af(" + ')');
		}
	}

	public static void randomizeFrame(AnimationState state) {
		if (state == null) {
			state.getFrameValue();
		}
		if (null != state.sequence) {
			if (!state.sequence.hasFrameSetId(-1363473000)) {
				state.frameIndex = -1721085853 * (int)(Math.random() * (double)state.sequence.frameIds.length);
				state.frame = (int)(Math.random() * (double)state.sequence.frameLengths[state.frameIndex * 2122494283]) * 1665823217;
			} else {
				state.frameIndex = -1721085853 * (int)(Math.random() * (double)state.sequence.getTotalFrameLength(-1724082832));
			}
		}
	}

	/**
	 * Instance form of randomizeFrameStart, working on this object's own fields.
	 */
	public void randomizeSequenceFrame() {
		if (null != sequence) {
			if (!sequence.hasFrameSetId(-1661370263)) {
				frameIndex = -1721085853 * (int) (Math.random() * (double) sequence.frameIds.length);
				frame = (int) (Math.random() * (double) sequence.frameLengths[frameIndex * 2122494283]) * 1665823217;
			} else {
				frameIndex = -1721085853 * (int) (Math.random() * (double) sequence.getTotalFrameLength(-803002044));
			}
		}
	}

	public int getFrameIndexValue() {
		return this.frameIndex * 2122494283;
	}

	int getCounter() {
		return 413280109 * this.frameCounter;
	}

	public int getFrameValue() {
		return -1104781551 * this.frame;
	}

	/**
	 * True when no sequence is loaded or the loaded one has playable frames, the same answer
	 * isFrameReady gives for a zero check.
	 */
	public boolean isSequenceEmpty() {
		return this.sequence == null || AnimationSequence.hasPlayableFrames(this.sequence, 2076411320);
	}

	/**
	 * The arguments land as frame index, frame position and counter, in that order, whatever their
	 * names say.
	 */
	public void setFrameTriple(int frameCount, int duration, int loops) {
		this.setFrameIndices(frameCount, duration, loops, -429269582);
	}

	public void clearSequence() {
		this.setSequence(-1, 1675925111);
	}

	/**
	 * True when a sequence is loaded, the decoded frame position is above zero and the decoded
	 * frame index is below tick.
	 */
	public boolean isFrameDeterminate(int tick) {
		return hasSequence(this, -1142784229) && -1104781551 * this.frame > 0 && 2122494283 * this.frameIndex < tick;
	}

	public void resetDelayValue() {
		this.frameDelay = 0;
	}

	public void notifyAnimationChanged(int id) {
		if (actor == null) {
			return;
		}
		// While events are deferred, bit 2 is set on the actor's pendingFlags instead of posting,
		// so the change can be reported later.
		if (EntityLocation.deferAnimationEvents) {
			actor.pendingFlags |= 2;
		} else {
			// The event carries only the actor; readers fetch the new animation from the actor
			// itself.
			AnimationChanged changed = new AnimationChanged();
			changed.setActor(actor);
			ClientAccess.instance.getCallbacks().post(changed);
		}
	}

	public void copyFrom(AnimationState other) {
		sequence = other.sequence;
		sequenceId = other.sequenceId * 1;
		frame = other.frame * 1;
		frameIndex = 1 * other.frameIndex;
		frameCounter = other.frameCounter * 1;
		frameDelay = other.frameDelay * 1;
	}

	public boolean hasAnimation() {
		return sequence != null;
	}

	/**
	 * Static form of setFrameValues: stores the index, frame position and counter and leaves the
	 * delay alone.
	 */
	public static void applyFrameValues(AnimationState state, int index, int frame, int counter) {
		if (state == null) {
			state.hasAnimation();
		}
		state.frameIndex = index * -1721085853;
		state.frame = frame * 1665823217;
		state.frameCounter = -1847657883 * counter;
	}

	public boolean isPlaying() {
		return sequence != null;
	}

	public AnimationSequence getAnimation() {
		return sequence;
	}

	/**
	 * Same load-or-clear logic as loadSequenceOf, without any notification.
	 */
	public void loadSequence(int id) {
		if (id >= 0) {
			if (id != sequenceId * 677279171) {
				sequenceId = 1533158123 * id;
				sequence = FrameSetLoader.load(id, -2058398709);
				frameDelay = 0;
				if (-1 == 2122494283 * frameIndex) {
					frameIndex = 0;
				}
			}
		} else {
			sequenceId = -1533158123;
			sequence = null;
			frameIndex = 1721085853;
		}
	}

	public void resetFrames() {
		frameIndex = 0;
		frame = 0;
		frameCounter = 0;
	}

	void assignFrameValues(int index, int frameIndex, int timer) {
		this.frameIndex = index * -1721085853;
		this.frame = frameIndex * 1665823217;
		this.frameCounter = -1847657883 * timer;
	}

	/**
	 * Sets only the index and the counter, like setFrameState.
	 */
	void setFrameIndexAndCounter(int index, int timer) {
		frameIndex = index * -1721085853;
		frameCounter = -1847657883 * timer;
	}

	void assignFrameIndexAndCounter(int index, int timer) {
		frameIndex = index * -1721085853;
		frameCounter = -1847657883 * timer;
	}

	public void loadSequenceById(int id) {
		if (id >= 0) {
			if (id != sequenceId * 677279171) {
				sequenceId = 1533158123 * id;
				sequence = FrameSetLoader.load(id, -2058398709);
				frameDelay = 0;
				if (-1 == 2122494283 * frameIndex) {
					frameIndex = 0;
				}
			}
		} else {
			sequenceId = -1533158123;
			sequence = null;
			frameIndex = 1721085853;
		}
	}
}
