/*
 * Runs a background worker that takes URL requests from a queue and passes each to the subclass's
 * processRequest, and provides helpers that set up a URLConnection and read its body and status
 * into a ResourceRequest. The constructor starts the worker thread at once, so requests can be
 * queued as soon as the object exists. The queue is shared between callers and the worker and is
 * only touched while holding this object's monitor; queueing methods add and notify, and the
 * worker polls and waits. Stopping sets the volatile flag, wakes the worker and joins it. The read
 * helpers store the body first, then the status code, and record the status even when the read
 * fails.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Subclasses supply processRequest, which receives each dequeued request on the worker thread.
 */
public abstract class ResourceLoader implements Runnable {

    /**
     * Returns the request at once; the worker fills in body and result later, so the caller must
     * not read them until processing is done.
     */
    public ResourceRequest queueRequest(URL url) {
        ResourceRequest request = new ResourceRequest(url);
        synchronized (this) {
            queue.add(request);
            // Wakes the worker if it is blocked in wait() on an empty queue; notify must be called
            // while holding the monitor, hence inside the block.
            notify();
        }
        return request;
    }

    public static void configureConnection(
            ResourceLoader inc,
            URLConnection connection) {
        if (inc == null) {
            inc.stopWorker();
        }
        // Both timeouts are 5000 ms, so a stalled connect or read fails with an IOException
        // instead of blocking the worker.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setUseCaches(false);
        connection.setRequestProperty("Connection", "close");
        connection.setRequestProperty("User-Agent",
                new StringBuilder().append("OldSchoolRuneScape/").append(-327261475 * inc.revision).toString());
    }

    public static void initDefaults(ClientSettings settings) {
        if (settings == null) {
            settings.reset();
        } else {
            settings.connectTimeout = 2015990003;
            settings.readTimeout = 1106987155;
            settings.maxRetries = -626858447;
            settings.pollInterval = 128767450;
        }
    }

    /**
     * Loops until stopped is set; an exception from one request is logged and the loop moves on to
     * the next, so one bad request does not end the worker.
     */
    @Override
    public void run() {
        try {
            while (!stopped) {
                try {
                    ResourceRequest request;
                    synchronized (this) {
                        request = queue.poll();
                        // On an empty queue the worker waits without holding the monitor, and
                        // after waking it goes back to the stopped check, so a wake-up from stop
                        // ends the loop and one from queueRequest leads to a fresh poll.
                        if (request == null) {
                            try {
                                wait();
                            } catch (InterruptedException e) {
                            }
                            continue;
                        }
                    }
                    processRequest(request, -2003495708);
                } catch (Exception exception) {
                    ErrorLog.log(null, exception, (byte) 111);
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e,
                    new StringBuilder().append("eu.run(").append(')').toString());
        }
    }

    abstract void processRequest(ResourceRequest request, int i) throws IOException;

    /**
     * Same steps as stop, except that a RuntimeException is wrapped with a tag before it is
     * rethrown.
     */
    public void shutdown(int i) {
        try {
            stopped = true;
            try {
                synchronized (this) {
                    notify();
                }
                // Blocks until the worker has left its loop; if this thread is interrupted the
                // join is abandoned and shutdown returns without waiting.
                thread.join();
            } catch (InterruptedException e) {
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e,
                    new StringBuilder().append("eu.af(").append(')').toString());
        }
    }

    /**
     * Reads the whole body into request.body and then stores the scaled status code in
     * request.result; an IOException leaves body null but still records the status.
     */
    void readResponse(URLConnection conn, ResourceRequest request, int i)
    {
        try {
            DataInputStream stream = null;

            try {
                int length = conn.getContentLength();

                stream = new DataInputStream(conn.getInputStream());

                byte[] data;
                // A known content length allows one exact-size array filled by readFully, which
                // throws EOFException, an IOException, if the stream ends early.
                if (length >= 0) {
                    if (i != 16711935)
                        throw new IllegalStateException();
                    data = new byte[length];
                    stream.readFully(data);
                } else {
                    // With an unknown length the body is built chunk by chunk: reads of 5000 and
                    // then 1200 bytes grow data from 0 to 5000 to 6200, copying the earlier bytes
                    // each time.
                    data = new byte[0];
                    byte[] buff = BufferPool.acquire(5000, false, (byte) 102);
                    for (int k = stream.read(buff); k > -1; k = stream.read(buff)) {
                        if (i != 16711935) {
                            return;
                        }
                        byte[] dataTemp = new byte[data.length + k];
                        System.arraycopy(data, 0, dataTemp, 0, data.length);
                        System.arraycopy(buff, 0, dataTemp, data.length, k);
                        data = dataTemp;
                    }
                    BufferUtil.release(buff, -932312060);
                }
                request.body = data;
            } catch (IOException e) {
                request.body = null;
            } catch (Throwable t) {
                request.result = fetchResponseCode(this, conn, (byte) 62) * 1255402891;
                throw t;
            }
            request.result = fetchResponseCode(this, conn, (byte) 62) * 1255402891;
            if (null != stream)
                if (i == 16711935) {
                    try {
                        stream.close();
                    } catch (IOException e) {}
                } else {
                    throw new IllegalStateException();
                }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e,
                    (new StringBuilder()).append("eu.aj(").append(')').toString());
        }
    }

