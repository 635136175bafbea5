/*
 * Exercises the HTTP request helpers. RequestHeaders builds an Accept header from per-media-type
 * weights and also holds auth and content-type headers. JsonContentBuilder parses a body into a
 * JSON object and wraps arrays, and QueryBody form-encodes parameters into a query string.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class HttpTest {
   @Test
   void headersCarryAcceptWeightsAuthorizationAndContentType() {
      RequestHeaders headers = new RequestHeaders();
      RequestHeaders.setQualityOf(headers, MediaType.TEXT, 0.5f);
      RequestHeaders.setQualityOf(headers, MediaType.JSON, 1.5f);
      headers.setBearerAuthToken("tok");
      headers.setContentType(MediaType.FORM_URLENCODED);
      headers.putHeader("X-Empty", null, (byte) 0);
      // The map is fetched once but read again after later calls, so it reflects changes made
      // through the headers object afterwards.
      Map map = headers.getHeaders();
      // Higher weights first; 1.5 is clamped to 1 and so carries no q.
      assertEquals("application/json,text/plain;q=0.5", map.get("Accept"));
      assertEquals("Bearer tok", map.get("Authorization"));
      assertEquals("application/x-www-form-urlencoded", map.get(RequestHeaders.CONTENT_TYPE));
      // A null header value is stored as the empty string.
      assertEquals("", map.get("X-Empty"));

      headers.setBasicAuth("u:p", 0);
      assertEquals("Basic u:p", map.get("Authorization"));
      headers.removeContentTypeHeader();
      assertFalse(map.containsKey(RequestHeaders.CONTENT_TYPE));
      // Both calls throw and leave the map unchanged, so Accept is still present afterwards.
      assertThrows(RuntimeException.class, () -> headers.putHeader("k", "v", (byte) -1));
      assertThrows(RuntimeException.class, () -> RequestHeaders.removeHeaderKey(headers, "Accept", 0));
      assertTrue(map.containsKey("Accept"));

      // the content type goes to the headers, and the Accept header is rebuilt from the weights
      headers.putContentType(MediaType.JSON, (byte) 0);
      assertEquals("application/json", map.get(RequestHeaders.CONTENT_TYPE));
      // Removing JSON's weight from qualities directly leaves the header stale until
      // refreshAcceptHeaderInt rebuilds it, leaving only text/plain at 0.5.
      headers.qualities.remove(MediaType.JSON);
      headers.refreshAcceptHeaderInt(0);
      assertEquals("text/plain;q=0.5", map.get("Accept"));
      assertEquals(1, headers.qualities.size());
   }

   @Test
   void jsonBodyEncodesObjectsWrapsArraysAndRejectsOtherText() throws Exception {
      JsonContentBuilder object = new JsonContentBuilder("{\"a\":1}");
      assertEquals("{\"a\":1}", new String(object.encodeBody(), StandardCharsets.UTF_8));
      assertSame(MediaType.JSON, object.getCodecA());

      JsonContentBuilder array = new JsonContentBuilder("[1,2]".getBytes(StandardCharsets.UTF_8));
      // A top-level array is wrapped in an object under ARRAY_VALUES_KEY, so [1,2] reads back as a
      // two-element array stored there.
      assertEquals(2, array.getJsonObject().getJSONArray(JsonContentBuilder.ARRAY_VALUES_KEY).length());
      array.parseJsonLegacy("[3]");
      assertEquals(3, array.getJsonObject().getJSONArray(JsonContentBuilder.ARRAY_VALUES_KEY).getInt(0));
      // The text must begin with a brace or bracket at once: a leading space is refused, and so is
      // a malformed object.
      assertThrows(UnsupportedEncodingException.class, () -> new JsonContentBuilder(" {}"));
      assertThrows(UnsupportedEncodingException.class, () -> new JsonContentBuilder("{bad"));
   }

   @Test
   void queryBodyFormEncodesParamsInOrder() throws Exception {
      Map params = new LinkedHashMap();
      params.put("a", "1 2");
      params.put("b&", "x");
      QueryBody body = new QueryBody(params);
      // The space becomes + and the & in the key becomes %26. The parameters keep LinkedHashMap
      // insertion order, and a non-empty query starts with ?, whereas an empty map gives "" with
      // no ?.
      assertEquals("?a=1+2&b%26=x", body.buildQueryString(0));
      assertArrayEquals("?a=1+2&b%26=x".getBytes(StandardCharsets.UTF_8), body.encodeBody());
      // Unlike the JSON builder, which reports MediaType.JSON, QueryBody reports no media type.
      assertNull(body.getCodecA());
      assertEquals("", new QueryBody(new LinkedHashMap()).buildQueryString(0));
   }
}
