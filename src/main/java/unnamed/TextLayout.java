/*
 * Advances an animation state by a number of ticks and reports what happened as bit flags, despite
 * the text-themed names. Each call reads the sequence through AnimationState.getSequenceOf,
 * updates the state's delay, moves its frame, cycle and loop count, and tells the optional
 * LineListener about each frame reached until the sequence is flagged finished. Sequences timed by
 * per-frame lengths and tick-based sequences take separate paths. layoutText and layoutTextCounted
 * run the same steps; the constructor throws, so the class is used only statically.
 */
package unnamed;

public class TextLayout {
	public static final int FLAG_ONE = 1;
	static final int FLAG_THREE = 3;

	TextLayout() throws Throwable {
		throw new Error();
	}

	// Result bits: 1 = looped, 2 = finished, 4 = frame advanced, 8 = no loop offset.
	public static int layoutText(AnimationState tr, int ticks, LineListener li) {
		int flags = 0;

		// With no sequence the delay is cleared and 0 is returned, so no frame bits are set.
		if (!AnimationState.hasSequence(tr, -546954218)) {
			AnimationState.setDelay(tr, 0, (byte) 88);
			return flags;
		}

		AnimationSequence definition = AnimationState.getSequenceOf(tr, -87129821);

		// A loop offset of -1 sets bit 8; at a wrap, frame -= -1 moves past the end, so such a
		// sequence finishes at its first wrap instead of looping.
		if (-1 == -1342780677 * definition.frameStep) {
			flags |= 8;
		}

		if (AnimationSequence.isInstant(definition, 2109032335)) {
			AnimationState.setDelay(tr, 0, (byte) 35);
		} else {
			AnimationState.setDelay(tr, tr.getFrameDelay((byte) 95) + ticks, (byte) 45);
		}

		int result;
		if (!definition.isTickBased(-1910676868)) {
			int baseFlags = flags;
			int remaining = ticks;
			int stepFlags = 0;
			AnimationSequence current = AnimationState.getSequenceOf(tr, 80865569);
			// Whole passes through the sequence are dropped first when it loops with a positive
			// offset: 25 ticks on a sequence whose total length is 10 leave 5.
			if (-1342780677 * current.frameStep > 0 && 119184009 * current.totalLength > 0) {
				remaining %= 119184009 * current.totalLength;
			}
			int frame = tr.getFrameIndexPlain(609846185);
			int frameCycle = tr.getFrame(875202677);
			int loopCount = tr.getFrameCounter((short) 21601);
			// A stored frame beyond the sequence restarts it at frame 0 with no elapsed cycle,
			// which keeps frameLengths[frame] in range.
			if (frame >= current.frameIds.length) {
				frame = 0;
				frameCycle = 0;
			}
			int cycle = frameCycle + remaining;
			// Consumes frame lengths while the cycle exceeds the current one; an exact match stays
			// on that frame. With lengths {3, 5, 4}, frame 0, cycle 2 and 7 ticks: 9 becomes 6 on
			// frame 1, then 1 on frame 2, which is kept with bit 4 set.
			while (cycle > current.frameLengths[frame]) {
				cycle -= current.frameLengths[frame];
				frame++;
				stepFlags |= 4;
				if ((stepFlags & 2) == 0 && li != null) {
					li.onFrame(current, frame, (short) 255);
				}
				// Past the last frame the loop count grows and the frame steps back by the offset,
				// so 5 frames with offset 2 resume at frame 3; bit 2 marks the end once the count
				// reaches the limit or the frame leaves range, and the listener hears nothing
				// after that.
				if (frame >= current.frameIds.length) {
					loopCount++;
					stepFlags |= 1;
					frame -= -1342780677 * current.frameStep;
					if (loopCount >= current.moveY * 1641266097) {
						stepFlags |= 2;
					}
					if (frame < 0 || frame >= current.frameIds.length) {
						stepFlags |= 2;
						frame = 0;
					}
					if ((stepFlags & 2) == 0 && null != li) {
						li.onFrame(current, frame, (short) 255);
					}
				}
			}
			tr.setFrameIndices(frame, cycle, loopCount, 1707157558);
			result = baseFlags | stepFlags;
		} else {
			int baseFlags = flags;
			int remaining = ticks;
			int stepFlags = 0;
			AnimationSequence current = AnimationState.getSequenceOf(tr, -506333720);
			// Cuts remaining to the range 1..frameStep by removing whole loops, keeping the same
			// phase: with offset 4, 10 ticks become 10 - 4 * 2 = 2.
			if (current.frameStep * -1342780677 > 0 && remaining > 0) {
				remaining -= current.frameStep * -1342780677 * ((remaining - 1) / (-1342780677 * current.frameStep));
			}
			int frame = tr.getFrameIndexPlain(-1089251095);
			int loopCount = tr.getFrameCounter((short) 24057);
			// Each remaining tick advances exactly one frame, with the same wrap and finish rules
			// as the length-timed path; only frame and loop count are stored afterwards.
			while (remaining > 0) {
				remaining--;
				frame++;
				stepFlags |= 4;
				if ((stepFlags & 2) == 0 && null != li) {
					li.onFrame(current, frame, (short) 255);
				}
				int frameCount = current.getFrameCount(-1907791745);
				if (frame >= frameCount) {
					loopCount++;
					stepFlags |= 1;
					frame -= -1342780677 * current.frameStep;
					if (loopCount >= current.moveY * 1641266097) {
						stepFlags |= 2;
					}
					if (frame < 0 || frame >= frameCount) {
						stepFlags |= 2;
						frame = 0;
					}
					if (0 == (stepFlags & 2) && li != null) {
						li.onFrame(current, frame, (short) 255);
					}
				}
			}
			AnimationState.setFrameState(tr, frame, loopCount, (byte) 78);
			result = baseFlags | stepFlags;
		}
		return result;
	}

