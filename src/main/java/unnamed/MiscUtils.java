/*
 * Groups unrelated static helpers. One queues a packet carrying an int on a client's connection,
 * one resets a FriendManager, one formats an int, and one places an entity in a world view's scene
 * at a point offset from the camera by an angle. The constructor throws Error, so no instance can
 * be built.
 */
package unnamed;

public class MiscUtils {
   static final int WIDTH_LIMIT = 25;
   static final int SEED = 1076101390;
   static final int ALPHA_LIMIT = 256;

   public static void sendTimedPacket(client client, int delay) {
      if (client == null) {
         client.getCallbacks();
      } else {
         // The packet is created with the connection's cipher, then filled and queued; its payload
         // is only the delay as an int.
         Checks packet = PacketFactory.create(PacketType.TIMED_PACKET, client.connection.cipher, 382747456);
         packet.buffer.writeInt(delay, 1676160284);
         client.connection.enqueue(packet, -2016904437);
      }
   }

   public static void resetPlayer(FriendManager manager) {
      if (manager == null) {
         manager.getFriends();
      }

      // The state is zeroed before both the friend and ignore lists are emptied.
      manager.state = 0;
      manager.friends.clearEntries(1830348579);
      manager.ignores.clearEntries(1132307510);
   }

   public static String formatNumber(int value, boolean grouped, byte check) {
      try {
         if (grouped) {
            if (check == 2) {
               throw new IllegalStateException();
            }

            // Grouped formatting applies only to non-negative values. A negative value such as -5
            // falls through to Integer.toString and gives "-5".
            if (value >= 0) {
               return IntFormatter.format(value, 10, grouped, -1589619253);
            }
         }

         // Ungrouped requests and negative values both use the plain decimal form.
         return Integer.toString(value);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "fc.af(" + ')');
      }
   }

   MiscUtils() throws Throwable {
      throw new Error();
   }

   static void renderScene(WorldView worldView, int angle, Cursor3 cursor, int check) {
      try {
         int baseDistance = 512;
         // The scaled view value is divided by 334 to get a float factor.
         float scale = client.viewScale * 991579481 / 334.0F;
         // The distance shrinks as the scaled view offset grows relative to scale, but never drops
         // below 512.
         int distance = Math.max(512, (int)(1400.0F - -1139461277 * client.viewOffset * 4.0F / scale));
         // The angle is masked with 2047, so angle 2048 uses table entry 0. Table entries are
         // divided by 65536 before scaling by distance, and x steps back from the camera along the
         // sine.
         int x = client.cameraX * -986859555 - (int)(distance * (ColorUtils.sine[angle & 2047] / 65536.0));
         int y = 1951668287 * client.cameraY - (int)(ColorUtils.cosine[angle & 2047] / 65536.0 * distance);
         // x >> 7 and y >> 7 divide the fine coordinates by 128 for the key; the 5 and -1
         // arguments are passed through to LocationKey.compute unchanged.
         long key = LocationKey.compute(1633830575 * worldView.plane, x >> 7, y >> 7, 5, false, -1, 342219453 * worldView.id, (byte)117);
         // The entity is added at the fine coordinates with the scaled focus height, size argument
         // 60, the cursor and the angle, keyed by the value just computed.
         worldView.scene
            .addEntity(
               worldView.plane * 1633830575,
               x,
               y,
               -1493763175 * client.focusHeight,
               60,
               cursor,
               angle,
               key,
               false
            );
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "fc.jd(" + ')');
      }
   }
}
