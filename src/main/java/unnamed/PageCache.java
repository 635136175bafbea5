/*
 * Holds an optional array of page strings with bounds-checked lookups, plus an int flag word whose
 * low five bits are tested by index. Many setters and static helpers write the same few fields,
 * and several apply a fixed int multiplier on write or read. Some methods take a guard argument
 * that either throws IllegalStateException for certain values or is ignored. Caught runtime
 * exceptions are rethrown through ExceptionWrapper.wrap with a short tag.
 */
package unnamed;

public final class PageCache extends LinkedNode {
	public static final int DEFAULT_LIMIT = 50;
	public static final int MAX_RETRY_COUNT = 69;
	static final int MAX_PAGES = 100;
	static final int BUFFER_SIZE = 4096;
	static final String profileName = "oldschool";
	static CacheLoader cacheLoader;
	static Slot[] pageStore;

	int sizeHint;
	int flags;
	String[] pages;
	int fileSize;
	int itemCount;
	int bufferCount;
	int pageTotal;
	int slotIndex;
	int level = 0;
	int version = 830487995;
	int capacity;
	int pageIndex;
	int lastAccess;
	int hashCode;
	int offset;
	/*
	 * As a pending spawn of a scene object (MovingEntity.findOrAddEntry): where (level is the
	 * plane, x, y), what kind of object (type), the object and its rotation and shape, its state,
	 * and the cycle it starts at; version holds the cycle it ends at, pages its actions and flags
	 * its variant. All kept encoded by their writers.
	 */
	int type;
	int x;
	int y;
	int state;
	int id;
	int rotation;
	int shape;
	int startCycle;

	PageCache() {
		this.flags = 213446949;
	}

	void storePages(final String[] pages, byte guard) {
		try {
			this.pages = pages;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cc.at(" + ')');
		}
	}

	void setFlagsFrom(final int flags) {
		// The product wraps on int overflow. Flag tests multiply by -2122542349 before masking, so
		// every flags writer should store through this same factor.
		this.flags = flags * 1669453371;
	}

	boolean isPageLoaded(final int index) {
		// Returns false for a null array, an index outside the array, or an empty slot, so it
		// never throws on bad indices.
		return this.pages != null && index >= 0 && index < this.pages.length && this.pages[index] != null;
	}

	boolean testFlag(final int index) {
		// An index outside 0..4 returns true without reading flags. For example, index 7 gives
		// true, and index 2 tests mask 1 << 2 = 4.
		if (index < 0 || index > 4) return true;
		return (-2122542349 * this.flags & 1 << index) != 0;
	}

	void replacePages(final String[] pages) {
		this.pages = pages;
	}

	String getPageAt(final int index) {
		// Null comes back both for an out-of-range index and for an empty slot, so use
		// isPageLoaded to tell them apart.
		if (this.pages != null && index >= 0 && index < this.pages.length) {
			return this.pages[index];
		} else {
			return null;
		}
	}

	boolean checkFlag(final int index) {
		// Same check and same result as testFlag for every index.
		if (index < 0 || index > 4) return true;
		return (-2122542349 * this.flags & 1 << index) != 0;
	}

	boolean isFlagSet(final int index) {
		// Same check and same result as testFlag for every index.
		if (index < 0 || index > 4) return true;
		return (-2122542349 * this.flags & 1 << index) != 0;
	}

	public static void setFlagsOf(final PageCache cache, final int page, final int guard) {
		if (cache == null) {
			cache.setCount(page, page);
			return;
		}

		try {
			// Uses the same factor as setStatus, and the guard is not read.
			cache.flags = page * 1669453371;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cc.ab(" + ')');
		}
	}

	public void setLevel(final int level) {
		// Stored multiplied by -1615112437, with int wraparound.
		this.level = level * -1615112437;
	}

	void setPages(final String[] pages) {
		this.pages = pages;
	}

	void setStatus(final int flags) {
		this.flags = flags * 1669453371;
	}

	void setMode(final int flags) {
		this.flags = flags * 1669453371;
	}

	void setCount(final int count, final int guard) {
		try {
			// Scaled by the same factor as flags, and the guard is not read.
			this.itemCount = count * 1669453371;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cc.ab(" + ')');
		}
	}

	public static boolean hasPageOf(PageCache cache, int index, int guard) {
		if (cache == null) {
			return cache.hasPage(index, index);
		} else {
			try {
				if (null != cache.pages) {
					// Once pages is non-null, a guard equal to 1712728584 throws
					// IllegalStateException, which the catch then wraps.
					if (guard == 1712728584) {
						throw new IllegalStateException();
					}
					if (index >= 0) {
						if (guard == 1712728584) {
							throw new IllegalStateException();
						}
						if (index < cache.pages.length && cache.pages[index] != null) {
							if (guard == 1712728584) {
								throw new IllegalStateException();
							}
							return true;
						}
					}
				}
				return false;
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrap(e, "cc.aj(" + ')');
			}
		}
	}

	public static void storePagesOf(final PageCache cache, final String[] pages, final byte guard) {
		if (cache == null) {
			cache.storePages(pages, guard);
		}

		try {
			// Keeps the caller's array reference, as setPages does.
			cache.pages = pages;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cc.at(" + ')');
		}
	}

	/**
	 * Same bounds and null-slot checks as isPageLoaded, plus the guard rule described for
	 * hasPageOf.
	 */
	boolean hasPage(final int index, final int guard) {
		try {
			if (null != this.pages) {
				if (guard == 1712728584) {
					throw new IllegalStateException();
				}
				if (index >= 0) {
					if (guard == 1712728584) {
						throw new IllegalStateException();
					}
					if (index < this.pages.length && this.pages[index] != null) {
						if (guard == 1712728584) {
							throw new IllegalStateException();
						}
						return true;
					}
				}
			}
			return false;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cc.aj(" + ')');
		}
	}

	String getPage(final int index, final byte guard) {
		try {
			// A null array returns null before the guard is looked at.
			if (null == this.pages) return null;
			// Otherwise the guard must be 7. Any other value throws, and the catch wraps the
			// exception.
			if (guard != 7) {
				throw new IllegalStateException();
			} else if (index >= 0 && index < this.pages.length) {
				if (guard != 7) {
					throw new IllegalStateException();
				} else {
					return this.pages[index];
				}
			} else {
				return null;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cc.ah(" + ')');
		}
	}

	public int getId() {
		// Returns version times 1077543053 with int wraparound, so the raw field value is never
		// returned directly.
		return this.version * 1077543053;
	}



	boolean hasFlag(final int index, final int guard) {
		try {
			// A negative index returns true before any guard check. For other indices the guard
			// must exceed 41113153. For example, hasFlag(2, 41113154) tests mask 4, just as
			// testFlag(2) does.
			if (index < 0) return true;
			if (guard <= 41113153) {
				throw new IllegalStateException();
			}

			if (index > 4) return true;
			if (guard <= 41113153) {
				throw new IllegalStateException();
			}

			boolean result;
			if ((-2122542349 * this.flags & 1 << index) != 0) {
				if (guard <= 41113153) {
					throw new IllegalStateException();
				}

				result = true;
			} else {
				result = false;
			}

			return result;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cc.ag(" + ')');
		}
	}

}
