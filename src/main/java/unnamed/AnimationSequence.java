package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.runelite.api.Animation;
import net.runelite.api.Model;

public class AnimationSequence extends ListNode2 implements Animation {
	/**
	 * Keyed by sequence id and filled by the loadCopy methods, which store a definition even when
	 * its archive entry was missing, so a missing id is answered from the cache with an empty
	 * definition instead of being reloaded.
	 */
	public static Cache sequenceCache = new Cache(64);
	static final int MODE_ALT_TWO = 2;
	/**
	 * Set only by opcode 4; the constructor clears it and no decoder resets it, so once seen it
	 * stays true for this definition.
	 */
	public boolean looping;
	int paddingAfter;
	static final int MODE_ALT_THREE = 3;
	static final int MODE_ALT_FIVE = 5;
	static final int MODE_ALT_SIX = 6;
	static final int MODE_ALT_ELEVEN = 11;
	/**
	 * Written by opcode 11 and setRestartMode with the factor -2049723731 and read by
	 * getRestartMode with -1298759387; any new write must use the same write factor.
	 */
	public int restartMode;
	static final int MODE_ONE = 1;
	/**
	 * Keyed by archive group id and filled only with successful loadSkinModel results, so a group
	 * that failed to load is tried again on the next call.
	 */
	public static Cache modelCache = new Cache(100);
	int paddingBefore;
	/**
	 * When true, buildBlendedFrame takes the buildPairedFrame shortcut for two archive-based
	 * sequences; the static initialiser sets it to false.
	 */
	static boolean useAltPath;
	/**
	 * Read as 379971991 * frameSetId; a result of 0 or more makes hasFrameSetId true, which
	 * switches every build and readiness method from the packed frameIds to a frame set loaded
	 * through FrameSetLoader.
	 */
	public int frameSetId;
	/**
	 * Maps a group key read by opcode 14 to the list of valid FrameHeader values read under it;
	 * stays null until opcode 14 appears.
	 */
	public Map groupedFrames;
	public int leftOffset;
	/**
	 * Keyed by frame-set id; the loadFrameSet methods and getFrameSetKind store only non-null
	 * results, so failed loads are retried.
	 */
	public static Cache frameSetCache = new Cache(100);
	static final int MODE_ZERO = 0;
	/**
	 * Packed like frameIds and indexed by the same frame index; the array may be shorter than
	 * frameIds, and an entry whose low 16 bits are 65535 means that frame has no overlay.
	 */
	int[] overlayIds;
	/**
	 * Per-frame lengths from opcode 1, written alongside frameIds so both arrays have the same
	 * count; finishLoading sums them into totalLength and the interpolating build paths pass the
	 * current frame's length to applyFrame.
	 */
	public int[] frameLengths;
	/**
	 * Sum of the stored frameLengths, each multiplied by 1840446393, rebuilt by finishLoading or
	 * computeDerivedValues only when frameLengths is non-null.
	 */
	public int totalLength;
	/**
	 * Read as frameStep * -1342780677; the interpolating build paths subtract it from a
	 * past-the-end next index so the blend target wraps back into the frame list.
	 */
	public int frameStep;
	/**
	 * Read by opcode 3: the count of read values followed by one extra trailing 9999999, so a
	 * decoded array always has at least one element; null makes buildBlendedFrame apply this
	 * sequence's frame whole.
	 */
	int[] frameMasks;
	/**
	 * 256 flags from opcode 17, passed as the mask to the frame-set blending calls in
	 * buildBlendedFrame.
	 */
	boolean[] maskFlags;
	public int shift;
	/**
	 * Checked against sequenceId when the next frame would run past the end; a listed id gets no
	 * next frame instead of a wrapped one.
	 */
	public static final Set loopSequenceIds;
	static final int MODE_THIRTEEN = 13;
	public int weight;
	/**
	 * Packed frame references: archive group in the high 16 bits, entry in the low 16 bits, split
	 * with >> 16 and & 65535 by every archive-based build path.
	 */
	public int[] frameIds;
	public int moveX;
	public int moveY;
	/**
	 * Filled in by finishLoading when its read value is -1: 0 if the sequence has neither
	 * frameMasks nor maskFlags, otherwise a fixed stored value.
	 */
	public int priorityFrame;
	/**
	 * Defaulted by finishLoading in the same way as priorityFrame, using its own stored value when
	 * masks are present.
	 */
	public int rightHand;
	public static final int FRAME_TWO = 2;
	/**
	 * Starts at -1 and is not set by the loadCopy methods; getId returns it as stored and the
	 * interpolating paths test it against loopSequenceIds.
	 */
	public int sequenceId = -1;
	/**
	 * Written by the loadCopy methods as 930380703 * id and read back by getDefinitionId,
	 * getRawId, getSizeId and getFrameSetKindStatic with the factor -91889569.
	 */
	int definitionId;
	/**
	 * Set only by opcode 19 and never cleared by decoding.
	 */
	public boolean ignoreEnd;
	static final int HASH_SEED = 1076101519;

	static {
		// Assigned in the static block next to loopSequenceIds, before any instance exists.
		useAltPath = false;
		// sequences whose last frame does not blend back into the first
		loopSequenceIds = ImmutableSet.of(Integer.valueOf(472), Integer.valueOf(1729));
	}

	/**
	 * Poses the base model at one frame plus its overlay frame, if the sequence defines one for
	 * that index; frame-set sequences go to buildFrameAlt2 instead.
	 */
	public Cursor3 buildFrameModel(Cursor3 baseModel, int index) {
		if (!this.hasFrameSetId(-1321892370)) {
			// With a packed value of 196613, the archive group is 196613 >> 16 = 3 and the entry
			// is 196613 & 65535 = 5.
			int packed = this.frameIds[index];
			IndexedArchive archive = ModelLoader.lookupArchive(packed >> 16, 683696801);
			int entryIndex = packed & 65535;
			if (null == archive) {
				// When the archive is not available the caller still gets a copy, with true as the
				// second argument, rather than null.
				return ModelTransforms.transformCopy(baseModel, true);
			} else {
				IndexedArchive secondArchive = null;
				int secondIndex = 0;
				// The overlay is optional per frame: a null overlayIds or an index past its end
				// leaves secondArchive null and the single-frame branch is taken.
				if (null != this.overlayIds && index < this.overlayIds.length) {
					int overlayPacked = this.overlayIds[index];
					secondArchive = ModelLoader.lookupArchive(overlayPacked >> 16, 683696801);
					secondIndex = overlayPacked & 65535;
				}

				// An overlay entry of 65535 counts as absent even when its archive was found.
				if (null != secondArchive && 65535 != secondIndex) {
					// The second argument is true only when neither the base entry nor the overlay
					// entry is ready.
					Cursor3 merged = ModelTransforms.transformCopy(baseModel, !archive.isReady(entryIndex, (byte)6) & !secondArchive.isReady(secondIndex, (byte)6));
					// The base frame is applied before the overlay frame; swapping these calls
					// changes which transform is applied on top.
					Cursor3.applyArchiveFrame(merged, archive, entryIndex);
					Cursor3.applyArchiveFrame(merged, secondArchive, secondIndex);
					return merged;
				} else {
					Cursor3 single = ModelTransforms.transformCopy(baseModel, !archive.isReady(entryIndex, (byte)6));
					Cursor3.applyArchiveFrame(single, archive, entryIndex);
					return single;
				}
			}
		} else {
			return this.buildFrameAlt2(baseModel, index, (byte)101);
		}
	}

	/**
	 * Reads opcodes until a 0 opcode and hands each other opcode to decodeOpcode; the terminator
	 * argument must be -2121916983, which every loadCopy caller passes, or the loop throws when it
	 * reaches the end.
	 */
	void decodeBody(Buffer buffer, int terminator) {
		try {
			while (true) {
				int opcode = buffer.readSmart(-976710865);
				if (opcode == 0) {
					// The check happens only after a 0 opcode is read, so a wrong terminator still
					// lets every earlier opcode be applied before the exception.
					if (terminator != -2121916983) {
						throw new IllegalStateException();
					}
					break;
				}
				// The limit argument 1957496346 is above -1863228459, so none of the limit checks
				// inside decodeOpcode fire for calls from this loop.
				this.decodeOpcode(buffer, opcode, 1957496346);
			}
		} catch (RuntimeException e) {
			// Any runtime failure during decoding, such as reading past the buffer end, is
			// rethrown wrapped by ExceptionWrapper with a fixed tag.
			throw ExceptionWrapper.wrap(e, "it.ah(" + ')');
		}
	}

	/**
	 * Decodes the payload of one opcode into fields; the limit argument is only compared against
	 * -1863228459, and each call in this class passes a larger value, so those checks neither
	 * return nor throw for them.
	 */
	void decodeOpcode(Buffer buffer, int opcode, int limit) {
		try {
			int count;
			int i;
			if (opcode == 1) {
				if (limit <= -1863228459) {
					return;
				}

				// The frame count is an unsigned short here, while opcode 12 reads its count as a
				// smart value, so the two arrays can be encoded with different widths.
				count = buffer.readUShort((short)17352);
				this.frameLengths = new int[count];

				for (i = 0; i < count; ++i) {
					if (limit <= -1863228459) {
						throw new IllegalStateException();
					}

					// All lengths come first, then all low halves of the frame ids, then all high
					// halves; reading them interleaved would misalign every later field.
					this.frameLengths[i] = buffer.readUShort((short)4874);
				}

				this.frameIds = new int[count];

				for (i = 0; i < count; ++i) {
					if (limit <= -1863228459) {
						throw new IllegalStateException();
					}

					this.frameIds[i] = buffer.readUShort((short)-14740);
				}

				// the archive id goes into the high 16 bits, the entry stays in the low 16 bits
				for (i = 0; i < count; ++i) {
					if (limit <= -1863228459) {
						throw new IllegalStateException();
					}

					// With a low half of 5 read earlier and a high half of 3 read here, the stored
					// id is (3 << 16) + 5 = 196613.
					this.frameIds[i] = (buffer.readUShort((short)-7523) << 16) + this.frameIds[i];
				}
			} else if (2 == opcode) {
				// Stored multiplied by 814460979 so that the read factor -1342780677 used by
				// getFrameStep and the build paths gives the decoded step.
				this.frameStep = buffer.readUShort((short)9651) * 814460979;
			} else if (opcode == 3) {
				if (limit <= -1863228459) {
					throw new IllegalStateException();
				}

				count = buffer.readSmart(1558162628);
				// One extra slot is allocated for the trailing 9999999 written after the loop;
				// with a count of 0 the array holds only that value.
				this.frameMasks = new int[count + 1];

				for (i = 0; i < count; ++i) {
					this.frameMasks[i] = buffer.readSmart(-6799910);
				}

				this.frameMasks[count] = 9999999;
			} else if (opcode == 4) {
				if (limit <= -1863228459) {
					throw new IllegalStateException();
				}

				// The flag carries no payload, so no bytes are read for opcode 4.
				this.looping = true;
			} else if (opcode == 5) {
				if (limit <= -1863228459) {
					return;
				}

				this.weight = buffer.readSmart(-209325152) * -1264596099;
			} else if (6 == opcode) {
				if (limit <= -1863228459) {
					throw new IllegalStateException();
				}

				this.leftOffset = buffer.readUShort((short)19867) * 530421531;
			} else if (7 == opcode) {
				if (limit <= -1863228459) {
					return;
				}

				this.moveX = buffer.readUShort((short)24874) * -1344663593;
			} else if (8 == opcode) {
				if (limit <= -1863228459) {
					return;
				}

				this.moveY = buffer.readSmart(1339009163) * -224678575;
			} else if (9 == opcode) {
				if (limit <= -1863228459) {
					throw new IllegalStateException();
				}

				this.priorityFrame = buffer.readSmart(-737478752) * -1979952737;
			} else if (10 == opcode) {
				if (limit <= -1863228459) {
					throw new IllegalStateException();
				}

				this.rightHand = buffer.readSmart(142846567) * 1945263567;
			} else if (opcode == 11) {
				this.restartMode = buffer.readSmart(-999086194) * -2049723731;
			} else if (12 == opcode) {
				if (limit <= -1863228459) {
					throw new IllegalStateException();
				}

				count = buffer.readSmart(-513452630);
				// A count of 0 leaves an empty, non-null overlayIds, which the overlay build paths
				// treat like a missing overlay because every index is past its end.
				this.overlayIds = new int[count];

				for (i = 0; i < count; ++i) {
					this.overlayIds[i] = buffer.readUShort((short)-16124);
				}

				for (i = 0; i < count; ++i) {
					if (limit <= -1863228459) {
						throw new IllegalStateException();
					}

					// Same packing as frameIds: the second pass shifts the group into the high 16
					// bits and adds the entry read in the first pass.
					this.overlayIds[i] = (buffer.readUShort((short)-21911) << 16) + this.overlayIds[i];
				}
			} else if (13 == opcode) {
				if (limit <= -1863228459) {
					return;
				}

				this.frameSetId = buffer.readUByte((short)256) * -470079961;
			} else if (opcode == 14) {
				if (limit <= -1863228459) {
					throw new IllegalStateException();
				}

				// Several opcode 14 blocks add to the same map, because it is created only when
				// still null.
				int groupCount = buffer.readUShort((short)7876);
				if (null == this.groupedFrames) {
					if (limit <= -1863228459) {
						throw new IllegalStateException();
					}

					this.groupedFrames = new HashMap();
				}

				for (i = 0; i < groupCount; ++i) {
					if (limit <= -1863228459) {
						throw new IllegalStateException();
					}

					int groupKey = buffer.readUShort((short)-5884);
					FrameHeader header;
					if (buffer != null) {
						if (limit <= -1863228459) {
							throw new IllegalStateException();
						}

						int h0 = 0;
						int h1 = -1;
						int h2 = 0;
						int h3 = 0;
						int h4 = 0;
						// All five values are read before any validation, so an invalid header
						// still consumes its bytes and the stream stays aligned.
						int hA = buffer.readUShort((short)18816);
						int hB = buffer.readSmart(1703915116);
						int hC = buffer.readSmart(-1093620017);
						int hD = buffer.readSmart(-233479338);
						int hE = buffer.readSmart(398190314);
						// A header is kept only when hA and hC are at least 1 and hD and hE are at
						// least 0; any other combination sets header to null and it is skipped.
						if (hA >= 1) {
							if (limit <= -1863228459) {
								throw new IllegalStateException();
							}

							if (hC >= 1) {
								if (limit <= -1863228459) {
									throw new IllegalStateException();
								}

								if (hD >= 0) {
									if (limit <= -1863228459) {
										throw new IllegalStateException();
									}

									if (hE >= 0) {
										if (limit <= -1863228459) {
											throw new IllegalStateException();
										}

										header = new FrameHeader(hA, hB, hC, hD, hE);
									} else {
										header = null;
									}
								} else {
									header = null;
								}
							} else {
								header = null;
							}
						} else {
							header = null;
						}
					} else {
						header = null;
					}

					FrameHeader headerCopy = header;
					// A skipped header does not create an entry for its group key, so a key whose
					// headers are all invalid never appears in groupedFrames.
					if (null == headerCopy) {
						if (limit <= -1863228459) {
							throw new IllegalStateException();
						}
					} else {
						// Repeated group keys append to the existing list rather than replacing
						// it, so header order follows the stream order.
						if (!this.groupedFrames.containsKey(groupKey)) {
							this.groupedFrames.put(groupKey, new ArrayList());
						}

						((ArrayList)this.groupedFrames.get(groupKey)).add(headerCopy);
					}
				}
			} else if (opcode == 15) {
				this.paddingBefore = buffer.readUShort((short)1304) * 723505621;
				this.paddingAfter = buffer.readUShort((short)-424) * -774123533;
			} else if (opcode == 16) {
				if (limit <= -1863228459) {
					throw new IllegalStateException();
				}

				this.shift = buffer.readInt(-1992841098) * -1297689151;
			} else if (opcode == 17) {
				if (limit <= -1863228459) {
					throw new IllegalStateException();
				}

				// A second opcode 17 replaces the previous flag array, so only the last block's
				// indices stay set.
				this.maskFlags = new boolean[256];

				for (i = 0; i < this.maskFlags.length; ++i) {
					if (limit <= -1863228459) {
						return;
					}

					this.maskFlags[i] = false;
				}

				count = buffer.readSmart(1055048555);

				for (i = 0; i < count; ++i) {
					if (limit <= -1863228459) {
						return;
					}

					// Each read value is used directly as an index; a value of 256 or more throws
					// an ArrayIndexOutOfBoundsException, which the catch below wraps.
					this.maskFlags[buffer.readSmart(1007908015)] = true;
				}
			} else if (opcode == 19) {
				// Opcodes not handled above, such as 18 or anything over 19, read no payload, so
				// any bytes that belong to them are read as the next opcode.
				this.ignoreEnd = true;
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "it.af(" + ')');
		}
	}

