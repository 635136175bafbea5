/*
 * Measures intervals with Clock.now and writes timer fields into a Buffer. mark, markStart,
 * markStartAlt and startPair store the current time in startTime and a caller value in lastMark.
 * advance, finish and stop then compute delta when startTime is set, bump ticks and raise dirty,
 * and the reset-style methods clear dirty and pending again. A second path through setBase,
 * refreshBase and flushBase fills accumulated from baseTime. All numeric fields are stored
 * multiplied by constants, and each measurement writes back the constructor's startTime or
 * baseTime value.
 */
package unnamed;

public class TickTimer {
   int lastMark;
   int pending;
   public boolean dirty;
   int ticks;
   long baseTime;
   long startTime;
   long delta;
   long accumulated;
   long total;
   int level;

   public TickTimer() {
      this.dirty = false;
      // These two starting values are the same ones flushBase and advance write back after a
      // measurement, so a fresh timer and a just-measured timer hold equal fields.
      this.baseTime = -5071259778431577683L;
      this.startTime = 7953017822133992205L;
      this.delta = 0L;
      this.accumulated = 0L;
      this.total = 0L;
      this.lastMark = 0;
      this.pending = 0;
      this.ticks = 0;
      this.level = 0;
   }

   /**
    * Writes three longs and then four shorts in the order accumulated, delta, total, lastMark,
    * pending, ticks, level, exactly as encode does. Any reader must consume them in that order.
    */
   public static void writeState(TickTimer timer, Buffer buf, byte guard) {
      if(timer == null) {
         timer.write(buf, guard);
      }

      try {
         buf.writeLong(timer.accumulated * 7355786561009496577L);
         buf.writeLong(9141419936713101391L * timer.delta);
         buf.writeLong(5457139412027203611L * timer.total);
         buf.writeShort(1406850395 * timer.lastMark, -521314281);
         buf.writeShort(timer.pending * -221260815, -1111238039);
         buf.writeShort(-1238632317 * timer.ticks, -1995429796);
         buf.writeShort(timer.level * -763217861, 250600669);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pi.aq(" + ')');
      }
   }

   public void flushBase(int guard) {
      try {
         // The elapsed time is taken only while baseTime under its multiplier is not -1.
         // Afterwards baseTime is restored to the constructor's value, so the next setBase starts
         // a fresh measurement.
         if(-1L != 9205739636436403675L * this.baseTime) {
            this.accumulated = (Clock.now((byte)-15) - 9205739636436403675L * this.baseTime) * -2183094044652745215L;
            this.baseTime = -5071259778431577683L;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pi.ag(" + ')');
      }
   }

   public static void encode(TickTimer timer, Buffer buf) {
      buf.writeLong(timer.accumulated * 7355786561009496577L);
      buf.writeLong(9141419936713101391L * timer.delta);
      buf.writeLong(5457139412027203611L * timer.total);
      buf.writeShort(1406850395 * timer.lastMark, 334625254);
      buf.writeShort(timer.pending * -221260815, 660590112);
      buf.writeShort(-1238632317 * timer.ticks, 475689048);
      buf.writeShort(timer.level * -763217861, -836035510);
   }

   public static void applyLevel(ClientSettings settings, int level) {
      if(settings == null) {
         settings.refresh();
      }

      // Levels below 1 leave settings.level unchanged; a level of 1 or more is stored scaled.
      if(level >= 1) {
         settings.level = 1725670681 * level;
      }

   }

   /**
    * Clears only dirty and pending, leaving times and counts intact; resetAlt, clearPending and
    * resetWith do exactly the same.
    */
   public void reset() {
      this.dirty = false;
      this.pending = 0;
   }

   public void mark(int value) {
      // startTime takes the current clock and lastMark takes the argument; markStart, markStartAlt
      // and startPair set the same two fields the same way.
      this.startTime = -7953017822133992205L * Clock.now((byte)-53);
      this.lastMark = -1043246381 * value;
   }

   public void markStart(int value) {
      this.startTime = -7953017822133992205L * Clock.now((byte)-47);
      this.lastMark = -1043246381 * value;
   }

   public static void advance(TickTimer timer, byte guard) {
      if(timer == null) {
         timer.advanceTimer(guard);
         return;
      }

      try {
         // The elapsed-time branch runs only when startTime is set. A nonzero guard throws only
         // inside this branch, so an unstarted timer accepts any guard.
         if(timer.startTime * -5803151783778028485L != -1L) {
            if(guard != 0) {
               throw new IllegalStateException();
            }

            timer.delta = (Clock.now((byte)-67) - timer.startTime * -5803151783778028485L) * -2348924696751257937L;
            timer.startTime = 7953017822133992205L;
         }

         // ticks and dirty change on every call, whether or not a time was measured.
         timer.ticks += 1813386795;
         timer.dirty = true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pi.ah(" + ')');
      }
   }

   public void resetAlt() {
      this.dirty = false;
      this.pending = 0;
   }

   public void advanceSelfAlt() {
      advance(this, (byte)0);
   }

   // Writes the time divided by ten, clamped to 0..65535.
   static void writeTimeB(Buffer buf, long time) {
      long scaled = time / 10L;
      if(scaled < 0L) {
         scaled = 0L;
      } else if(scaled > 65535L) {
         scaled = 65535L;
      }

      // After the clamp the value fits in 16 bits, so the int cast loses nothing; for example 5000
      // writes 500, and 1,000,000 is cut to 65535.
      buf.writeShort((int)scaled, 444783809);
   }

   public static void setBase(TickTimer timer, byte guard) {
      if(timer == null) {
         timer.setBaseByte(guard);
      }

      try {
         // Overwrites any earlier base, so calling this twice before flushBase measures from the
         // second call only.
         timer.baseTime = Clock.now((byte)-38) * 5071259778431577683L;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pi.at(" + ')');
      }
   }

   public void refreshBase() {
      this.baseTime = 5071259778431577683L * Clock.now((byte)-81);
   }

   public void refreshBaseAlt() {
      this.baseTime = 5071259778431577683L * Clock.now((byte)-41);
   }

   public void clearPending() {
      this.dirty = false;
      this.pending = 0;
   }

   public void finish() {
      // Same logic as advance without the guard check, and stop repeats it line for line.
      if(this.startTime * -5803151783778028485L != -1L) {
         this.delta = (Clock.now((byte)-75) - this.startTime * -5803151783778028485L) * -2348924696751257937L;
         this.startTime = 7953017822133992205L;
      }

      this.ticks += 1813386795;
      this.dirty = true;
   }

   /**
    * Uses a different layout from encode: baseTime, then accumulated twice as longs, then level as
    * an int and as a byte, pending through writeMedium and ticks as a little-endian int.
    */
   public void write(Buffer buf, byte guard) {
      try {
         buf.writeLong(this.baseTime * 7355786561009496577L);
         buf.writeLong(9141419936713101391L * this.accumulated);
         buf.writeLong(5457139412027203611L * this.accumulated);
         buf.writeInt(1406850395 * this.level, -521314281);
         buf.writeByte(this.level * -221260815, -1111238039);
         buf.writeMedium(-1238632317 * this.pending, -1995429796);
         buf.writeIntLE(this.ticks * -763217861, 250600669);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pi.aq(" + ')');
      }
   }

   public void stop() {
      if(this.startTime * -5803151783778028485L != -1L) {
         this.delta = (Clock.now((byte)-69) - this.startTime * -5803151783778028485L) * -2348924696751257937L;
         this.startTime = 7953017822133992205L;
      }

      this.ticks += 1813386795;
      this.dirty = true;
   }

   public void startAccum(int value, int guard) {
      try {
         // Writes the clock into accumulated and the argument into ticks, with the multiplier
         // startPair uses for startTime and lastMark.
         this.accumulated = Clock.now((byte)-95) * -7953017822133992205L;
         this.ticks = value * -1043246381;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pi.aj(" + ')');
      }
   }

   public static void stopWith(TickTimer timer, int guard) {
      if(timer == null) {
         timer.tick(guard);
         return;
      }

      try {
         // Passes guard 0, so the guard check inside advance can never throw on this path; tick
         // does the same.
         advance(timer, (byte)0);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pi.ae(" + ')');
      }
   }

   public void tick(int guard) {
      try {
         advance(this, (byte)0);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pi.ae(" + ')');
      }
   }

   public void markStartAlt(int value) {
      this.startTime = -7953017822133992205L * Clock.now((byte)-40);
      this.lastMark = -1043246381 * value;
   }

   public void advanceTimer(byte guard) {
      try {
         // Works on accumulated rather than startTime: when set, it becomes the elapsed time and
         // delta receives a constant. lastMark becomes pending plus a constant, and dirty is
         // raised.
         if(this.accumulated * -5803151783778028485L != -1L) {
            if(guard != 0) {
               throw new IllegalStateException();
            }

            this.accumulated = (Clock.now((byte)-67) - this.accumulated * -5803151783778028485L) * -2348924696751257937L;
            this.delta = 7953017822133992205L;
         }

         this.lastMark = this.pending + 1813386795;
         this.dirty = true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pi.ah(" + ')');
      }
   }

   public void advanceSelf() {
      advance(this, (byte)0);
   }

   public void resetWith(int guard) {
      try {
         this.dirty = false;
         this.pending = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pi.af(" + ')');
      }
   }

   // Writes the time divided by ten, clamped to 0..65535.
   static void writeTimeC(Buffer buf, long time) {
      long scaled = time / 10L;
      if(scaled < 0L) {
         scaled = 0L;
      } else if(scaled > 65535L) {
         scaled = 65535L;
      }

      buf.writeShort((int)scaled, 554246314);
   }

   public void setBaseByte(byte guard) {
      try {
         this.baseTime = Clock.now((byte)-38) * 5071259778431577683L;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pi.at(" + ')');
      }
   }

   // Writes the time divided by ten, clamped to 0..65535.
   static void writeTimeA(Buffer buf, long time) {
      long scaled = time / 10L;
      if(scaled < 0L) {
         scaled = 0L;
      } else if(scaled > 65535L) {
         scaled = 65535L;
      }

      buf.writeShort((int)scaled, -1689164109);
   }

   public static void startPair(TickTimer timer, int value, int guard) {
      if(timer == null) {
         timer.startAccum(value, value);
      }

      try {
         // Identical to mark except that failures are wrapped through ErrorWrapper.
         timer.startTime = Clock.now((byte)-95) * -7953017822133992205L;
         timer.lastMark = value * -1043246381;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pi.aj(" + ')');
      }
   }
}