	/**
	 * Repeats layoutText step for step, differing only in the extra arguments passed to the
	 * helpers, so a change to the stepping rules in one has to be made in both for them to agree.
	 */
	public static int layoutTextCounted(AnimationState tr, int ticks, LineListener li) {
		int flags = 0;

		if (!AnimationState.hasSequence(tr, -362121649)) {
			AnimationState.setDelay(tr, 0, (byte) 96);
			return flags;
		}

		AnimationSequence definition = AnimationState.getSequenceOf(tr, -944326361);

		if (-1 == -1342780677 * definition.frameStep) {
			flags |= 8;
		}

		if (AnimationSequence.isInstant(definition, -399096748)) {
			AnimationState.setDelay(tr, 0, (byte) 90);
		} else {
			AnimationState.setDelay(tr, tr.getFrameDelay((byte) 32) + ticks, (byte) 39);
		}

		int result;
		if (!definition.isTickBased(-1458639035)) {
			int baseFlags = flags;
			int remaining = ticks;
			int stepFlags = 0;
			AnimationSequence current = AnimationState.getSequenceOf(tr, -128317056);
			if (-1342780677 * current.frameStep > 0 && 119184009 * current.totalLength > 0) {
				remaining %= 119184009 * current.totalLength;
			}
			int frame = tr.getFrameIndexPlain(-1075535917);
			int frameCycle = tr.getFrame(1871526802);
			int loopCount = tr.getFrameCounter((short) 27715);
			if (frame >= current.frameIds.length) {
				frame = 0;
				frameCycle = 0;
			}
			int cycle = frameCycle + remaining;
			while (cycle > current.frameLengths[frame]) {
				cycle -= current.frameLengths[frame];
				frame++;
				stepFlags |= 4;
				if ((stepFlags & 2) == 0 && li != null) {
					li.onFrame(current, frame, (short) 255);
				}
				if (frame >= current.frameIds.length) {
					loopCount++;
					stepFlags |= 1;
					frame -= -1342780677 * current.frameStep;
					if (loopCount >= current.moveY * 1641266097) {
						stepFlags |= 2;
					}
					if (frame < 0 || frame >= current.frameIds.length) {
						stepFlags |= 2;
						frame = 0;
					}
					if ((stepFlags & 2) == 0 && null != li) {
						li.onFrame(current, frame, (short) 255);
					}
				}
			}
			tr.setFrameIndices(frame, cycle, loopCount, 1950209497);
			result = baseFlags | stepFlags;
		} else {
			int baseFlags = flags;
			int remaining = ticks;
			int stepFlags = 0;
			AnimationSequence current = AnimationState.getSequenceOf(tr, 71860793);
			if (current.frameStep * -1342780677 > 0 && remaining > 0) {
				remaining -= current.frameStep * -1342780677 * ((remaining - 1) / (-1342780677 * current.frameStep));
			}
			int frame = tr.getFrameIndexPlain(-262583572);
			int loopCount = tr.getFrameCounter((short) 5395);
			while (remaining > 0) {
				remaining--;
				frame++;
				stepFlags |= 4;
				if ((stepFlags & 2) == 0 && null != li) {
					li.onFrame(current, frame, (short) 255);
				}
				int frameCount = current.getFrameCount(-692417110);
				if (frame >= frameCount) {
					loopCount++;
					stepFlags |= 1;
					frame -= -1342780677 * current.frameStep;
					if (loopCount >= current.moveY * 1641266097) {
						stepFlags |= 2;
					}
					if (frame < 0 || frame >= frameCount) {
						stepFlags |= 2;
						frame = 0;
					}
					if (0 == (stepFlags & 2) && li != null) {
						li.onFrame(current, frame, (short) 255);
					}
				}
			}
			AnimationState.setFrameState(tr, frame, loopCount, (byte) 69);
			result = baseFlags | stepFlags;
		}
		return result;
	}

	static final int MAX_VALUE = 91;
	public static void setFontSource(Archive archive, int unused) {
		try {
			// Stores the archive in the shared static FontHolder.archive, where later reads of
			// that field find it.
			FontHolder.archive = archive;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ro.ab(" + ')');
		}
	}

	static final int DEFAULT_WIDTH = 21;
}
