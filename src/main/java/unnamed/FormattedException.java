/*
 * Pairs an unchecked exception, whose message is built with String.format, with static client
 * helpers: a fresh array of the thirteen PanelType constants, a map load that records its loader
 * in client.activeMapLoader, and sprite lookup through client.spriteCache with a load from an
 * archive on a miss.
 */
package unnamed;

import net.runelite.api.SpritePixels;

public class FormattedException extends RuntimeException {
	public FormattedException(String format, Object[] args) {
		super(String.format(format, args));
	}

	static final int LIMIT = 150;
	public static PanelType[] getPanelTypeValues(byte unused) {
		try {
			return new PanelType[]{PanelType.FIRST, PanelType.SECOND, PanelType.THIRD, PanelType.FOURTH, PanelType.FIFTH, PanelType.SIXTH, PanelType.SEVENTH, PanelType.EIGHTH, PanelType.NINTH, PanelType.TENTH, PanelType.ELEVENTH, PanelType.TWELFTH, PanelType.THIRTEENTH};
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rn.ab(" + ')');
		}
	}
	static final void loadMap(int x, int y, boolean reload, int unused) {
		// Nothing happens only when reload is true and x, y match the current region, so reloading
		// the region already in place is skipped while any other call starts a load.
		if (!reload || x != CurrentRegionX.regionX * -1393230193 || y != CurrentRegionY.regionY * -1752506919) {
			if (!client.$assertionsOff && client.activeMapLoader != null) {
				throw new AssertionError();
			} else {
				// With assertions off, an unfinished earlier load is cancelled and reported before
				// it is replaced, so one loader stays active.
				if (client.activeMapLoader != null) {
					client.logger.error("Loading map {},{},{} while another map load is in progress!", x, y, reload);
					client.activeMapLoader.cancel();
					client.reportError("concurrent map load", null);
				}

				MapLoader loader = new MapLoader(client.mapDataSource, client.mapDataCache, MapResources.shared, MapSettings.create(true));

				// Base coordinates sit six steps below the requested pair at eight units a step: x
				// = 50 gives (50 - 6) * 8 = 352.
				loader.baseX = (x - 6) * 8;
				loader.baseY = (y - 6) * 8;
				loader.regionX = x;
				loader.regionY = y;
				loader.loadId = MapState.current.activeLoadId * 1633830575;

				if (!client.$assertionsOff && client.mapLoadPending) {
					throw new AssertionError();
				} else {
					// Outside game state 30 the loader goes to beginMapLoad, which must leave the
					// state at 25; in state 30 the scene loader is reset and the load is flagged
					// pending instead.
					if (client.gameState * 594629097 != 30) {
						client.beginMapLoad(loader);

						if (!client.$assertionsOff && client.gameState * 594629097 != 25) {
							throw new AssertionError();
						}

						client.pendingRegionData = null;
					} else {
						client.sceneLoader.reset();
						client.mapLoadPending = true;
						MapState.current.activeLoadId = MapState.current.pendingLoadId * 706924623;

						if (!client.$assertionsOff && client.pendingRegionData != null) {
							throw new AssertionError();
						}
					}

					client.activeMapLoader = loader;
					loader.start();
				}
			}
		}
	}
	public static CachedSprite getCachedSprite(Archive archive, int spriteId, int fileId, byte unused) {
		// A cache hit is returned through copy() rather than as the cached object itself.
		SpritePixels pixels = (SpritePixels) client.spriteCache.get(spriteId);
		if (pixels != null) {
			return ((CachedSprite) pixels).copy();
		} else {
			int file = fileId;
			int sprite = spriteId;
			Archive source = archive;

			int guard = 96;

			try {
				CachedSprite result;
				// On a miss the archive entry is unpacked first; if that fails the result is null,
				// otherwise buildSprite makes it.
				if (!FriendRecord.loadAndUnpack(source, sprite, file, -217622394)) {
					if (guard <= 32) {
						throw new IllegalStateException();
					}
					result = null;
				} else {
					result = StringOption.buildSprite((byte) 59);
				}
				return result;
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrap(e, "rn.at(" + ')');
			}
		}
	}

	/** The first sprite of group, file of archive, or null when the archive does not hold it. */
	static Sprite loadSprite(Archive archive, int group, int file, byte guard) {
		return SpriteLoader.loadFirstSprite(archive, group, file);
	}
}
