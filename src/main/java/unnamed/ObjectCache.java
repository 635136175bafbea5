/*
 * Keeps WorldView objects in a Stack keyed by id, alongside two maps from the same keys to a Tier
 * overlay and a FlagSet floor value that fall back to per-cache defaults when a key is absent.
 * Adding a view puts it in the Stack and raises the scaled size; removing one notifies the client
 * callbacks, drops its map entries, unlinks and releases it and lowers size. lastObject is the
 * top-level view: clear re-registers it under key -1, and point searches return it when no other
 * view covers the point. Most instance methods have a static twin taking the cache first, and the
 * constructor must build both maps before calling clear.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public class ObjectCache implements Iterable {
   /** Region ids of the local region set (RegionSnapshot swaps them). */
   static int[] localRegionIds;

	// maps tile keys to Tier overlay ids
	final HashMap tileByKey;

	// maps tile keys to FlagSet movement values
	final HashMap floorByKey;

	/**
	 * Every assignment here comes from createObject with id -1; it survives clear and is the
	 * fallback of findObjectAt and findAt.
	 */
	WorldView lastObject;

	/**
	 * Kept scaled: each add adds 1527564449, each remove subtracts it, and readers multiply by
	 * -1415636127 to get the count.
	 */
	int size;

	/**
	 * Returned by tile lookups when tileByKey has no entry; clear resets it to Tier.LOW.
	 */
	Tier defaultOverlay;

	/**
	 * Returned by floor lookups when floorByKey has no entry; clear resets it to FlagSet.ALL.
	 */
	FlagSet defaultFloor;

	/**
	 * All registered views, stored and found by id through Stack.put and Stack.find.
	 */
	final Stack objects = new Stack(16);

	static final int CHUNK_SIZE = 128;
	static final int SIZE_MASK = 127;
	static final int ENCODING_CONSTANT = 1076101504;

	static Registry registry;
	static int[] values;
	static Resource resource;

	ObjectCache()
	{
		tileByKey = new HashMap(16);
		floorByKey = new HashMap(16);
		size = 0;
		// The maps must exist before this call because clear empties them; -48 is not 1, so clear
		// runs in full.
		clear((byte) -48);
	}

	/**
	 * With b equal to 1 it returns at the first view before anything is removed; other values
	 * remove each view through removeObject, so the callbacks hear of every despawn.
	 */
	void clear(byte b)
	{
		try {
			for (Iterator it = objects.iterator(); it.hasNext();) {
				if (b == 1) {
					return;
				}
				WorldView obj = (WorldView) it.next();
				removeObject(obj, -199661605);
			}

			// Wipes whatever remains and restores the defaults, leaving the cache empty apart from
			// lastObject below.
			objects.clear();
			size = 0;
			tileByKey.clear();
			floorByKey.clear();
			defaultOverlay = Tier.LOW;
			defaultFloor = FlagSet.ALL;

			if (null != lastObject)
			{
				if (b == 1)
				{
					throw new IllegalStateException();
				}

				// lastObject is reset and re-registered under key -1 so it outlives the wipe; size
				// becomes one scaled step, the value a single add from zero gives.
				lastObject.reset(-2068872742);
				Stack.put(objects, lastObject, -1L);
				size = 1527564449;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cr.ak(" + ')');
		}
	}

	WorldView addObjectRect(int x, int y, int level, int extra)
	{
		try {
			// Creates a view with id -1 and DEFAULT type at x, y, level, and makes it the
			// top-level view.
			lastObject = createObject(this, -1, x, y, level, ObjectType.DEFAULT, -1538458793);
			return lastObject;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cr.ab(" + ')');
		}
	}

	public static WorldView setLastObjectRect(ObjectCache cache, int x, int y, int level, int extra)
	{
		if (cache == null) {
			return cache.addObjectRect(x, x, x, x);
		}
		try {
			cache.lastObject = createObject(cache, -1, x, y, level, ObjectType.DEFAULT, -1538458793);
			return cache.lastObject;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cr.ab(" + ')');
		}
	}

	/**
	 * Registers a new view under its id and bumps size; addObjectFront, addObjectNoLink,
	 * addObjectQueued, createObjectInternal, createObject and addObject repeat these steps and
	 * leave lastObject alone.
	 */
	WorldView addObjectTail(int id, int x, int y, int level, ObjectType type)
	{
		WorldView obj = new WorldView(id, x, y, level, type);
		Stack.put(objects, obj, id);
		size += 1527564449;

		return obj;
	}

	WorldView addObjectFront(int id, int x, int y, int level, ObjectType type)
	{
		WorldView obj = new WorldView(id, x, y, level, type);
		Stack.put(objects, obj, id);

		size += 1527564449;
		return obj;
	}

    WorldView addTemporaryObject(int x, int y, int level)
    {
        lastObject = createObject(this, -1, x, y, level, ObjectType.DEFAULT, -1890811702);
        return lastObject;
    }

	WorldView addObjectNoLink(int id, int x, int y, int level, ObjectType type)
	{
		WorldView obj = new WorldView(id, x, y, level, type);

		Stack.put(objects, obj, id);

		size += 1527564449;
		return obj;
	}

	WorldView addObjectQueued(int id, int x, int y, int level, ObjectType type)
	{
		WorldView obj = new WorldView(id, x, y, level, type);

		Stack.put(objects, obj, id);

		size += 1527564449;
		return obj;
	}

	WorldView createObjectInternal(int id, int x, int y, int level, ObjectType type, int guard)
	{
		try {
			WorldView obj = new WorldView(id, x, y, level, type);

			Stack.put(objects, obj, id);

			size += 1527564449;
			return obj;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cr.at(" + ')');
		}
	}

	public static WorldView createObject(ObjectCache cache, int id, int x, int y, int level, ObjectType type, int guard)
	{
		if (cache == null) {
			return cache.createObjectInternal(id, id, id, id, type, id);
		}
		try {
			WorldView obj = new WorldView(id, x, y, level, type);

			Stack.put(cache.objects, obj, id);

			cache.size += 1527564449;
			return obj;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cr.at(" + ')');
		}
	}

	public static WorldView addObject(ObjectCache cache, int id, int x, int y, int level, ObjectType type)
	{
		if (cache == null) {
			cache.allObjects();
		}
		WorldView obj = new WorldView(id, x, y, level, type);
		Stack.put(cache.objects, obj, id);
		cache.size += 1527564449;
		return obj;
	}

	public static WorldView createLastObject(ObjectCache cache, int x, int y, int level)
	{
		if (cache == null) {
			return cache.getObjectSlot(x);
		}
		cache.lastObject = createObject(cache, -1, x, y, level, ObjectType.DEFAULT, -1815652606);
		return cache.lastObject;
	}

	WorldView getCurrentObject()
	{
		return lastObject;
	}

	// Tells the client callbacks that the world view is going away.
	public void notifyDespawned(WorldView obj)
	{
		if (obj != null && MapState.runeLiteClient != null) {
			MapState.runeLiteClient.callbacks.despawnWorldView(obj);
		}
	}

	/**
	 * Callbacks hear of the despawn before the token check, so a call with token -1638628881 has
	 * already notified them when it throws.
	 */
	void removeObject(WorldView obj, int token)
	{
		notifyDespawned(obj);

		try {
			if (null != obj)
			{
				if (token == -1638628881)
				{
					throw new IllegalStateException();
				}


				// The scaled id is the key both maps use for this view's entries.
				int idx = obj.id * 342219453;
				tileByKey.remove(idx);
				floorByKey.remove(idx);
				obj.unlink((byte) -118);
				obj.release();
				size -= 1527564449;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cr.aj(" + ')');
		}
	}

	/**
	 * Same teardown as removeObject without the despawn notice or the token check.
	 */
	void removeObjectQuietly(WorldView obj)
	{
		if (null != obj)
		{
			int idx = obj.id * 342219453;
			tileByKey.remove(idx);
			floorByKey.remove(idx);
			obj.unlink((byte) -11);
			obj.release();
			size -= 1527564449;
		}
	}

	public WorldView getObjectByIndex(int index, int guard)
	{
		try {
			// Stack.find matches the key given to Stack.put, which is the view id.
			return (WorldView) Stack.find(objects, index);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cr.ah(" + ')');
		}
	}

	public WorldView getObjectById(int index)
	{
		return (WorldView) Stack.find(objects, index);
	}

	public WorldView getObjectByKey(int index)
	{
		return (WorldView) Stack.find(objects, index);
	}

	/**
	 * Returns the first view whose rectangle holds x, y, else lastObject; every guard check throws
	 * when guard is at least -1444040365, so findObject passes -1552023333.
	 */
	WorldView findObjectAt(int x, int y, int guard)
	{
		try {
			Iterator it = iterator();
			WorldView obj;

			while (it.hasNext())
			{
				if (guard >= -1444040365)
				{
					throw new IllegalStateException();
				}

				obj = (WorldView) it.next();

				// Views whose scaled id is -1 are skipped and are never returned by the search
				// itself.
				if (-1 == 342219453 * obj.id)
				{
					continue;
				}

				int objX = obj.offsetX * 1409092661;
				int objY = 267347979 * obj.offsetY;
				int maxX = objX + 1095188513 * obj.width;
				int maxY = objY + obj.height * -1077011335;

				// Bounds are half-open: a view at offset 64, 64 with width and height 104 covers
				// 64 through 167, and 168 falls outside.
				if (x >= objX)
				{
					if (guard >= -1444040365)
					{
						throw new IllegalStateException();
					}

					if (y >= objY && x < maxX)
					{
						if (guard >= -1444040365)
						{
							throw new IllegalStateException();
						}

						if (y < maxY)
						{
							if (guard >= -1444040365)
							{
								throw new IllegalStateException();
							}

							return obj;
						}
					}
				}
			}

			return lastObject;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cr.aq(" + ')');
		}
	}

	@Override
	public Iterator iterator()
    {
        try {
        	return objects.iterator();
		} catch (RuntimeException e) {
        	throw ExceptionWrapper.wrap(e, "cr.iterator(" + ')');
		}
    }

	public Iterator objectIterator()
	{
		return objects.iterator();
	}

	public Iterator iterateObjects()
	{
		return objects.iterator();
	}

	public Iterator allObjects()
	{
		return objects.iterator();
	}

	public Iterator listObjects()
	{
		return objects.iterator();
	}

	/**
	 * Both maps get an entry under the same key, so tile and floor lookups stay paired.
	 */
	void putTiles(int key, Tier overlay, FlagSet movement, byte b)
	{
		try {
			tileByKey.put(key, overlay);
			floorByKey.put(key, movement);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cr.as(" + ')');
		}
	}

	Tier getTile(int key)
	{
		Tier overlay = (Tier) tileByKey.get(key);
		// An absent key or a stored null both fall back to defaultOverlay.
		return (null != overlay) ? overlay : defaultOverlay;
	}

	FlagSet getFloorEntry(int key)
	{
		FlagSet move = (FlagSet) floorByKey.get(key);
		return (move != null) ? move : defaultFloor;
	}

	Tier getTileOrDefault(int key)
	{
		Tier overlay = (Tier) tileByKey.get(key);
		return (null != overlay) ? overlay : defaultOverlay;
	}

	FlagSet getFloorOrDefault(int key)
	{
		FlagSet move = (FlagSet) floorByKey.get(key);
		return (move != null) ? move : defaultFloor;
	}

	public static Tier tileOf(ObjectCache cache, int key)
	{
		Tier overlay = (Tier) cache.tileByKey.get(key);
		return (null != overlay) ? overlay : cache.defaultOverlay;
	}

	public Tier tileForKey(int key)
	{
		return lookupTile(this, key, -41210452);
	}

	/**
	 * Only a hit checks guard: a found entry with guard at least -39765325 throws, while a miss
	 * returns defaultOverlay for any guard; tileForKey passes -41210452 so hits return.
	 */
	Tier findTile(int key, int guard)
	{
		try {
			Tier overlay = (Tier) tileByKey.get(key);
			Tier result;
			if (null != overlay) {
				if (guard >= -39765325) {
					throw new IllegalStateException();
				}
				result = overlay;
			} else {
				result = defaultOverlay;
			}
			return result;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cr.az(" + ')');
		}
	}

	public static Tier lookupTile(ObjectCache cache, int key, int guard)
	{
		if (cache == null) {
			return cache.findTile(key, key);
		}
		try {
			Tier overlay = (Tier) cache.tileByKey.get(key);
			Tier result;
			if (null != overlay) {
				if (guard >= -39765325) {
					throw new IllegalStateException();
				}
				result = overlay;
			} else {
				result = cache.defaultOverlay;
			}
			return result;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cr.az(" + ')');
		}
	}

	/**
	 * A found entry with guard at or below 255 throws; a miss returns defaultFloor for any guard.
	 */
	FlagSet getFloor(int key, short guard)
	{
		try {
			FlagSet move = (FlagSet) floorByKey.get(key);
			FlagSet result;
			if (move != null) {
				if (guard <= 255) {
					throw new IllegalStateException();
				}
				result = move;
			} else {
				result = defaultFloor;
			}
			return result;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cr.au(" + ')');
		}
	}

	public static FlagSet lookupFloor(ObjectCache cache, int key, short guard)
	{
		if (cache == null) {
			return cache.getFloor(key, guard);
		}
		try {
			FlagSet move = (FlagSet) cache.floorByKey.get(key);
			FlagSet result;
			if (move != null) {
				if (guard <= 255) {
					throw new IllegalStateException();
				}
				result = move;
			} else {
				result = cache.defaultFloor;
			}
			return result;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cr.au(" + ')');
		}
	}

	/**
	 * Searches the entities of lastObject by key, so lastObject must already be set.
	 */
	MovingEntity getGroup(int index)
	{
		return (MovingEntity) Stack.find(getLastObject(-1682506436).entities, index);
	}

	WorldView getLastObject(int guard)
	{
		try {
			return lastObject;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cr.af(" + ')');
		}
	}

	int getSizeInt(int guard)
	{
		try {
			// Converts the scaled size back to a count.
			return size * -1415636127;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cr.ad(" + ')');
		}
	}

	public static int sizeOf(ObjectCache cache, int guard)
	{
		if (cache == null) {
			return cache.getSizeInt(guard);
		}
		try {
			return cache.size * -1415636127;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cr.ad(" + ')');
		}
	}

	public static int getEncodedSize(ObjectCache cache)
	{
		// Multiplies by 27600863, not the -1415636127 the other size readers use.
		return cache.size * 27600863;
	}

	void applyDefaults(Tier overlay, FlagSet floor, byte b)
	{
		try {
			defaultOverlay = overlay;
			defaultFloor = floor;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cr.av(" + ')');
		}
	}

	public static void updateDefaults(ObjectCache cache, Tier overlay, FlagSet floor, byte b)
	{
		if (cache == null) {
			cache.applyDefaults(overlay, floor, b);
		}
		try {
			cache.defaultOverlay = overlay;
			cache.defaultFloor = floor;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cr.av(" + ')');
		}
	}

	WorldView getActiveObject()
	{
		return lastObject;
	}

	/**
	 * Finds the local view under client.worldViewIndex, gets its component for the current client
	 * cycle, and builds a canvas of that component's width and height carrying its scale;
	 * buildRenderableAlt and buildRenderableAt do the same.
	 */
	Canvas buildRenderableMain()
	{
		WorldView object = getLocalObject(this, -71975085);
		Component2 comp = WorldView.getComponent(object, 695919107 * client.cycle, -1637832161);
		Canvas canvas = IdGenerator.createCanvas(object, comp.getWidth(-507447961),
				comp.getHeight(1777919612), 2095936919);
		canvas.scale = comp.getScale(-42804083);
		return canvas;
	}

	Canvas buildRenderableAlt()
	{
		WorldView object = getLocalObject(this, -71975085);
		Component2 comp = WorldView.getComponent(object, 695919107 * client.cycle, -827894421);
		Canvas canvas = IdGenerator.createCanvas(object, comp.getWidth(-184082967),
				comp.getHeight(1777919612), 1654121056);
		canvas.scale = comp.getScale(163473109);
		return canvas;
	}

	void removeObjectIndex(int index) {
		// A missing key gives null, for which removeObject changes nothing.
		removeObject((WorldView) Stack.find(objects, index), 1466228401);
	}

	void removeAt(int index) {
		removeObject((WorldView) Stack.find(objects, index), -769763670);
	}

	void setDefaults(Tier overlay, FlagSet floor) {
		defaultOverlay = overlay;
		defaultFloor = floor;
	}

	MovingEntity getTileGroupAt(int x, int y) {
		try {
			WorldView object = getLastObject(1307967073);
			return (MovingEntity) Stack.find(object.entities, x);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cr.ac(" + ')');
		}
	}

	MovingEntity getDefaultGroup(int index) {
		try {
			WorldView object = getLastObject(1443254763);
			// The key is the scaled client.worldViewIndex, the same key getLocalEntity and
			// getPlaneGroup use.
			return (MovingEntity) Stack.find(object.entities, 2110948989 * client.worldViewIndex);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cr.aa(" + ')');
		}
	}

	public static MovingEntity getLocalEntity(ObjectCache cache) {
		if (cache == null) {
			cache.iterateObjects();
		}
		return (MovingEntity) Stack.find(cache.getLastObject(154956313).entities, client.worldViewIndex * 2110948989);
	}

	public WorldView getObjectSlot(int index) {
		return getObjectByIndex(index, 808661968);
	}

	void assignDefaults(Tier overlay, FlagSet floor) {
		defaultOverlay = overlay;
		defaultFloor = floor;
	}

	/**
	 * dropEntry, forgetEntry and dropEntries clear both maps under one key, so later lookups for
	 * it fall back to the defaults.
	 */
	void dropEntry(int key) {
		tileByKey.remove(key);
		floorByKey.remove(key);
	}

	void forgetEntry(int key) {
		tileByKey.remove(key);
		floorByKey.remove(key);
	}

	public static void dropEntries(ObjectCache cache, int key) {
		cache.tileByKey.remove(key);
		cache.floorByKey.remove(key);
	}

	void removeTileEntry(int key, int guard) {
		try {
			tileByKey.remove(key);
			floorByKey.remove(key);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cr.ar(" + ')');
		}
	}

	public static void removeEntries(ObjectCache cache, int key, int guard) {
		if (cache == null) {
			cache.removeTileEntry(key, key);
			return;
		}
		try {
			cache.tileByKey.remove(key);
			cache.floorByKey.remove(key);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cr.ar(" + ')');
		}
	}

	void storeFloorEntry(int key, Tier overlay, FlagSet movement) {
		tileByKey.put(key, overlay);
		floorByKey.put(key, movement);
	}

	void storeTileEntry(int key, Tier overlay, FlagSet movement) {
		tileByKey.put(key, overlay);
		floorByKey.put(key, movement);
	}

	void removeObjectAt(int index, int z) {
		try {
			WorldView object = (WorldView) Stack.find(objects, index);
			removeObject(object, -666450250);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cr.ag(" + ')');
		}
	}

	public WorldView
	createObjectAt(int tag, int objectId, int x, int y, ObjectType objectType) {
		return createObject(this, tag, objectId, x, y, objectType, -1538458793);
	}

	MovingEntity getPlaneGroup() {
		WorldView object = getLastObject(1205146026);
		return (MovingEntity) Stack.find(object.entities, client.worldViewIndex * 2110948989);
	}

	MovingEntity getGroupTwo(int index) {
		WorldView object = getLastObject(1624687029);
		return (MovingEntity) Stack.find(object.entities, index);
	}

	Canvas buildRenderableAt(int index) {
		try {
			WorldView object = getLocalObject(this, -71975085);
			Component2 comp = WorldView.getComponent(object, 695919107 * client.cycle,
					1190592204);
			Canvas canvas = IdGenerator.createCanvas(object, comp.getWidth(-1691186649),
					comp.getHeight(1777919612), 934875663);
			canvas.scale = comp.getScale(1424340983);
			return canvas;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cr.ap(" + ')');
		}
	}

	MovingEntity getGroupOne(int index) {
		WorldView object = getLastObject(-581084327);
		return (MovingEntity) Stack.find(object.entities, index);
	}

	int getSize() {
		return size * -1415636127;
	}

	int getCapacity() {
		return size * -1415636127;
	}

	public WorldView findObject(int x, int y) {
		return findObjectAt(x, y, -1552023333);
	}

	WorldView getOrCreateObject(int index) {
		return findObject(index, 808661968);
	}

	WorldView getPrimaryObject() {
		return getObjectByIndex(2110948989 * client.worldViewIndex, 1787215620);
	}

	public static WorldView getLocalObject(ObjectCache cache, int guard) {
		if (cache == null) {
			cache.getOrCreateObject(guard);
		}
		try {
			// The local view is the one registered under the scaled client.worldViewIndex.
			return cache.getObjectByIndex(2110948989 * client.worldViewIndex, -228362051);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cr.ae(" + ')');
		}
	}

	public static Content getContent(ContentHolder holder) {
		return holder.content;
	}

	/**
	 * The view whose area holds world tile x, y (the top-level view's area counts last); the last
	 * view when none does.
	 */
	WorldView findAt(int x, int y, int guard) {
		for (Object object : this) {
			WorldView view = (WorldView) object;
			// Converts to view-local coordinates so the test is 0 <= local < size: tile 70 in a
			// view at offset 64 with width 8 gives local 6, inside.
			int localX = x - view.offsetX * 1409092661;
			int localY = y - view.offsetY * 267347979;
			if (view != MapState.scene && localX >= 0 && localY >= 0 && localX < view.width * 1095188513 && localY < view.height * -1077011335) {
				return view;
			}
		}
		return this.getLastObject(guard);
	}

	/** The overlay kind of the view under key (the top-level one under -1); see getTile. */
	Tier getTier(int key)
	{
		return this.getTile(key);
	}
}