    /**
     * The revision is stored multiplied by a constant, and readers multiply it by another constant
     * before use.
     */
    ResourceLoader(int i) {
        queue = new LinkedList<ResourceRequest>();
        thread = new Thread(this);
        stopped = false;
        // A priority of 1 is Thread.MIN_PRIORITY, so background loading yields to other threads.
        thread.setPriority(1);
        thread.start();
        revision = i * 106988917;
    }

    public static ResourceRequest queueRequestFor(ResourceLoader inc, URL url) {
        if (inc == null) {
            inc.stop();
        }
        ResourceRequest request = new ResourceRequest(url);
        // Synchronizes on the given loader, which is the same monitor its worker waits on, so this
        // behaves like queueRequest.
        synchronized (inc) {
            inc.queue.add(request);
            inc.notify();
        }
        return request;
    }

    /**
     * Runs the polling loop on the calling thread instead of the worker thread; while the worker
     * is also running, both take from the same queue, and because poll happens under the lock each
     * request is taken only once.
     */
    public static void processQueue(ResourceLoader worker) {
        while (!worker.stopped) {
            try {
                ResourceRequest request;
                synchronized (worker) {
                    request = worker.queue.poll();
                    if (request == null) {
                        try {
                            worker.wait();
                        } catch (InterruptedException e) {
                        }
                        continue;
                    }
                }
                worker.processRequest(request, -2003495708);
            } catch (Exception exception) {
                ErrorLog.log(null, exception, (byte) 30);
            }
        }
    }

