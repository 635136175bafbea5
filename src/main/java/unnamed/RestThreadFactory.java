/*
 * Builds daemon threads for REST request work, all placed in one thread group chosen at
 * construction and named from the context's name plus a counter. Every thread-building method here
 * makes the same kind of thread and draws from the same AtomicInteger, so names stay unique
 * whichever method a caller uses. The class also carries static helpers: one queues a request
 * record under the queue's lock and then starts a worker thread, and another replaces the client
 * session only when it differs.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class RestThreadFactory implements ThreadFactory {

	final RestContext context;
	final AtomicInteger counter;
	static final int MAX_POOL = 10;
	static final int THREAD_PRIORITY = 5;
	final ThreadGroup group;
	static final int LIMIT = 8;
	static CurveStore curveStore;
	public static final int DEFAULT_TIMEOUT = 35;
	static final int RETRY_LIMIT = 9;

	@Override
	public Thread newThread(Runnable r) {
		try {
			// With a context named "api", the first thread is "api-rest-request-1" and the next
			// "api-rest-request-2", since getAndIncrement returns the old value; a stack size of 0
			// leaves the stack size to the JVM.
			Thread t = new Thread(this.group, r, (this.context.name + "-rest-request-") + (this.counter.getAndIncrement()), 0L);
			// Daemon threads do not keep the JVM alive once other threads finish; priority 5
			// equals Thread.NORM_PRIORITY.
			t.setDaemon(true);
			t.setPriority(THREAD_PRIORITY);
			return t;
		} catch (RuntimeException e) {
			// Runtime failures are rethrown wrapped with a method label so the failing call can be
			// traced.
			throw ExceptionWrapper.wrap(e, ("au.newThread(" + ')'));
		}
	}

	public Thread createThread(Runnable r) {
		Thread t = new Thread(this.group, r, (this.context.name + "-rest-request-") + (this.counter.getAndIncrement()), 0L);
		t.setDaemon(true);
		t.setPriority(THREAD_PRIORITY);
		return t;
	}

	public static Thread createThreadFor(RestThreadFactory factory, Runnable r) {
		if (null == factory) {
			factory.startThread(r);
		}

		final Thread t = new Thread(factory.group, r,
				(factory.context.name + "-rest-request-") + (factory.counter.getAndIncrement()), 0L);
		t.setDaemon(true);
		t.setPriority(THREAD_PRIORITY);
		return t;
	}

	public static Thread createThreadOf(RestThreadFactory factory, Runnable r) {
		final Thread t = new Thread(factory.group, r,
				(factory.context.name + "-rest-request-") + (factory.counter.getAndIncrement()), 0L);
		t.setDaemon(true);
		t.setPriority(THREAD_PRIORITY);
		return t;
	}

	public Thread makeThread(Runnable r) {
		final Thread result = new Thread(this.group, r,
				(this.context.name + "-rest-request-") + (this.counter.getAndIncrement()), 0L);
		result.setDaemon(true);
		result.setPriority(THREAD_PRIORITY);
		return result;
	}

	public Thread spawnThread(Runnable r) {
		final Thread spawned = new Thread(this.group, r,
				this.context.name + "-rest-request-" + this.counter.getAndIncrement(), 0L);
		spawned.setDaemon(true);
		spawned.setPriority(THREAD_PRIORITY);

		return spawned;
	}

	static void enqueueRequest(int requestId, RequestType requestType, CurveStore curveStore, int dummy) {
		try {
			RequestRecord con = new RequestRecord();
			con.status = -872908047;
			con.id = requestId;
			con.type = requestType;
			con.curveStore = curveStore;
			// Locking the shared queue keeps enqueues from different threads from interleaving
			// with each other or with other code that locks the same object.
			synchronized (ErrorLog.queue) {
				ErrorLog.queue.enqueue(con);
			}

			// The worker is started only after the record is queued, so it can find the record
			// when it runs.
			ActorUpdater.startWorkerThread(862458741);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "au.at" + '(' + ')');
		}
	}

	RestThreadFactory(RestContext context) {
		this.context = context;
		// Starting at 1 makes thread numbering begin at 1 rather than 0.
		this.counter = new AtomicInteger(1);
		SecurityManager securityManager = System.getSecurityManager();
		// A present security manager decides the group; otherwise threads join the constructing
		// thread's group.
		this.group = securityManager != null ? securityManager.getThreadGroup() :
				Thread.currentThread().getThreadGroup();
	}

	static void setClient(Session clientSession, int dummy) {
		try {
			// Assigning the same session again is skipped, so the field changes only when a
			// different session arrives.
			if (client.session == clientSession) {
				return;
			} else {
				client.session = clientSession;
				return;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, ("au.hk(" + ')'));
		}
	}

	public Thread startThread(Runnable runnable) {
		Thread thread = new Thread(this.group, runnable,
				(this.context.name + "-rest-request-") + (this.counter.getAndIncrement()), 0L);
		thread.setDaemon(true);
		thread.setPriority(THREAD_PRIORITY);
		return thread;
	}

}
