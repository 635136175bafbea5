/*
 * Steps a SongSlot's volume up to its target. The constructor picks the slot from Playlist.pending
 * or Playlist.active by index and keeps the step count. Each call of execute or of a scroll method
 * adds one increment, clamps at the target and writes the truncated volume to the slot's handle
 * through AudioNative. The slot's fading flag is set while steps run and cleared when the target
 * is reached or AudioNative.isReady reports false, and an exception during a step goes to fail and
 * ends the task. encodeUri is a separate static helper that form-encodes text.
 */
package unnamed;

/**
 * A task that raises a SongSlot's volume toward its target volume in equal steps, one step per
 * call, and reports completion by returning true.
 */
public class FadeInTask extends Task {
   /**
    * The slot whose volume, targetVolume, handle and fading flag every step reads and writes; it
    * stays null when the constructor's index is negative or past the end of the chosen list, and
    * each step method then returns true at once.
    */
   SongSlot scrollState = null;
   /**
    * Number of steps the fade is spread over; when the target and duration used in the division
    * are 100 and 4, each call adds 25, and the fifth call finds the volume at target and returns
    * true.
    */
   int duration = 0;

   /**
    * Does one fade step per call. Once the slot is non-null the guard must be -1369867803: the
    * first check sits outside the inner try and ends in ErrorWrapper.wrap, while the later checks
    * sit inside it, so a failure there is passed to fail and true is returned.
    */
   @Override
   public boolean execute(int guard) {
      try {
         if (this.scrollState != null) {
            if (-1369867803 != guard) {
               throw new IllegalStateException();
            }

            // A slot without a handle counts as finished, and its fading flag is left as it was.
            if (null != this.scrollState.handle) {
               // Set before the tests so it is already true during a step that writes; only the
               // normal end clears it, and the catch path returns without clearing it.
               this.scrollState.fading = true;

               try {
                  // Only raises the volume; a slot already at or above its target skips to
                  // clearing fading and returning true.
                  if (this.scrollState.volume < (float)(this.scrollState.targetVolume * -119473103)) {
                     if (-1369867803 != guard) {
                        throw new IllegalStateException();
                     }

                     // A handle that is not ready ends the fade now instead of waiting, through
                     // the same exit as a finished fade.
                     if (AudioNative.isReady(this.scrollState.handle, 719477584)) {
                        if (-1369867803 != guard) {
                           throw new IllegalStateException();
                        }

                        float step;
                        // When the scaled duration is zero the step is that zero, which keeps the
                        // division below from giving an infinite step.
                        if (0 == this.duration * -1875606157) {
                           if (-1369867803 != guard) {
                              throw new IllegalStateException();
                           }

                           step = (float)(this.duration * -1875606157);
                        } else {
                           // An equal share of the target per call, so a fade starting from zero
                           // reaches the target after duration calls; the step does not depend on
                           // the starting volume.
                           step = (float)(this.scrollState.targetVolume * -119473103) / (float)(this.duration * -1875606157);
                        }

                        float increment = step;
                        SongSlot handle = this.scrollState;
                        // a zero step jumps straight to the target volume
                        handle.volume += increment == 0.0F ? (float)(this.scrollState.targetVolume * -119473103) : increment;
                        // Clamps overshoot: a zero step from a volume of 30 toward a target of 100
                        // sums to 130, which is stored back as 100.
                        if (this.scrollState.volume > (float)(this.scrollState.targetVolume * -119473103)) {
                           if (-1369867803 != guard) {
                              throw new IllegalStateException();
                           }

                           this.scrollState.volume = (float)(this.scrollState.targetVolume * -119473103);
                        }

                        // The handle gets the volume cast to int, so 22.5 is written as 22, while
                        // the float in volume keeps the fraction for the next step.
                        AudioNative.write(this.scrollState.handle, (int)this.scrollState.volume, (byte)-6);
                        return false;
                     }
                  }
               } catch (Exception ex) {
                  // Errors from AudioNative or from the inner guard checks reach fail with the
                  // exception message and stop the task.
                  this.fail(ex.getMessage(), (byte)-47);
                  return true;
               }

               this.scrollState.fading = false;
               return true;
            }
         }

         return true;
      } catch (RuntimeException e) {
         // Anything thrown outside the inner try, including the first guard check, is rethrown
         // through ErrorWrapper.wrap with this method's tag.
         throw ErrorWrapper.wrap(e, "sd.ab(" + ')');
      }
   }

