/*
 * Sorts friend entries. Entries on the client's current world come first, then entries with any
 * nonzero world, then primary, then secondary. The last tie-break is rank: ascending for entries
 * with a nonzero world, descending when the world is zero. Every interface comparison method
 * funnels into compareFriends with token 1265388769, so its state checks never throw on these
 * paths. compareOrder applies the same order without the token.
 */
package unnamed;

import net.runelite.api.Friend;

public class FriendRecord extends PlayerRecord implements Friend {
	/**
	 * A true value sorts ahead of an entry where it is false.
	 */
	boolean primary;
	boolean secondary;
	static int counter;

	/**
	 * A failed cast of other surfaces as a wrapped error here. compareNames, compareFirstName,
	 * compareName and compareToObject let the ClassCastException escape unwrapped.
	 */
	@Override
	public int compareByName(NamedEntry other, int check) {
		try {
			return this.compareFriends((FriendRecord)other, 1265388769);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tt.at(" + ')');
		}
	}

	/**
	 * Each rule returns as soon as it separates the two entries, so earlier rules outrank later
	 * ones. If this is on the current world and other is not, the result is -1 whatever the flags
	 * or ranks.
	 */
	int compareFriends(FriendRecord other, int check) {
		try {
			if (client.currentWorld * 192099 == -143139485 * super.world) {
				if (check != 1265388769) {
					throw new IllegalStateException();
				}

				if (client.currentWorld * 192099 != -143139485 * other.world) {
					return -1;
				}
			}

			if (-143139485 * other.world == client.currentWorld * 192099) {
				if (check != 1265388769) {
					throw new IllegalStateException();
				}

				if (super.world * -143139485 != 192099 * client.currentWorld) {
					if (check != 1265388769) {
						throw new IllegalStateException();
					}

					return 1;
				}
			}

			if (super.world * -143139485 != 0) {
				if (check != 1265388769) {
					throw new IllegalStateException();
				}

				if (0 == other.world * -143139485) {
					if (check != 1265388769) {
						throw new IllegalStateException();
					}

					return -1;
				}
			}

			if (other.world * -143139485 != 0) {
				if (check != 1265388769) {
					throw new IllegalStateException();
				}

				if (0 == -143139485 * super.world) {
					if (check != 1265388769) {
						throw new IllegalStateException();
					}

					return 1;
				}
			}

			if (this.primary) {
				if (check != 1265388769) {
					throw new IllegalStateException();
				}

				if (!other.primary) {
					if (check != 1265388769) {
						throw new IllegalStateException();
					}

					return -1;
				}
			}

			if (!this.primary) {
				if (check != 1265388769) {
					throw new IllegalStateException();
				}

				if (other.primary) {
					if (check != 1265388769) {
						throw new IllegalStateException();
					}

					return 1;
				}
			}

			if (this.secondary) {
				if (check != 1265388769) {
					throw new IllegalStateException();
				}

				if (!other.secondary) {
					if (check != 1265388769) {
						throw new IllegalStateException();
					}

					return -1;
				}
			}

			// Reached only when world placement and both flags tie.
			if (!this.secondary && other.secondary) {
				if (check != 1265388769) {
					throw new IllegalStateException();
				}

				return 1;
			} else {
				// The rank difference is returned directly, so only its sign is meaningful. Scaled
				// ranks whose difference overflows int can flip the sign.
				if (super.world * -143139485 != 0) {
					if (check != 1265388769) {
						throw new IllegalStateException();
					}

					return 81147133 * super.rank - other.rank * 81147133;
				} else {
					return 81147133 * other.rank - super.rank * 81147133;
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tt.ab(" + ')');
		}
	}

	@Override
	public int compareNames(NamedEntry other) {
		return this.compareFriends((FriendRecord)other, 1265388769);
	}

	@Override
	public int compareTo(Object other) {
		try {
			return this.compareFriends((FriendRecord)other, 1265388769);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tt.compareTo(" + ')');
		}
	}

	/**
	 * A missing file returns false. The one exception is a check value of 327789397, which turns
	 * the miss into an IllegalStateException. Found bytes are handed to PlayerSyncManager before
	 * true is returned.
	 */
	public static boolean loadAndUnpack(Archive archive, int groupId, int fileId, int check) {
		try {
			byte[] data = Archive.loadFileByIds(archive, groupId, fileId, 348800735);
			if (data == null) {
				if (check == 327789397) {
					throw new IllegalStateException();
				} else {
					return false;
				}
			} else {
				PlayerSyncManager.loadSyncArchive(data, -1847113053);
				return true;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tt.ap(" + ')');
		}
	}

	/**
	 * Same ordering as compareFriends, without the token checks or the exception wrapping.
	 */
	int compareOrder(FriendRecord other) {
		if (client.currentWorld * 192099 == -143139485 * super.world) {
			if (192099 * client.currentWorld != -143139485 * other.world) {
				return -1;
			}
		}

		if (-143139485 * other.world == 192099 * client.currentWorld) {
			if (super.world * -143139485 != 192099 * client.currentWorld) {
				return 1;
			}
		}

		if (-143139485 * super.world != 0) {
			if (0 == -143139485 * other.world) {
				return -1;
			}
		}

		if (-143139485 * other.world != 0) {
			if (0 == -143139485 * super.world) {
				return 1;
			}
		}

		if (this.primary) {
			if (!other.primary) {
				return -1;
			}
		}

		if (!this.primary) {
			if (other.primary) {
				return 1;
			}
		}

		if (this.secondary) {
			if (!other.secondary) {
				return -1;
			}
		}

		if (!this.secondary) {
			if (other.secondary) {
				return 1;
			}
		}

		if (super.world * -143139485 != 0) {
			return 81147133 * super.rank - other.rank * 81147133;
		} else {
			return 81147133 * other.rank - super.rank * 81147133;
		}
	}

	@Override
	public int compareFirstName(NamedEntry other) {
		return this.compareFriends((FriendRecord)other, 1265388769);
	}

	@Override
	public int compareName(NamedEntry other) {
		return this.compareFriends((FriendRecord)other, 1265388769);
	}

	FriendRecord() {
	}

	@Override
	public int compareToObject(Object other) {
		return this.compareFriends((FriendRecord)other, 1265388769);
	}
}
