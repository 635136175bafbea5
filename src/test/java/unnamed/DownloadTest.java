/*
 * Drives the client's world-list and content downloads through HttpSupport against an HttpServer
 * bound to an ephemeral loopback port. serve maps request paths to the byte bodies in files and
 * records the latest Accept and User-Agent headers; start passes the URLs and content key to the
 * client through system properties before HttpSupport.start, and stepUntilEnded then calls
 * HttpSupport.step until both pending flags clear. stop halts the loader and server and clears
 * those properties so the next test starts from none, while static RemoteEntry.entries carries
 * over.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The login step's downloads through the client's download worker, against a loopback HTTP
 * server: the world list read and sorted, the content document and the file it names, and the
 * failures reported.
 */
class DownloadTest {
   HttpServer server;
   /**
    * Only the latest request's headers are kept, since each put overwrites.
    */
   final Map<String, String> seen = new ConcurrentHashMap<>();
   /**
    * Counts every path starting with /list, so /list-missing and /list-short both count.
    */
   final AtomicInteger listRequests = new AtomicInteger();
   final Map<String, byte[]> files = new ConcurrentHashMap<>();

   /** Serves the bytes of each path in files (404 for others), remembering the headers asked with. */
   String serve() throws Exception {
      this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      this.server.createContext("/", exchange -> {
         String path = exchange.getRequestURI().getPath();
         this.seen.put("Accept", String.valueOf(exchange.getRequestHeaders().getFirst("Accept")));
         this.seen.put("User-Agent", String.valueOf(exchange.getRequestHeaders().getFirst("User-Agent")));
         if (path.startsWith("/list")) {
            this.listRequests.incrementAndGet();
         }
         byte[] body = this.files.get(path);
         // A length of -1 tells HttpServer there is no body, so a 404 ends right after its
         // headers.
         exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
         if (body != null) {
            exchange.getResponseBody().write(body);
         }
         exchange.close();
      });
      this.server.start();
      return "http://127.0.0.1:" + this.server.getAddress().getPort();
   }

   static byte[] worldList(Object[][] worlds) throws Exception {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bytes);
      // Layout: a leading int 0 and a two-byte count, then per world a short id, int 0, the host
      // "h" + id and the label as 0-terminated ISO-8859-1 strings, a 0 byte and a two-byte load.
      out.writeInt(0);
      out.writeShort(worlds.length);
      for (Object[] world : worlds) {
         out.writeShort((Integer) world[0]);
         out.writeInt(0);
         out.write(("h" + world[0] + "\0").getBytes(StandardCharsets.ISO_8859_1));
         out.write((world[1] + "\0").getBytes(StandardCharsets.ISO_8859_1));
         out.writeByte(0);
         out.writeShort((Integer) world[2]);
      }
      return bytes.toByteArray();
   }

   static void start(String list, String content, String key) {
      setOrClear("client.worldlist.url", list);
      setOrClear("client.content.url", content);
      setOrClear("client.content.key", key);
      // The revision ends the User-Agent, which the later check for "/7" relies on.
      System.setProperty("client.revision", "7");
      HttpSupport.start();
   }

   static void setOrClear(String name, String value) {
      if (value == null) {
         System.clearProperty(name);
      } else {
         System.setProperty(name, value);
      }
   }

   /** Runs the client's download step each cycle until both downloads have ended (at most 5 s). */
   static void stepUntilEnded() throws InterruptedException {
      for (int i = 0; i < 500 && (HttpSupport.listPending || HttpSupport.contentPending); ++i) {
         HttpSupport.step();
         Thread.sleep(10L);
      }
      // Fails the test if either download is still pending after 500 rounds of 10 ms.
      assertFalse(HttpSupport.listPending || HttpSupport.contentPending);
   }

   @AfterEach
   void stop() {
      // The loader is static in HttpSupport, so it is stopped here before the next test's start.
      HttpSupport.loader.stop();
      this.server.stop(0);
      for (String name : List.of("client.worldlist.url", "client.content.url", "client.content.key", "client.revision")) {
         System.clearProperty(name);
      }
   }

   @Test
   void worldListIsHeldSortedAndTheContentDocumentBringsItsFile() throws Exception {
      String base = this.serve();
      this.files.put("/list", worldList(new Object[][] {{9, "c", 30}, {1, "a", -5}, {5, "b", 12}}));
      this.files.put("/content.json", ("{\"version\":2,\"songs\":{\"main\":{\"title\":\"t0\",\"files\":[\"" + base + "/file0\"]}}}").getBytes(StandardCharsets.UTF_8));
      this.files.put("/file0", new byte[] {1, 2, 3});
      start(base + "/list", base + "/content.json", "main");
      stepUntilEnded();

      assertEquals(3, RemoteEntry.entries.length);
      int[] ids = new int[3];
      for (int i = 0; i < 3; ++i) {
         ids[i] = RemoteEntry.entries[i].id * 257709395;
      }
      // The worlds arrive as 9, 1, 5 and are held sorted by id.
      assertArrayEquals(new int[] {1, 5, 9}, ids);
      assertEquals("a", RemoteEntry.entries[0].label);
      assertEquals(-1, RemoteEntry.entries[0].load * 370777827);
      assertEquals(12, RemoteEntry.entries[1].load * 370777827);

      // The content document names one file, whose bytes and status 200 come back through its
      // request.
      assertEquals(2, HttpSupport.content.getState(0));
      assertEquals("t0 (1 files)", HttpSupport.content.describe());
      SourceEntry file = (SourceEntry) HttpSupport.content.getEntries().get(0);
      assertArrayEquals(new byte[] {1, 2, 3}, file.request.getData(0));
      assertEquals(200, file.request.getStatus(0));
      assertEquals("application/json", this.seen.get("Accept"));
      assertTrue(this.seen.get("User-Agent").endsWith("/7"), this.seen.get("User-Agent"));
   }

   @Test
   void missingOrUnreadableListIsReportedOnceAndNoStatusReadsMinusOne() throws Exception {
      String base = this.serve();
      // two worlds, cut off in the second: the list read before stays
      byte[] list = worldList(new Object[][] {{9, "c", 30}, {1, "a", -5}});
      // Cutting the last three bytes removes the second world's 0 byte and two-byte load.
      this.files.put("/list-short", java.util.Arrays.copyOf(list, list.length - 3));
      RemoteEntry[] previous = RemoteEntry.entries;
      start(base + "/list-missing", null, null);
      stepUntilEnded();
      assertEquals(404, HttpSupport.listFailure);
      // The 404 is kept in listFailure and no pending loader remains.
      assertNull(RemoteEntryLoader.pending);

      HttpSupport.loader.stop();
      start(base + "/list-short", null, null);
      stepUntilEnded();
      assertEquals(0, HttpSupport.listFailure);
      assertEquals(2, this.listRequests.get());
      // An unreadable list reports 0 but leaves the previous entries array in place; the count 2
      // covers both list paths.
      assertSame(previous, RemoteEntry.entries);

      // a connection that gives no status at all
      int closedPort;
      // Opening and closing a ServerSocket yields a port with nothing listening on it right
      // afterwards.
      try (ServerSocket socket = new ServerSocket(0)) {
         closedPort = socket.getLocalPort();
      }
      ResourceRequest request = HttpSupport.loader.queueRequestWith(new URL("http://127.0.0.1:" + closedPort + "/x"), 0);
      for (int i = 0; i < 500 && !request.isDone(0); ++i) {
         Thread.sleep(10L);
      }
      assertNull(request.getData(0));
      // With no connection there is no data, and the status reads -1.
      assertEquals(-1, request.getStatus(0));
   }
}
