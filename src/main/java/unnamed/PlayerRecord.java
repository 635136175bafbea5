/*
 * Stores a chat player's world, rank and index as scaled ints. World is written through -487551925
 * and read back through -143139485, and a positive read-back world counts as set. notifyPlayers
 * walks every world view and renders each component whose id is in the client's active list.
 */
package unnamed;

import java.util.Iterator;

import net.runelite.api.ChatPlayer;

public class PlayerRecord extends NamedEntry implements ChatPlayer {
	public int rank;
	public int index;
	public int world;

	/**
	 * The check argument must be below -2009727527, or the first loop pass throws. With no world
	 * views, the loops never run and nothing is checked.
	 */
	static final void notifyPlayers(int check) {
		try {
			// count is read once, so ids must hold at least that many entries.
			int count = 1188562551 * client.componentIdList.activeCount;
			int[] ids = client.componentIdList.activeIndices;
			Iterator iterator = client.worldViews.iterator();

			while(iterator.hasNext()) {
				if (check >= -2009727527) {
					throw new IllegalStateException();
				}

				WorldView view = (WorldView)iterator.next();

				for(int position = 0; position < count; ++position) {
					if (check >= -2009727527) {
						throw new IllegalStateException();
					}

					int id = ids[position];
					Component2 component = (Component2)NodeLookup.lookup(view.nodes, id);
					if (null != component) {
						if (check >= -2009727527) {
							throw new IllegalStateException();
						}

						ModelGroup.renderEntity(view, component, 1, (byte)25);
					}
				}
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tu.ie(" + ')');
		}
	}

	@Override
	public int getWorld() {
		return -143139485 * this.world;
	}

	public int getIndex() {
		return index * -1828883265;
	}

	PlayerRecord() {
		// Raw initial value, interpreted only through the world getters.
		this.world = 487551925;
	}

	public int getWorldId(byte dummy) {
		try {
			return -143139485 * this.world;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tu.bc(" + ')');
		}
	}

	/**
	 * Throws only when the world is positive and check equals 699029794.
	 */
	public boolean hasWorld(int check) {
		try {
			boolean result;
			if (-143139485 * this.world > 0) {
				if (check == 699029794) {
					throw new IllegalStateException();
				}

				result = true;
			} else {
				result = false;
			}

			return result;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tu.bv(" + ')');
		}
	}

	/**
	 * setWorldRankB, setWorldRankC and setWorldFull store the same scaled pair as this method.
	 */
	void setWorldRank(int worldId, int rankValue) {
		this.world = -487551925 * worldId;
		this.rank = rankValue * -2050848683;
	}

	void setWorldRankB(int worldId, int rankValue) {
		this.world = -487551925 * worldId;
		this.rank = rankValue * -2050848683;
	}

	void setWorldRankC(int worldId, int rankValue) {
		this.world = -487551925 * worldId;
		this.rank = rankValue * -2050848683;
	}

	public boolean isWorldSet() {
		return -143139485 * this.world > 0;
	}

	/**
	 * Uses a different multiplier from the other world getters, so its result is not the world
	 * number they return.
	 */
	public int getWorldScaled() {
		return 1033341360 * this.world;
	}

	public boolean isWorldActive() {
		return -143139485 * this.world > 0;
	}

	public int getWorldRaw() {
		return -143139485 * this.world;
	}

	void setWorldFull(int worldId, int rankValue, int dummy) {
		try {
			this.world = -487551925 * worldId;
			this.rank = rankValue * -2050848683;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tu.bh(" + ')');
		}
	}
}