	/**
	 * Fills defaults that depend on which opcodes appeared, so it must run after decodeBody; the
	 * limit argument is compared with -1246310952, and the loadCopy callers pass larger values so
	 * the checks do not throw.
	 */
	void finishLoading(int limit) {
		try {
			// priorityFrame is read with -1478325665; only the read value -1 triggers the default,
			// so a decoded opcode 9 value is kept.
			if (-1478325665 * this.priorityFrame == -1) {
				if (limit <= -1246310952) {
					throw new IllegalStateException();
				}

				if (this.frameMasks == null) {
					if (limit <= -1246310952) {
						throw new IllegalStateException();
					}

					if (this.maskFlags == null) {
						// With neither frameMasks nor maskFlags present the default is 0; either
						// mask being present selects the other stored value.
						this.priorityFrame = 0;
					} else {
						if (limit <= -1246310952) {
							throw new IllegalStateException();
						}

						this.priorityFrame = 335061822;
					}
				} else {
					this.priorityFrame = 335061822;
				}
			}

			// rightHand follows the same rule as priorityFrame, read with -1591506641.
			if (-1591506641 * this.rightHand == -1) {
				if (limit <= -1246310952) {
					throw new IllegalStateException();
				}

				if (null == this.frameMasks) {
					if (limit <= -1246310952) {
						throw new IllegalStateException();
					}

					if (this.maskFlags == null) {
						this.rightHand = 0;
					} else {
						if (limit <= -1246310952) {
							throw new IllegalStateException();
						}

						this.rightHand = -404440162;
					}
				} else {
					this.rightHand = -404440162;
				}
			}

			// Without opcode 1 the frameLengths array is null and totalLength keeps its previous
			// value, 0 on a fresh instance.
			if (this.frameLengths != null) {
				if (limit <= -1246310952) {
					throw new IllegalStateException();
				}

				this.totalLength = 0;

				for (int i = 0; i < this.frameLengths.length; ++i) {
					if (limit <= -1246310952) {
						throw new IllegalStateException();
					}

					this.totalLength += 1840446393 * this.frameLengths[i];
				}
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "it.ae(" + ')');
		}
	}

	/**
	 * Poses the base model at a frame, turned about its vertical axis by mode & 3 quarter turns
	 * around the frame application; negative indices that are not frame-set based interpolate
	 * toward the next frame.
	 */
	Cursor3 buildTransformedFrame(Cursor3 baseModel, int frameIndex, int mode, int flags) {
		if (frameIndex < 0 && !this.isMayaAnim()) {
			// a negative index carries an extra value in bits 16-29 next to the frame entry
			int unpacked = frameIndex ^ -2147483648;
			int packedSet = unpacked >> 16 & 16383;
			int entry = unpacked & 65535;
			// With 10 frames, entry 9 and a read frameStep of 3, nextEntry goes from 10 to 7; an
			// id in loopSequenceIds gets -1 instead, which the bounds test below turns into no
			// second frame.
			int nextEntry = entry + 1;
			if (nextEntry >= this.frameIds.length) {
				if (loopSequenceIds.contains(this.sequenceId)) {
					nextEntry = -1;
				} else {
					nextEntry -= this.frameStep * -1342780677;
				}
			}

			int packedA = this.frameIds[entry];
			IndexedArchive archiveA = AppBootstrap.archives.lookupArchive(packedA >> 16);
			int indexA = packedA & 0xffff;
			int indexB = -1;
			IndexedArchive archiveB = null;
			// Any nextEntry still outside 0..length-1 after wrapping leaves archiveB null and
			// indexB -1, so applyFrame receives only the current frame.
			if (nextEntry >= 0 && nextEntry < this.frameIds.length) {
				int packedB = this.frameIds[nextEntry];
				archiveB = AppBootstrap.archives.lookupArchive(packedB >> 16);
				indexB = packedB & 0xffff;
			}

			if (archiveA == null) {
				return baseModel.copyModel(true);
			} else {
				// The second argument is the negation of the entry's inactive flag, so an inactive
				// entry yields false.
				Cursor3 copy = baseModel.copyModel(!archiveA.entries[indexA].inactive);
				int rot = mode & 3;
				// The model is turned before the frame and turned back after it (270 then 90, 180
				// then 180, 90 then 270), so the frame is applied in the turned orientation and
				// the result ends in its original orientation.
				if (rot == 1) {
					copy.rotateY270Ccw();
				} else if (rot == 2) {
					copy.rotateY180Ccw();
				} else if (rot == 3) {
					copy.rotateY90Ccw();
				}

				// The current frame's length from frameLengths is passed with the packed set value
				// taken from bits 16 to 29 of the index.
				copy.applyFrame(archiveA, indexA, archiveB, indexB, packedSet, this.frameLengths[entry]);
				if (rot == 1) {
					copy.rotateY90Ccw();
				} else if (rot == 2) {
					copy.rotateY180Ccw();
				} else if (rot == 3) {
					copy.rotateY270Ccw();
				}

				return copy;
			}
		} else {
			// Negative indices reaching this branch belong to frame-set sequences; clearing the
			// sign bit and keeping the low 16 bits recovers the plain frame number.
			if (frameIndex < 0) {
				frameIndex = frameIndex ^ -2147483648;
				frameIndex &= 65535;
			}

			int flagsCopy = mode;
			int indexCopy = frameIndex;
			Cursor3 modelCopy = baseModel;
			AnimationSequence self = this;
			// The local guard is below 1615144958, so none of the guard checks in this branch
			// throw.
			int guard = -1614637295;

			try {
				Cursor3 result;
				if (!self.hasFrameSetId(-1539740159)) {
					int packed = self.frameIds[indexCopy];
					IndexedArchive archive = ModelLoader.lookupArchive(packed >> 16, 683696801);
					int entryIdx = packed & 0xffff;
					if (null == archive) {
						if (guard >= 1615144958) {
							throw new IllegalStateException();
						}

						result = ModelTransforms.transformCopy(modelCopy, true);
						return result;
					}

					boolean hidden;
					if (!archive.isReady(entryIdx, (byte) 6)) {
						if (guard >= 1615144958) {
							throw new IllegalStateException();
						}

						hidden = true;
					} else {
						hidden = false;
					}

					Cursor3 copy = ModelTransforms.transformCopy(modelCopy, hidden);
					int rot = flagsCopy & 3;
					if (rot == 1) {
						if (guard >= 1615144958) {
							throw new IllegalStateException();
						}

						copy.rotateQuarterA();
					} else if (2 == rot) {
						if (guard >= 1615144958) {
							throw new IllegalStateException();
						}

						copy.rotateHalf();
					} else if (rot == 3) {
						if (guard >= 1615144958) {
							throw new IllegalStateException();
						}

						Cursor3.rotateQuarterB(copy);
					}

					Cursor3.applyArchiveFrame(copy, archive, entryIdx);
					if (1 == rot) {
						if (guard >= 1615144958) {
							throw new IllegalStateException();
						}

						Cursor3.rotateQuarterB(copy);
					} else if (rot == 2) {
						copy.rotateHalf();
					} else if (rot == 3) {
						if (guard >= 1615144958) {
							throw new IllegalStateException();
						}

						copy.rotateQuarterA();
					}

					result = copy;
				} else {
					// The frame-set id is read with the same 379971991 factor as hasFrameSetId.
					CurveLoader curve = FrameSetLoader.getFrameSet(379971991 * self.frameSetId, -1895816317);
					if (null == curve) {
						if (guard >= 1615144958) {
							throw new IllegalStateException();
						}

						result = ModelTransforms.transformCopy(modelCopy, true);
						return result;
					}

					boolean hidden;
					// A frame set that is not loaded yet still produces a copy, passing true as
					// the second argument.
					if (!curve.isLoaded((byte)-31)) {
						if (guard >= 1615144958) {
							throw new IllegalStateException();
						}

						hidden = true;
					} else {
						hidden = false;
					}

					Cursor3 copy = ModelTransforms.transformCopy(modelCopy, hidden);
					int rot = flagsCopy & 3;
					if (rot == 1) {
						copy.rotateQuarterA();
					} else if (2 == rot) {
						if (guard >= 1615144958) {
							throw new IllegalStateException();
						}

						copy.rotateHalf();
					} else if (rot == 3) {
						if (guard >= 1615144958) {
							throw new IllegalStateException();
						}

						Cursor3.rotateQuarterB(copy);
					}

					copy.applyCurve(curve, indexCopy);
					if (1 == rot) {
						if (guard >= 1615144958) {
							throw new IllegalStateException();
						}

						Cursor3.rotateQuarterB(copy);
					} else if (2 == rot) {
						if (guard >= 1615144958) {
							throw new IllegalStateException();
						}

						copy.rotateHalf();
					} else if (rot == 3) {
						copy.rotateQuarterA();
					}

					result = copy;
				}

				return result;
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrap(e, "it.aa(" + ')');
			}
		}
	}

	/**
	 * Reports whether the data for frame index is available; if the read leftOffset or moveX is
	 * positive it answers true without checking, and any flag other than 1590666208 throws when
	 * the check is reached.
	 */
	public boolean isFrameReady(int index, int flag) {
		try {
			if (1514728211 * this.leftOffset <= 0) {
				if (flag != 1590666208) {
					throw new IllegalStateException();
				} else if (-1433447449 * this.moveX <= 0) {
					if (!this.hasFrameSetId(-1305369943)) {
						if (flag != 1590666208) {
							throw new IllegalStateException();
						} else {
							int packed = this.frameIds[index];
							IndexedArchive archive = ModelLoader.lookupArchive(packed >> 16, 683696801);
							int entry = packed & 65535;
							if (null == archive) {
								if (flag != 1590666208) {
									throw new IllegalStateException();
								}

								return false;
							} else {
								// Archive-based readiness is decided per entry, while the
								// frame-set branch below asks only whether the whole set is
								// loaded.
								return archive.isReady(entry, (byte)6);
							}
						}
					} else {
						CurveLoader curve = FrameSetLoader.getFrameSet(379971991 * this.frameSetId, -1718184406);
						if (null == curve) {
							return false;
						} else {
							return curve.isLoaded((byte)-45);
						}
					}
				} else {
					return true;
				}
			} else {
				return true;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "it.ac(" + ')');
		}
	}

	/**
	 * Poses the base model at one frame with rotation & 3 quarter turns applied before the frame
	 * and undone after it; used for both archive-based and frame-set sequences, without
	 * interpolation.
	 */
	Cursor3 buildRotatedFrame(Cursor3 baseModel, int index, int rotation) {
		if (!this.hasFrameSetId(-2018847892)) {
			int packed = this.frameIds[index];
			IndexedArchive archive = ModelLoader.lookupArchive(packed >> 16, 683696801);
			int entry = packed & 65535;
			if (null == archive) {
				return ModelTransforms.transformCopy(baseModel, true);
			} else {
				Cursor3 copy = ModelTransforms.transformCopy(baseModel, !archive.isReady(entry, (byte)6));
				int rot = rotation & 3;
				if (rot == 1) {
					// rotateQuarterA before pairs with rotateQuarterB after and the reverse for 3,
					// so turn and return are matched for each quarter-turn count.
					copy.rotateQuarterA();
				} else if (2 == rot) {
					copy.rotateHalf();
				} else if (rot == 3) {
					Cursor3.rotateQuarterB(copy);
				}

				Cursor3.applyArchiveFrame(copy, archive, entry);
				if (1 == rot) {
					Cursor3.rotateQuarterB(copy);
				} else if (rot == 2) {
					copy.rotateHalf();
				} else if (rot == 3) {
					copy.rotateQuarterA();
				}

				return copy;
			}
		} else {
			CurveLoader curve = FrameSetLoader.getFrameSet(379971991 * this.frameSetId, -1806137297);
			if (null == curve) {
				return ModelTransforms.transformCopy(baseModel, true);
			} else {
				Cursor3 copy = ModelTransforms.transformCopy(baseModel, !curve.isLoaded((byte)40));
				int rot = rotation & 3;
				if (rot == 1) {
					copy.rotateQuarterA();
				} else if (2 == rot) {
					copy.rotateHalf();
				} else if (rot == 3) {
					Cursor3.rotateQuarterB(copy);
				}

				copy.applyCurve(curve, index);
				if (1 == rot) {
					Cursor3.rotateQuarterB(copy);
				} else if (2 == rot) {
					copy.rotateHalf();
				} else if (rot == 3) {
					copy.rotateQuarterA();
				}

				return copy;
			}
		}
	}

	/** The model posed at frame index of this sequence: buildFrameStatic on this sequence. */
	public Cursor3 buildFrame(Cursor3 baseModel, int frameIndex, byte flag) {
		return buildFrameStatic(this, baseModel, frameIndex, flag);
	}

