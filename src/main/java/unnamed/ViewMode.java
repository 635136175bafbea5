/*
 * Defines four fixed ViewMode instances with ids and values 0 to 3. all, copyAll and listAll each
 * return them in that order in a new array, and DEFAULT points at MEDIUM. The Measurable getters
 * multiply the stored value by different constants. updateCamera turns a zoom setting, pitch and
 * yaw into a camera offset from a focus point. It writes the result to either the orbit or the
 * world camera fields, and in one sync mode may request a map area around the target.
 */
package unnamed;

public class ViewMode implements Measurable {
   static final ViewMode MEDIUM = new ViewMode(2, 2);
   public static final ViewMode SMALL = new ViewMode(1, 1);
   public static final ViewMode NONE = new ViewMode(0, 0);
   public static final ViewMode LARGE = new ViewMode(3, 3);
   public static final ViewMode DEFAULT;
   final int id;
   static final int ONE = 1;
   static final int TAG = 1076101432;
   final int value;

   static {
      // Runs after all four instances are built, so DEFAULT is non-null once the class is
      // initialized.
      DEFAULT = MEDIUM;
   }

   ViewMode(int id, int value) {
      this.id = -1934289463 * id;
      this.value = value * -1516690475;
   }

   @Override
   public int getValue() {
      return 345046397 * this.value;
   }

   @Override
   public int getShiftedValue() {
      return 2094049428 * this.value;
   }

   @Override
   public int getScaledValue() {
      return 2019983616 * this.value;
   }

   public static ViewMode[] all() {
      // A fresh array per call means a caller that edits the result cannot affect other callers.
      return new ViewMode[]{NONE, SMALL, MEDIUM, LARGE};
   }

   static final void updateCamera(int x, int y, int z, int pitch, int yaw, int zoomScale, int zoom, byte guard) {
      try {
         // Zoom is shifted down by 334 and clamped to 0..100, so 384 becomes 50. A guard of 1 or
         // more throws instead of clamping values above 100.
         zoom -= 334;
         if(zoom < 0) {
            zoom = 0;
         } else if(zoom > 100) {
            if(guard >= 1) {
               throw new IllegalStateException();
            }

            zoom = 100;
         }

         // Interpolates between zoomMin and zoomMax, then scales by zoomScale/256; zoom 50 with
         // min 200 and max 600 gives 400, and zoomScale 256 keeps it at 400.
         int distance = (zoom * (client.zoomMax - client.zoomMin) / 100 + client.zoomMin) * zoomScale / 256;
         // Precedence makes this (2048 - pitch) & 2047, which negates the angle within 0..2047;
         // pitch 512 becomes 1536 and pitch 0 stays 0.
         int pitchAngle = 2048 - pitch & 2047;
         int yawAngle = 2048 - yaw & 2047;
         int offsetX = 0;
         int offsetY = 0;
         int offsetZ = distance;
         int sin;
         int cos;
         int rotated;
         // Rotate the camera offset by the pitch, then by the yaw.
         if(0 != pitchAngle) {
            if(guard >= 1) {
               throw new IllegalStateException();
            }

            sin = ColorUtils.sine[pitchAngle];
            cos = ColorUtils.cosine[pitchAngle];
            // Products are shifted right by 16 to drop the tables' fixed-point scale; with offsetY
            // starting at 0, this rotation just splits the distance between Y and Z.
            rotated = cos * offsetY - sin * offsetZ >> 16;
            offsetZ = sin * offsetY + cos * offsetZ >> 16;
            offsetY = rotated;
         }

         if(yawAngle != 0) {
            if(guard >= 1) {
               throw new IllegalStateException();
            }

            sin = ColorUtils.sine[yawAngle];
            cos = ColorUtils.cosine[yawAngle];
            rotated = cos * offsetX + sin * offsetZ >> 16;
            offsetZ = cos * offsetZ - sin * offsetX >> 16;
            offsetX = rotated;
         }

         // The same computed position goes to the orbit fields or the world camera fields, never
         // both.
         if(client.orbitCamera) {
            if(guard >= 1) {
               throw new IllegalStateException();
            }

            CameraPosition.orbitX = 350180659 * (x - offsetX);
            CameraHeight.orbitY = (y - offsetY) * -1649351707;
            MathUtil.orbitZ = 1282633687 * (z - offsetZ);
            CameraPitch.orbitPitch = pitch * 796869631;
            MapState.orbitYaw = yaw * 908058285;
         } else {
            WorldCamera.cameraX = -1481278697 * (x - offsetX);
            WorldHeight.cameraY = (y - offsetY) * 1555522339;
            WorldDepth.cameraZ = (z - offsetZ) * -1113174255;
            WorldPitch.cameraPitch = pitch * 874952807;
            DataWriter.cameraYaw = yaw * -132565193;
         }

         // Area requests need sync mode 1, stage 2 or later and a cycle divisible by 50. The
         // request is skipped when the target and the local player match after dropping the low 7
         // bits of each coordinate.
         if(1 == client.syncMode * -945043031) {
            if(guard >= 1) {
               throw new IllegalStateException();
            }

            if(client.syncStage * -164453967 >= 2) {
               if(guard >= 1) {
                  throw new IllegalStateException();
               }

               if(client.cycle * -1149647067 % 50 == 0) {
                  if(1437517671 * TargetTracker.targetX >> 7 == Players.localPlayer.fineX * 685317211 >> 7) {
                     if(guard >= 1) {
                        throw new IllegalStateException();
                     }

                     if(TargetState.targetY * 553410473 >> 7 == Players.localPlayer.fineY * 846066717 >> 7) {
                        return;
                     }
                  }

                  int level = Players.localPlayer.level * 1769464207;
                  // Adds the scene offsets to the shifted target coordinates and requests the area
                  // on the local player's level.
                  RegionLoader.requestArea(MapState.scene.offsetX * 1409092661 + (1437517671 * TargetTracker.targetX >> 7), (553410473 * TargetState.targetY >> 7) + 267347979 * MapState.scene.offsetY, level, true, (byte)68);
               }
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ph.ks(" + ')');
      }
   }

   @Override
   public int getValueChecked(int guard) {
      try {
         return 345046397 * this.value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ph.ab(" + ')');
      }
   }

   public static ViewMode[] copyAll() {
      return new ViewMode[]{NONE, SMALL, MEDIUM, LARGE};
   }

   public static ViewMode[] listAll() {
      return new ViewMode[]{NONE, SMALL, MEDIUM, LARGE};
   }
}
