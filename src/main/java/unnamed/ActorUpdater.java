/*
 * Declares collision checks that subclasses supply for a coordinate in a CollisionMap, plus static
 * helpers: an entry lookup with a fallback, a row fetch from a FloatTable, a guarded start of the
 * worker thread, a count threshold test, and a pass that sends every non-null actor of every world
 * view to ActorUpdates.update. Each static helper rethrows any RuntimeException wrapped by
 * ErrorReporter with a short tag.
 */
package unnamed;

import java.util.Iterator;

public abstract class ActorUpdater {
    public int stepOffset;
    public int slotCount;
    public int slotIndex;
    public int stepLimit;

    static final int THREAD_PRIORITY = 5;

    static ObjectEntry findEntry(int val, int ignored) {
        try {
            ObjectEntry e = (ObjectEntry) EntryLookup.find(EntryTables.get(1390108066), val, (byte) 1);
            if (e == null) e = ObjectEntry.fallback;  // fallback when no entry exists
            return e;
        } catch (RuntimeException ex) {
            throw ErrorReporter.wrap(ex, new StringBuilder().append("kc.af(").append(')').toString());
        }
    }

    protected abstract boolean canMove(int x, int y, int z, CollisionMap map, byte dummy);

    protected abstract boolean canStep(int x, int y, int z, CollisionMap map);

    public static float[] rowFor(FloatTable table, TableKey key) {
        // Resolves the key to a row index through indexOf and returns that row array itself, not a
        // copy, so writes to it change the table.
        return table.rows[table.indexOf(key)];
    }

    protected abstract boolean canUse(int x, int y, int z, CollisionMap map);

    protected ActorUpdater() {}

    static void startWorkerThread(int ignored) {
        try {
            // Holding Worker.lock makes the state check, thread creation and state write one step,
            // so two callers cannot both start a thread.
            synchronized (Worker.lock) {
                if (0 == Worker.state * 213334649) {
                    if (ignored == -1569152607) {
                        throw new IllegalStateException();
                    }
                    Worker.thread = new Thread(new Worker());
                    client.beforeWorkerStart(-1);
                    // Daemon status has to be set before start(), because Thread rejects it once
                    // the thread is alive; priority can still be changed after start.
                    Worker.thread.setDaemon(true);
                    Worker.thread.start();
                    Worker.thread.setPriority(THREAD_PRIORITY);
                }
                // The state is written on every call that gets past the check, even when no thread
                // was started.
                Worker.state = 53804824;
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("kc.aj(").append(')').toString());
        }
    }

    static boolean isThresholdReached(int ignored) {
        try {
            // Returns true only when the count reaches the scaled required count, and a value of
            // ignored at or above the limit makes it throw instead.
            int threshold = GameState.counter.getCount((byte) 100);
            if (threshold >= 1234672651 * client.requiredCount) {
                if (ignored >= -1581295546) {
                    throw new IllegalStateException();
                }
                return true;
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("kc.pm(").append(')').toString());
        }
    }

    static final void flushPendingUpdates(byte dummy) {
        try {
            Iterator<WorldView> worldIter = client.worldViews.iterator();
            while (true) {
                boolean hasNext = worldIter.hasNext();
                if (!hasNext) return;
                // Any dummy of 8 or less throws on the first world view, so callers have to pass a
                // larger value.
                if (dummy <= 8) {
                    throw new IllegalStateException();
                }
                WorldView world = worldIter.next();
                Iterator<Actor> actorIter = world.actors.iterator();
                while (true) {
                    boolean more = actorIter.hasNext();
                    if (!more) break;
                    if (dummy <= 8) {
                        throw new IllegalStateException();
                    }
                    Actor actor = actorIter.next();
                    // Null actor slots are skipped, and each remaining actor is updated with its
                    // config key scaled by the constant.
                    if (null != actor) {
                        if (dummy <= 8) {
                            throw new IllegalStateException();
                        }
                        ActorUpdates.update(world, actor, actor.config.key * -1943802719, (byte) -5);
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("kc.im(").append(')').toString());
        }
    }
}
