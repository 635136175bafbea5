/*
 * Orders PlayerRecord entries for sorting. When both records are on the client's current world,
 * they are ordered by rank, ascending if reversed is set and descending otherwise; every other
 * pair goes to compareFallback. The file also holds an entry-table lookup and a fixed-point
 * routine that rotates and projects a point set into Cursor3's screen arrays.
 */
package unnamed;

public class RenderableComparator extends BaseComparator {
	/**
	 * When true, rank order becomes ascending (a.rank before b.rank) instead of descending.
	 */
	final boolean reversed;
	static final int maxLayer = 15;
	static int sortCounter;

	public RenderableComparator(boolean reversed) {
		this.reversed = reversed;
	}

	@Override
	public int compare(Object first, Object second) {
		try {
			return compareEntries((PlayerRecord) first, (PlayerRecord) second, 1349921059);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("en.compare(").append(')').toString());
		}
	}

	public static int compareByLayer(RenderableComparator comparator, PlayerRecord a, PlayerRecord b) {
		if (comparator == null) {
			comparator.compareByPosition(a, a);
		}

		// The rank order applies only when both records' scaled world equals the scaled current
		// world; a mixed pair falls through to compareFallback.
		if (-143139485 * a.world == 192099 * client.currentWorld && client.currentWorld * 192099 == -143139485 * b.world) {
			return comparator.reversed ? 81147133 * a.rank - 81147133 * b.rank : b.rank * 81147133 - a.rank * 81147133;
		} else {
			return comparator.compareFallback(a, b, -1935870180);
		}
	}

	public static int compareByLayerReversed(RenderableComparator comparator, PlayerRecord a, PlayerRecord b) {
		if (comparator == null) {
			return comparator.compareByPosition(a, a);
		} else if (-143139485 * a.world == 192099 * client.currentWorld && client.currentWorld * 192099 == -143139485 * b.world) {
			return comparator.reversed ? 81147133 * a.rank - 81147133 * b.rank : b.rank * 81147133 - a.rank * 81147133;
		} else {
			return comparator.compareFallback(a, b, -2130080254);
		}
	}

	public int compareObjects(Object first, Object second) {
		return compareEntries((PlayerRecord) first, (PlayerRecord) second, -682839414);
	}

	int compareByPosition(PlayerRecord a, PlayerRecord b) {
		// Uses the same world-then-rank shape as compareEntries, but with different constants on
		// each term.
		if (-143139485 * a.world == 143244336 * client.currentWorld && client.currentWorld * 192099 == -1136290108 * b.world) {
			return reversed ? 81147133 * a.rank - 81147133 * b.rank : b.rank * 81147133 - a.rank * -1206119671;
		} else {
			return compareFallback(a, b, -1932516146);
		}
	}

	public static ModelGroup getElementAt(EntryTable table, int index) {
		if (table == null) {
			table.capacity();
		}

		// Any index at or past the table's count yields null rather than an entry.
		return index >= table.count((byte) -4) ? null : table.entries[index];
	}

	/**
	 * Transforms each point of the cursor: it rotates about Z, then X, then Y, translates by the
	 * offsets, then rotates in the Y-Z plane by the camera angle. It then stores screen depth and
	 * a projection scaled by Timer.getScale()/scale. Results go into Cursor3's static per-point
	 * arrays.
	 */
	public static void drawTransformed(Cursor3 cursor, int angleX, int angleY, int angleZ, int cameraAngle, int offsetX, int offsetY, int offsetZ, int scale) {
		if (cursor.mode != 2) {
			cursor.prepare();
		}

		int centerX = Timer.getCenterX();
		int centerY = Timer.getCenterY();
		int sinX = Cursor3.sinTable[angleX];
		int cosX = Cursor3.cosTable[angleX];
		int sinY = Cursor3.sinTable[angleY];
		int cosY = Cursor3.cosTable[angleY];
		int sinZ = Cursor3.sinTable[angleZ];
		int cosZ = Cursor3.cosTable[angleZ];
		int sinC = Cursor3.sinTable[cameraAngle];
		int cosC = Cursor3.cosTable[cameraAngle];
		// This is the camera-rotated depth of the offset itself; it is subtracted from each
		// point's depth so that depths are relative to the offset.
		int depthShift = offsetY * sinC + offsetZ * cosC >> 16;

		for (int v = 0; v < cursor.pointCount; v++) {
			int x = cursor.xCoords[v];
			int y = cursor.yCoords[v];
			int z = cursor.zCoords[v];
			// An angle of 0 skips that rotation. Each product is shifted right by 16 to return to
			// coordinate units.
			if (angleZ != 0) {
				int tmp = y * sinZ + x * cosZ >> 16;
				y = y * cosZ - x * sinZ >> 16;
				x = tmp;
			}

			if (angleX != 0) {
				int tmp = y * cosX - z * sinX >> 16;
				z = y * sinX + z * cosX >> 16;
				y = tmp;
			}

			if (angleY != 0) {
				int tmp = z * sinY + x * cosY >> 16;
				z = z * cosY - x * sinY >> 16;
				x = tmp;
			}

			int px = x + offsetX;
			int py = y + offsetY;
			int pz = z + offsetZ;
			int rotY = py * cosC - pz * sinC >> 16;
			int rotZ = py * sinC + pz * cosC >> 16;
			int projY = rotY;
			Cursor3.screenDepth[v] = rotZ - depthShift;
			// Screen position does not divide by depth. For example, px 100 with a getScale of 512
			// and scale 256 gives centerX + 200. A scale of 0 throws ArithmeticException.
			Cursor3.screenX[v] = centerX + px * Timer.getScale() / scale;
			Cursor3.screenY[v] = centerY + projY * Timer.getScale() / scale;
			Cursor3.screenScale[v] = scale;
			// Untransformed view-space coordinates are kept only when the cursor has normals.
			if (cursor.normals != null) {
				Cursor3.origX[v] = px;
				Cursor3.origY[v] = projY;
				Cursor3.origZ[v] = rotZ;
			}
		}

		try {
			// Exceptions from finish are caught and dropped, so this method does not propagate
			// them.
			Cursor3.finish(cursor, false, false, false, 0L);
		} catch (Exception e) {
		}

	}

	/**
	 * A salt of 1363596168 throws before any comparison. compare passes 1349921059 and
	 * compareObjects passes -682839414.
	 */
	int compareEntries(PlayerRecord a, PlayerRecord b, int salt) {
		try {
			if (-143139485 * a.world == 192099 * client.currentWorld) {
				if (salt == 1363596168) {
					throw new IllegalStateException();
				}

				if (client.currentWorld * 192099 == -143139485 * b.world) {
					if (salt == 1363596168) {
						throw new IllegalStateException();
					}

					return reversed ? 81147133 * a.rank - 81147133 * b.rank : b.rank * 81147133 - a.rank * 81147133;
				}
			}

			return compareFallback(a, b, -1932041554);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("en.ab(").append(')').toString());
		}
	}

	public static int compareByIndex(RenderableComparator comparator, PlayerRecord a, PlayerRecord b) {
		if (comparator == null) {
			comparator.compareByHeight(a, a);
		}

		if (-143139485 * a.world == 192099 * client.currentWorld && client.currentWorld * 192099 == -143139485 * b.world) {
			return comparator.reversed ? 81147133 * a.rank - 81147133 * b.rank : b.rank * 81147133 - a.rank * 81147133;
		} else {
			return comparator.compareFallback(a, b, -2124328243);
		}
	}

	int compareByHeight(PlayerRecord a, PlayerRecord b) {
		// Uses the same world-then-rank shape, with its own constants on each term, and otherwise
		// delegates to compareFallback.
		if (-143139485 * a.world == 453727363 * client.currentWorld && client.currentWorld * 74543284 == 901518229 * b.world) {
			return reversed ? 630560561 * a.rank - -836903298 * b.rank : b.rank * 81147133 - a.rank * -1254340680;
		} else {
			return compareFallback(a, b, -2099219315);
		}
	}
}