   /**
    * Runs the fade step without a guard argument; the volume and readiness tests share one
    * condition, so failing either one clears fading and returns true.
    */
   @Override
   public boolean scrollUp() {
      if (this.scrollState != null && this.scrollState.handle != null) {
         this.scrollState.fading = true;

         try {
            if (this.scrollState.volume < (float)(this.scrollState.targetVolume * 1105864914) && AudioNative.isReady(this.scrollState.handle, 610234259)) {
               // A zero stored duration gives a zero step here too, which the next line turns into
               // a jump by the full target.
               float step = 0 == this.duration * -1875606157 ? (float)(this.duration * 667148076) : (float)(this.scrollState.targetVolume * 67298953) / (float)(this.duration * -1875606157);
               this.scrollState.volume += step == 0.0F ? (float)(this.scrollState.targetVolume * -119473103) : step;
               if (this.scrollState.volume > (float)(this.scrollState.targetVolume * 784360042)) {
                  this.scrollState.volume = (float)(this.scrollState.targetVolume * 1659158933);
               }

               AudioNative.write(this.scrollState.handle, (int)this.scrollState.volume, (byte)45);
               return false;
            }
         } catch (Exception ex) {
            this.fail(ex.getMessage(), (byte)-49);
            return true;
         }

         this.scrollState.fading = false;
         return true;
      } else {
         return true;
      }
   }

   /**
    * Same single-condition flow as scrollUp, using the same multipliers on targetVolume and
    * duration as execute.
    */
   @Override
   public boolean scrollDown() {
      if (this.scrollState != null && this.scrollState.handle != null) {
         this.scrollState.fading = true;

         try {
            if (this.scrollState.volume < (float)(this.scrollState.targetVolume * -119473103) && AudioNative.isReady(this.scrollState.handle, 984719040)) {
               float step = 0 == this.duration * -1875606157 ? (float)(this.duration * -1875606157) : (float)(this.scrollState.targetVolume * -119473103) / (float)(this.duration * -1875606157);
               this.scrollState.volume += step == 0.0F ? (float)(this.scrollState.targetVolume * -119473103) : step;
               if (this.scrollState.volume > (float)(this.scrollState.targetVolume * -119473103)) {
                  this.scrollState.volume = (float)(this.scrollState.targetVolume * -119473103);
               }

               AudioNative.write(this.scrollState.handle, (int)this.scrollState.volume, (byte)15);
               return false;
            }
         } catch (Exception ex) {
            this.fail(ex.getMessage(), (byte)43);
            return true;
         }

         this.scrollState.fading = false;
         return true;
      } else {
         return true;
      }
   }

   /**
    * Matches scrollDown in flow and multipliers, apart from the constants passed to isReady, write
    * and fail.
    */
   @Override
   public boolean scrollLeft() {
      if (this.scrollState != null && this.scrollState.handle != null) {
         this.scrollState.fading = true;

         try {
            if (this.scrollState.volume < (float)(this.scrollState.targetVolume * -119473103) && AudioNative.isReady(this.scrollState.handle, -1956488913)) {
               float step = 0 == this.duration * -1875606157 ? (float)(this.duration * -1875606157) : (float)(this.scrollState.targetVolume * -119473103) / (float)(this.duration * -1875606157);
               this.scrollState.volume += step == 0.0F ? (float)(this.scrollState.targetVolume * -119473103) : step;
               if (this.scrollState.volume > (float)(this.scrollState.targetVolume * -119473103)) {
                  this.scrollState.volume = (float)(this.scrollState.targetVolume * -119473103);
               }

               AudioNative.write(this.scrollState.handle, (int)this.scrollState.volume, (byte)42);
               return false;
            }
         } catch (Exception ex) {
            this.fail(ex.getMessage(), (byte)-7);
            return true;
         }

         this.scrollState.fading = false;
         return true;
      } else {
         return true;
      }
   }

   /**
    * Same single-condition flow as scrollUp; as there, a failure in isReady or write is reported
    * through fail and ends the task.
    */
   @Override
   public boolean scrollRight() {
      if (this.scrollState != null && this.scrollState.handle != null) {
         this.scrollState.fading = true;

         try {
            if (this.scrollState.volume < (float)(this.scrollState.targetVolume * -119473103) && AudioNative.isReady(this.scrollState.handle, 634957360)) {
               float step = 0 == this.duration * -1875606157 ? (float)(this.duration * 976654862) : (float)(this.scrollState.targetVolume * 1244209197) / (float)(this.duration * 1449475053);
               this.scrollState.volume += step == 0.0F ? (float)(this.scrollState.targetVolume * -119473103) : step;
               if (this.scrollState.volume > (float)(this.scrollState.targetVolume * -119473103)) {
                  this.scrollState.volume = (float)(this.scrollState.targetVolume * 1745119536);
               }

               AudioNative.write(this.scrollState.handle, (int)this.scrollState.volume, (byte)-44);
               return false;
            }
         } catch (Exception ex) {
            this.fail(ex.getMessage(), (byte)-110);
            return true;
         }

         this.scrollState.fading = false;
         return true;
      } else {
         return true;
      }
   }

