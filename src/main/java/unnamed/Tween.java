/*
 * Moves a tile position from a source to a target over a span of game cycles. begin, resetTween
 * and restartTween record both endpoints and the start and end times. advance and stepTween turn
 * the current cycle into a ratio through progress and interpolate with lerp. The byte overload of
 * advance adds FramePacer.frameFraction for sub-cycle smoothness. translate, setRegion and setArea
 * shift both endpoints by the same amount, so an in-flight move continues unchanged in the shifted
 * coordinates.
 */
package unnamed;

public class Tween extends Pathfinder {
   final TilePosition source = new TilePosition();
   int startTime;
   final TilePosition target = new TilePosition();
   /**
    * Computed once at class load from client.tweenOffset and added into every end time.
    */
   static final int seed = 1702791567 + 127952049 * client.tweenOffset;
   int endTime;

   Tween() {
      this.startTime = 0;
      this.endTime = 0;
   }

   @Override
   void begin(TilePosition start, Cursor cursor, int cycle, int dummy) {
      try {
         this.source.copyFrom(start, (byte)0);
         this.target.copyFrom(cursor.cursor, (byte)0);
         this.startTime = -37473831 * (cycle - 1);
         this.endTime = seed * -972555045 + -1665314073 * cursor.count;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tq.at(" + ')');
      }
   }

   /**
    * Ratio is clamped to [0,1]. X and Y steps truncate toward zero, so a ratio just under 1 can
    * stop one tile short. Level wraps in 2048 units the short way: with levels 100 and 2000, the
    * delta is 1900, which becomes -148. At ratio 0.5 the result is (100 - 74) & 2047 = 26.
    */
   public static void lerp(TilePosition from, TilePosition to, float ratio, TilePosition out) {
      if (ratio < 0.0F) {
         ratio = 0.0F;
      }

      if (ratio > 1.0F) {
         ratio = 1.0F;
      }

      int deltaX = -1017755391 * to.tileX - -1017755391 * from.tileX;
      int deltaY = 855251639 * to.tileY - from.tileY * 855251639;
      int stepX = (int)(ratio * (float)deltaX);
      int stepY = (int)(ratio * (float)deltaY);
      out.tileX = -998590719 * (stepX + from.tileX * -1017755391);
      out.tileY = (from.tileY * 855251639 + stepY) * 558883591;
      int deltaLevel = -920600271 * to.level - from.level * -920600271 & 2047;
      // take the shorter way around the 2048-unit circle
      if (deltaLevel > 1024) {
         deltaLevel = -(2048 - deltaLevel);
      }

      out.level = (-920600271 * from.level + (int)(ratio * (float)deltaLevel) & 2047) * -123930671;
   }

   @Override
   boolean advance(TilePosition out, int cycle, int dummy) {
      // A zero or negative span snaps straight to the target, which keeps progress from dividing
      // by zero.
      if (1939409911 * this.endTime <= 1543323241 * this.startTime) {
         out.copyFrom(this.target, (byte)0);
         return true;
      } else {
         float ratio = progress((float)cycle, 1543323241 * this.startTime, this.endTime * 1939409911);
         lerp(this.source, this.target, ratio, out);
         // True once the move has reached or passed its end, telling the caller this step is
         // finished.
         return ratio >= 1.0F;
      }
   }

   @Override
   void translate(int dx, int dy, int dummy) {
      try {
         this.source.moveTilesXY(dx, dy, -963978268);
         this.target.moveTilesXY(dx, dy, -963978268);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tq.aj(" + ')');
      }
   }

   /**
    * Linear position of value between start and end, for example 15 between 10 and 20 gives 0.5.
    * The result is not clamped, and it is infinite or NaN when start equals end, so callers guard
    * that case.
    */
   public static float progress(float value, int start, int end) {
      return (value - (float)start) / (float)(end - start);
   }

   @Override
   void resetTween(TilePosition start, Cursor cursor, int cycle) {
      this.source.copyFrom(start, (byte)0);
      this.target.copyFrom(cursor.cursor, (byte)0);
      this.startTime = -37473831 * (cycle - 1);
      this.endTime = -972555045 * seed + -1665314073 * cursor.count;
   }

   @Override
   void setRegion(int dx, int dy) {
      this.source.moveTilesXY(dx, dy, -963978268);
      this.target.moveTilesXY(dx, dy, -963978268);
   }

   @Override
   boolean stepTween(TilePosition out, int cycle, int dummy) {
      if (1939409911 * this.endTime <= 1543323241 * this.startTime) {
         out.copyFrom(this.target, (byte)0);
         return true;
      } else {
         float ratio = progress((float)cycle, 1543323241 * this.startTime, this.endTime * 1939409911);
         lerp(this.source, this.target, ratio, out);
         return ratio >= 1.0F;
      }
   }

   @Override
   void restartTween(TilePosition start, Cursor cursor, int cycle) {
      this.source.copyFrom(start, (byte)0);
      this.target.copyFrom(cursor.cursor, (byte)0);
      this.startTime = -37473831 * (cycle - 1);
      this.endTime = seed * -972555045 + cursor.count * -1665314073;
   }

   @Override
   void setArea(int dx, int dy) {
      this.source.moveTilesXY(dx, dy, -963978268);
      this.target.moveTilesXY(dx, dy, -963978268);
   }

   @Override
   boolean advance(TilePosition out, int cycle, int dummy, byte dummyByte) {
      if (this.endTime * 1939409911 <= 1543323241 * this.startTime) {
         out.copyFrom(this.target, (byte)0);
         return true;
      } else {
         // The fractional frame makes the ratio advance between whole cycles.
         float ratio = progress((float)cycle + (float)FramePacer.frameFraction, 1543323241 * this.startTime, 1939409911 * this.endTime);
         lerp(this.source, this.target, ratio, out);
         return ratio >= 1.0F;
      }
   }

   /**
    * Same blend as lerp, but it reads and writes through accessors and leaves clamping and the
    * angle difference to MathUtil2 and AngleUtil.
    */
   static void interpolateFull(TilePosition from, TilePosition to, float ratio, TilePosition out) {
      ratio = MathUtil2.clamp(0.0F, 1.0F, ratio, -352774530);
      int deltaX = to.getTileX(-515632087) - from.getTileX(-1357134020);
      int deltaY = to.getTileY(285281011) - from.getTileY(363217371);
      TilePosition.setPosition(out, from.getTileX(-905277682) + (int)((float)deltaX * ratio), from.getTileY(812350449) + (int)(ratio * (float)deltaY), (byte)-9);
      int levelStep = (int)((float)AngleUtil.angleDelta(from.getLevel(1629040739), to.getLevel(1325008873), -1545934572) * ratio);
      out.setLevel(levelStep + from.getLevel(1847432573), (short)106);
   }

   /**
    * Accepts 32–126, 128–159 and 161–255 directly. Any other nonzero char passes only if
    * PrintableChars.chars contains it, while 0 is always rejected. For example, 'A' returns at the
    * first range, and 160 falls through to the table scan. A check of 192 or more throws at the
    * first guard reached.
    */
   public static boolean isPrintableChar(char c, short check) {
      try {
         if (c >= 32) {
            if (check >= 192) {
               throw new IllegalStateException();
            }

            if (c < 127) {
               return true;
            }

            if (check >= 192) {
               throw new IllegalStateException();
            }
         }

         if (c > 127) {
            if (check >= 192) {
               throw new IllegalStateException();
            }

            if (c < 160) {
               return true;
            }

            if (check >= 192) {
               throw new IllegalStateException();
            }
         }

         if (c > 160) {
            if (check >= 192) {
               throw new IllegalStateException();
            }

            if (c <= 255) {
               if (check >= 192) {
                  throw new IllegalStateException();
               }

               return true;
            }
         }

         if (c != 0) {
            char[] table = PrintableChars.chars;

            for(int index = 0; index < table.length; ++index) {
               if (check >= 192) {
                  throw new IllegalStateException();
               }

               char entry = table[index];
               if (c == entry) {
                  if (check >= 192) {
                     throw new IllegalStateException();
                  }

                  return true;
               }
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tq.ag(" + ')');
      }
   }
}