    void configureConnectionWith(URLConnection conn, int i) {
        try {
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setUseCaches(false);
            conn.setRequestProperty("Connection", "close");
            conn.setRequestProperty("User-Agent", new StringBuilder().append("OldSchoolRuneScape/").append(-327261475 * revision).toString());
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("eu.ag(").append(')').toString());
        }
    }

    abstract void execute(ResourceRequest request) throws IOException;

    /**
     * Starts from ResourceRequest.defaultStatusCode scaled by a constant and replaces it with the
     * real code only for an HTTP connection whose getResponseCode succeeds; a null or non-HTTP
     * connection, or an IOException, returns the default.
     */
    int getResponseCode2(URLConnection conn) {
        int statusCode = -1414257503 * ResourceRequest.defaultStatusCode;
        if (null != conn) {
            try {
                if (conn instanceof HttpURLConnection) {
                    statusCode = ((HttpURLConnection) conn).getResponseCode();
                }
            } catch (IOException e) {
            }
        }
        return statusCode;
    }

    public static void readResponseFor(ResourceLoader inc,
            URLConnection connection,
            ResourceRequest request) {
        if (inc == null) {
            inc.responseCodeOrUnknown(connection);
        }
        DataInputStream stream = null;
        boolean readFailed = false;
        try {
            int length = connection.getContentLength();
            stream = new DataInputStream(connection.getInputStream());
            byte[] data;
            if (length >= 0) {
                data = new byte[length];
                stream.readFully(data);
            } else {
                data = new byte[0];
                byte[] buff = BufferPool.acquire(5000, false, (byte) 76);
                for (int read = stream.read(buff); read > -1; read
                        = stream.read(buff)) {
                    byte[] dataTemp = new byte[data.length + read];
                    System.arraycopy(data, 0, dataTemp, 0, data.length);
                    System.arraycopy(buff, 0, dataTemp, data.length, read);
                    data = dataTemp;
                }
                BufferUtil.release(buff, -1270209123);
            }
            request.body = data;
        } catch (IOException e) {
            request.body = null;
            readFailed = true;
        } catch (Throwable t) {
            request.result = fetchResponseCode(inc, connection, (byte) 62) * 1255402891;
            throw t;
        }
        // each outcome stores the status code with the same multiplier
        if (readFailed) {
            request.result = fetchResponseCode(inc, connection, (byte) 62) * 1255402891;
        } else {
            request.result = fetchResponseCode(inc, connection, (byte) 62) * 1255402891;
        }
        if (null != stream) {
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
    }

    int responseCodeOrDefault(URLConnection connection) {
        // The default here is scaled by a different constant from the one used in
        // responseCodeOrUnknown and getResponseCode2.
        int responseCode = 2027940372 * ResourceRequest.defaultStatusCode;
        if (null != connection) {
            try {
                if (connection instanceof HttpURLConnection) {
                    responseCode = ((HttpURLConnection) connection).getResponseCode();
                }
            } catch (IOException e) {
            }
        }
        return responseCode;
    }

    int responseCodeOrUnknown(URLConnection connection) {
        int responseCode = -1414257503 * ResourceRequest.defaultStatusCode;
        if (null != connection) {
            try {
                if (connection instanceof HttpURLConnection) {
                    responseCode = ((HttpURLConnection) connection).getResponseCode();
                }
            } catch (IOException e) {
            }
        }
        return responseCode;
    }

    /**
     * Instance form of processQueue; it blocks the caller until stopped is set.
     */
    public void runQueue() {
        while (!stopped) {
            try {
                ResourceRequest request;
                synchronized (this) {
                    request = queue.poll();
                    if (request == null) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                        }
                        continue;
                    }
                }
                processRequest(request, -2003495708);
            } catch (Exception exception) {
                ErrorLog.log(null, exception, (byte) 115);
            }
        }
    }

    public static void configureConnectionFor(ResourceLoader inc, URLConnection connection) {
        if (inc == null) {
            inc.getResponseCode2(connection);
        }
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setUseCaches(false);
        connection.setRequestProperty("Connection", "close");
        connection.setRequestProperty("User-Agent",
                new StringBuilder().append("OldSchoolRuneScape/").append(-327261475 * inc.revision).toString());
    }

    /**
     * Throws IllegalStateException when the connection is non-null and check is not 62; every
     * caller in this class passes 62.
     */
    public static int fetchResponseCode(ResourceLoader inc, URLConnection connection, byte check) {
        if (inc == null) {
            inc.fetchStatusCode(connection, check);
        }
        try {
            int responseCode = -1414257503 * ResourceRequest.defaultStatusCode;
            if (null != connection) {
                if (check != 62) {
                    throw new IllegalStateException();
                }
                try {
                    if (connection instanceof HttpURLConnection) {
                        if (check != 62) {
                            throw new IllegalStateException();
                        }
                        // For HTTP this call may block while the response headers arrive; any
                        // IOException keeps the default value.
                        responseCode = ((HttpURLConnection) connection).getResponseCode();
                    }
                } catch (IOException e) {}
            }
            return responseCode;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("eu.at(").append(')').toString());
        }
    }

    public ResourceRequest queueRequestWith(URL url, int i) {
        try {
            ResourceRequest request = new ResourceRequest(url);
            synchronized (this) {
                queue.add(request);
                notify();
            }
            return request;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("eu.ah(").append(')').toString());
        }
    }

    /**
     * Returns the entry's maxRegionX field multiplied by a constant.
     */
    public static int getRevisionOf(ConfigEntry entry) {
        return entry.maxRegionX * 1378092379;
    }

    /**
     * Unlike readResponse, the status is set in a finally block, so it is recorded on success, on
     * IOException and on any other throwable before it propagates.
     */
    void readBody(URLConnection conn, ResourceRequest request) {
        DataInputStream stream = null;
        try {
            int i = conn.getContentLength();
            stream = new DataInputStream(conn.getInputStream());
            byte[] data;
            if (i >= 0) {
                data = new byte[i];
                stream.readFully(data);
            } else {
                data = new byte[0];
                byte[] buff = BufferPool.acquire(5000, false, (byte) 13);
                for (int k = stream.read(buff); k > -1; k = stream.read(buff)) {
                    byte[] dataTemp = new byte[data.length + k];
                    System.arraycopy(data, 0, dataTemp, 0, data.length);
                    System.arraycopy(buff, 0, dataTemp, data.length, k);
                    data = dataTemp;
                }
                BufferUtil.release(buff, -1103395699);
            }
            request.body = data;
        } catch (IOException e) {
            request.body = null;
        } finally {
            request.result = fetchResponseCode(this, conn, (byte) 62) * 1255402891;
        }
        // Close errors are ignored because the body has already been stored.
        if (null != stream) {
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
    }

    void applyConnectionSettings(URLConnection conn) {
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        conn.setUseCaches(false);
        conn.setRequestProperty("Connection", "close");
        conn.setRequestProperty("User-Agent", new StringBuilder().append("OldSchoolRuneScape/").append(-327261475 * revision).toString());
    }

    /**
     * Sets the flag before notifying so that the woken worker sees stopped and exits instead of
     * polling again.
     */
    public void stop() {
        stopped = true;
        try {
            synchronized (this) {
                notify();
            }
            thread.join();
        } catch (InterruptedException e) {
        }
    }

    public void stopWorker() {
        stopped = true;
        try {
            synchronized (this) {
                notify();
            }
            thread.join();
        } catch (InterruptedException e) {
        }
    }

    /**
     * Same lookup as fetchResponseCode except that the default comes from
     * ResourceRequest.fallbackStatusCode.
     */
    int fetchStatusCode(URLConnection connection, byte i) {
        try {
            int statusCode = -1414257503 * ResourceRequest.fallbackStatusCode;
            if (null != connection) {
                if (i != 62) {
                    throw new IllegalStateException();
                }
                try {
                    if (connection instanceof HttpURLConnection) {
                        if (i != 62) {
                            throw new IllegalStateException();
                        }
                        statusCode = ((HttpURLConnection) connection).getResponseCode();
                    }
                } catch (IOException e) {
                }
            }
            return statusCode;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("eu.at(").append(')').toString());
        }
    }


    /**
     * A LinkedList has no locking of its own, so every add and poll above is done inside a block
     * synchronized on this loader.
     */
    Queue<ResourceRequest> queue;
    final Thread thread;
    /**
     * Volatile so the worker sees a stop request made by another thread when it next checks the
     * loop condition.
     */
    volatile boolean stopped;
    int revision;

}
