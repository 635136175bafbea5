/*
 * Precomputes sine and cosine over a full turn split into 16384 steps, both as fixed-point ints
 * scaled by 16384 and as floats, filled once in the static initializer. Angle lookups mask their
 * argument with ANGLE_MASK, so any int wraps into the table, including negative ones. The class
 * also converts step angles to radians and vector directions back to steps, and checks whether a
 * map region's objects are ready.
 */
package unnamed;

public class TrigTables {
   static final int[] COS_TABLE = new int[16384];
   static final int ANGLE_MASK = 16383;
   static final int ANGLE_COUNT = 16384;
   static final int[] SIN_TABLE = new int[16384];
   static final int TABLE_SIZE = 16384;
   static final float[] SIN_FLOAT = new float[16384];
   static final float[] COS_FLOAT = new float[16384];

   static {
      double step = 2.0D * Math.PI / (double)TABLE_SIZE;

      for(int i = 0; i < TABLE_SIZE; ++i) {
         // The cast truncates toward zero, so the int entries run from -16384 to 16384. Index
         // 4096, a quarter turn, gives SIN_TABLE 16384 and COS_TABLE 0.
         SIN_TABLE[i] = (int)(16384.0D * Math.sin((double)i * step));
         COS_TABLE[i] = (int)(16384.0D * Math.cos((double)i * step));
         SIN_FLOAT[i] = (float)Math.sin((double)i * step);
         COS_FLOAT[i] = (float)Math.cos((double)i * step);
      }

   }

   public static int cos(int angle) {
      return COS_TABLE[angle & ANGLE_MASK];
   }

   /**
    * Returns the masked angle in radians, not its sine: 4096 gives about 1.5708. sinRadiansF is
    * identical.
    */
   public static float sinRadians(int angle) {
      return (float)(2.0D * Math.PI / (double)TABLE_SIZE * (float)(angle & ANGLE_MASK));
   }

   public static float sinRadiansF(int angle) {
      return (float)(2.0D * Math.PI / (double)TABLE_SIZE * (float)(angle & ANGLE_MASK));
   }

   /**
    * 2607.59... equals 16384 / (2 pi) and turns atan2's radians into steps. The mask folds the
    * negative half into range: y = -1, x = 0 gives -4096, which becomes 12288. atan2Index and
    * atan2Mask give the same result.
    */
   public static int atan2Angle(int y, int x) {
      return (int)Math.round(Math.atan2((double)y, (double)x) * 2607.5945876176133D) & ANGLE_MASK;
   }

   public static int cosAngle(int angle) {
      return cos(angle);
   }

   public static int sinAngleMasked(int angle) {
      return sinMasked(angle);
   }

   public static int sinAngle(int angle) {
      return SIN_TABLE[angle & ANGLE_MASK];
   }

   public static int atan2Index(int y, int x) {
      return (int)Math.round(Math.atan2((double)y, (double)x) * 2607.5945876176133D) & ANGLE_MASK;
   }

   public static int sinIndex(int angle) {
      return SIN_TABLE[angle & ANGLE_MASK];
   }

   public static int atan2Mask(int y, int x) {
      return atan2Index(y, x);
   }

   public static int sinFrac(int angle) {
      return SIN_TABLE[angle & ANGLE_MASK];
   }

   public static int sinMasked(int angle) {
      return SIN_TABLE[angle & ANGLE_MASK];
   }

   /**
    * Always throws, so the class is used only through its static members.
    */
   TrigTables() throws Throwable {
      throw new Error();
   }

   // Returns false when any object placed inside the region still has a definition that is not ready.
   static final boolean decodeMapRegion(byte[] data, int baseX, int baseY, int enableObjectRender) {
      try {
         // Each comparison of enableObjectRender with one fixed value throws
         // IllegalStateException; any other value lets decoding go on.
         boolean valid = true;
         Buffer buf = new Buffer(data);
         // Object ids are delta-coded starting from -1, so a first delta of 1 names object 0; a
         // delta of 0 ends the data.
         int objectId = -1;

         while(true) {
            int delta = buf.readIncrementingSmart(1352121489);
            if (delta == 0) {
               if (enableObjectRender == 861120744) {
                  throw new IllegalStateException();
               }

               return valid;
            }

            objectId += delta;
            // placed records that one in-range placement of this object has been checked. After
            // that, the object's remaining positions are read and skipped until a zero.
            int position = 0;
            int placed = 0;

            while(true) {
               if (placed != 0) {
                  if (enableObjectRender == 861120744) {
                     throw new IllegalStateException();
                  }

                  if (0 == buf.readSmart(1395139336)) {
                     if (enableObjectRender == 861120744) {
                        throw new IllegalStateException();
                     }

                     break;
                  }

                  // Consumes the attribute byte of each skipped placement so the stream stays
                  // aligned.
                  buf.readUnsignedByte(-566576852);
                  continue;
               }

               int offset = buf.readSmart(1395139336);
               if (offset == 0) {
                  if (enableObjectRender == 861120744) {
                     throw new IllegalStateException();
                  }

                  break;
               }

               // Offsets add offset minus one to the position, which packs two 6-bit coordinates:
               // position 130 gives z = 2 and x = 2.
               position += offset - 1;
               int z = position & 0x3f;
               int x = position >> 6 & 0x3f;
               // Drops the low two bits of the attribute byte; the remaining bits form the type.
               int type = buf.readUnsignedByte(-207031411) >> 2;
               int wx = x + baseX;
               int wz = z + baseY;
               // Only placements strictly inside 1..102 on both world axes are checked.
               if (wx > 0) {
                  if (enableObjectRender == 861120744) {
                     throw new IllegalStateException();
                  }

                  if (wz > 0) {
                     if (enableObjectRender == 861120744) {
                        throw new IllegalStateException();
                     }

                     if (wx < 103) {
                        if (enableObjectRender == 861120744) {
                           throw new IllegalStateException();
                        }

                        if (wz < 103) {
                           if (enableObjectRender == 861120744) {
                              throw new IllegalStateException();
                           }

                           LocDefinition def = LocLoader.get(objectId, (byte)1);
                           // Type 22 in low detail is skipped, with placed left at 0, when
                           // clipType is 0, the scaled interactType is not 1 and alwaysLoad is
                           // off.
                           if (type == 22) {
                              if (enableObjectRender == 861120744) {
                                 throw new IllegalStateException();
                              }

                              if (client.lowDetail) {
                                 if (enableObjectRender == 861120744) {
                                    throw new IllegalStateException();
                                 }

                                 if (-172941467 * def.clipType == 0) {
                                    if (enableObjectRender == 861120744) {
                                       throw new IllegalStateException();
                                    }

                                    if (1 != def.interactType * 942524167 && !def.alwaysLoad) {
                                       if (enableObjectRender == 861120744) {
                                          throw new IllegalStateException();
                                       }

                                       continue;
                                    }
                                 }
                              }
                           }

                           // A definition that is not ready makes the region invalid and raises
                           // the client's loading counter by a fixed step. Decoding still
                           // continues, so the remaining objects are checked too.
                           if (!def.isReady((byte)111)) {
                              if (enableObjectRender == 861120744) {
                                 throw new IllegalStateException();
                              }

                              client.loadingCount += 98959047;
                              valid = false;
                           }

                           placed = 1;
                        }
                     }
                  }
               }
            }
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "uc.aq(" + ')');
      }
   }
}
