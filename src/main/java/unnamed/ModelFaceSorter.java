/*
 * Reconstructs a piecewise curve from stored points and writes it into a float array. Each point
 * after the first two is predicted from its already-decoded neighbours, and its stored value is
 * read as an offset from that prediction. The three parallel arrays vertexIndices, faceDepths and
 * faceVisible are then sorted together by position. Consecutive visible points are handed to
 * ModelData.emitRun as runs, and the tail is scaled by a table factor. The file also holds a
 * message dispatcher that routes opcode ranges to Map2 calls.
 */
package unnamed;

public class ModelFaceSorter {
	static final int maxFaces = 64;
	public static final int sampleShift = 4;
	/**
	 * These three arrays are parallel: entry i of each describes the same point, and every sort
	 * moves all three together. Each must hold at least modelData.vertexOrder.length entries and
	 * at least two entries, because indices 0 and 1 are written unconditionally.
	 */
	int[] vertexIndices;
	int[] faceDepths;
	boolean[] faceVisible;
	static final int maxIterations = 10;
	static CurveStore modelBank;
	ModelData modelData;
	static final int seedValue = 1007;
	public static final int tableSize = 32;
	boolean enabled;
	static final int minSteps = 5;

	/**
	 * Runs in three phases: it decodes each point's value against a neighbour prediction, sorts
	 * the points by position, then emits runs between visible points into values[0, limit). It
	 * rewrites faceDepths and faceVisible in place, so the stored offsets are lost after one call.
	 */
	void renderFaces(float[] values, int limit) {
		int count = this.modelData.vertexOrder.length;
		ModelData data = this.modelData;
		// This is the upper bound of the value range for this stride; decoded values are expected
		// to stay within [0, maxDepth].
		int maxDepth = ModelData.ranges[this.modelData.stride - 1];
		boolean[] visible = this.faceVisible;
		// The two end points are always kept, so the run walk below always has a start point.
		this.faceVisible[1] = true;
		visible[0] = true;

		// Points are decoded in index order because findLeft/findRight can pick any earlier point
		// as a neighbour, and those neighbours must already hold final values.
		for (int idx = 2; idx < count; idx++) {
			int left = this.modelData.findLeft(vertexIndices, idx);
			int right = this.modelData.findRight(vertexIndices, idx);
			// The prediction is built from the two neighbours' positions and values, evaluated at
			// this point's position.
			int depth = ModelData.computeDepth(this.modelData, vertexIndices[left], faceDepths[left], vertexIndices[right], faceDepths[right], vertexIndices[idx]);
			int prev = faceDepths[idx];
			int above = maxDepth - depth;
			int below = depth;
			// This is twice the distance to the nearer bound, i.e. the width of the band where
			// offsets alternate symmetrically around the prediction.
			int window = (above < below ? above : below) << 1;
			// A zero offset means the point exactly matches its prediction; it takes the predicted
			// value and is hidden, so it forms no run boundary.
			if (prev != 0) {
				boolean[] visible2 = this.faceVisible;
				int leftIdx = left;
				// A nonzero offset makes this point and both of the neighbours it was predicted
				// from visible.
				this.faceVisible[right] = true;
				visible2[leftIdx] = true;
				this.faceVisible[idx] = true;
				// Offsets beyond the symmetric band extend on the side with more room. For
				// example, with maxDepth 40, depth 10 (above 30, below 10, window 20) and prev 25,
				// the result is 10 + (25 - 10) = 25. When above <= below, the result reduces to
				// maxDepth - prev - 1.
				if (prev >= window) {
					faceDepths[idx] = above > below ? depth + (prev - below) : above + (depth - prev) - 1;
				} else {
					// Inside the band, odd offsets go down and even offsets go up. With depth 10,
					// prev 3 gives 10 - 2 = 8, and prev 4 gives 10 + 2 = 12.
					faceDepths[idx] = 0 != (prev & 1) ? depth - (1 + prev) / 2 : depth + prev / 2;
				}
			} else {
				this.faceVisible[idx] = false;
				faceDepths[idx] = depth;
			}
		}

		// This sorts all three arrays by position so that the run walk visits points left to
		// right.
		quickSort(0, count - 1, -1383363888);
		int start = 0;
		// Values are turned into table positions by multiplying by the stride.
		int startPos = this.modelData.stride * faceDepths[0];

		for (int j = 1; j < count; j++) {
			if (this.faceVisible[j]) {
				int endIdx = vertexIndices[j];
				int endPos = this.modelData.stride * faceDepths[j];
				// This fills values from the previous visible point up to this one; each run's end
				// becomes the next run's start.
				ModelData.emitRun(this.modelData, start, startPos, endIdx, endPos, values, limit);
				// Once a run reaches limit the array is full, so the tail scaling below is
				// skipped.
				if (endIdx >= limit) {
					return;
				}

				start = endIdx;
				startPos = endPos;
			}
		}

		ModelData data2 = this.modelData;
		// Entries past the last visible point keep their contents and are multiplied by the last
		// point's table factor.
		float scale = ModelData.scales[startPos];

		for (int k = start; k < limit; k++) {
			values[k] *= scale;
		}

	}