	/**
	 * Poses the base model at a frame using copyModelB and copyModelStatic for the copies; unlike
	 * buildFrameAlt2 it never wraps past the last frame, so the final frame interpolates toward
	 * nothing.
	 */
	public static Cursor3 buildFrameStatic(AnimationSequence seq, Cursor3 baseModel, int frameIndex, byte flag) {
		if (seq == null) {
			seq.buildFrameAlt(baseModel, frameIndex, flag);
		}

		if (frameIndex < 0 && !seq.isMayaAnim()) {
			int unpacked = frameIndex ^ -2147483648;
			int packedSet = unpacked >> 16 & 16383;
			int entry = unpacked & 65535;
			int nextEntry = entry + 1;
			if (nextEntry >= seq.frameIds.length) {
				// With 10 frames and entry 9, nextEntry becomes -1 regardless of frameStep or
				// loopSequenceIds.
				nextEntry = -1;
			}

			int packedA = seq.frameIds[entry];
			IndexedArchive archiveA = AppBootstrap.archives.lookupArchive(packedA >> 16);
			int indexA = packedA & 0xffff;
			int indexB = -1;
			IndexedArchive archiveB = null;
			if (nextEntry != -1) {
				int packedB = seq.frameIds[nextEntry];
				archiveB = AppBootstrap.archives.lookupArchive(packedB >> 16);
				indexB = packedB & 0xffff;
			}

			if (archiveA == null) {
				return baseModel.copyModelB(true);
			} else {
				Cursor3 copy = baseModel.copyModelB(!archiveA.entries[indexA].inactive);
				copy.applyFrame(archiveA, indexA, archiveB, indexB, packedSet, seq.frameLengths[entry]);
				return copy;
			}
		} else {
			// A negative index on a frame-set sequence keeps only its low 16 bits, so the packed
			// set value and flags are dropped.
			if (frameIndex < 0) {
				frameIndex = frameIndex ^ -2147483648;
				frameIndex &= 65535;
			}

			int indexCopy = frameIndex;
			Cursor3 modelCopy = baseModel;
			AnimationSequence seqCopy = seq;
			// The local guard of -25 is below 16, so the guard checks below never throw.
			int guard = -25;

			try {
				Cursor3 result;
				if (!seqCopy.hasFrameSetId(-2141080064)) {
					int packed = seqCopy.frameIds[indexCopy];
					IndexedArchive archive = ModelLoader.lookupArchive(packed >> 16, 683696801);
					int entry = packed & 65535;
					if (archive == null) {
						if (guard >= 16) {
							throw new IllegalStateException();
						}

						result = Cursor3.copyModelStatic(modelCopy, true);
						return result;
					}

					boolean hidden;
					if (!archive.isReady(entry, (byte)6)) {
						if (guard >= 16) {
							throw new IllegalStateException();
						}

						hidden = true;
					} else {
						hidden = false;
					}

					Cursor3 copy = Cursor3.copyModelStatic(modelCopy, hidden);
					Cursor3.applyArchiveFrame(copy, archive, entry);
					result = copy;
				} else {
					CurveLoader curve = FrameSetLoader.getFrameSet(379971991 * seqCopy.frameSetId, -1382467609);
					if (curve == null) {
						result = Cursor3.copyModelStatic(modelCopy, true);
						return result;
					}

					Cursor3 copy = Cursor3.copyModelStatic(modelCopy, !curve.isLoaded((byte)54));
					copy.applyCurve(curve, indexCopy);
					result = copy;
				}

				return result;
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrap(e, "it.ap(" + ')');
			}
		}
	}

	@Override
	public int getRestartMode() {
		// Reads restartMode with the factor that undoes the write factor used by opcode 11 and
		// setRestartMode.
		return this.restartMode * -1298759387;
	}

	@Override
	public int getFrameStep() {
		// Same read factor the interpolating paths use when subtracting the step from a
		// past-the-end index.
		return this.frameStep * -1342780677;
	}