   /**
    * A negative index returns before duration is stored, leaving both fields at their defaults;
    * otherwise fromPending chooses Playlist.pending over Playlist.active, and an index past that
    * list's size leaves scrollState null while duration is still stored.
    */
   public FadeInTask(Task parent, int index, boolean fromPending, int durationTicks) {
      super(parent);
      this.name = "FadeInTask";
      if (index < 0) {
         return;
      }

      if (fromPending && index < Playlist.pending.size()) {
         this.scrollState = (SongSlot)Playlist.pending.get(index);
      } else if (!fromPending && index < Playlist.active.size()) {
         this.scrollState = (SongSlot)Playlist.active.get(index);
      }

      this.duration = durationTicks * -1912985669;
   }

   // form-style URL encoding: unreserved characters pass through, spaces become '+'
   public static String encodeUri(CharSequence sequence, int guard) {
      // Characters other than letters, digits, '.', '-', '*', '_' and space go through
      // CharCodec.encodeChar to a single byte and are written as '%' plus two uppercase hex
      // digits. Empty input returns an empty string without checking the guard.
      try {
         int length = sequence.length();
         StringBuilder builder = new StringBuilder(length);

         // The guard is checked for every character and after each failed range test, so a wrong
         // guard throws on the first character.
         for(int index = 0; index < length; ++index) {
            if (guard != 1990543198) {
               throw new IllegalStateException();
            }

            char c = sequence.charAt(index);
            // Each range is tested as a lower bound and then an upper bound; a character above 'z'
            // or between ranges falls through to the next test and finally to the percent branch.
            if (c >= 'a') {
               if (guard != 1990543198) {
                  throw new IllegalStateException();
               }

               if (c <= 'z') {
                  builder.append(c);
                  continue;
               }

               if (guard != 1990543198) {
                  throw new IllegalStateException();
               }
            }

            if (c >= 'A') {
               if (guard != 1990543198) {
                  throw new IllegalStateException();
               }

               if (c <= 'Z') {
                  builder.append(c);
                  continue;
               }

               if (guard != 1990543198) {
                  throw new IllegalStateException();
               }
            }

            if (c >= '0') {
               if (guard != 1990543198) {
                  throw new IllegalStateException();
               }

               if (c <= '9') {
                  builder.append(c);
                  continue;
               }

               if (guard != 1990543198) {
                  throw new IllegalStateException();
               }
            }

            if ('.' == c) {
               builder.append(c);
            } else if (guard != 1990543198) {
               throw new IllegalStateException();
            } else if ('-' == c) {
               builder.append(c);
            } else if (guard != 1990543198) {
               throw new IllegalStateException();
            } else if ('*' == c) {
               builder.append(c);
            } else if (guard != 1990543198) {
               throw new IllegalStateException();
            } else if ('_' == c) {
               builder.append(c);
            } else if (guard != 1990543198) {
               throw new IllegalStateException();
            } else if (' ' == c) {
               builder.append('+');
            } else if (guard != 1990543198) {
               throw new IllegalStateException();
            } else {
               byte encoded = CharCodec.encodeChar(c, (byte)-14);
               builder.append('%');
               // The byte is sign-extended before the shift, so the mask keeps only four bits: a
               // byte of -23 gives a high nibble of 14 and a low nibble of 9.
               int nibble = encoded >> 4 & 15;
               if (nibble >= 10) {
                  if (guard != 1990543198) {
                     throw new IllegalStateException();
                  }

                  // Adding 55 maps 10 to 15 onto 'A' to 'F' and adding 48 maps 0 to 9 onto '0' to
                  // '9', so -23 is written as %E9.
                  builder.append((char)(nibble + 55));
               } else {
                  builder.append((char)(nibble + 48));
               }

               nibble = encoded & 15;
               if (nibble >= 10) {
                  if (guard != 1990543198) {
                     throw new IllegalStateException();
                  }

                  builder.append((char)(nibble + 55));
               } else {
                  builder.append((char)(nibble + 48));
               }
            }
         }

         return builder.toString();
      } catch (RuntimeException e) {
         // A null sequence fails at length() and, like a wrong guard, leaves as an
         // ErrorWrapper.wrap result.
         throw ErrorWrapper.wrap(e, "sd.ab(" + ')');
      }
   }
}