	boolean isEnabled(int ignored) {
		try {
			return enabled;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("em.at(").append(')').toString());
		}
	}

	/**
	 * Sorts entries lo..hi of the three parallel arrays together, ascending by vertexIndices,
	 * using the first element as the pivot. Entries equal to the pivot stay on its right. Every
	 * call in this file passes a salt below -1181403159, so the salt checks never take effect on
	 * those paths.
	 */
	void quickSort(int lo, int hi, int salt) {
		try {
			// An empty or one-element range is already sorted.
			if (lo >= hi) {
				if (salt >= -1181403159) {
					throw new IllegalStateException();
				}

				return;
			}

			// The pivot's entries are saved because the partition overwrites slot lo.
			int pivotPos = lo;
			int pivot = vertexIndices[pivotPos];
			int pivotDepth = faceDepths[pivotPos];
			boolean pivotVisible = faceVisible[pivotPos];

			for (int j = lo + 1; j <= hi; j++) {
				if (salt >= -1181403159) {
					throw new IllegalStateException();
				}

				int value = vertexIndices[j];
				// Each smaller entry is moved into the pivot slot, the slot advances, and the
				// entry found there is swapped back to j, keeping the three arrays aligned.
				if (value < pivot) {
					if (salt >= -1181403159) {
						return;
					}

					vertexIndices[pivotPos] = value;
					faceDepths[pivotPos] = faceDepths[j];
					faceVisible[pivotPos] = faceVisible[j];
					pivotPos++;
					vertexIndices[j] = vertexIndices[pivotPos];
					faceDepths[j] = faceDepths[pivotPos];
					faceVisible[j] = faceVisible[pivotPos];
				}
			}

			// The saved pivot goes into its final slot, and the two sides are sorted recursively.
			vertexIndices[pivotPos] = pivot;
			faceDepths[pivotPos] = pivotDepth;
			faceVisible[pivotPos] = pivotVisible;
			quickSort(lo, pivotPos - 1, -2099472569);
			quickSort(1 + pivotPos, hi, -1539257390);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("em.ag(").append(')').toString());
		}
	}

	/**
	 * Performs the same decode, sort and emit steps as renderFaces; it differs only in the salt
	 * passed to quickSort.
	 */
	void renderFacesAlt(float[] values, int limit) {
		int count = this.modelData.vertexOrder.length;
		ModelData data = this.modelData;
		int maxDepth = ModelData.ranges[this.modelData.stride - 1];
		boolean[] visible = this.faceVisible;
		this.faceVisible[1] = true;
		visible[0] = true;

		for (int idx = 2; idx < count; idx++) {
			int left = this.modelData.findLeft(vertexIndices, idx);
			int right = this.modelData.findRight(vertexIndices, idx);
			int depth = ModelData.computeDepth(this.modelData, vertexIndices[left], faceDepths[left], vertexIndices[right], faceDepths[right], vertexIndices[idx]);
			int prev = faceDepths[idx];
			int above = maxDepth - depth;
			int below = depth;
			int window = (above < below ? above : below) << 1;
			if (prev != 0) {
				boolean[] visible2 = this.faceVisible;
				int leftIdx = left;
				this.faceVisible[right] = true;
				visible2[leftIdx] = true;
				this.faceVisible[idx] = true;
				if (prev >= window) {
					faceDepths[idx] = above > below ? depth + (prev - below) : above + (depth - prev) - 1;
				} else {
					faceDepths[idx] = 0 != (prev & 1) ? depth - (1 + prev) / 2 : depth + prev / 2;
				}
			} else {
				this.faceVisible[idx] = false;
				faceDepths[idx] = depth;
			}
		}

		quickSort(0, count - 1, -1526403580);
		int start = 0;
		int startPos = this.modelData.stride * faceDepths[0];

		for (int j = 1; j < count; j++) {
			if (this.faceVisible[j]) {
				int endIdx = vertexIndices[j];
				int endPos = this.modelData.stride * faceDepths[j];
				ModelData.emitRun(this.modelData, start, startPos, endIdx, endPos, values, limit);
				if (endIdx >= limit) {
					return;
				}

				start = endIdx;
				startPos = endPos;
			}
		}

		ModelData data2 = this.modelData;
		float scale = ModelData.scales[startPos];

		for (int k = start; k < limit; k++) {
			values[k] *= scale;
		}

	}

	public static ModelFrame loadSprite(IdGenerator idGen, boolean flag) {
		if (idGen == null) {
			return idGen.createEmpty(flag);
		}
		// The result is a ModelFrame opened under the name "2" and the current ConfigType name,
		// with flag passed through.
		return SplineExtrapolator.openFile("2", ConfigType.current.name, flag, 1662193643);
	}

	/**
	 * Performs one partition pass on the given sorter's arrays and then recurses through the
	 * instance quickSort; the ordering rules are the same.
	 */
	public static void quickSortStatic(ModelFaceSorter sorter, int lo, int hi) {
		if (sorter == null) {
			sorter.quickSort(lo, lo, lo);
		} else {
			if (lo >= hi) {
				return;
			}

			int pivotPos = lo;
			int pivot = sorter.vertexIndices[pivotPos];
			int pivotDepth = sorter.faceDepths[pivotPos];
			boolean pivotVisible = sorter.faceVisible[pivotPos];

			for (int j = lo + 1; j <= hi; j++) {
				int value = sorter.vertexIndices[j];
				if (value < pivot) {
					sorter.vertexIndices[pivotPos] = value;
					sorter.faceDepths[pivotPos] = sorter.faceDepths[j];
					sorter.faceVisible[pivotPos] = sorter.faceVisible[j];
					pivotPos++;
					sorter.vertexIndices[j] = sorter.vertexIndices[pivotPos];
					sorter.faceDepths[j] = sorter.faceDepths[pivotPos];
					sorter.faceVisible[j] = sorter.faceVisible[pivotPos];
				}
			}

			sorter.vertexIndices[pivotPos] = pivot;
			sorter.faceDepths[pivotPos] = pivotDepth;
			sorter.faceVisible[pivotPos] = pivotVisible;
			sorter.quickSort(lo, pivotPos - 1, -1830417840);
			sorter.quickSort(1 + pivotPos, hi, -1544661491);
		}
	}

	/**
	 * A new array of all 17 listed constants is built on each call, so callers may modify it.
	 */
	public static FaceType[] getFaceTypes(int ignored) {
		try {
			return new FaceType[]{FaceType.TYPE_1, FaceType.TYPE_2, FaceType.TYPE_3, FaceType.TYPE_4, FaceType.TYPE_5, FaceType.TYPE_6, FaceType.TYPE_7, FaceType.TYPE_8, FaceType.TYPE_9, FaceType.TYPE_10, FaceType.TYPE_11, FaceType.TYPE_12, FaceType.TYPE_13, FaceType.TYPE_14, FaceType.TYPE_15, FaceType.TYPE_16, FaceType.TYPE_17};
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("em.ah(").append(')').toString());
		}
	}

	/**
	 * Performs the same steps as renderFaces on the given sorter. Callers must pass mode above 2;
	 * otherwise the loop bodies throw IllegalStateException, or in one branch return early.
	 */
	public static void renderFacesStatic(ModelFaceSorter sorter, float[] values, int limit, byte mode) {
		if (sorter == null) {
			sorter.renderFacesWithMode(values, limit, mode);
		} else {
			try {
				int count = sorter.modelData.vertexOrder.length;
				ModelData data = sorter.modelData;
				int maxDepth = ModelData.ranges[sorter.modelData.stride - 1];
				boolean[] visible = sorter.faceVisible;
				sorter.faceVisible[1] = true;
				visible[0] = true;

				for (int idx = 2; idx < count; idx++) {
					if (mode <= 2) {
						throw new IllegalStateException();
					}

					int left = sorter.modelData.findLeft(sorter.vertexIndices, idx);
					int right = sorter.modelData.findRight(sorter.vertexIndices, idx);
					int depth = ModelData.computeDepth(sorter.modelData, sorter.vertexIndices[left], sorter.faceDepths[left], sorter.vertexIndices[right], sorter.faceDepths[right], sorter.vertexIndices[idx]);
					int prev = sorter.faceDepths[idx];
					int above = maxDepth - depth;
					int below = depth;
					int smaller;
					if (above < below) {
						if (mode <= 2) {
							throw new IllegalStateException();
						}

						smaller = above;
					} else {
						smaller = below;
					}

					int window = smaller << 1;
					if (prev != 0) {
						if (mode <= 2) {
							throw new IllegalStateException();
						}

						boolean[] visible2 = sorter.faceVisible;
						int leftIdx = left;
						sorter.faceVisible[right] = true;
						visible2[leftIdx] = true;
						sorter.faceVisible[idx] = true;
						if (prev >= window) {
							if (mode <= 2) {
								throw new IllegalStateException();
							}

							int[] depths = sorter.faceDepths;
							int faceIdx = idx;
							int newDepth;
							if (above > below) {
								if (mode <= 2) {
									return;
								}

								newDepth = depth + (prev - below);
							} else {
								newDepth = above + (depth - prev) - 1;
							}

							depths[faceIdx] = newDepth;
						} else {
							int[] depths = sorter.faceDepths;
							int faceIdx = idx;
							int newDepth;
							if (0 != (prev & 1)) {
								if (mode <= 2) {
									throw new IllegalStateException();
								}

								newDepth = depth - (1 + prev) / 2;
							} else {
								newDepth = depth + prev / 2;
							}

							depths[faceIdx] = newDepth;
						}
					} else {
						sorter.faceVisible[idx] = false;
						sorter.faceDepths[idx] = depth;
					}
				}

				sorter.quickSort(0, count - 1, -1827018417);
				int start = 0;
				int startPos = sorter.modelData.stride * sorter.faceDepths[0];

				for (int j = 1; j < count; j++) {
					if (mode <= 2) {
						throw new IllegalStateException();
					}

					if (sorter.faceVisible[j]) {
						int endIdx = sorter.vertexIndices[j];
						int endPos = sorter.modelData.stride * sorter.faceDepths[j];
						ModelData.emitRun(sorter.modelData, start, startPos, endIdx, endPos, values, limit);
						if (endIdx >= limit) {
							if (mode <= 2) {
								throw new IllegalStateException();
							}

							return;
						}

						start = endIdx;
						startPos = endPos;
					}
				}

				ModelData data2 = sorter.modelData;
				float scale = ModelData.scales[startPos];

				for (int k = start; k < limit; k++) {
					if (mode <= 2) {
						throw new IllegalStateException();
					}

					values[k] *= scale;
				}

			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrap(e, new StringBuilder().append("em.ab(").append(')').toString());
			}
		}
	}

	/**
	 * Handles a message identified by a value derived from state.opcode. It returns true only for
	 * ops 205 and 326. Ops 300 to 325 act on client.map but still return false, as do unknown ops.
	 * Any salt at or below 1840205387 makes the handled branches throw.
	 */
	static final boolean processMessage(CameraState state, int salt) {
		try {
			int op = state.opcode * -90114151;
			// Op 205 only stores a value into client.resetTimer.
			if (op == 205) {
				if (salt <= 1840205387) {
					throw new IllegalStateException();
				}

				client.resetTimer = -1118040086;
				return true;
			}

			if (op >= 300) {
				if (salt <= 1840205387) {
					throw new IllegalStateException();
				}

				if (op <= 313) {
					if (salt <= 1840205387) {
						throw new IllegalStateException();
					}

					// Ops are paired: the index is the offset halved, and the low bit selects the
					// direction. For example, op 305 gives index 2 with flag true.
					int index = (op - 300) / 2;
					int flagBit = op & 1;
					Map2 map = client.map;
					boolean flag;
					if (flagBit == 1) {
						if (salt <= 1840205387) {
							throw new IllegalStateException();
						}

						flag = true;
					} else {
						flag = false;
					}

					Map2.cycleKitStatic(map, index, flag, 1649327474);
				}
			}

			if (op >= 314) {
				if (salt <= 1840205387) {
					throw new IllegalStateException();
				}

				if (op <= 323) {
					if (salt <= 1840205387) {
						throw new IllegalStateException();
					}

					// Same pairing as above: op 317 gives index 1 with flag true. The range 314 to
					// 323 does not overlap the previous one, which stops at 313.
					int index = (op - 314) / 2;
					int flagBit = op & 1;
					Map2 map = client.map;
					boolean flag;
					if (1 == flagBit) {
						if (salt <= 1840205387) {
							throw new IllegalStateException();
						}

						flag = true;
					} else {
						flag = false;
					}

					map.cycleColor(index, flag, 1950577867);
				}
			}

			// Ops 324 and 325 set the gender to 0 and 1 respectively.
			if (324 == op) {
				if (salt <= 1840205387) {
					throw new IllegalStateException();
				}

				Map2.setGenderStatic(client.map, 0, (byte) 8);
			}

			if (325 == op) {
				Map2.setGenderStatic(client.map, 1, (byte) 38);
			}

			if (326 == op) {
				if (salt <= 1840205387) {
					throw new IllegalStateException();
				}

				// The map state is encoded into a packet built with the connection's cipher and
				// then queued on the connection.
				Checks checks = PacketFactory.create(PacketType.PACKET_ACTION, client.connection.cipher, -2111321415);
				Map2.encodeStatic(client.map, checks.buffer, -586498027);
				client.connection.enqueue(checks, -1243670965);
				return true;
			}

			return false;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("em.nz(").append(')').toString());
		}
	}

	/**
	 * Flushes Engine.current; any runtime failure is rethrown wrapped.
	 */
	public static void resetEngine(byte ignored) {
		try {
			Engine.current.flush();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("em.at(").append(')').toString());
		}
	}

	/**
	 * The arrays are stored by reference, so the sorts and decodes in this class rewrite the
	 * caller's arrays.
	 */
	ModelFaceSorter(ModelData modelData, boolean enabled, int[] vertexIndices, int[] faceDepths, boolean[] faceVisible) {
		this.modelData = modelData;
		this.enabled = enabled;
		this.vertexIndices = vertexIndices;
		this.faceDepths = faceDepths;
		this.faceVisible = faceVisible;
	}

	/**
	 * Has the same shape as renderFacesStatic, but takes its count from vertexOrderAlt and its
	 * neighbours from findLeftAlt, and reads and writes the arrays in the roles shown below. Mode
	 * must be above 2, or the loops throw.
	 */
	void renderFacesWithMode(float[] values, int limit, byte mode) {
		try {
			int count = this.modelData.vertexOrderAlt.length;
			ModelData data = this.modelData;
			int maxDepth = ModelData.ranges[this.modelData.stride - 1];
			boolean[] visible = this.faceVisible;
			this.faceVisible[1] = true;
			visible[0] = true;

			for (int idx = 2; idx < count; idx++) {
				if (mode <= 2) {
					throw new IllegalStateException();
				}

				int left = this.modelData.findLeftAlt(vertexIndices, idx);
				int right = this.modelData.findRight(faceDepths, idx);
				int depth = ModelData.computeDepth(this.modelData, vertexIndices[left], vertexIndices[left], vertexIndices[right], vertexIndices[right], faceDepths[idx]);
				int prev = vertexIndices[idx];
				int above = maxDepth - depth;
				int below = depth;
				int smaller;
				if (above < below) {
					if (mode <= 2) {
						throw new IllegalStateException();
					}

					smaller = above;
				} else {
					smaller = below;
				}

				int window = smaller << 1;
				if (prev != 0) {
					if (mode <= 2) {
						throw new IllegalStateException();
					}

					boolean[] visible2 = this.faceVisible;
					int leftIdx = left;
					this.faceVisible[right] = true;
					visible2[leftIdx] = true;
					this.faceVisible[idx] = true;
					if (prev >= window) {
						if (mode <= 2) {
							throw new IllegalStateException();
						}

						int[] depths = this.faceDepths;
						int faceIdx = idx;
						int newDepth;
						if (above > below) {
							if (mode <= 2) {
								return;
							}

							newDepth = depth + (prev - below);
						} else {
							newDepth = above + (depth - prev) - 1;
						}

						depths[faceIdx] = newDepth;
					} else {
						int[] depths = this.faceDepths;
						int faceIdx = idx;
						int newDepth;
						if (0 != (prev & 1)) {
							if (mode <= 2) {
								throw new IllegalStateException();
							}

							newDepth = depth - (1 + prev) / 2;
						} else {
							newDepth = depth + prev / 2;
						}

						depths[faceIdx] = newDepth;
					}
				} else {
					this.faceVisible[idx] = false;
					vertexIndices[idx] = depth;
				}
			}

			quickSort(0, count - 1, -1827018417);
			int start = 0;
			int startPos = this.modelData.stride * this.faceDepths[0];

			for (int j = 1; j < count; j++) {
				if (mode <= 2) {
					throw new IllegalStateException();
				}

				if (this.faceVisible[j]) {
					int endIdx = this.faceDepths[j];
					int endPos = this.modelData.stride * this.faceDepths[j];
					ModelData.emitRun(this.modelData, start, startPos, endIdx, endPos, values, limit);
					if (endIdx >= limit) {
						if (mode <= 2) {
							throw new IllegalStateException();
						}

						return;
					}

					start = endIdx;
					startPos = endPos;
				}
			}

			ModelData data2 = this.modelData;
			float scale = ModelData.scales[startPos];

			for (int k = start; k < limit; k++) {
				if (mode <= 2) {
					throw new IllegalStateException();
				}

				values[k] *= scale;
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("em.ab(").append(')').toString());
		}
	}
}