	/**
	 * Blends this sequence's frame with other's frame on one copy of the base model, using this
	 * sequence's masks to decide which parts each side drives; negative indices are reduced to
	 * their low 16 bits first and flags is not read.
	 */
	public Cursor3 buildBlendedFrame(Cursor3 baseModel, int index, AnimationSequence other, int otherIndex, int flags) {
		if (index < 0) {
			index = index ^ -2147483648;
			index &= 65535;
		}

		if (otherIndex < 0) {
			otherIndex = otherIndex ^ -2147483648;
			otherIndex &= 65535;
		}

		int otherIdx = otherIndex;
		AnimationSequence otherSeq = other;
		int indexCopy = index;
		Cursor3 modelCopy = baseModel;
		AnimationSequence selfSeq = this;
		int guard = -1187798677;

		try {
			// The shortcut applies only when useAltPath is set and neither sequence uses a frame
			// set; the guard local equals its constant, so the guard checks never throw.
			if (useAltPath) {
				if (guard != -1187798677) {
					throw new IllegalStateException();
				}

				if (!selfSeq.hasFrameSetId(-1846752174)) {
					if (guard != -1187798677) {
						throw new IllegalStateException();
					}

					if (!otherSeq.hasFrameSetId(-2021396659)) {
						if (guard != -1187798677) {
							throw new IllegalStateException();
						}

						return buildPairedFrame(selfSeq, modelCopy, indexCopy, otherSeq, otherIdx, (byte)1);
					}
				}
			}

			// The result copy is made before either frame is looked up; an early return of result
			// from the frame-set branch gives back this copy without finalizeModel.
			Cursor3 result = ModelTransforms.transformCopy(modelCopy, false);
			boolean needsSecond = false;
			IndexedArchive archive = null;
			CurveSplitter ctx = null;
			int packed;
			if (!selfSeq.hasFrameSetId(-2088734436)) {
				packed = selfSeq.frameIds[indexCopy];
				archive = ModelLoader.lookupArchive(packed >> 16, 683696801);
				// indexCopy is replaced by the archive entry number, and that entry is what the
				// later applyWithMasks calls receive.
				indexCopy = packed & 65535;
				if (archive == null) {
					if (guard != -1187798677) {
						throw new IllegalStateException();
					}

					// If this sequence's archive is missing, other's frame alone is posed through
					// its own buildFrameAlt2.
					return otherSeq.buildFrameAlt2(modelCopy, otherIdx, (byte)106);
				}

				if (!otherSeq.hasFrameSetId(-1894265802)) {
					if (guard != -1187798677) {
						throw new IllegalStateException();
					}

					// Without frameMasks, or when otherIndex is -1, there is nothing to blend and
					// this sequence's frame is applied whole.
					if (selfSeq.frameMasks == null) {
						Cursor3.applyArchiveFrame(result, archive, indexCopy);
						return result;
					}

					if (guard != -1187798677) {
						throw new IllegalStateException();
					}

					if (otherIdx == -1) {
						if (guard != -1187798677) {
							throw new IllegalStateException();
						}

						Cursor3.applyArchiveFrame(result, archive, indexCopy);
						return result;
					}
				}

				if (selfSeq.frameMasks == null) {
					Cursor3.applyArchiveFrame(result, archive, indexCopy);
					return result;
				}

				if (guard != -1187798677) {
					throw new IllegalStateException();
				}

				if (-1 == otherIdx) {
					if (guard != -1187798677) {
						throw new IllegalStateException();
					}

					Cursor3.applyArchiveFrame(result, archive, indexCopy);
					return result;
				}

				// When other is frame-set based, this sequence's masked frame is held back and
				// applied after other's curve; otherwise it is applied now with the false flag,
				// and other's masked frame follows with true.
				needsSecond = otherSeq.hasFrameSetId(-1572713230);
				if (!needsSecond) {
					if (guard != -1187798677) {
						throw new IllegalStateException();
					}

					result.applyWithMasks(archive, indexCopy, selfSeq.frameMasks, false);
				}
			} else {
				// For a frame-set sequence a missing curve returns the plain copy; when both use
				// frame sets and this one has no maskFlags, its curve is applied alone.
				CurveLoader curve = selfSeq.getPrimaryFrameSetAlt(-2034197465);
				if (curve == null) {
					return result;
				}

				if (otherSeq.hasFrameSetId(-2025141985)) {
					if (guard != -1187798677) {
						throw new IllegalStateException();
					}

					if (null == selfSeq.maskFlags) {
						if (guard != -1187798677) {
							throw new IllegalStateException();
						}

						result.applyCurve(curve, indexCopy);
						return result;
					}
				}

				ctx = curve.splitter;
				CurveSplitter splitter = ctx;
				packed = indexCopy;
				boolean[] mask = selfSeq.maskFlags;
				boolean firstFlag;
				if (!otherSeq.hasFrameSetId(-1868346512)) {
					if (guard != -1187798677) {
						throw new IllegalStateException();
					}

					// The last argument tells applyBlendCurve whether other is archive-based,
					// which is the case where no second curve call follows.
					firstFlag = true;
				} else {
					firstFlag = false;
				}

				result.applyBlendCurve(splitter, curve, packed, mask, false, firstFlag);
			}

			if (otherSeq.hasFrameSetId(-2044639244)) {
				if (guard != -1187798677) {
					throw new IllegalStateException();
				}

				CurveLoader curve2 = otherSeq.getPrimaryFrameSetAlt(-2133780971);
				if (curve2 == null) {
					if (guard != -1187798677) {
						throw new IllegalStateException();
					}

					return result;
				}

				if (null == ctx) {
					if (guard != -1187798677) {
						throw new IllegalStateException();
					}

					// When this sequence was archive-based, no splitter was taken yet, so other's
					// curve supplies one for the blend.
					ctx = curve2.splitter;
				}

				result.applyBlendCurve(ctx, curve2, otherIdx, selfSeq.maskFlags, true, true);
			} else {
				// Other's frame id goes through the same packing as frameIds, and its masked frame
				// is applied with true as the final flag.
				packed = otherSeq.frameIds[otherIdx];
				IndexedArchive archive2 = ModelLoader.lookupArchive(packed >> 16, 683696801);
				int entry2 = packed & 65535;
				if (null == archive2) {
					if (guard != -1187798677) {
						throw new IllegalStateException();
					}

					// With other's archive missing the blend is abandoned and this sequence is
					// posed alone.
					return selfSeq.buildFrameAlt2(modelCopy, indexCopy, (byte)13);
				}

				result.applyWithMasks(archive2, entry2, selfSeq.frameMasks, true);
			}

			// Applies the frame held back at the needsSecond decision, after other's curve, so the
			// masked parts of this sequence end on top.
			if (needsSecond) {
				if (guard != -1187798677) {
					throw new IllegalStateException();
				}

				if (null != archive) {
					if (guard != -1187798677) {
						throw new IllegalStateException();
					}

					result.applyWithMasks(archive, indexCopy, selfSeq.frameMasks, false);
				}
			}

			// finalizeModel runs once after all frame applications on paths that reach it; early
			// returns skip it.
			result.finalizeModel();
			return result;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "it.ad(" + ')');
		}
	}

	/**
	 * Poses baseModel with seqA's frame indexA and seqB's frame indexB in one applyPaired call
	 * masked by seqA.frameMasks; if only seqA's archive is present its frame is applied alone, and
	 * if seqA's archive is missing seqB is posed alone.
	 */
	public static Cursor3 buildPairedFrame(AnimationSequence seqA, Cursor3 baseModel, int indexA, AnimationSequence seqB, int indexB, byte flag) {
		if (seqA == null) {
			seqA.buildPairedFrameAlt(baseModel, indexA, seqA, indexA, flag);
		}

		try {
			int packedA = seqA.frameIds[indexA];
			IndexedArchive archiveA = ModelLoader.lookupArchive(packedA >> 16, 683696801);
			int entryA = packedA & 65535;
			if (archiveA == null) {
				return seqB.buildFrameAlt2(baseModel, indexB, (byte)81);
			} else {
				int packedB = seqB.frameIds[indexB];
				IndexedArchive archiveB = ModelLoader.lookupArchive(packedB >> 16, 683696801);
				int entryB = packedB & 65535;
				boolean hiddenA;
				int hiddenB;
				Cursor3 single;
				if (null == archiveB) {
					// Any flag other than 1 throws on each of these checks; buildBlendedFrame
					// passes 1.
					if (flag != 1) {
						throw new IllegalStateException();
					} else {
						if (!archiveA.isReady(entryA, (byte)6)) {
							if (flag != 1) {
								throw new IllegalStateException();
							}

							hiddenB = 1;
						} else {
							hiddenB = 0;
						}

						single = ModelTransforms.transformCopy(baseModel, hiddenB != 0);
						Cursor3.applyArchiveFrame(single, archiveA, entryA);
						return single;
					}
				} else {
					if (!archiveA.isReady(entryA, (byte)6)) {
						if (flag != 1) {
							throw new IllegalStateException();
						}

						hiddenA = true;
					} else {
						hiddenA = false;
					}

					if (!archiveB.isReady(entryB, (byte)6)) {
						if (flag != 1) {
							throw new IllegalStateException();
						}

						hiddenB = 1;
					} else {
						hiddenB = 0;
					}

					// != binds tighter than &, so the argument is hiddenA & (hiddenB != 0), true
					// only when neither entry is ready.
					Cursor3 paired = ModelTransforms.transformCopy(baseModel, hiddenA & hiddenB != 0);
					paired.applyPaired(archiveA, entryA, archiveB, entryB, seqA.frameMasks);
					return paired;
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "it.av(" + ')');
		}
	}

	/**
	 * Returns the read definitionId of seq, wrapping any runtime failure with a fixed tag.
	 */
	public static int getFrameSetKindStatic(AnimationSequence seq, byte flag) {
		if (seq == null) {
			seq.getDefinitionIdAlt(flag);
		}

		try {
			return -91889569 * seq.definitionId;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "it.ao(" + ')');
		}
	}

	/**
	 * Decodes exactly one opcode's payload with the same field layout as decodeOpcode, but without
	 * limit checks or exception wrapping, so an out-of-range opcode 17 index surfaces as a plain
	 * ArrayIndexOutOfBoundsException.
	 */
	void decodeUntilEndB(Buffer buffer, int opcode) {
		int count;
		int i;
		if (opcode == 1) {
			count = buffer.readUShort((short)7117);
			this.frameLengths = new int[count];

			for (i = 0; i < count; ++i) {
				this.frameLengths[i] = buffer.readUShort((short)13774);
			}

			this.frameIds = new int[count];

			for (i = 0; i < count; ++i) {
				this.frameIds[i] = buffer.readUShort((short)18492);
			}

			for (i = 0; i < count; ++i) {
				this.frameIds[i] = (buffer.readUShort((short)6067) << 16) + this.frameIds[i];
			}
		} else if (2 == opcode) {
			this.frameStep = buffer.readUShort((short)-14361) * 814460979;
		} else if (opcode == 3) {
			count = buffer.readSmart(492348563);
			this.frameMasks = new int[count + 1];

			for (i = 0; i < count; ++i) {
				this.frameMasks[i] = buffer.readSmart(1978114040);
			}

			this.frameMasks[count] = 9999999;
		} else if (opcode == 4) {
			this.looping = true;
		} else if (opcode == 5) {
			this.weight = buffer.readSmart(-1231144099) * -1264596099;
		} else if (6 == opcode) {
			this.leftOffset = buffer.readUShort((short)9809) * 530421531;
		} else if (7 == opcode) {
			this.moveX = buffer.readUShort((short)2696) * -1344663593;
		} else if (8 == opcode) {
			this.moveY = buffer.readSmart(193464096) * -224678575;
		} else if (9 == opcode) {
			this.priorityFrame = buffer.readSmart(1568331365) * -1979952737;
		} else if (10 == opcode) {
			this.rightHand = buffer.readSmart(1806523724) * 1945263567;
		} else if (opcode == 11) {
			this.restartMode = buffer.readSmart(1416996450) * -2049723731;
		} else if (12 == opcode) {
			count = buffer.readSmart(242180680);
			this.overlayIds = new int[count];

			for (i = 0; i < count; ++i) {
				this.overlayIds[i] = buffer.readUShort((short)17055);
			}

			for (i = 0; i < count; ++i) {
				this.overlayIds[i] = (buffer.readUShort((short)-27312) << 16) + this.overlayIds[i];
			}
		} else if (13 == opcode) {
			this.frameSetId = buffer.readUByte((short)256) * -470079961;
		} else if (opcode == 14) {
			int groupCount = buffer.readUShort((short)-1933);
			if (null == this.groupedFrames) {
				this.groupedFrames = new HashMap();
			}

			for (i = 0; i < groupCount; ++i) {
				int groupKey = buffer.readUShort((short)16361);
				FrameHeader header;
				if (buffer != null) {
					int h0 = 0;
					int h1 = -1;
					int h2 = 0;
					int h3 = 0;
					int h4 = 0;
					int hA = buffer.readUShort((short)-8878);
					int hB = buffer.readSmart(-326281584);
					int hC = buffer.readSmart(1189043640);
					int hD = buffer.readSmart(1068536178);
					int hE = buffer.readSmart(1501161545);
					if (hA >= 1 && hC >= 1 && hD >= 0 && hE >= 0) {
						header = new FrameHeader(hA, hB, hC, hD, hE);
					} else {
						header = null;
					}
				} else {
					header = null;
				}

				FrameHeader headerCopy = header;
				if (null != headerCopy) {
					if (!this.groupedFrames.containsKey(groupKey)) {
						this.groupedFrames.put(groupKey, new ArrayList());
					}

					((ArrayList)this.groupedFrames.get(groupKey)).add(headerCopy);
				}
			}
		} else if (opcode == 15) {
			this.paddingBefore = buffer.readUShort((short)14777) * 723505621;
			this.paddingAfter = buffer.readUShort((short)-15620) * -774123533;
		} else if (opcode == 16) {
			this.shift = buffer.readInt(-2079586577) * -1297689151;
		} else if (opcode == 17) {
			this.maskFlags = new boolean[256];

			for (i = 0; i < this.maskFlags.length; ++i) {
				this.maskFlags[i] = false;
			}

			count = buffer.readSmart(-1053748474);

			for (i = 0; i < count; ++i) {
				this.maskFlags[buffer.readSmart(1640305198)] = true;
			}
		} else if (opcode == 19) {
			this.ignoreEnd = true;
		}

	}

	public boolean hasFrameSetId(int flag) {
		try {
			boolean result;
			// Reads the frame-set id with 379971991; the flag is only checked on the true branch,
			// where a value of -1149647067 or more throws, and the literal arguments used in this
			// class are all below that.
			if (379971991 * this.frameSetId >= 0) {
				if (flag >= -1149647067) {
					throw new IllegalStateException();
				}

				result = true;
			} else {
				result = false;
			}

			return result;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "it.ar(" + ')');
		}
	}

	/**
	 * Read paddingAfter minus read paddingBefore; with padding of 2 before and 10 after the result
	 * is 8, and a larger before value gives a negative result.
	 */
	public int getTotalFrameLength(int flag) {
		try {
			return this.paddingAfter * 1950638395 - this.paddingBefore * -1141448835;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "it.az(" + ')');
		}
	}

	/**
	 * Satisfies the Animation interface by returning buildFrameAlt2's copy for frameIndex.
	 */
	public Model buildModel(Cursor3 baseModel, int frameIndex) {
		return this.buildFrameAlt2(baseModel, frameIndex, (byte)112);
	}

	/**
	 * Whether the sequence steps one frame per tick (TextLayout): frame-set sequences do, with
	 * getTotalFrameLength frames and no per-frame lengths.
	 */
	boolean isTickBased(int flag) {
		return this.hasFrameSetId(flag);
	}

	/** The frames a tick-based sequence steps through (getTotalFrameLength). */
	int getFrameCount(int flag) {
		return this.getTotalFrameLength(flag);
	}

	/**
	 * Whether the sequence has nothing to step through (no frames, or a frame set of no length),
	 * so its time stays at 0 (TextLayout).
	 */
	static boolean isInstant(AnimationSequence seq, int flag) {
		return seq.hasFrameSetId(-1444490195) ? seq.getTotalFrameLength(flag) <= 0 : seq.frameIds == null || seq.frameIds.length == 0;
	}

	public static int buildModelWith(AnimationState state, int frameIndex, SceneBuilder ctx) {
		// Delegates entirely to ModelUtil.computeFlags with a flag of 0.
		return ModelUtil.computeFlags(state, frameIndex, ctx, (byte)0);
	}

	/**
	 * Returns the frame set for id, or null when MathUtils.checkRange gives any non-zero result;
	 * loaded sets are cached in frameSetCache and a null load leaves the cache untouched.
	 */
	static CurveLoader loadFrameSet(int id) {
		if (MathUtils.checkRange(id, -1519665839) != 0) {
			return null;
		} else {
			CurveLoader cached = (CurveLoader)frameSetCache.get(id);
			CurveLoader result;
			if (null != cached) {
				result = cached;
			} else {
				// The set is built from the ResourceLoader2 and IndexedHeapQueue archives; a null
				// result is returned but not cached, so the next call tries again.
				CurveLoader loaded = SplineCurve.newTask(ResourceLoader2.instance, IndexedHeapQueue.holder, id, -734661036);
				if (null != loaded) {
					frameSetCache.put(loaded, id);
				}

				result = loaded;
			}

			return result;
		}
	}

	/**
	 * Returns the cached definition for id or builds one: reads entry id from group 12 of the
	 * primary archive, decodes it when present, runs finishLoading and caches it, so missing data
	 * yields a cached default definition.
	 */
	public static AnimationSequence loadCopy(int id) {
		AnimationSequence cached = (AnimationSequence)sequenceCache.get(id);
		if (null != cached) {
			return cached;
		} else {
			byte[] data = Archive.loadEntry(KitArchive.primaryArchive, 12, id, 436714004);
			AnimationSequence seq = new AnimationSequence();
			// Set before decoding so it is present even when the archive returns no data.
			seq.definitionId = 930380703 * id;
			if (data != null) {
				seq.decodeBody(new Buffer(data), -2121916983);
			}

			// finishLoading runs even when decodeBody was skipped, so an empty definition still
			// gets its priorityFrame and rightHand defaults.
			seq.finishLoading(1917842166);
			sequenceCache.put(seq, id);
			return seq;
		}
	}

	public int getDefinitionId() {
		return -91889569 * this.definitionId;
	}

	/**
	 * For a frame-set sequence, true when frameCountOf gives 0; otherwise true only when frameIds
	 * is non-empty and the archive of its first frame is found; any flag equal to -1248806708
	 * throws at the checks it reaches.
	 */
	public static boolean hasPlayableFrames(AnimationSequence seq, int flag) {
		if (seq == null) {
			seq.hasModel(flag);
		}

		try {
			if (seq.hasFrameSetId(-1444490195)) {
				if (flag == -1248806708) {
					throw new IllegalStateException();
				} else {
					boolean result;
					if (frameCountOf(seq, -884509099) == 0) {
						if (flag == -1248806708) {
							throw new IllegalStateException();
						}

						result = true;
					} else {
						result = false;
					}

					return result;
				}
			} else if (seq.frameIds != null && seq.frameIds.length > 0) {
				if (flag == -1248806708) {
					throw new IllegalStateException();
				} else if (ModelLoader.lookupArchive(seq.frameIds[0] >> 16, 683696801) != null) {
					if (flag == -1248806708) {
						throw new IllegalStateException();
					} else {
						return true;
					}
				} else {
					return false;
				}
			} else {
				return false;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "it.ax(" + ')');
		}
	}

	/**
	 * Identical cache-then-decode steps to loadCopy, differing only in the constant passed to
	 * Archive.loadEntry and finishLoading.
	 */
	public static AnimationSequence loadCopy2(int id) {
		AnimationSequence cached = (AnimationSequence)sequenceCache.get(id);
		if (null != cached) {
			return cached;
		} else {
			byte[] data = Archive.loadEntry(KitArchive.primaryArchive, 12, id, 1653928119);
			AnimationSequence seq = new AnimationSequence();
			seq.definitionId = 930380703 * id;
			if (data != null) {
				seq.decodeBody(new Buffer(data), -2121916983);
			}

			seq.finishLoading(1435249280);
			sequenceCache.put(seq, id);
			return seq;
		}
	}

	/**
	 * Poses the base model at a frame; a negative index on an archive-based sequence is unpacked
	 * into a frame entry, a packed set value and a wrap flag, and the frame is interpolated toward
	 * the next frame.
	 */
	public Cursor3 buildFrameAlt2(Cursor3 baseModel, int frameIndex, byte flag) {
		if (frameIndex < 0 && !this.isMayaAnim()) {
			int unpacked = frameIndex ^ -2147483648;
			int packedSet = unpacked >> 16 & 16383;
			// For frameIndex = MIN_VALUE | 1 << 30 | 5 << 16 | 9, unpacked is 0x40050009,
			// packedSet is 0x4005 & 16383 = 5, flip is 1 and entry is 9; the 16383 mask keeps bit
			// 30 out of packedSet.
			int flip = (unpacked & 1073741824) != 0 ? 1 : 0;
			int entry = unpacked & 65535;
			int nextEntry = entry + 1;
			// Past the last frame the next index becomes -1 for ids in loopSequenceIds, is reduced
			// by a positive frame step, or is reset to 0 when the flip bit is set; with none of
			// these it stays out of range and no second frame is used.
			if (nextEntry >= this.frameIds.length) {
				if (loopSequenceIds.contains(this.sequenceId)) {
					nextEntry = -1;
				} else if (this.frameStep * -1342780677 > 0) {
					nextEntry -= this.frameStep * -1342780677;
				} else if (flip != 0) {
					nextEntry = 0;
				}
			}

			int packedA = this.frameIds[entry];
			IndexedArchive archiveA = AppBootstrap.archives.lookupArchive(packedA >> 16);
			int indexA = packedA & 0xffff;
			int indexB = -1;
			IndexedArchive archiveB = null;
			if (nextEntry >= 0 && nextEntry < this.frameIds.length) {
				int packedB = this.frameIds[nextEntry];
				archiveB = AppBootstrap.archives.lookupArchive(packedB >> 16);
				indexB = packedB & 0xffff;
			}

			if (archiveA == null) {
				return baseModel.copyModel(true);
			} else {
				Cursor3 copy = baseModel.copyModel(!archiveA.entries[indexA].inactive);
				copy.applyFrame(archiveA, indexA, archiveB, indexB, packedSet, this.frameLengths[entry]);
				return copy;
			}
		} else {
			if (frameIndex < 0) {
				frameIndex = frameIndex ^ -2147483648;
				frameIndex &= 65535;
			}

			int indexCopy = frameIndex;
			Cursor3 modelCopy = baseModel;
			AnimationSequence self = this;
			// The local guard of 112 is above 1, so the guard checks in this branch never throw.
			int guard = 112;

			try {
				Cursor3 result;
				if (!self.hasFrameSetId(-1502318091)) {
					if (guard <= 1) {
						throw new IllegalStateException();
					}

					int packed = self.frameIds[indexCopy];
					IndexedArchive archive = ModelLoader.lookupArchive(packed >> 16, 683696801);
					int entry = packed & 65535;
					if (null == archive) {
						if (guard <= 1) {
							throw new IllegalStateException();
						}

						result = ModelTransforms.transformCopy(modelCopy, true);
						return result;
					}

					boolean hidden;
					if (!archive.isReady(entry, (byte)6)) {
						if (guard <= 1) {
							throw new IllegalStateException();
						}

						hidden = true;
					} else {
						hidden = false;
					}

					Cursor3 copy = ModelTransforms.transformCopy(modelCopy, hidden);
					Cursor3.applyArchiveFrame(copy, archive, entry);
					result = copy;
				} else {
					CurveLoader curve = FrameSetLoader.getFrameSet(379971991 * self.frameSetId, -1719726578);
					if (null == curve) {
						if (guard <= 1) {
							throw new IllegalStateException();
						}

						result = ModelTransforms.transformCopy(modelCopy, true);
						return result;
					}

					boolean hidden;
					if (!curve.isLoaded((byte)-31)) {
						if (guard <= 1) {
							throw new IllegalStateException();
						}

						hidden = true;
					} else {
						hidden = false;
					}

					Cursor3 copy = ModelTransforms.transformCopy(modelCopy, hidden);
					copy.applyCurve(curve, indexCopy);
					result = copy;
				}

				return result;
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrap(e, "it.aq(" + ')');
			}
		}
	}

	/**
	 * For a frame-set sequence this is true when frameCountOf gives 0; otherwise it needs a
	 * non-empty frameIds whose first frame's archive is found.
	 */
	public boolean isSingleModelAvailable() {
		if (this.hasFrameSetId(-2071850338)) {
			return frameCountOf(this, -1785845586) == 0;
		} else {
			return this.frameIds != null && (this.frameIds.length > 0 && ModelLoader.lookupArchive(this.frameIds[0] >> 16, 683696801) != null);
		}
	}

	/**
	 * Loads the archive for group id only when every file of the group exists and the base entry
	 * named by the first file's leading two bytes exists; success is cached in modelCache, any
	 * failure returns null uncached.
	 */
	static IndexedArchive loadSkinModel(int id) {
		IndexedArchive cached = (IndexedArchive)modelCache.get(id);
		if (null != cached) {
			return cached;
		} else {
			Archive frameArchive = ResourceLoader2.instance;
			Archive baseArchive = IndexedHeapQueue.holder;
			int i = 1;
			int baseId = -1;
			int[] fileIds = Archive.getEntryIds(frameArchive, id, 1290038079);
			int indexFile;
			// Every file is fetched so that a single missing one clears i, but only the first
			// present file supplies baseId.
			for (indexFile = 0; indexFile < fileIds.length; ++indexFile) {
				byte[] bytes = frameArchive.getEntry(id, fileIds[indexFile], -1661320010);
				if (null == bytes) {
					i = 0;
				} else if (baseId == -1) {
					// The leading two bytes are read big-endian: bytes 0x01 and 0x2C give a base
					// id of 300.
					baseId = (bytes[0] & 255) << 8 | bytes[1] & 255;
				}
			}

			if (-1 != baseId) {
				if (baseArchive.getEntry(baseId, 0, -660752672) == null) {
					i = 0;
				}
			} else {
				// A group with no files, or whose files all came back null, leaves baseId at -1
				// and fails the load.
				i = 0;
			}

			IndexedArchive loaded;
			if (i == 0) {
				loaded = null;
			} else {
				try {
					// A constructor failure of any Exception type is turned into a null result
					// instead of propagating.
					loaded = new IndexedArchive(frameArchive, baseArchive, id);
				} catch (Exception e) {
					loaded = null;
				}
			}

			indexFile = null != loaded ? 1 : 0;
			IndexedArchive result;
			if (indexFile == 1) {
				result = loaded;
			} else {
				result = null;
			}

			IndexedArchive retVal = result;
			if (null != retVal) {
				modelCache.put(retVal, id);
			}

			return retVal;
		}
	}

	/**
	 * Returns MathUtils.checkRange of the read frame-set id for a frame-set sequence, and 2 for
	 * any archive-based one.
	 */
	public static int getSizeOf(AnimationSequence seq) {
		if (seq == null) {
			return seq.getDerivedLength();
		} else {
			if (seq.hasFrameSetId(-1545494161)) {
				int value = seq.frameSetId * 379971991;
				return MathUtils.checkRange(value, 397557114);
			}

			return 2;
		}
	}

	/**
	 * Despite taking no input it returns getTotalFrameLength, the padding difference.
	 */
	public int getScaledId() {
		return this.getTotalFrameLength(-493752552);
	}

	/**
	 * Same checks, caching and failure handling as loadSkinModel; only the constants passed to the
	 * archive calls differ.
	 */
	static IndexedArchive loadSkinModelAlt(int id) {
		IndexedArchive cached = (IndexedArchive)modelCache.get(id);
		if (null != cached) {
			return cached;
		} else {
			Archive frameArchive = ResourceLoader2.instance;
			Archive baseArchive = IndexedHeapQueue.holder;
			int i = 1;
			int baseId = -1;
			int[] fileIds = Archive.getEntryIds(frameArchive, id, -261585361);
			int indexFile;
			for (indexFile = 0; indexFile < fileIds.length; ++indexFile) {
				byte[] bytes = frameArchive.getEntry(id, fileIds[indexFile], -2115491282);
				if (null == bytes) {
					i = 0;
				} else if (baseId == -1) {
					baseId = (bytes[0] & 255) << 8 | bytes[1] & 255;
				}
			}

			if (-1 != baseId) {
				if (baseArchive.getEntry(baseId, 0, -606973034) == null) {
					i = 0;
				}
			} else {
				i = 0;
			}

			IndexedArchive loaded;
			if (i == 0) {
				loaded = null;
			} else {
				try {
					loaded = new IndexedArchive(frameArchive, baseArchive, id);
				} catch (Exception e) {
					loaded = null;
				}
			}

			indexFile = null != loaded ? 1 : 0;
			IndexedArchive result;
			if (indexFile == 1) {
				result = loaded;
			} else {
				result = null;
			}

			IndexedArchive retVal = result;
			if (null != retVal) {
				modelCache.put(retVal, id);
			}

			return retVal;
		}
	}

	/**
	 * Same checks, caching and failure handling as loadSkinModel, with its own constants for the
	 * archive calls.
	 */
	static IndexedArchive loadSkinModelThird(int id) {
		IndexedArchive cached = (IndexedArchive)modelCache.get(id);
		if (null != cached) {
			return cached;
		} else {
			Archive frameArchive = ResourceLoader2.instance;
			Archive baseArchive = IndexedHeapQueue.holder;
			int i = 1;
			int baseId = -1;
			int[] fileIds = Archive.getEntryIds(frameArchive, id, 1179025419);
			int indexFile;
			for (indexFile = 0; indexFile < fileIds.length; ++indexFile) {
				byte[] bytes = frameArchive.getEntry(id, fileIds[indexFile], -893149215);
				if (null == bytes) {
					i = 0;
				} else if (baseId == -1) {
					baseId = (bytes[0] & 255) << 8 | bytes[1] & 255;
				}
			}

			if (-1 != baseId) {
				if (baseArchive.getEntry(baseId, 0, -617268132) == null) {
					i = 0;
				}
			} else {
				i = 0;
			}

			IndexedArchive loaded;
			if (i == 0) {
				loaded = null;
			} else {
				try {
					loaded = new IndexedArchive(frameArchive, baseArchive, id);
				} catch (Exception e) {
					loaded = null;
				}
			}

			indexFile = null != loaded ? 1 : 0;
			IndexedArchive result;
			if (indexFile == 1) {
				result = loaded;
			} else {
				result = null;
			}

			IndexedArchive retVal = result;
			if (null != retVal) {
				modelCache.put(retVal, id);
			}

			return retVal;
		}
	}

	/**
	 * Classifies a frame set: 2 when it cannot be loaded, 0 when isSingleFrame is true, otherwise
	 * 1; it loads and caches the set like loadFrameSet but skips the checkRange test.
	 */
	public static int getFrameSetKind(int id) {
		CurveLoader cached = (CurveLoader)frameSetCache.get(id);
		CurveLoader set;
		if (null != cached) {
			set = cached;
		} else {
			CurveLoader loaded = SplineCurve.newTask(ResourceLoader2.instance, IndexedHeapQueue.holder, id, 1117785792);
			if (null != loaded) {
				frameSetCache.put(loaded, id);
			}

			set = loaded;
		}

		CurveLoader resolved = set;
		if (resolved == null) {
			return 2;
		} else {
			return resolved.isSingleFrame((byte)8) ? 0 : 1;
		}
	}

	/**
	 * Same range test, cache lookup and caching rule as loadFrameSet.
	 */
	static CurveLoader loadFrameSetCached(int id) {
		if (MathUtils.checkRange(id, -250756963) != 0) {
			return null;
		} else {
			CurveLoader cached = (CurveLoader)frameSetCache.get(id);
			CurveLoader result;
			if (null != cached) {
				result = cached;
			} else {
				CurveLoader loaded = SplineCurve.newTask(ResourceLoader2.instance, IndexedHeapQueue.holder, id, 34698439);
				if (null != loaded) {
					frameSetCache.put(loaded, id);
				}

				result = loaded;
			}

			return result;
		}
	}

	/**
	 * Poses the base model at one frame with no rotation and no interpolation, making copies
	 * through Cursor3.copyModelStatic rather than ModelTransforms.transformCopy.
	 */
	Cursor3 buildFrameNoFlipC(Cursor3 baseModel, int index) {
		if (!this.hasFrameSetId(-2117842744)) {
			int packed = this.frameIds[index];
			IndexedArchive archive = ModelLoader.lookupArchive(packed >> 16, 683696801);
			int entry = packed & 0xffff;
			if (archive == null) {
				return Cursor3.copyModelStatic(baseModel, true);
			} else {
				Cursor3 copy = Cursor3.copyModelStatic(baseModel, !archive.isReady(entry, (byte)6));
				Cursor3.applyArchiveFrame(copy, archive, entry);
				return copy;
			}
		} else {
			CurveLoader curve = FrameSetLoader.getFrameSet(379971991 * this.frameSetId, -2013897504);
			if (curve == null) {
				return Cursor3.copyModelStatic(baseModel, true);
			} else {
				Cursor3 copy = Cursor3.copyModelStatic(baseModel, !curve.isLoaded((byte)-74));
				copy.applyCurve(curve, index);
				return copy;
			}
		}
	}

	/**
	 * Static counterpart of buildFrameNoFlipC for the given sequence; the index is used as given,
	 * so negative values are not unpacked.
	 */
	public static Cursor3 buildFrameStaticB(AnimationSequence seq, Cursor3 baseModel, int index) {
		if (seq == null) {
			seq.getQuaternaryFrameSetPlaceholder2();
		}

		if (!seq.hasFrameSetId(-1166252483)) {
			int packed = seq.frameIds[index];
			IndexedArchive archive = ModelLoader.lookupArchive(packed >> 16, 683696801);
			int entry = packed & 0xffff;
			if (archive == null) {
				return Cursor3.copyModelStatic(baseModel, true);
			} else {
				Cursor3 copy = Cursor3.copyModelStatic(baseModel, !archive.isReady(entry, (byte)6));
				Cursor3.applyArchiveFrame(copy, archive, entry);
				return copy;
			}
		} else {
			CurveLoader curve = FrameSetLoader.getFrameSet(379971991 * seq.frameSetId, -1695552154);
			if (curve == null) {
				return Cursor3.copyModelStatic(baseModel, true);
			} else {
				Cursor3 copy = Cursor3.copyModelStatic(baseModel, !curve.isLoaded((byte)68));
				copy.applyCurve(curve, index);
				return copy;
			}
		}
	}

	/**
	 * Poses the base model at one frame turned by flags & 3 quarter turns around the frame
	 * application; no overlay frame is applied here.
	 */
	Cursor3 buildOverlayFrame(Cursor3 baseModel, int index, int flags) {
		if (!this.hasFrameSetId(-1938019822)) {
			int packed = this.frameIds[index];
			IndexedArchive archive = ModelLoader.lookupArchive(packed >> 16, 683696801);
			int entry = packed & 65535;
			if (null == archive) {
				return ModelTransforms.transformCopy(baseModel, true);
			} else {
				Cursor3 copy = ModelTransforms.transformCopy(baseModel, !archive.isReady(entry, (byte)6));
				int rot = flags & 3;
				if (rot == 1) {
					copy.rotateQuarterA();
				} else if (2 == rot) {
					copy.rotateHalf();
				} else if (rot == 3) {
					Cursor3.rotateQuarterB(copy);
				}

				Cursor3.applyArchiveFrame(copy, archive, entry);
				if (1 == rot) {
					Cursor3.rotateQuarterB(copy);
				} else if (rot == 2) {
					copy.rotateHalf();
				} else if (rot == 3) {
					copy.rotateQuarterA();
				}

				return copy;
			}
		} else {
			CurveLoader curve = FrameSetLoader.getFrameSet(379971991 * this.frameSetId, -1231335685);
			if (null == curve) {
				return ModelTransforms.transformCopy(baseModel, true);
			} else {
				Cursor3 copy = ModelTransforms.transformCopy(baseModel, !curve.isLoaded((byte)53));
				int rot = flags & 3;
				if (rot == 1) {
					copy.rotateQuarterA();
				} else if (2 == rot) {
					copy.rotateHalf();
				} else if (rot == 3) {
					Cursor3.rotateQuarterB(copy);
				}

				copy.applyCurve(curve, index);
				if (1 == rot) {
					Cursor3.rotateQuarterB(copy);
				} else if (2 == rot) {
					copy.rotateHalf();
				} else if (rot == 3) {
					copy.rotateQuarterA();
				}

				return copy;
			}
		}
	}

	/**
	 * Same range test, cache lookup and caching rule as loadFrameSet.
	 */
	static CurveLoader loadFrameSetD(int id) {
		if (MathUtils.checkRange(id, -547634811) != 0) {
			return null;
		} else {
			CurveLoader cached = (CurveLoader)frameSetCache.get(id);
			CurveLoader result;
			if (null != cached) {
				result = cached;
			} else {
				CurveLoader loaded = SplineCurve.newTask(ResourceLoader2.instance, IndexedHeapQueue.holder, id, -1117887152);
				if (null != loaded) {
					frameSetCache.put(loaded, id);
				}

				result = loaded;
			}

			return result;
		}
	}

	/**
	 * Same range test, cache lookup and caching rule as loadFrameSet.
	 */
	static CurveLoader loadFrameSetThird(int id) {
		if (MathUtils.checkRange(id, -1944992432) != 0) {
			return null;
		} else {
			CurveLoader cached = (CurveLoader)frameSetCache.get(id);
			CurveLoader result;
			if (null != cached) {
				result = cached;
			} else {
				CurveLoader loaded = SplineCurve.newTask(ResourceLoader2.instance, IndexedHeapQueue.holder, id, 788200586);
				if (null != loaded) {
					frameSetCache.put(loaded, id);
				}

				result = loaded;
			}

			return result;
		}
	}

	@Override
	public int getDuration() {
		// A frame-set sequence reports the padding difference; otherwise the number of frame
		// lengths, or 1 when there are none.
		if (this.isMayaAnim()) {
			return this.getScaledId();
		} else {
			return this.frameLengths != null ? this.frameLengths.length : 1;
		}
	}

	/**
	 * Decodes opcodes until a 0 opcode without the terminator check or exception wrapping of
	 * decodeBody; 1505733695 keeps decodeOpcode's limit checks from firing.
	 */
	void decodeUntilEnd(Buffer buffer) {
		while (true) {
			int opcode = buffer.readSmart(989421121);
			if (opcode == 0) {
				return;
			}

			this.decodeOpcode(buffer, opcode, 1505733695);
		}
	}

	/**
	 * Returns the frame set of seq when its frame-set id reads non-negative, else null.
	 */
	public static CurveLoader getFrameSetOrNull(AnimationSequence seq) {
		if (seq == null) {
			seq.getSecondaryFrameSetPlaceholder2();
		}

		if (seq.hasFrameSetId(-1851027810)) {
			int derived = seq.frameSetId * 379971991;
			return FrameSetLoader.getFrameSet(derived, -1547182031);
		} else {
			return null;
		}
	}

	/**
	 * Same loop as decodeUntilEnd with a different limit constant, still above decodeOpcode's
	 * threshold.
	 */
	void decodeUntilEndAlt(Buffer buffer) {
		while (true) {
			int opcode = buffer.readSmart(1168258748);
			if (opcode == 0) {
				return;
			}

			this.decodeOpcode(buffer, opcode, 1432281672);
		}
	}

	/**
	 * Same loop as decodeUntilEnd; 1983860869 is above decodeOpcode's threshold as well.
	 */
	void decodeUntilEndC(Buffer buffer) {
		while (true) {
			int opcode = buffer.readSmart(-680627499);
			if (opcode == 0) {
				return;
			}

			this.decodeOpcode(buffer, opcode, 1983860869);
		}
	}

	/**
	 * Static single-opcode decoder writing into seq, with the same layout as decodeOpcode and no
	 * limit checks or wrapping.
	 */
	public static void decodeFieldsStatic(AnimationSequence seq, Buffer buffer, int opcode) {
		if (seq == null) {
			seq.isSingleModelAvailable2();
		}

		int count;
		int i;
		if (opcode == 1) {
			count = buffer.readUShort((short)-12955);
			seq.frameLengths = new int[count];

			for (i = 0; i < count; ++i) {
				seq.frameLengths[i] = buffer.readUShort((short)-4994);
			}

			seq.frameIds = new int[count];

			for (i = 0; i < count; ++i) {
				seq.frameIds[i] = buffer.readUShort((short)9390);
			}

			for (i = 0; i < count; ++i) {
				seq.frameIds[i] = (buffer.readUShort((short)2051) << 16) + seq.frameIds[i];
			}
		} else if (2 == opcode) {
			seq.frameStep = buffer.readUShort((short)21432) * 814460979;
		} else if (opcode == 3) {
			count = buffer.readSmart(807228450);
			seq.frameMasks = new int[count + 1];

			for (i = 0; i < count; ++i) {
				seq.frameMasks[i] = buffer.readSmart(2028234790);
			}

			seq.frameMasks[count] = 9999999;
		} else if (opcode == 4) {
			seq.looping = true;
		} else if (opcode == 5) {
			seq.weight = buffer.readSmart(554758244) * -1264596099;
		} else if (6 == opcode) {
			seq.leftOffset = buffer.readUShort((short)-7204) * 530421531;
		} else if (7 == opcode) {
			seq.moveX = buffer.readUShort((short)-2436) * -1344663593;
		} else if (8 == opcode) {
			seq.moveY = buffer.readSmart(-262553601) * -224678575;
		} else if (9 == opcode) {
			seq.priorityFrame = buffer.readSmart(1775068081) * -1979952737;
		} else if (10 == opcode) {
			seq.rightHand = buffer.readSmart(125669839) * 1945263567;
		} else if (opcode == 11) {
			seq.restartMode = buffer.readSmart(-793211738) * -2049723731;
		} else if (12 == opcode) {
			count = buffer.readSmart(1479799784);
			seq.overlayIds = new int[count];

			for (i = 0; i < count; ++i) {
				seq.overlayIds[i] = buffer.readUShort((short)-1741);
			}

			for (i = 0; i < count; ++i) {
				seq.overlayIds[i] = (buffer.readUShort((short)-15910) << 16) + seq.overlayIds[i];
			}
		} else if (13 == opcode) {
			seq.frameSetId = buffer.readUByte((short)256) * -470079961;
		} else if (opcode == 14) {
			int groupCount = buffer.readUShort((short)5630);
			if (null == seq.groupedFrames) {
				seq.groupedFrames = new HashMap();
			}

			for (i = 0; i < groupCount; ++i) {
				int groupKey = buffer.readUShort((short)-1760);
				FrameHeader header;
				if (buffer != null) {
					int h0 = 0;
					int h1 = -1;
					int h2 = 0;
					int h3 = 0;
					int h4 = 0;
					int hA = buffer.readUShort((short)6115);
					int hB = buffer.readSmart(1981675164);
					int hC = buffer.readSmart(2048118612);
					int hD = buffer.readSmart(833695084);
					int hE = buffer.readSmart(180760262);
					if (hA >= 1 && hC >= 1 && hD >= 0 && hE >= 0) {
						header = new FrameHeader(hA, hB, hC, hD, hE);
					} else {
						header = null;
					}
				} else {
					header = null;
				}

				FrameHeader headerCopy = header;
				if (null != headerCopy) {
					if (!seq.groupedFrames.containsKey(groupKey)) {
						seq.groupedFrames.put(groupKey, new ArrayList());
					}

					((ArrayList)seq.groupedFrames.get(groupKey)).add(headerCopy);
				}
			}
		} else if (opcode == 15) {
			seq.paddingBefore = buffer.readUShort((short)-2827) * 723505621;
			seq.paddingAfter = buffer.readUShort((short)2042) * -774123533;
		} else if (opcode == 16) {
			seq.shift = buffer.readInt(-2042731135) * -1297689151;
		} else if (opcode == 17) {
			seq.maskFlags = new boolean[256];

			for (i = 0; i < seq.maskFlags.length; ++i) {
				seq.maskFlags[i] = false;
			}

			count = buffer.readSmart(439986954);

			for (i = 0; i < count; ++i) {
				seq.maskFlags[buffer.readSmart(1173674920)] = true;
			}
		} else if (opcode == 19) {
			seq.ignoreEnd = true;
		}

	}

	/**
	 * Handles a vertical scrollbar at x, y with the given height over contentHeight of content:
	 * arrow clicks step the offset, a press in the track drags the thumb, and wheel rotation adds
	 * to it; each change is followed by ByteOption.markPlayer.
	 */
	static final void adjustCameraScroll(CameraState cam, int x, int y, int height, int contentHeight, int mouseX, int mouseY, byte flag) {
		try {
			// A drag in progress widens the horizontal hit zone by the stored margin, so the
			// pointer can drift sideways without losing the thumb; otherwise the margin is 0.
			if (client.scrollbarDragging) {
				// A flag of 16 returns or throws at each of these checks, so the handlers below
				// run only for other flag values.
				if (flag == 16) {
					return;
				}

				client.scrollbarDragMargin = -106255968;
			} else {
				client.scrollbarDragMargin = 0;
			}

			// Cleared on every call and set again only when the thumb zone is hit, so dragging
			// lasts only while each call sees the pointer in that zone.
			client.scrollbarDragging = false;
			l1: {
				// Click handling runs when the read ClientMode.state is 1, or when it is 4 and
				// ClientSettings2.inputBlocked is false; any other case breaks out to the wheel
				// handling.
				if (1 != ClientMode.state * -1204830639) {
					if (flag == 16) {
						return;
					}

					if (ClientSettings2.inputBlocked) {
						break l1;
					}

					if (flag == 16) {
						throw new IllegalStateException();
					}

					if (-1204830639 * ClientMode.state != 4) {
						break l1;
					}

					if (flag == 16) {
						return;
					}
				}

				// top arrow
				if (mouseX >= x) {
					if (flag == 16) {
						return;
					}

					if (mouseX < 16 + x) {
						if (flag == 16) {
							throw new IllegalStateException();
						}

						if (mouseY >= y) {
							if (flag == 16) {
								throw new IllegalStateException();
							}

							if (mouseY < 16 + y) {
								if (flag == 16) {
									throw new IllegalStateException();
								}

								// Each break leaves the click block after one action, so a single
								// call never applies both an arrow step and a thumb drag.
								cam.scrollOffset -= 590316028;
								ByteOption.markPlayer(cam, -1167307881);
								break l1;
							}
						}
					}
				}

				// bottom arrow
				if (mouseX >= x) {
					if (flag == 16) {
						throw new IllegalStateException();
					}

					if (mouseX < x + 16) {
						if (flag == 16) {
							throw new IllegalStateException();
						}

						if (mouseY >= height + y - 16) {
							if (flag == 16) {
								throw new IllegalStateException();
							}

							if (mouseY < height + y) {
								if (flag == 16) {
									return;
								}

								cam.scrollOffset += 590316028;
								ByteOption.markPlayer(cam, -1965412886);
								break l1;
							}
						}
					}
				}

				// dragging the thumb
				if (mouseX >= x - client.scrollbarDragMargin * -1432753275 && mouseX < 16 + x + -1432753275 * client.scrollbarDragMargin) {
					if (flag == 16) {
						throw new IllegalStateException();
					}

					if (mouseY >= y + 16) {
						if (flag == 16) {
							throw new IllegalStateException();
						}

						if (mouseY < y + height - 16) {
							if (flag == 16) {
								throw new IllegalStateException();
							}

							// With height 100 and contentHeight 400 the thumb is 100 * 68 / 400 =
							// 17 pixels, and a minimum of 8 keeps it visible for very long
							// content; a contentHeight of 0 divides by zero and is wrapped by the
							// catch.
							int thumb = height * (height - 32) / contentHeight;
							if (thumb < 8) {
								if (flag == 16) {
									throw new IllegalStateException();
								}

								thumb = 8;
							}

							// Centres the thumb on the pointer: with the numbers above and the
							// pointer 50 pixels below y, (50 - 16 - 8) * 300 / 51 = 152 before the
							// stored factor is applied.
							cam.scrollOffset = (mouseY - y - 16 - thumb / 2) * (contentHeight - height) / (height - 32 - thumb) * -926162817;
							ByteOption.markPlayer(cam, -1834716124);
							client.scrollbarDragging = true;
						}
					}
				}
			}

			// Wheel input is handled even after a click action, and its zone reaches cam.margin
			// pixels left of x and includes the bottom edge at height + y.
			if (0 != 1370924433 * client.mouseWheelRotation) {
				if (flag == 16) {
					throw new IllegalStateException();
				}

				if (mouseX >= x - cam.margin * -1444040365) {
					if (flag == 16) {
						throw new IllegalStateException();
					}

					if (mouseY >= y) {
						if (flag == 16) {
							throw new IllegalStateException();
						}

						if (mouseX < 16 + x) {
							if (flag == 16) {
								throw new IllegalStateException();
							}

							if (mouseY <= height + y) {
								if (flag == 16) {
									return;
								}

								cam.scrollOffset += client.mouseWheelRotation * -1866562557;
								ByteOption.markPlayer(cam, -1800485182);
							}
						}
					}
				}
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "it.mv(" + ')');
		}
	}

	/**
	 * Poses the base model at one frame plus its optional overlay frame, like buildFrameModel, but
	 * any flags value other than -2063297869 throws at each check on the archive-based path;
	 * frame-set sequences go to buildFrameAlt2.
	 */
	public static Cursor3 buildFrameWithOverlay(AnimationSequence seq, Cursor3 baseModel, int index, int flags) {
		if (seq == null) {
			seq.buildFrameFlipped(baseModel, index, index);
		}

		try {
			if (!seq.hasFrameSetId(-1519328908)) {
				if (flags != -2063297869) {
					throw new IllegalStateException();
				} else {
					int packed = seq.frameIds[index];
					IndexedArchive archive = ModelLoader.lookupArchive(packed >> 16, 683696801);
					int entry = packed & 0xffff;
					if (null == archive) {
						if (flags != -2063297869) {
							throw new IllegalStateException();
						} else {
							return ModelTransforms.transformCopy(baseModel, true);
						}
					} else {
						IndexedArchive overlayArchive = null;
						int overlayEntry = 0;
						if (null != seq.overlayIds) {
							if (flags != -2063297869) {
								throw new IllegalStateException();
							}

							if (index < seq.overlayIds.length) {
								if (flags != -2063297869) {
									throw new IllegalStateException();
								}

								int overlayPacked = seq.overlayIds[index];
								overlayArchive = ModelLoader.lookupArchive(overlayPacked >> 16, 683696801);
								overlayEntry = overlayPacked & 65535;
							}
						}

						if (null != overlayArchive) {
							if (flags != -2063297869) {
								throw new IllegalStateException();
							}

							if (65535 != overlayEntry) {
								boolean hidden;
								if (!archive.isReady(entry, (byte)6)) {
									if (flags != -2063297869) {
										throw new IllegalStateException();
									}

									hidden = true;
								} else {
									hidden = false;
								}

								// The second argument is true only when both the base entry and
								// the overlay entry are not ready.
								Cursor3 copy = ModelTransforms.transformCopy(baseModel, hidden & !overlayArchive.isReady(overlayEntry, (byte)6));
								Cursor3.applyArchiveFrame(copy, archive, entry);
								Cursor3.applyArchiveFrame(copy, overlayArchive, overlayEntry);
								return copy;
							}
						}

						// Reached when there is no overlay archive or its entry is 65535, so only
						// the base frame is applied.
						boolean hidden;
						if (!archive.isReady(entry, (byte)6)) {
							if (flags != -2063297869) {
								throw new IllegalStateException();
							}

							hidden = true;
						} else {
							hidden = false;
						}

						Cursor3 copy = ModelTransforms.transformCopy(baseModel, hidden);
						Cursor3.applyArchiveFrame(copy, archive, entry);
						return copy;
					}
				}
			} else {
				return seq.buildFrameAlt2(baseModel, index, (byte)11);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "it.as(" + ')');
		}
	}

	/**
	 * Same test as isSingleModelAvailable: a zero frame count for frame sets, else a found archive
	 * for the first frame.
	 */
	public boolean isSimple() {
		if (this.hasFrameSetId(-2120015344)) {
			return frameCountOf(this, 1809101216) == 0;
		} else {
			return this.frameIds != null && (this.frameIds.length > 0 && ModelLoader.lookupArchive(this.frameIds[0] >> 16, 683696801) != null);
		}
	}

	/**
	 * Stores each default pre-multiplied by the field's write factor; the values at the read sites
	 * follow from multiplying by the read factors, so a new default must be written with the
	 * matching write factor.
	 */
	AnimationSequence() {
		this.frameSetId = 470079961;
		this.paddingBefore = 0;
		this.paddingAfter = 0;
		this.frameStep = -814460979;
		this.shift = 0;
		this.looping = false;
		this.weight = -2028013199;
		this.leftOffset = -530421531;
		this.moveX = 1344663593;
		this.moveY = -768342445;
		this.priorityFrame = 1979952737;
		this.rightHand = -1945263567;
		this.restartMode = 195519834;
		this.ignoreEnd = false;
	}

	/**
	 * Same decision as isFrameReady without the flag checks: a positive read leftOffset or moveX
	 * answers true, otherwise the archive entry or frame set must be loaded.
	 */
	public boolean isFrameLoaded(int index) {
		if (1514728211 * this.leftOffset <= 0 && -1433447449 * this.moveX <= 0) {
			if (!this.hasFrameSetId(-1419124478)) {
				int packed = this.frameIds[index];
				IndexedArchive archive = ModelLoader.lookupArchive(packed >> 16, 683696801);
				int entry = packed & 65535;
				if (null == archive) {
					return false;
				} else {
					return archive.isReady(entry, (byte)6);
				}
			} else {
				CurveLoader curve = FrameSetLoader.getFrameSet(frameSetId * 379971991, -1833812904);
				if (null == curve) {
					return false;
				} else {
					return curve.isLoaded((byte)-109);
				}
			}
		} else {
			return true;
		}
	}

	/**
	 * Static loop over opcodes for seq until a 0 opcode; the limit -845729499 is above
	 * decodeOpcode's threshold, so its checks do not fire.
	 */
	public static void decodeAllStatic(AnimationSequence seq, Buffer buffer) {
		if (seq == null) {
			seq.getQuaternaryFrameSetPlaceholder2();
		}

		while (true) {
			int opcode = buffer.readSmart(416943884);
			if (opcode == 0) {
				return;
			}

			seq.decodeOpcode(buffer, opcode, -845729499);
		}
	}

	/**
	 * Poses the base model at one frame with flags & 3 quarter turns applied before and undone
	 * after, using the same steps as buildOverlayFrame.
	 */
	Cursor3 buildWeightedFrame(Cursor3 baseModel, int index, int flags) {
		if (!this.hasFrameSetId(-1184559538)) {
			int packed = this.frameIds[index];
			IndexedArchive archive = ModelLoader.lookupArchive(packed >> 16, 683696801);
			int entry = packed & 65535;
			if (null == archive) {
				return ModelTransforms.transformCopy(baseModel, true);
			} else {
				Cursor3 copy = ModelTransforms.transformCopy(baseModel, !archive.isReady(entry, (byte)6));
				int rot = flags & 3;
				if (rot == 1) {
					copy.rotateQuarterA();
				} else if (2 == rot) {
					copy.rotateHalf();
				} else if (rot == 3) {
					Cursor3.rotateQuarterB(copy);
				}

				Cursor3.applyArchiveFrame(copy, archive, entry);
				if (1 == rot) {
					Cursor3.rotateQuarterB(copy);
				} else if (rot == 2) {
					copy.rotateHalf();
				} else if (rot == 3) {
					copy.rotateQuarterA();
				}

				return copy;
			}
		} else {
			CurveLoader curve = FrameSetLoader.getFrameSet(379971991 * this.frameSetId, -1276893556);
			if (null == curve) {
				return ModelTransforms.transformCopy(baseModel, true);
			} else {
				Cursor3 copy = ModelTransforms.transformCopy(baseModel, !curve.isLoaded((byte)88));
				int rot = flags & 3;
				if (rot == 1) {
					copy.rotateQuarterA();
				} else if (2 == rot) {
					copy.rotateHalf();
				} else if (rot == 3) {
					Cursor3.rotateQuarterB(copy);
				}

				copy.applyCurve(curve, index);
				if (1 == rot) {
					Cursor3.rotateQuarterB(copy);
				} else if (2 == rot) {
					copy.rotateHalf();
				} else if (rot == 3) {
					copy.rotateQuarterA();
				}

				return copy;
			}
		}
	}

	@Override
	public void setRestartMode(int mode) {
		// Stores mode with the write factor that getRestartMode undoes.
		this.restartMode = mode * -2049723731;
	}

	/**
	 * Same range test, cache lookup and caching rule as loadFrameSet.
	 */
	static CurveLoader loadFrameSetAlt(int id) {
		if (MathUtils.checkRange(id, -1309739658) != 0) {
			return null;
		} else {
			CurveLoader cached = (CurveLoader)frameSetCache.get(id);
			CurveLoader result;
			if (null != cached) {
				result = cached;
			} else {
				CurveLoader loaded = SplineCurve.newTask(ResourceLoader2.instance, IndexedHeapQueue.holder, id, 2550195);
				if (null != loaded) {
					frameSetCache.put(loaded, id);
				}

				result = loaded;
			}

			return result;
		}
	}

	/**
	 * Unrotated single-frame pose using Cursor3.copyModelStatic copies; same steps as
	 * buildFrameNoFlipC.
	 */
	Cursor3 buildFrameNoFlip(Cursor3 baseModel, int index) {
		if (!this.hasFrameSetId(-1311347412)) {
			int packed = this.frameIds[index];
			IndexedArchive archive = ModelLoader.lookupArchive(packed >> 16, 683696801);
			int entry = packed & 65535;
			if (archive == null) {
				return Cursor3.copyModelStatic(baseModel, true);
			} else {
				Cursor3 copy = Cursor3.copyModelStatic(baseModel, !archive.isReady(entry, (byte)6));
				Cursor3.applyArchiveFrame(copy, archive, entry);
				return copy;
			}
		} else {
			CurveLoader curve = FrameSetLoader.getFrameSet(379971991 * this.frameSetId, -1430281044);
			if (curve == null) {
				return Cursor3.copyModelStatic(baseModel, true);
			} else {
				Cursor3 copy = Cursor3.copyModelStatic(baseModel, !curve.isLoaded((byte)-39));
				copy.applyCurve(curve, index);
				return copy;
			}
		}
	}

	/**
	 * Unrotated single-frame pose with the same steps as buildFrameNoFlip.
	 */
	Cursor3 buildFrameNoFlipB(Cursor3 baseModel, int index) {
		if (!this.hasFrameSetId(-1661822255)) {
			int packed = this.frameIds[index];
			IndexedArchive archive = ModelLoader.lookupArchive(packed >> 16, 683696801);
			int entry = packed & 65535;
			if (archive == null) {
				return Cursor3.copyModelStatic(baseModel, true);
			} else {
				Cursor3 copy = Cursor3.copyModelStatic(baseModel, !archive.isReady(entry, (byte)6));
				Cursor3.applyArchiveFrame(copy, archive, entry);
				return copy;
			}
		} else {
			CurveLoader curve = FrameSetLoader.getFrameSet(379971991 * this.frameSetId, -1715933901);
			if (curve == null) {
				return Cursor3.copyModelStatic(baseModel, true);
			} else {
				Cursor3 copy = Cursor3.copyModelStatic(baseModel, !curve.isLoaded((byte)86));
				copy.applyCurve(curve, index);
				return copy;
			}
		}
	}

	/**
	 * Static overlay-aware pose for seq matching buildFrameModel; frame-set sequences go to
	 * buildFrameAlt2.
	 */
	public static Cursor3 buildFrameWithOverlayStatic(AnimationSequence seq, Cursor3 baseModel, int index) {
		if (seq == null) {
			seq.isFrameSetSingle2();
		}

		if (!seq.hasFrameSetId(-1336264961)) {
			int packed = seq.frameIds[index];
			IndexedArchive archive = ModelLoader.lookupArchive(packed >> 16, 683696801);
			int entry = packed & 0xffff;
			if (null == archive) {
				return ModelTransforms.transformCopy(baseModel, true);
			} else {
				IndexedArchive overlayArchive = null;
				int overlayEntry = 0;
				if (null != seq.overlayIds && index < seq.overlayIds.length) {
					int overlayPacked = seq.overlayIds[index];
					overlayArchive = ModelLoader.lookupArchive(overlayPacked >> 16, 683696801);
					overlayEntry = overlayPacked & 0xffff;
				}

				if (null != overlayArchive && 65535 != overlayEntry) {
					Cursor3 copy = ModelTransforms.transformCopy(baseModel, !archive.isReady(entry, (byte)6) & !overlayArchive.isReady(overlayEntry, (byte)6));
					Cursor3.applyArchiveFrame(copy, archive, entry);
					Cursor3.applyArchiveFrame(copy, overlayArchive, overlayEntry);
					return copy;
				} else {
					Cursor3 copy = ModelTransforms.transformCopy(baseModel, !archive.isReady(entry, (byte)6));
					Cursor3.applyArchiveFrame(copy, archive, entry);
					return copy;
				}
			}
		} else {
			return seq.buildFrameAlt2(baseModel, index, (byte)13);
		}
	}

	/**
	 * Paired pose of this sequence's frame indexA with seqB's frame indexB masked by this
	 * sequence's frameMasks; a missing first archive poses seqB alone and a missing second archive
	 * applies only the first frame.
	 */
	Cursor3 buildPairedTransform(Cursor3 baseModel, int indexA, AnimationSequence seqB, int indexB) {
		int packedA = this.frameIds[indexA];
		IndexedArchive archiveA = ModelLoader.lookupArchive(packedA >> 16, 683696801);
		int entryA = packedA & 0xffff;
		if (archiveA == null) {
			return seqB.buildFrameAlt2(baseModel, indexB, (byte)30);
		} else {
			int packedB = seqB.frameIds[indexB];
			IndexedArchive archiveB = ModelLoader.lookupArchive(packedB >> 16, 683696801);
			int entryB = packedB & 0xffff;
			if (null == archiveB) {
				Cursor3 copy = ModelTransforms.transformCopy(baseModel, !archiveA.isReady(entryA, (byte)6));
				Cursor3.applyArchiveFrame(copy, archiveA, entryA);
				return copy;
			} else {
				// The second argument is true only when neither entry is ready.
				Cursor3 copy = ModelTransforms.transformCopy(baseModel, !archiveA.isReady(entryA, (byte)6) & !archiveB.isReady(entryB, (byte)6));
				copy.applyPaired(archiveA, entryA, archiveB, entryB, this.frameMasks);
				return copy;
			}
		}
	}

	/**
	 * Same steps as buildPairedTransform, with other constants passed to buildFrameAlt2.
	 */
	Cursor3 buildPairedTransformAlt(Cursor3 baseModel, int indexA, AnimationSequence seqB, int indexB) {
		int packedA = this.frameIds[indexA];
		IndexedArchive archiveA = ModelLoader.lookupArchive(packedA >> 16, 683696801);
		int entryA = packedA & 0xffff;
		if (archiveA == null) {
			return seqB.buildFrameAlt2(baseModel, indexB, (byte)105);
		} else {
			int packedB = seqB.frameIds[indexB];
			IndexedArchive archiveB = ModelLoader.lookupArchive(packedB >> 16, 683696801);
			int entryB = packedB & 65535;
			if (null == archiveB) {
				Cursor3 copy = ModelTransforms.transformCopy(baseModel, !archiveA.isReady(entryA, (byte)6));
				Cursor3.applyArchiveFrame(copy, archiveA, entryA);
				return copy;
			} else {
				Cursor3 copy = ModelTransforms.transformCopy(baseModel, !archiveA.isReady(entryA, (byte)6) & !archiveB.isReady(entryB, (byte)6));
				copy.applyPaired(archiveA, entryA, archiveB, entryB, this.frameMasks);
				return copy;
			}
		}
	}

	/**
	 * Overlay-aware single-frame pose with the same steps as buildFrameModel.
	 */
	public Cursor3 buildPlainFrameAlt(Cursor3 baseModel, int index) {
		if (!this.hasFrameSetId(-1187087462)) {
			int packed = this.frameIds[index];
			IndexedArchive archive = ModelLoader.lookupArchive(packed >> 16, 683696801);
			int entry = packed & 65535;
			if (null == archive) {
				return ModelTransforms.transformCopy(baseModel, true);
			} else {
				IndexedArchive overlay = null;
				int overlayEntry = 0;
				if (null != this.overlayIds && index < this.overlayIds.length) {
					int overlayPacked = this.overlayIds[index];
					overlay = ModelLoader.lookupArchive(overlayPacked >> 16, 683696801);
					overlayEntry = overlayPacked & 0xffff;
				}

				if (null != overlay && 65535 != overlayEntry) {
					Cursor3 copy = ModelTransforms.transformCopy(baseModel, !archive.isReady(entry, (byte)6) & !overlay.isReady(overlayEntry, (byte)6));
					Cursor3.applyArchiveFrame(copy, archive, entry);
					Cursor3.applyArchiveFrame(copy, overlay, overlayEntry);
					return copy;
				} else {
					Cursor3 copy = ModelTransforms.transformCopy(baseModel, !archive.isReady(entry, (byte)6));
					Cursor3.applyArchiveFrame(copy, archive, entry);
					return copy;
				}
			}
		} else {
			return this.buildFrameAlt2(baseModel, index, (byte)14);
		}
	}

	/**
	 * Fills priorityFrame, rightHand and totalLength with the same rules as finishLoading, without
	 * the limit checks or exception wrapping.
	 */
	void computeDerivedValues() {
		if (-1478325665 * this.priorityFrame == -1) {
			if (this.frameMasks == null && this.maskFlags == null) {
				this.priorityFrame = 0;
			} else {
				this.priorityFrame = 335061822;
			}
		}

		if (-1591506641 * this.rightHand == -1) {
			if (null == this.frameMasks && this.maskFlags == null) {
				this.rightHand = 0;
			} else {
				this.rightHand = -404440162;
			}
		}

		if (this.frameLengths != null) {
			this.totalLength = 0;

			for (int i = 0; i < this.frameLengths.length; ++i) {
				this.totalLength += 1840446393 * this.frameLengths[i];
			}
		}

	}

	public boolean isSingleModelAvailable2() {
		// True when the read frame-set id is at least 0, the same test as hasFrameSetId without
		// its flag check.
		return 379971991 * this.frameSetId >= 0;
	}

	public boolean isFrameSetSingle2() {
		return 379971991 * this.frameSetId >= 0;
	}

	public boolean getSecondaryFrameSetPlaceholder2() {
		return 379971991 * this.frameSetId >= 0;
	}

	public boolean getQuaternaryFrameSetPlaceholder2() {
		return 379971991 * this.frameSetId >= 0;
	}

	public int getDerivedLength() {
		// Same padding difference as getTotalFrameLength.
		return this.paddingAfter * 1950638395 - this.paddingBefore * -1141448835;
	}

	public Cursor3 wrapFrame(Cursor3 baseModel, int index) {
		// Delegates to buildFrameStatic with this sequence and a flag of -25.
		return buildFrameStatic(this, baseModel, index, (byte)-25);
	}

	@Override
	public boolean isMayaAnim() {
		// A sequence counts as this kind exactly when it has a frame set.
		return this.hasFrameSetId(-1497664015);
	}

	/**
	 * Returns the frame set from FrameSetLoader for a frame-set sequence, or null for an
	 * archive-based one.
	 */
	public CurveLoader getPrimaryFrameSet() {
		if (this.hasFrameSetId(-1665629652)) {
			int derived = this.frameSetId * 379971991;
			return FrameSetLoader.getFrameSet(derived, -1894796174);
		} else {
			return null;
		}
	}

	public CurveLoader getSecondaryFrameSet() {
		if (this.hasFrameSetId(-1956128620)) {
			int derived = this.frameSetId * 379971991;
			return FrameSetLoader.getFrameSet(derived, -1458243274);
		} else {
			return null;
		}
	}

	/**
	 * For a frame-set sequence returns MathUtils.checkRange of its read frame-set id, with a flag
	 * of 1888699961 throwing; archive-based sequences give 2, which is why the availability tests
	 * compare with 0.
	 */
	public static int frameCountOf(AnimationSequence seq, int flag) {
		if (seq == null) {
			return seq.getTotalFrameLengthAlt(flag);
		} else {
			try {
				int value;
				if (seq.hasFrameSetId(-1245805026)) {
					if (flag == 1888699961) {
						throw new IllegalStateException();
					} else {
						value = seq.frameSetId * 379971991;
						return MathUtils.checkRange(value, -1458566295);
					}
				} else {
					return 2;
				}
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrap(e, "it.au(" + ')');
			}
		}
	}

	/**
	 * Same lookup as getPrimaryFrameSet with its own constant for FrameSetLoader.
	 */
	public CurveLoader getTertiaryFrameSet() {
		if (this.hasFrameSetId(-2026791090)) {
			int derived = this.frameSetId * 379971991;
			return FrameSetLoader.getFrameSet(derived, -1546793528);
		} else {
			return null;
		}
	}

	public CurveLoader getQuaternaryFrameSet() {
		if (this.hasFrameSetId(-1605939471)) {
			int derived = this.frameSetId * 379971991;
			return FrameSetLoader.getFrameSet(derived, -1734271827);
		} else {
			return null;
		}
	}

	@Override
	public int getId() {
		// Returned as stored, with no read factor, unlike the other id getters.
		return this.sequenceId;
	}

	public int getRawId() {
		// Same read of definitionId as getDefinitionId.
		return -91889569 * this.definitionId;
	}

	/**
	 * Static rotated single-frame pose for seq with the same turn-apply-return order as
	 * buildOverlayFrame.
	 */
	public static Cursor3 buildFrameWithFlip(AnimationSequence seq, Cursor3 baseModel, int index, int flags) {
		if (seq == null) {
			seq.wrapFrame(baseModel, index);
		}

		if (!seq.hasFrameSetId(-1483662885)) {
			int packed = seq.frameIds[index];
			IndexedArchive archive = ModelLoader.lookupArchive(packed >> 16, 683696801);
			int entry = packed & 0xffff;
			if (null == archive) {
				return ModelTransforms.transformCopy(baseModel, true);
			} else {
				Cursor3 copy = ModelTransforms.transformCopy(baseModel, !archive.isReady(entry, (byte)6));
				int rot = flags & 3;
				if (rot == 1) {
					copy.rotateQuarterA();
				} else if (2 == rot) {
					copy.rotateHalf();
				} else if (rot == 3) {
					Cursor3.rotateQuarterB(copy);
				}

				Cursor3.applyArchiveFrame(copy, archive, entry);
				if (1 == rot) {
					Cursor3.rotateQuarterB(copy);
				} else if (rot == 2) {
					copy.rotateHalf();
				} else if (rot == 3) {
					copy.rotateQuarterA();
				}

				return copy;
			}
		} else {
			CurveLoader curve = FrameSetLoader.getFrameSet(379971991 * seq.frameSetId, -2056587419);
			if (null == curve) {
				return ModelTransforms.transformCopy(baseModel, true);
			} else {
				Cursor3 copy = ModelTransforms.transformCopy(baseModel, !curve.isLoaded((byte)-6));
				int rot = flags & 3;
				if (rot == 1) {
					copy.rotateQuarterA();
				} else if (2 == rot) {
					copy.rotateHalf();
				} else if (rot == 3) {
					Cursor3.rotateQuarterB(copy);
				}

				copy.applyCurve(curve, index);
				if (1 == rot) {
					Cursor3.rotateQuarterB(copy);
				} else if (2 == rot) {
					copy.rotateHalf();
				} else if (rot == 3) {
					copy.rotateQuarterA();
				}

				return copy;
			}
		}
	}

	/**
	 * Frame set lookup used by buildBlendedFrame; a flag of -1306234141 or more throws when the
	 * sequence has a frame set.
	 */
	public CurveLoader getPrimaryFrameSetAlt(int flag) {
		try {
			if (this.hasFrameSetId(-1500816172)) {
				if (flag >= -1306234141) {
					throw new IllegalStateException();
				} else {
					int derived = this.frameSetId * 379971991;
					return FrameSetLoader.getFrameSet(derived, -2079638103);
				}
			} else {
				return null;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "it.ak(" + ')');
		}
	}

	@Override
	public int[] getFrameLengths() {
		// Returns the field's own array, so a caller writing into it changes this sequence's
		// lengths without updating totalLength.
		return this.frameLengths;
	}

	public int getSizeId() {
		return -91889569 * this.definitionId;
	}

	public int getScaledId2() {
		return 2086216865 * this.definitionId;
	}

	/**
	 * Identical cache-then-decode steps to loadCopy with its own constants.
	 */
	public static AnimationSequence loadCopy3(int id) {
		AnimationSequence cached = (AnimationSequence)sequenceCache.get(id);
		if (null != cached) {
			return cached;
		} else {
			byte[] data = Archive.loadEntry(KitArchive.primaryArchive, 12, id, 2121511984);
			AnimationSequence seq = new AnimationSequence();
			seq.definitionId = 930380703 * id;
			if (data != null) {
				seq.decodeBody(new Buffer(data), -2121916983);
			}

			seq.finishLoading(1108134565);
			sequenceCache.put(seq, id);
			return seq;
		}
	}

	@Override
	public int getNumFrames() {
		// A frame-set sequence reports the padding difference; otherwise the number of frame ids,
		// or 1 when there are none.
		if (this.isMayaAnim()) {
			return this.getScaledId();
		} else {
			return this.frameIds != null ? this.frameIds.length : 1;
		}
	}

	public boolean isFrameSetSingle() {
		if (this.hasFrameSetId(-1184275049)) {
			return frameCountOf(this, 1456238649) == 0;
		} else {
			return this.frameIds != null && (this.frameIds.length > 0 && ModelLoader.lookupArchive(this.frameIds[0] >> 16, 683696801) != null);
		}
	}

	/**
	 * Unrotated single-frame pose through ModelTransforms.transformCopy, without overlay or
	 * interpolation.
	 */
	public Cursor3 buildFrameWrapped(Cursor3 baseModel, int index) {
		if (!this.hasFrameSetId(-1886684764)) {
			int packed = this.frameIds[index];
			IndexedArchive archive = ModelLoader.lookupArchive(packed >> 16, 683696801);
			int entry = packed & 0xffff;
			if (null == archive) {
				return ModelTransforms.transformCopy(baseModel, true);
			} else {
				Cursor3 copy = ModelTransforms.transformCopy(baseModel, !archive.isReady(entry, (byte)6));
				Cursor3.applyArchiveFrame(copy, archive, entry);
				return copy;
			}
		} else {
			CurveLoader curve = FrameSetLoader.getFrameSet(379971991 * this.frameSetId, -2062594319);
			if (null == curve) {
				return ModelTransforms.transformCopy(baseModel, true);
			} else {
				Cursor3 copy = ModelTransforms.transformCopy(baseModel, !curve.isLoaded((byte)-63));
				copy.applyCurve(curve, index);
				return copy;
			}
		}
	}

	public Model buildBlendedModel(Cursor3 baseModel, int index, AnimationSequence other, int otherIndex) {
		// Passes a flags value of -1187798677, which buildBlendedFrame does not read.
		return this.buildBlendedFrame(baseModel, index, other, otherIndex, -1187798677);
	}

	Cursor3 buildFrameAlt(Cursor3 baseModel, int frameIndex, byte flag) {
		if (frameIndex < 0 && !this.isFrameSetSingle()) {
			int unpacked = frameIndex ^ -2147483648;
			int packedSet = unpacked >> 16 & 16383;
			int flip = (unpacked & 1073741824) != 0 ? 1 : 0;
			int entry = unpacked & 65535;
			int nextEntry = entry + 1;
			if (nextEntry >= this.frameIds.length) {
				if (loopSequenceIds.contains(this.rightHand)) {
					nextEntry = -1;
				} else if (this.priorityFrame * -1342780677 > 0) {
					nextEntry -= this.leftOffset * -1342780677;
				} else if (flip != 0) {
					nextEntry = 0;
				}
			}

			int packedA = this.frameLengths[entry];
			IndexedArchive archiveA = AppBootstrap.archives.lookupArchive(packedA >> 16);
			int indexA = packedA & 0xffff;
			int indexB = -1;
			IndexedArchive archiveB = null;
			if (nextEntry >= 0 && nextEntry < this.frameIds.length) {
				int packedB = this.frameLengths[nextEntry];
				archiveB = AppBootstrap.archives.lookupArchive(packedB >> 16);
				indexB = packedB & 0xffff;
			}

			if (archiveA == null) {
				return baseModel.duplicateModel(true);
			} else {
				Cursor3 copy = baseModel.cloneModel(!archiveA.entries[indexA].inactive);
				copy.applyFrame(archiveA, indexA, archiveB, indexB, packedSet, this.frameLengths[entry]);
				return copy;
			}
		} else {
			// Clears the sign bit and keeps the low 16 bits, as the other build paths do before
			// looking up a plain frame.
			if (frameIndex < 0) {
				frameIndex = frameIndex ^ -2147483648;
				frameIndex &= 65535;
			}

			int indexCopy = frameIndex;
			Cursor3 modelCopy = baseModel;
			AnimationSequence self = this;
			int guard = 112;

			try {
				Cursor3 result;
				if (!self.hasFrameSetId(-1502318091)) {
					if (guard <= 1) {
						throw new IllegalStateException();
					}

					int packed = self.frameIds[indexCopy];
					IndexedArchive archive = ModelLoader.lookupArchive(packed >> 16, 683696801);
					int entry = packed & 65535;
					if (null == archive) {
						if (guard <= 1) {
							throw new IllegalStateException();
						}

						result = ModelTransforms.transformCopy(modelCopy, true);
						return result;
					}

					boolean hidden;
					if (!archive.isReady(entry, (byte)6)) {
						if (guard <= 1) {
							throw new IllegalStateException();
						}

						hidden = true;
					} else {
						hidden = false;
					}

					Cursor3 copy = ModelTransforms.transformCopy(modelCopy, hidden);
					Cursor3.applyArchiveFrame(copy, archive, entry);
					result = copy;
				} else {
					CurveLoader curve = FrameSetLoader.getFrameSet(379971991 * self.priorityFrame, -1719726578);
					if (null == curve) {
						if (guard <= 1) {
							throw new IllegalStateException();
						}

						result = ModelTransforms.transformCopy(modelCopy, true);
						return result;
					}

					boolean hidden;
					if (!curve.isLoaded((byte)-31)) {
						if (guard <= 1) {
							throw new IllegalStateException();
						}

						hidden = true;
					} else {
						hidden = false;
					}

					Cursor3 copy = ModelTransforms.transformCopy(modelCopy, hidden);
					copy.applyCurveAlt(curve, indexCopy);
					result = copy;
				}

				return result;
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrap(e, "it.aq(" + ')');
			}
		}
	}

	/**
	 * Single-frame pose that turns the model by flags & 3 quarter turns with one set of Cursor3
	 * rotation calls before the frame and another set after it.
	 */
	public Cursor3 buildFrameFlipped(Cursor3 baseModel, int index, int flags) {
		if (!this.hasFrameSetId(-1483662885)) {
			int packed = this.frameIds[index];
			IndexedArchive archive = ModelLoader.lookupArchive(packed >> 16, 683696801);
			int entry = packed & 0xffff;
			if (null == archive) {
				return ModelTransforms.transformCopy(baseModel, true);
			} else {
				Cursor3 copy = ModelTransforms.transformCopy(baseModel, !archive.isReady(entry, (byte)6));
				int rot = flags & 3;
				if (rot == 1) {
					copy.rotateQuarterC();
				} else if (2 == rot) {
					copy.rotateHalfTurn();
				} else if (rot == 3) {
					Cursor3.rotateQuarterB(copy);
				}

				Cursor3.applyArchiveFrame(copy, archive, entry);
				if (1 == rot) {
					Cursor3.rotateQuarterB(copy);
				} else if (rot == 2) {
					copy.rotateHalfB();
				} else if (rot == 3) {
					copy.rotateQuarterE();
				}

				return copy;
			}
		} else {
			CurveLoader curve = FrameSetLoader.getFrameSet(379971991 * this.frameSetId, -2056587419);
			if (null == curve) {
				return ModelTransforms.transformCopy(baseModel, true);
			} else {
				Cursor3 copy = ModelTransforms.transformCopy(baseModel, !curve.isLoaded((byte)-6));
				int rot = flags & 3;
				if (rot == 1) {
					copy.rotateQuarterTurn();
				} else if (2 == rot) {
					copy.rotateHalf();
				} else if (rot == 3) {
					Cursor3.rotateQuarterB(copy);
				}

				copy.applyCurve(curve, index);
				if (1 == rot) {
					Cursor3.rotateQuarterB(copy);
				} else if (2 == rot) {
					copy.rotateHalfC();
				} else if (rot == 3) {
					copy.rotateQuarterF();
				}

				return copy;
			}
		}
	}

	int getTotalFrameLengthAlt(int flag) {
		try {
			if (this.isFrameLoaded(-1245805026)) {
				if (flag == 1888699961) {
					throw new IllegalStateException();
				} else {
					return MathUtils.checkRange(this.rightHand * 379971991, -1458566295);
				}
			} else {
				return 2;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "it.au(" + ')');
		}
	}

	public boolean hasModel(int flag) {
		try {
			if (this.hasFrameSetId(-1444490195)) {
				if (flag == -1248806708) {
					throw new IllegalStateException();
				} else {
					boolean result;
					if (frameCountOf(this, -884509099) == 0) {
						if (flag == -1248806708) {
							throw new IllegalStateException();
						}

						result = true;
					} else {
						result = false;
					}

					return result;
				}
			} else if (this.frameLengths != null && this.frameIds.length > 0) {
				if (flag == -1248806708) {
					throw new IllegalStateException();
				} else if (ModelLoader.lookupArchive(this.frameIds[0] >> 16, 683696801) != null) {
					if (flag == -1248806708) {
						throw new IllegalStateException();
					} else {
						return true;
					}
				} else {
					return false;
				}
			} else {
				return false;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "it.ax(" + ')');
		}
	}

	Cursor3 buildPairedFrameAlt(Cursor3 baseModel, int indexA, AnimationSequence seqB, int indexB, byte flag) {
		try {
			int packedA = this.frameLengths[indexA];
			IndexedArchive archiveA = ModelLoader.lookupArchive(packedA >> 16, 683696801);
			int entryA = packedA & 65535;
			if (archiveA == null) {
				return seqB.buildFrameAlt2(baseModel, indexB, (byte)81);
			} else {
				int packedB = seqB.frameIds[indexB];
				IndexedArchive archiveB = ModelLoader.lookupArchive(packedB >> 16, 683696801);
				int entryB = packedB & 65535;
				boolean hiddenA;
				int hiddenB;
				Cursor3 single;
				if (null == archiveB) {
					if (flag != 1) {
						throw new IllegalStateException();
					} else {
						if (!archiveA.isReady(entryA, (byte)6)) {
							if (flag != 1) {
								throw new IllegalStateException();
							}

							hiddenB = 1;
						} else {
							hiddenB = 0;
						}

						single = ModelTransforms.transformCopy(baseModel, hiddenB != 0);
						Cursor3.applyArchiveFrame(single, archiveA, entryA);
						return single;
					}
				} else {
					if (!archiveA.isReady(entryA, (byte)6)) {
						if (flag != 1) {
							throw new IllegalStateException();
						}

						hiddenA = true;
					} else {
						hiddenA = false;
					}

					if (!archiveB.isReady(entryB, (byte)6)) {
						if (flag != 1) {
							throw new IllegalStateException();
						}

						hiddenB = 1;
					} else {
						hiddenB = 0;
					}

					Cursor3 paired = ModelTransforms.transformCopy(baseModel, hiddenA & hiddenB != 0);
					paired.applyPairedAlt(archiveA, entryA, archiveB, entryB, this.overlayIds);
					return paired;
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "it.av(" + ')');
		}
	}

	/**
	 * Returns the read definitionId, wrapping any runtime failure with a fixed tag.
	 */
	public int getDefinitionIdAlt(byte flag) {
		try {
			return -91889569 * this.definitionId;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "it.ao(" + ')');
		}
	}
}
