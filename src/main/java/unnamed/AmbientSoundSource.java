/*
 * Plays positional ambient sound for an object's footprint: one looping sound, plus optional
 * one-shot background clips picked at random from a pool, all mixed through Renderer.mixer. On
 * each update call the source checks area volume and whether the listener is on its plane, then
 * measures the distance from the footprint box. It turns that distance into a target level through
 * the attenuation curve and starts rise or fall fades, which the step methods advance against
 * Clock.now. reload and the methods that follow its steps re-read the definition; when the looping
 * id changes they set soundChanged, so the next update fades both players to zero and releases
 * them before anything new starts. Static helpers walk each world view's ambient list or the
 * shared activeSources list to reload, register, or fade out and unlink sources.
 */
package unnamed;

import net.runelite.api.AmbientSoundEffect;
import net.runelite.api.coords.LocalPoint;

/**
 * Extends LinkedNode so a source can sit in a LinkList, such as activeSources or a world view's
 * ambient list, and leave it through unlink. The AmbientSoundEffect methods expose the looping id,
 * plane, footprint corners and clip pool.
 */
public final class AmbientSoundSource extends LinkedNode implements AmbientSoundEffect {
   /**
    * Low x corner of the footprint box: the constructor's tile x shifted left by 7, so tile 10
    * gives 1280.
    */
   final int minX;
   /**
    * Level the source sits on; the plane test in update compares the listener's level against it.
    */
   final int plane;
   /**
    * Holds the definition's fall curve, used for every downward fade, including the fade-outs that
    * come before release.
    */
   Interpolator fadeInCurve;
   /**
    * Countdown to the next background clip. It only shrinks while no clip is playing, and each new
    * clip resets it to a random value between minDelay and maxDelay.
    */
   int delayRemaining;
   /**
    * High x corner: tile x plus width, shifted left by 7, so tile 10 with width 2 gives 1536.
    */
   final int maxX;
   /**
    * High y corner, built like maxX from tile y plus the length; width and length trade places for
    * rotations 1 and 3.
    */
   final int maxY;
   /**
    * Outer audible range in local units, taken from the definition's ambientSoundRange. At this
    * distance or beyond it, the first value handed to Easing.progress in update reaches zero or
    * goes below it.
    */
   int targetX;
   /**
    * Inner range in local units, taken from ambientSoundInnerRange. Distance attenuation only
    * applies while this is smaller than targetX; otherwise the factor stays at 1.0.
    */
   int currentX;
   /**
    * Kept only when the definition has transforms, otherwise null. reload resolves it again, and
    * refreshAllSources skips sources where it is null.
    */
   final LocDefinition definition;
   /**
    * Looping player for soundEffectId. It is started at level 0 and raised by later fades; it is
    * null before the first start and after release.
    */
   SoundPlayer primaryPlayer;
   /**
    * Looping sound id. A read value of -1 means no looping sound, and update starts a loop only
    * for ids of 0 or more.
    */
   int soundEffectId;
   /**
    * Lower bound of the random wait between background clips.
    */
   int minDelay;
   /**
    * Pool of one-shot clip ids, one picked at random per clip. A null pool disables clips, and a
    * null pool together with a -1 looping id makes update return at once.
    */
   int[] backgroundSoundEffectIds;
   final int minY;
   /**
    * Upper bound of the random wait between background clips.
    */
   int maxDelay;
   static int pendingCount;
   /**
    * Curve that maps the position between outer and inner range to a volume factor.
    */
   Interpolator attenuationCurve;
   /**
    * One-shot background clip. The secondary step methods clear it once the player stops, which
    * lets the delay countdown in update run again.
    */
   SoundPlayer secondaryPlayer;
   /**
    * Holds the definition's fall duration, the base length of every downward fade.
    */
   int volume;
   /**
    * Holds the definition's rise curve, used for upward fades.
    */
   Interpolator targetVolume;
   /**
    * Holds the definition's rise duration, the base length of every upward fade.
    */
   int startVolume;
   /**
    * Set by reload when the looping id changes. While it is set, update only fades both players to
    * zero, and it clears the flag once both are silent and released.
    */
   boolean soundChanged;
   /**
    * Shared list that registerSource and enlist add to; updateEachSource and the loops built like
    * it walk this list to fade out and unlink each member.
    */
   static final LinkList activeSources;
   /**
    * Linear curve for the fixed fade of length 150 that update uses when the listener is out of
    * reach or area volume is zero.
    */
   static final Interpolator defaultCurve;
   /**
    * Key passed to client.worldViews to find the source's world view and the moving entity that
    * goes with it.
    */
   final int regionKey;

   /**
    * Loads sound id and stores an endlessly looping player for it, at the given level, as
    * primaryPlayer. The type is AudioIndex.formatOf minus one: 0 is synthesized at the mixer's
    * sample rate, 1 is used raw, and any other type plays nothing. A missing sound or a null from
    * SoundPlayer.create leaves primaryPlayer unchanged.
    */
   void playLoop(int id, int level) {
      int type = AudioIndex.formatOf(PacketWriter.pageCache, id, (byte) -60) - 1;
      AbstractSound sound = AbstractSound.load(PacketWriter.pageCache, id, type);
      if (sound != null) {
         SoundSample sample;
         if (type == 0) {
            sample = sound.synthesize(Renderer.mixer.sampleRate);
         } else {
            if (type != 1) {
               return;
            }
            sample = sound.getRaw();
         }
         SoundPlayer player = SoundPlayer.create(sample, 100, level);
         if (player == null) {
            return;
         }
         // A loop count of -1 repeats forever; the background clip starters pass 0 instead, so a
         // clip plays once.
         player.setLoops(-1);
         // The player is added to the mixer before it is stored, so the release methods can always
         // remove the stream they find in the field.
         Renderer.mixer.addStream(player);
         this.primaryPlayer = player;
      }
   }

   /**
    * One fade-out step. It retargets both players to 0 over the fall duration with the fall curve
    * and advances both. Once both report 0 through ModelPrototype.currentOf, it removes them from
    * the mixer and unlinks the source. Calling it repeatedly lets a source fade before it leaves
    * its list. i must be -1964553480, as every caller here passes, or it throws once the loop
    * level reads 0.
    */
   void fadeOutAndUnlink(int i) {
      try {
         // A player whose fade already targets 0 keeps its running fade, so repeated calls do not
         // restart the fade timer.
         this.fadePrimary(0, this.volume * 202053869, this.fadeInCurve, (byte) 1);
         this.fadeSecondaryTo(0, 202053869 * this.volume, this.fadeInCurve, (byte) -102);
         stepPrimary(this, -1645761766);
         this.stepSecondaryVolume(2092916623);
         // Release waits until both players are silent, so a sound is never cut off in the middle
         // of its fade.
         if (ModelPrototype.currentOf(this.primaryPlayer, 2098102306) == 0) {
            if (i != -1964553480) {
               throw new IllegalStateException();
            }
            if (ModelPrototype.currentOf(this.secondaryPlayer, -45216453) == 0) {
               if (i != -1964553480) {
                  throw new IllegalStateException();
               }
               this.releasePrimary((byte) -26);
               this.releaseSecondary(741467234);
               this.unlink();
            }
         }
         return;
      } catch (RuntimeException e) {
         // A runtime failure is rethrown through ErrorWrapper.wrap with a tag that names this
         // method.
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.at(").append(')').toString());
      }
   }

   /**
    * Main per-call driver. It takes the listener entity, its level, its position and the cycles
    * elapsed since the last call. Order: finish any pending change fade, return if there is
    * nothing to play, test volume and plane, attenuate by distance, retarget and step both
    * players, then start the loop or the next clip as needed. A check of 309782002 or less makes
    * most branches throw IllegalStateException or return, so callers must pass a larger value.
    */
   void update(MovingEntity entity, int level, int x, int y, int cycles, int check) {
      try {
         // Area volume caps every target level; a value of 0 skips to the shared fade-out at the
         // end.
         int ambientVolume = ByteOption.cache.getAreaVolume(-451165924);
         // While a changed sound is pending, nothing new starts: both players fade out over the
         // fall duration. Only when both read 0 are they released and the flag cleared, so the
         // following call can start the new id from silence.
         if (this.soundChanged) {
            if (check <= 309782002) {
               throw new IllegalStateException();
            }
            this.fadePrimary(0, 202053869 * this.volume, this.fadeInCurve, (byte) 1);
            this.fadeSecondaryTo(0, this.volume * 202053869, this.fadeInCurve, (byte) 43);
            stepPrimary(this, -1998812922);
            this.stepSecondaryVolume(2145638464);
            if (ModelPrototype.currentOf(this.primaryPlayer, 1504730687) == 0) {
               if (check <= 309782002) {
                  return;
               }
               if (ModelPrototype.currentOf(this.secondaryPlayer, 539337099) == 0) {
                  if (check <= 309782002) {
                     throw new IllegalStateException();
                  }
                  this.releasePrimary((byte) -48);
                  this.releaseSecondary(434878996);
                  this.soundChanged = false;
               }
            }
            return;
         }
         // With no looping id and no clip pool there is nothing to manage, so the method returns
         // without touching any player.
         if (-2009727527 * this.soundEffectId == -1) {
            if (check <= 309782002) {
               throw new IllegalStateException();
            }
            if (this.backgroundSoundEffectIds == null) {
               if (check <= 309782002) {
                  return;
               }
               return;
            }
         }
         // May be null. The plane test below branches on whether the listener entity is this same
         // object.
         MovingEntity sourceEntity = client.worldViews.getMovingEntity(this.regionKey * -1148235011, -1277932507);
         if (ambientVolume != 0) {
            if (check <= 309782002) {
               throw new IllegalStateException();
            }
            int sourcePlane = -970579483 * this.plane;
            int matches;
            // Same owner, including both being null: match on level alone. Listener entity present
            // but no source entity: the entity's scene plane must equal level, and its
            // getWorldViewSizeX result must equal the source plane. Any other pairing never
            // matches and falls through to the fade-out.
            if (entity == sourceEntity) {
               matches = level == sourcePlane ? 1 : 0;
            } else if (null != entity) {
               if (check <= 309782002) {
                  throw new IllegalStateException();
               }
               if (sourceEntity == null) {
                  if (check <= 309782002) {
                     throw new IllegalStateException();
                  }
                  int onPlane;
                  if (ObjectDefinition.planeOf(entity.sceneData, 2053342165) == level) {
                     if (check <= 309782002) {
                        throw new IllegalStateException();
                     }
                     if (entity.getWorldViewSizeX(144543578) == sourcePlane) {
                        if (check <= 309782002) {
                           throw new IllegalStateException();
                        }
                        onPlane = 1;
                     } else {
                        onPlane = 0;
                     }
                  } else {
                     onPlane = 0;
                  }
                  matches = onPlane;
               } else {
                  matches = 0;
               }
            } else {
               matches = 0;
            }
            if (matches != 0) {
               if (check <= 309782002) {
                  throw new IllegalStateException();
               }
               // Running fades are advanced first, so the levels read a few steps later reflect
               // the present moment.
               stepPrimary(this, -1771127816);
               this.stepSecondaryVolume(2113256559);
               // Distance is measured from the box edges, with a 64-unit margin, so a listener
               // standing on or next to the footprint gets 0.
               int distance = distanceToSourceB(x, y, this);
               double factor;
               // Example: outer 1280, inner 256 and distance 512 pass 768 and 1024 to
               // Easing.progress with the attenuation curve. Closer than the inner range, the
               // first value exceeds the second.
               if (this.currentX * 196834719 < -970084121 * this.targetX) {
                  if (check <= 309782002) {
                     throw new IllegalStateException();
                  }
                  factor = Easing.progress(this.targetX * -970084121 - distance, -970084121 * this.targetX - this.currentX * 196834719, this.attenuationCurve, (byte) 119);
               } else {
                  factor = 1.0;
               }
               // Example: area volume 200 and a factor of 0.5 give a target of 100; the cast drops
               // any fraction.
               int scaled = (int) (ambientVolume * factor);
               int primaryLevel = ModelPrototype.currentOf(this.primaryPlayer, -220210225);
               int secondaryLevel = ModelPrototype.currentOf(this.secondaryPlayer, 1551231076);
               int target = scaled;
               // A rise uses the rise duration and rise curve, a fall uses the fall duration and
               // fall curve, and an equal level starts no fade.
               if (primaryLevel < target) {
                  if (check <= 309782002) {
                     throw new IllegalStateException();
                  }
                  this.fadePrimary(target, -1143461483 * this.startVolume, this.targetVolume, (byte) 1);
               } else if (primaryLevel > target) {
                  if (check <= 309782002) {
                     throw new IllegalStateException();
                  }
                  this.fadePrimary(target, 202053869 * this.volume, this.fadeInCurve, (byte) 1);
               }
               if (secondaryLevel < target) {
                  this.fadeSecondaryTo(target, this.startVolume * -1143461483, this.targetVolume, (byte) -64);
               } else if (secondaryLevel > target) {
                  if (check <= 309782002) {
                     throw new IllegalStateException();
                  }
                  this.fadeSecondaryTo(target, 202053869 * this.volume, this.fadeInCurve, (byte) -56);
               }
               // An existing loop is just stepped. A missing one is started only for an id of 0 or
               // more and a positive target. It starts at level 0, because fadePrimary did nothing
               // without a player, so the next call's rising fade brings it up from silence.
               if (this.primaryPlayer != null) {
                  if (check <= 309782002) {
                     return;
                  }
                  stepPrimary(this, -1821645565);
               } else if (this.soundEffectId * -2009727527 >= 0 && target > 0) {
                  if (check <= 309782002) {
                     throw new IllegalStateException();
                  }
                  startPrimaryWithIndex(this, -2009727527 * this.soundEffectId, 0, 1836812162);
               }
               // The clip countdown only runs while no clip is playing. Example: with
               // delayRemaining reading 30 and 10 cycles per call, the third call reaches 0 and
               // starts a clip if the target is then above 0. At a target of 0 the count stays at
               // or below 0, and the clip starts as soon as the target rises.
               if (this.secondaryPlayer != null) {
                  if (check <= 309782002) {
                     throw new IllegalStateException();
                  }
                  this.stepSecondaryVolume(2132940962);
               } else if (null != this.backgroundSoundEffectIds) {
                  if (check <= 309782002) {
                     throw new IllegalStateException();
                  }
                  if ((this.delayRemaining -= cycles * 915671379) * 981803739 <= 0) {
                     if (check <= 309782002) {
                        throw new IllegalStateException();
                     }
                     if (target > 0) {
                        if (check <= 309782002) {
                           return;
                        }
                        // The fade and step that follow time the clip's rise from this moment,
                        // using the rise duration and rise curve.
                        this.startSecondaryRandom(this.backgroundSoundEffectIds, target, (byte) -13);
                        this.fadeSecondaryTo(target, -1143461483 * this.startVolume, this.targetVolume, (byte) -9);
                        this.stepSecondaryVolume(2109605700);
                     }
                  }
               }
               return;
            }
         }
         // Reached when area volume is 0, the plane test fails, or there is no match. Both players
         // fade to 0 over a fixed 150 on the linear curve but stay allocated, so they can rise
         // again without a reload.
         this.fadePrimary(0, 150, defaultCurve, (byte) 1);
         this.fadeSecondaryTo(0, 150, defaultCurve, (byte) 66);
         stepPrimary(this, -1517444748);
         this.stepSecondaryVolume(2111142182);
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.ag(").append(')').toString());
      }
   }

   /**
    * Walks every world view's ambient list and reloads each source that kept a definition, so a
    * different resolved definition takes effect, its sound change handled through soundChanged.
    */
   static void refreshAllSources() {
      for (WorldView worldView : (Iterable<WorldView>) client.worldViews) {
         for (AmbientSoundSource source = (AmbientSoundSource) worldView.getAmbientSounds(-390705206).first(); null != source; source = (AmbientSoundSource) worldView.getAmbientSounds(-390705206).next()) {
            if (null != source.definition) {
               source.reload((byte) 1);
            }
         }
      }
   }

   /**
    * Starts a fade of the clip toward target from its present volume, timed from Clock.now.
    * Duration is scaled by how far the level must move compared with area volume, so small moves
    * fade faster. A target equal to the running one changes nothing, which is why update can call
    * this every time. A b of 4 is refused; no caller here passes 4.
    */
   void fadeSecondaryTo(int target, int duration, Interpolator curve, byte b) {
      try {
         if (this.secondaryPlayer != null) {
            if (b == 4) {
               throw new IllegalStateException();
            }
            if (target != this.secondaryPlayer.targetValue) {
               if (b == 4) {
                  return;
               }
               this.secondaryPlayer.startValue = this.secondaryPlayer.getVolume();
               this.secondaryPlayer.startTime = Clock.now((byte) -50);
               // Example: duration 300, a move of 50 and area volume 200 give 75; a move of 200 or
               // more keeps the full 300.
               int scaledDuration = scaleByRatio(duration, Math.abs(this.secondaryPlayer.startValue - target), ByteOption.cache.getAreaVolume(-36280413));
               this.secondaryPlayer.duration = scaledDuration;
               this.secondaryPlayer.targetValue = target;
               this.secondaryPlayer.curve = curve;
            }
         }
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.af(").append(')').toString());
      }
   }

   /**
    * Sets the loop's volume for the present moment of its fade. Rising: start + (target - start) *
    * progress. Falling: target + (start - target) * (1 - progress). Example: start 0, target 100
    * and progress 0.25 give 25; start 100, target 0 and the same progress give 75. i must be below
    * -1478325665, as every caller here passes, or it throws.
    */
   public static void stepPrimary(AmbientSoundSource source, int i) {
      if (source == null) {
         source.setSource(i);
         return;
      }
      try {
         if (null != source.primaryPlayer) {
            if (i >= -1478325665) {
               throw new IllegalStateException();
            }
            int current = source.primaryPlayer.getVolume();
            long elapsed = Clock.now((byte) -53) - source.primaryPlayer.startTime;
            int start = source.primaryPlayer.startValue;
            int target = source.primaryPlayer.targetValue;
            Interpolator curve = source.primaryPlayer.curve;
            int duration = source.primaryPlayer.duration;
            int i1;
            // Once the volume equals the target the fade is finished, and the curve is not
            // evaluated again.
            if (current == target) {
               if (i >= -1478325665) {
                  throw new IllegalStateException();
               }
               i1 = current;
            } else {
               int i2;
               if (current > target) {
                  if (i >= -1478325665) {
                     throw new IllegalStateException();
                  }
                  i2 = target + (int) ((1.0 - Easing.progress(elapsed, duration, curve, (byte) 11)) * (start - target));
               } else {
                  i2 = start + (int) ((target - start) * Easing.progress(elapsed, duration, curve, (byte) 67));
               }
               i1 = i2;
            }
            int i2 = i1;
            // setVolume is called only when the computed level differs from the present one.
            if (i2 != current) {
               source.primaryPlayer.setVolume(i2);
            }
         }
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.ae(").append(')').toString());
      }
   }

   /**
    * High y corner as used by the distance methods and getMaxPosition.
    */
   int getMaxY() {
      return this.maxY * -2089022247;
   }

   /**
    * Follows the steps of update with each condition folded into a single expression and no check
    * argument. Example: a listener 100 units outside the box on one axis gets distance 36 after
    * the margin, and with outer 1280 and inner 256 the attenuation input is 1244 of 1024, above
    * the span.
    */
   void updateSound(MovingEntity entity, int level, int x, int y, int cycles) {
      int ambientVolume = ByteOption.cache.getAreaVolume(-1814305726);
      if (this.soundChanged) {
         this.fadePrimary(0, 202053869 * this.volume, this.fadeInCurve, (byte) 1);
         this.fadeSecondaryTo(0, this.volume * 202053869, this.fadeInCurve, (byte) 31);
         stepPrimary(this, -2032974875);
         this.stepSecondaryVolume(2144033185);
         if (ModelPrototype.currentOf(this.primaryPlayer, 1415812816) == 0 && ModelPrototype.currentOf(this.secondaryPlayer, 607299430) == 0) {
            this.releasePrimary((byte) -40);
            this.releaseSecondary(-471132951);
            this.soundChanged = false;
         }
         return;
      }
      // A -1 looping id alone does not stop the method while a clip pool exists; clips can play
      // without any loop.
      if (-2009727527 * this.soundEffectId == -1 && this.backgroundSoundEffectIds == null) {
         return;
      }
      MovingEntity sourceEntity = client.worldViews.getMovingEntity(this.regionKey * -1148235011, -1277932507);
      if (ambientVolume != 0) {
         int sourcePlane = -970579483 * this.plane;
         int matches;
         if (entity == sourceEntity) {
            matches = level == sourcePlane ? 1 : 0;
         } else if (null != entity && sourceEntity == null) {
            matches = ObjectDefinition.planeOf(entity.sceneData, 1158253800) == level && entity.getWorldViewSizeX(666063574) == sourcePlane ? 1 : 0;
         } else {
            matches = 0;
         }
         if (matches != 0) {
            stepPrimary(this, -1510466571);
            this.stepSecondaryVolume(2089311605);
            int distance = distanceToSourceB(x, y, this);
            double factor;
            if (this.currentX * 196834719 < -970084121 * this.targetX) {
               factor = Easing.progress(this.targetX * -970084121 - distance, -970084121 * this.targetX - this.currentX * 196834719, this.attenuationCurve, (byte) 120);
            } else {
               factor = 1.0;
            }
            int scaled = (int) (ambientVolume * factor);
            int primaryLevel = ModelPrototype.currentOf(this.primaryPlayer, 1267157877);
            int secondaryLevel = ModelPrototype.currentOf(this.secondaryPlayer, -173575249);
            int target = scaled;
            if (primaryLevel < target) {
               this.fadePrimary(target, -1143461483 * this.startVolume, this.targetVolume, (byte) 1);
            } else if (primaryLevel > target) {
               this.fadePrimary(target, 202053869 * this.volume, this.fadeInCurve, (byte) 1);
            }
            if (secondaryLevel < target) {
               this.fadeSecondaryTo(target, this.startVolume * -1143461483, this.targetVolume, (byte) -28);
            } else if (secondaryLevel > target) {
               this.fadeSecondaryTo(target, 202053869 * this.volume, this.fadeInCurve, (byte) -81);
            }
            if (this.primaryPlayer != null) {
               stepPrimary(this, -2126090120);
            } else if (this.soundEffectId * -2009727527 >= 0 && target > 0) {
               startPrimaryWithIndex(this, -2009727527 * this.soundEffectId, 0, 1919896200);
            }
            if (this.secondaryPlayer != null) {
               this.stepSecondaryVolume(2096024732);
            } else if (null != this.backgroundSoundEffectIds && (this.delayRemaining -= cycles * 915671379) * 981803739 <= 0 && target > 0) {
               this.startSecondaryRandom(this.backgroundSoundEffectIds, target, (byte) -70);
               this.fadeSecondaryTo(target, -1143461483 * this.startVolume, this.targetVolume, (byte) 62);
               this.stepSecondaryVolume(2116691951);
            }
            return;
         }
      }
      this.fadePrimary(0, 150, defaultCurve, (byte) 1);
      this.fadeSecondaryTo(0, 150, defaultCurve, (byte) 73);
      stepPrimary(this, -2110429838);
      this.stepSecondaryVolume(2122735695);
   }

   /**
    * Adds every source from every world view's ambient list to activeSources, so the static
    * fade-out loops can later reach all of them.
    */
   static void registerAllSources() {
      for (WorldView worldView : (Iterable<WorldView>) client.worldViews) {
         for (AmbientSoundSource source = (AmbientSoundSource) worldView.getAmbientSounds(-390705206).first(); null != source; source = (AmbientSoundSource) worldView.getAmbientSounds(-390705206).next()) {
            source.registerSource(-1878120508);
         }
      }
   }

   /**
    * Static form of fadePrimary without the b argument: the same scaled duration, and no effect
    * when no loop exists or the target is unchanged.
    */
   public static void retargetPrimaryOf(AmbientSoundSource source, int target, int duration, Interpolator curve) {
      if (source.primaryPlayer != null && target != source.primaryPlayer.targetValue) {
         source.primaryPlayer.startValue = source.primaryPlayer.getVolume();
         source.primaryPlayer.startTime = Clock.now((byte) -45);
         source.primaryPlayer.targetValue = target;
         source.primaryPlayer.duration = scaleByRatio(duration, Math.abs(source.primaryPlayer.startValue - source.primaryPlayer.targetValue), ByteOption.cache.getAreaVolume(-2047133144));
         source.primaryPlayer.curve = curve;
      }
   }

   /**
    * Resolves the kept definition again and copies its ambient settings: looping id, outer and
    * inner ranges through NumberPacker.tilesToLocal, delays, clip pool, curves and durations. A
    * null from resolve resets to no pool, zero ranges and the LocDefinition default curves. Only a
    * changed looping id sets soundChanged and logs the change; range, curve and pool changes apply
    * at once. b must be 1, otherwise it returns or throws.
    */
   void reload(byte b) {
      try {
         int previous = this.soundEffectId * -2009727527;
         LocDefinition resolved = LocDefinition.resolve(this.definition, 867313920);
         if (resolved != null) {
            if (b != 1) {
               return;
            }
            this.soundEffectId = -2081417871 * resolved.ambientSoundId;
            this.targetX = NumberPacker.tilesToLocal(resolved.ambientSoundRange * -149494161, (byte) -28) * -640130345;
            this.currentX = NumberPacker.tilesToLocal(resolved.ambientSoundInnerRange * 1823998801, (byte) -54) * -298949025;
            this.minDelay = -1184722575 * resolved.ambientSoundMinDelay;
            this.maxDelay = resolved.ambientSoundMaxDelay * 340539545;
            this.backgroundSoundEffectIds = resolved.ambientSoundIds;
            this.attenuationCurve = resolved.ambientSoundCurve;
            this.targetVolume = resolved.ambientSoundRiseCurve;
            this.startVolume = 689956387 * resolved.ambientSoundRiseDuration;
            this.fadeInCurve = resolved.ambientSoundFallCurve;
            this.volume = -1534161063 * resolved.ambientSoundFallDuration;
         } else {
            this.soundEffectId = 1477791127;
            // Zero ranges make the inner range no smaller than the outer one, so the distance
            // factor stays at 1.0.
            this.targetX = 0;
            this.currentX = 0;
            this.minDelay = 0;
            this.maxDelay = 0;
            this.backgroundSoundEffectIds = null;
            this.attenuationCurve = LocDefinition.defaultAmbientSoundCurve;
            this.fadeInCurve = LocDefinition.defaultFallCurve;
            this.volume = 1860811868;
            this.targetVolume = LocDefinition.defaultRiseCurve;
            this.startVolume = 2002200956;
         }
         // The running loop keeps playing its old id until update has faded it out under
         // soundChanged.
         if (-2009727527 * this.soundEffectId != previous) {
            if (b != 1) {
               throw new IllegalStateException();
            }
            this.soundChanged = true;
            client.logger.debug("Ambient sound changed: {} -> {}", previous, -2009727527 * this.soundEffectId);
         }
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.ar(").append(')').toString());
      }
   }

   /**
    * Removes the clip from the mixer at once, with no fade.
    */
   public void stopSecondary() {
      this.releaseSecondary(741467234);
   }

   /**
    * Removes the loop from the mixer and drops the reference, so a later update can start a fresh
    * loop for the current id. A b of 16 throws; no caller here passes 16.
    */
   void releasePrimary(byte b) {
      try {
         if (this.primaryPlayer != null) {
            if (b == 16) {
               throw new IllegalStateException();
            }
            Renderer.mixer.removeStream(this.primaryPlayer);
            this.primaryPlayer = null;
         }
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.az(").append(')').toString());
      }
   }

   /**
    * Same release for the clip player. An i of 1824669671 returns without releasing; no caller
    * here passes that value.
    */
   void releaseSecondary(int i) {
      try {
         if (null != this.secondaryPlayer) {
            if (i == 1824669671) {
               return;
            }
            Renderer.mixer.removeStream(this.secondaryPlayer);
            this.secondaryPlayer = null;
         }
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.au(").append(')').toString());
      }
   }

   /**
    * Adds this source to the shared activeSources list that the static fade-out loops walk.
    */
   void registerSource(int i) {
      try {
         activeSources.add(this);
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.ak(").append(')').toString());
      }
   }

   /**
    * Low x corner of the footprint box.
    */
   int getMinX(byte b) {
      try {
         return -724579875 * this.minX;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.ax(").append(')').toString());
      }
   }

   /**
    * High x corner of the footprint box.
    */
   int getMaxX(byte b) {
      try {
         return 706729263 * this.maxX;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.an(").append(')').toString());
      }
   }

   /**
    * Low y corner of the footprint box.
    */
   int getMinY(int i) {
      try {
         return 133403087 * this.minY;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.aw(").append(')').toString());
      }
   }

   /**
    * Static form of the fade-out-and-unlink step, with no argument check. Each call advances the
    * fade once, so a caller repeats it until the source has left its list.
    */
   public static void stopAndUnlink(AmbientSoundSource source) {
      source.fadePrimary(0, source.volume * 202053869, source.fadeInCurve, (byte) 1);
      source.fadeSecondaryTo(0, 202053869 * source.volume, source.fadeInCurve, (byte) 30);
      stepPrimary(source, -1946802062);
      source.stepSecondaryVolume(2114293348);
      if (ModelPrototype.currentOf(source.primaryPlayer, 1753149984) == 0 && ModelPrototype.currentOf(source.secondaryPlayer, 561894874) == 0) {
         source.releasePrimary((byte) 10);
         source.releaseSecondary(1732599054);
         source.unlink();
      }
   }

   /**
    * Returns the source's plane.
    */
   int getPlaneRaw(int i) {
      try {
         return -970579483 * this.plane;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.am(").append(')').toString());
      }
   }

   /**
    * Returns the inner range in local units.
    */
   int getCurrentX(int i) {
      try {
         return this.currentX * 196834719;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.ay(").append(')').toString());
      }
   }

   /**
    * Distance from point (x, y) to the footprint box, after both corners pass through
    * RenderFactory.transformPoint for the source's world view. On each axis it adds how far the
    * point lies outside the box, so the result is a sum of axis gaps, not a straight line. It then
    * removes a 64-unit margin, clamped at 0. Example: box 1280 to 1536 on both axes and point
    * (1700, 1200) give 164 + 80 - 64 = 180.
    */
   static int distanceToSource(int x, int y, AmbientSoundSource source) {
      WorldView worldView = client.worldViews.getWorldView(source.regionKey * -1148235011, 694541983);
      Canvas min = RenderFactory.transformPoint(worldView, -724579875 * source.minX, source.minY * 133403087, 243788689);
      Canvas max = RenderFactory.transformPoint(worldView, 706729263 * source.maxX, source.maxY * -2089022247, 812441540);
      int i2 = (int) min.x;
      int i3 = (int) min.y;
      int i4 = (int) max.x;
      int i5 = (int) max.y;
      // Corner coordinates are copied into locals before release, so nothing reads the Canvas
      // objects after they are handed back.
      min.release(263333888);
      max.release(-328016085);
      int i6 = 0;
      if (x < i2) {
         i6 += i2 - x;
      } else if (x > i4) {
         i6 += x - i4;
      }
      if (y < i3) {
         i6 += i3 - y;
      } else if (y > i5) {
         i6 += y - i5;
      }
      // Any point inside the box, or within 64 of it, gives 0.
      return Math.max(i6 - 64, 0);
   }

   /**
    * Removes the source from whichever LinkList holds it, wrapping any runtime failure with this
    * method's tag.
    */
   @Override
   public void unlink() {
      try {
         super.unlink();
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.cu(").append(')').toString());
      }
   }

   /**
    * Arguments in order: region key, plane, tile x, tile y, rotation, definition. Builds the
    * footprint box from the tile position and size, then copies the ambient settings straight from
    * the definition, without the resolve step that reload uses.
    */
   AmbientSoundSource(int i, int i1, int i2, int i3, int i4, LocDefinition definition) {
      this.regionKey = i * 655809109;
      this.plane = i1 * -418761747;
      // Tile coordinates become local units by shifting left by 7: tile x 10 gives 1280.
      this.minX = (i2 << 7) * -1882007947;
      this.minY = (i3 << 7) * -10889937;
      int i5 = definition.sizeX * 1197286811;
      int i6 = definition.sizeY * 322030947;
      // rotated by 90 or 270 degrees: width and length swap
      if (i4 == 1 || i4 == 3) {
         i5 = definition.sizeY * 322030947;
         i6 = definition.sizeX * 1197286811;
      }
      // Shift binds looser than addition, so the width is added in tiles before the shift: tile 10
      // plus width 2 gives 1536.
      this.maxX = (i2 + i5 << 7) * 887984591;
      this.maxY = (i3 + i6 << 7) * 1683731305;
      this.soundEffectId = definition.ambientSoundId * -1810376247 * -1477791127;
      this.targetX = (definition.ambientSoundRange * -149494161 << 7) * -640130345;
      // The inner range loses one tile before conversion and is clamped at 0: inner 3 gives 256,
      // inner 0 gives 0.
      this.currentX = Math.max(definition.ambientSoundInnerRange * 1823998801 - 1 << 7, 0) * -298949025;
      this.minDelay = definition.ambientSoundMinDelay * 1340982359 * -1617036425;
      this.maxDelay = definition.ambientSoundMaxDelay * 208237649 * 1888572873;
      this.backgroundSoundEffectIds = definition.ambientSoundIds;
      // Only definitions with transforms are kept, since reload and refreshAllSources only act on
      // a kept definition.
      if (definition.transforms != null) {
         this.definition = definition;
      } else {
         this.definition = null;
      }
      // The first wait is random between minDelay and maxDelay, so sources built together spread
      // their first clips. Example: 100 and 300 give a start between 100 and 299.
      if (this.backgroundSoundEffectIds != null) {
         this.delayRemaining = (this.minDelay * 2117553735 + (int) (Math.random() * (this.maxDelay * 1613026425 - this.minDelay * 2117553735))) * 915671379;
      }
      this.attenuationCurve = definition.ambientSoundCurve;
      this.targetVolume = definition.ambientSoundRiseCurve;
      this.startVolume = definition.ambientSoundRiseDuration * -906719905 * -150808131;
      this.fadeInCurve = definition.ambientSoundFallCurve;
      this.volume = definition.ambientSoundFallDuration * 171838821 * -108329755;
   }

   /**
    * Same interpolation as stepPrimary, with no argument check.
    */
   public static void stepPrimaryOf(AmbientSoundSource source) {
      if (source == null) {
         source.stopSecondary();
         return;
      }
      if (null != source.primaryPlayer) {
         int current = source.primaryPlayer.getVolume();
         long elapsed = Clock.now((byte) -111) - source.primaryPlayer.startTime;
         int start = source.primaryPlayer.startValue;
         int target = source.primaryPlayer.targetValue;
         Interpolator curve = source.primaryPlayer.curve;
         int duration = source.primaryPlayer.duration;
         int i;
         if (current == target) {
            i = current;
         } else {
            int i1;
            if (current > target) {
               i1 = target + (int) ((1.0 - Easing.progress(elapsed, duration, curve, (byte) 52)) * (start - target));
            } else {
               i1 = start + (int) ((target - start) * Easing.progress(elapsed, duration, curve, (byte) 77));
            }
            i = i1;
         }
         int i1 = i;
         if (i1 != current) {
            source.primaryPlayer.setVolume(i1);
         }
      }
   }

   /**
    * Runs one fade-out step on every source in activeSources. A source leaves the list only once
    * both its players read 0, so repeated calls drain it.
    */
   static void updateEachSource() {
      for (AmbientSoundSource source = (AmbientSoundSource) activeSources.first(); source != null; source = (AmbientSoundSource) activeSources.next()) {
         source.fadeOutAndUnlink(-1964553480);
      }
   }

   /**
    * Instance form of the loop-volume step, with no argument check.
    */
   void stepPrimaryVolume() {
      if (null != this.primaryPlayer) {
         int current = this.primaryPlayer.getVolume();
         long elapsed = Clock.now((byte) -15) - this.primaryPlayer.startTime;
         int start = this.primaryPlayer.startValue;
         int target = this.primaryPlayer.targetValue;
         Interpolator curve = this.primaryPlayer.curve;
         int duration = this.primaryPlayer.duration;
         int i;
         if (current == target) {
            i = current;
         } else {
            int i1;
            if (current > target) {
               i1 = target + (int) ((1.0 - Easing.progress(elapsed, duration, curve, (byte) 42)) * (start - target));
            } else {
               i1 = start + (int) ((target - start) * Easing.progress(elapsed, duration, curve, (byte) 24));
            }
            i = i1;
         }
         int i1 = i;
         if (i1 != current) {
            this.primaryPlayer.setVolume(i1);
         }
      }
   }

   /**
    * Fade-out-and-unlink step run on this instance, with no argument check.
    */
   void resetFades() {
      this.fadePrimary(0, this.volume * 202053869, this.fadeInCurve, (byte) 1);
      this.fadeSecondaryTo(0, 202053869 * this.volume, this.fadeInCurve, (byte) 9);
      stepPrimary(this, -1832225647);
      this.stepSecondaryVolume(2107850840);
      if (ModelPrototype.currentOf(this.primaryPlayer, 510071904) == 0 && ModelPrototype.currentOf(this.secondaryPlayer, 1141644196) == 0) {
         this.releasePrimary((byte) -6);
         this.releaseSecondary(-717149438);
         this.unlink();
      }
   }

   /**
    * The LocalPoint takes the scene's current plane from MapState.scene, not this source's plane
    * field.
    */
   @Override
   public LocalPoint getMaxPosition() {
      return new LocalPoint(this.maxX * 706729263, this.maxY * -2089022247, MapState.scene.getPlane());
   }

   /**
    * Same steps as update, without guards.
    */
   void processSound(MovingEntity entity, int level, int x, int y, int cycles) {
      // Area volume is read before any early return, matching the order in update.
      int ambientVolume = ByteOption.cache.getAreaVolume(98096358);
      if (this.soundChanged) {
         this.fadePrimary(0, 202053869 * this.volume, this.fadeInCurve, (byte) 1);
         this.fadeSecondaryTo(0, this.volume * 202053869, this.fadeInCurve, (byte) -16);
         stepPrimary(this, -1889631469);
         this.stepSecondaryVolume(2103339314);
         if (ModelPrototype.currentOf(this.primaryPlayer, 1959097475) == 0 && ModelPrototype.currentOf(this.secondaryPlayer, 1269316911) == 0) {
            this.releasePrimary((byte) -13);
            this.releaseSecondary(-989499162);
            this.soundChanged = false;
         }
         return;
      }
      // Returns only when both the looping id and the clip pool are absent.
      if (-2009727527 * this.soundEffectId == -1 && this.backgroundSoundEffectIds == null) {
         return;
      }
      MovingEntity sourceEntity = client.worldViews.getMovingEntity(this.regionKey * -1148235011, -1277932507);
      if (ambientVolume != 0) {
         int sourcePlane = -970579483 * this.plane;
         int matches;
         if (entity == sourceEntity) {
            matches = level == sourcePlane ? 1 : 0;
         } else if (null != entity && sourceEntity == null) {
            matches = ObjectDefinition.planeOf(entity.sceneData, 2043491227) == level && entity.getWorldViewSizeX(-1163996202) == sourcePlane ? 1 : 0;
         } else {
            matches = 0;
         }
         if (matches != 0) {
            stepPrimary(this, -1804942358);
            this.stepSecondaryVolume(2106427809);
            int distance = distanceToSourceB(x, y, this);
            double factor;
            // Attenuation runs between the inner and outer ranges; when both are zero, as after a
            // reload with no resolved definition, the factor is 1.0.
            if (this.currentX * 196834719 < -970084121 * this.targetX) {
               factor = Easing.progress(this.targetX * -970084121 - distance, -970084121 * this.targetX - this.currentX * 196834719, this.attenuationCurve, (byte) 99);
            } else {
               factor = 1.0;
            }
            int scaled = (int) (ambientVolume * factor);
            int primaryLevel = ModelPrototype.currentOf(this.primaryPlayer, 2092165066);
            int secondaryLevel = ModelPrototype.currentOf(this.secondaryPlayer, 2031111397);
            int target = scaled;
            if (primaryLevel < target) {
               this.fadePrimary(target, -1143461483 * this.startVolume, this.targetVolume, (byte) 1);
            } else if (primaryLevel > target) {
               this.fadePrimary(target, 202053869 * this.volume, this.fadeInCurve, (byte) 1);
            }
            if (secondaryLevel < target) {
               this.fadeSecondaryTo(target, this.startVolume * -1143461483, this.targetVolume, (byte) -10);
            } else if (secondaryLevel > target) {
               this.fadeSecondaryTo(target, 202053869 * this.volume, this.fadeInCurve, (byte) 27);
            }
            if (this.primaryPlayer != null) {
               stepPrimary(this, -1647493875);
            } else if (this.soundEffectId * -2009727527 >= 0 && target > 0) {
               startPrimaryWithIndex(this, -2009727527 * this.soundEffectId, 0, 1798735599);
            }
            if (this.secondaryPlayer != null) {
               this.stepSecondaryVolume(2136513747);
            } else if (null != this.backgroundSoundEffectIds && (this.delayRemaining -= cycles * 915671379) * 981803739 <= 0 && target > 0) {
               this.startSecondaryRandom(this.backgroundSoundEffectIds, target, (byte) -33);
               this.fadeSecondaryTo(target, -1143461483 * this.startVolume, this.targetVolume, (byte) -42);
               this.stepSecondaryVolume(2089196658);
            }
            return;
         }
      }
      this.fadePrimary(0, 150, defaultCurve, (byte) 1);
      this.fadeSecondaryTo(0, 150, defaultCurve, (byte) 87);
      stepPrimary(this, -1799142270);
      this.stepSecondaryVolume(2091585690);
   }

   /**
    * Returns the high y corner, the same value as getMaxY.
    */
   int getSizeX(int i) {
      try {
         return this.maxY * -2089022247;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.ai(").append(')').toString());
      }
   }

   /**
    * Picks an id at index floor(random * length), which is always in range for a non-empty array;
    * an empty array throws. The clip plays once at the given level, is started, stored as
    * secondaryPlayer, and the next wait is drawn. A b of 5 or more returns without playing; every
    * caller here passes less.
    */
   void startSecondaryRandom(int[] ids, int level, byte b) {
      try {
         int id = ids[(int) (Math.random() * ids.length)];
         int type = AudioIndex.formatOf(PacketWriter.pageCache, id, (byte) -52) - 1;
         AbstractSound sound = AbstractSound.load(PacketWriter.pageCache, id, type);
         if (null != sound) {
            if (b >= 5) {
               return;
            }
            SoundSample sample;
            if (type == 0) {
               sample = sound.synthesize(Renderer.mixer.sampleRate);
            } else {
               if (type != 1) {
                  return;
               }
               if (b >= 5) {
                  throw new IllegalStateException();
               }
               sample = sound.getRaw();
            }
            SoundPlayer player = SoundPlayer.create(sample, 100, level);
            if (null == player) {
               if (b >= 5) {
                  return;
               }
               return;
            }
            player.setLoops(0);
            Renderer.mixer.addStream(player);
            player.start();
            this.secondaryPlayer = player;
            // The wait is drawn when the clip starts, but update only counts it down after the
            // clip has finished.
            this.delayRemaining = RandomSource.between(this.minDelay * 2117553735, this.maxDelay * 1613026425, 850354742) * 915671379;
         }
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.ad(").append(')').toString());
      }
   }

   /**
    * Follows the steps of update, with each check folded into a single expression and no check
    * argument.
    */
   void tickSound(MovingEntity entity, int level, int x, int y, int cycles) {
      int ambientVolume = ByteOption.cache.getAreaVolume(-223344414);
      if (this.soundChanged) {
         this.fadePrimary(0, 202053869 * this.volume, this.fadeInCurve, (byte) 1);
         this.fadeSecondaryTo(0, this.volume * 202053869, this.fadeInCurve, (byte) 22);
         stepPrimary(this, -1636844239);
         this.stepSecondaryVolume(2142055340);
         if (ModelPrototype.currentOf(this.primaryPlayer, 1686150702) == 0 && ModelPrototype.currentOf(this.secondaryPlayer, -340083913) == 0) {
            this.releasePrimary((byte) 48);
            this.releaseSecondary(-923230542);
            this.soundChanged = false;
         }
         return;
      }
      if (-2009727527 * this.soundEffectId == -1 && this.backgroundSoundEffectIds == null) {
         return;
      }
      // The world view lookup runs before the volume test, so it runs even when area volume is 0.
      MovingEntity sourceEntity = client.worldViews.getMovingEntity(this.regionKey * -1148235011, -1277932507);
      if (ambientVolume != 0) {
         int sourcePlane = -970579483 * this.plane;
         int matches;
         if (entity == sourceEntity) {
            matches = level == sourcePlane ? 1 : 0;
         } else if (null != entity && sourceEntity == null) {
            matches = ObjectDefinition.planeOf(entity.sceneData, 1810416491) == level && entity.getWorldViewSizeX(-674997237) == sourcePlane ? 1 : 0;
         } else {
            matches = 0;
         }
         if (matches != 0) {
            stepPrimary(this, -1508495687);
            this.stepSecondaryVolume(2113560284);
            int distance = distanceToSourceB(x, y, this);
            double factor;
            if (this.currentX * 196834719 < -970084121 * this.targetX) {
               factor = Easing.progress(this.targetX * -970084121 - distance, -970084121 * this.targetX - this.currentX * 196834719, this.attenuationCurve, (byte) 22);
            } else {
               factor = 1.0;
            }
            int scaled = (int) (ambientVolume * factor);
            int primaryLevel = ModelPrototype.currentOf(this.primaryPlayer, 600323392);
            int secondaryLevel = ModelPrototype.currentOf(this.secondaryPlayer, 556103152);
            int target = scaled;
            if (primaryLevel < target) {
               this.fadePrimary(target, -1143461483 * this.startVolume, this.targetVolume, (byte) 1);
            } else if (primaryLevel > target) {
               this.fadePrimary(target, 202053869 * this.volume, this.fadeInCurve, (byte) 1);
            }
            if (secondaryLevel < target) {
               this.fadeSecondaryTo(target, this.startVolume * -1143461483, this.targetVolume, (byte) -21);
            } else if (secondaryLevel > target) {
               this.fadeSecondaryTo(target, 202053869 * this.volume, this.fadeInCurve, (byte) 0);
            }
            if (this.primaryPlayer != null) {
               stepPrimary(this, -1821552595);
            } else if (this.soundEffectId * -2009727527 >= 0 && target > 0) {
               startPrimaryWithIndex(this, -2009727527 * this.soundEffectId, 0, 2068160004);
            }
            if (this.secondaryPlayer != null) {
               this.stepSecondaryVolume(2128079608);
            } else if (null != this.backgroundSoundEffectIds && ((this.delayRemaining -= cycles * 915671379) * 981803739 <= 0 && target > 0)) {
               this.startSecondaryRandom(this.backgroundSoundEffectIds, target, (byte) -31);
               this.fadeSecondaryTo(target, -1143461483 * this.startVolume, this.targetVolume, (byte) 17);
               this.stepSecondaryVolume(2130905657);
            }
            return;
         }
      }
      this.fadePrimary(0, 150, defaultCurve, (byte) 1);
      this.fadeSecondaryTo(0, 150, defaultCurve, (byte) -81);
      stepPrimary(this, -1773564357);
      this.stepSecondaryVolume(2112281392);
   }

   /**
    * Distance helper used by update and the methods built like it; same box-gap sum and 64 margin
    * as distanceToSource.
    */
   static int distanceToSourceB(int x, int y, AmbientSoundSource source) {
      WorldView worldView = client.worldViews.getWorldView(source.regionKey * -1148235011, 612908852);
      Canvas min = RenderFactory.transformPoint(worldView, -724579875 * source.minX, source.minY * 133403087, 369146837);
      Canvas max = RenderFactory.transformPoint(worldView, 706729263 * source.maxX, source.maxY * -2089022247, 905283280);
      int i2 = (int) min.x;
      int i3 = (int) min.y;
      int i4 = (int) max.x;
      int i5 = (int) max.y;
      min.release(335554722);
      max.release(-481979406);
      int i6 = 0;
      if (x < i2) {
         i6 += i2 - x;
      } else if (x > i4) {
         i6 += x - i4;
      }
      if (y < i3) {
         i6 += i3 - y;
      } else if (y > i5) {
         i6 += y - i5;
      }
      return Math.max(i6 - 64, 0);
   }

   /**
    * Fade-out-then-unlink step like stopAndUnlink.
    */
   public static void silenceAndUnlink(AmbientSoundSource source) {
      source.fadePrimary(0, source.volume * 202053869, source.fadeInCurve, (byte) 1);
      source.fadeSecondaryTo(0, 202053869 * source.volume, source.fadeInCurve, (byte) 16);
      stepPrimary(source, -1680627094);
      source.stepSecondaryVolume(2122209768);
      if (ModelPrototype.currentOf(source.primaryPlayer, 682217911) == 0 && ModelPrototype.currentOf(source.secondaryPlayer, 1912503912) == 0) {
         source.releasePrimary((byte) 79);
         source.releaseSecondary(-666873010);
         source.unlink();
      }
   }

   /**
    * Same calculation as distanceToSourceB.
    */
   static int distanceToSourceAlt(int x, int y, AmbientSoundSource source) {
      WorldView worldView = client.worldViews.getWorldView(source.regionKey * -1148235011, 1676293106);
      Canvas min = RenderFactory.transformPoint(worldView, -724579875 * source.minX, source.minY * 133403087, 462829318);
      Canvas max = RenderFactory.transformPoint(worldView, 706729263 * source.maxX, source.maxY * -2089022247, 716159479);
      int i2 = (int) min.x;
      int i3 = (int) min.y;
      int i4 = (int) max.x;
      int i5 = (int) max.y;
      min.release(580123369);
      max.release(510749441);
      int i6 = 0;
      if (x < i2) {
         i6 += i2 - x;
      } else if (x > i4) {
         i6 += x - i4;
      }
      if (y < i3) {
         i6 += i3 - y;
      } else if (y > i5) {
         i6 += y - i5;
      }
      return Math.max(i6 - 64, 0);
   }

   /**
    * Retargets the loop with the duration scaled by the move size; it does nothing when no loop
    * exists or the target is unchanged.
    */
   void retargetPrimary(int target, int duration, Interpolator curve) {
      if (this.primaryPlayer != null && target != this.primaryPlayer.targetValue) {
         this.primaryPlayer.startValue = this.primaryPlayer.getVolume();
         this.primaryPlayer.startTime = Clock.now((byte) -110);
         this.primaryPlayer.targetValue = target;
         this.primaryPlayer.duration = scaleByRatio(duration, Math.abs(this.primaryPlayer.startValue - this.primaryPlayer.targetValue), ByteOption.cache.getAreaVolume(19857134));
         this.primaryPlayer.curve = curve;
      }
   }

   /**
    * Same retargeting as retargetPrimary: timed from now, duration scaled against area volume.
    */
   void fadePrimaryTo(int target, int duration, Interpolator curve) {
      if (this.primaryPlayer != null && target != this.primaryPlayer.targetValue) {
         this.primaryPlayer.startValue = this.primaryPlayer.getVolume();
         this.primaryPlayer.startTime = Clock.now((byte) -107);
         this.primaryPlayer.targetValue = target;
         this.primaryPlayer.duration = scaleByRatio(duration, Math.abs(this.primaryPlayer.startValue - this.primaryPlayer.targetValue), ByteOption.cache.getAreaVolume(-920255935));
         this.primaryPlayer.curve = curve;
      }
   }

   /**
    * Returns the plane, the same value as getPlane.
    */
   int getCurrentXRaw() {
      return -970579483 * this.plane;
   }

   /**
    * Clip counterpart of retargetPrimary, with no argument check.
    */
   void retargetSecondary(int target, int duration, Interpolator curve) {
      if (this.secondaryPlayer != null && target != this.secondaryPlayer.targetValue) {
         this.secondaryPlayer.startValue = this.secondaryPlayer.getVolume();
         this.secondaryPlayer.startTime = Clock.now((byte) -70);
         int scaledDuration = scaleByRatio(duration, Math.abs(this.secondaryPlayer.startValue - target), ByteOption.cache.getAreaVolume(-1121971988));
         this.secondaryPlayer.duration = scaledDuration;
         this.secondaryPlayer.targetValue = target;
         this.secondaryPlayer.curve = curve;
      }
   }

   /**
    * Loop-volume step with the same rise and fall formulas as stepPrimary.
    */
   void stepPrimaryLevel() {
      if (null != this.primaryPlayer) {
         int current = this.primaryPlayer.getVolume();
         long elapsed = Clock.now((byte) -83) - this.primaryPlayer.startTime;
         int start = this.primaryPlayer.startValue;
         int target = this.primaryPlayer.targetValue;
         Interpolator curve = this.primaryPlayer.curve;
         int duration = this.primaryPlayer.duration;
         int i;
         if (current == target) {
            i = current;
         } else {
            int i1;
            if (current > target) {
               i1 = target + (int) ((1.0 - Easing.progress(elapsed, duration, curve, (byte) 20)) * (start - target));
            } else {
               i1 = start + (int) ((target - start) * Easing.progress(elapsed, duration, curve, (byte) 87));
            }
            i = i1;
         }
         int i1 = i;
         if (i1 != current) {
            this.primaryPlayer.setVolume(i1);
         }
      }
   }

   /**
    * Loop-volume step with the same formulas as stepPrimary and no argument check.
    */
   void advancePrimary() {
      if (null != this.primaryPlayer) {
         int current = this.primaryPlayer.getVolume();
         long elapsed = Clock.now((byte) -38) - this.primaryPlayer.startTime;
         int start = this.primaryPlayer.startValue;
         int target = this.primaryPlayer.targetValue;
         Interpolator curve = this.primaryPlayer.curve;
         int duration = this.primaryPlayer.duration;
         int i;
         if (current == target) {
            i = current;
         } else {
            int i1;
            if (current > target) {
               i1 = target + (int) ((1.0 - Easing.progress(elapsed, duration, curve, (byte) 112)) * (start - target));
            } else {
               i1 = start + (int) ((target - start) * Easing.progress(elapsed, duration, curve, (byte) 64));
            }
            i = i1;
         }
         int i1 = i;
         if (i1 != current) {
            this.primaryPlayer.setVolume(i1);
         }
      }
   }

   /**
    * Runs one fade-out step on each active source, exactly as updateEachSource does.
    */
   static void updateAllSources() {
      for (AmbientSoundSource source = (AmbientSoundSource) activeSources.first(); source != null; source = (AmbientSoundSource) activeSources.next()) {
         source.fadeOutAndUnlink(-1964553480);
      }
   }

   /**
    * Public entry to reload, passing the b of 1 it requires.
    */
   public void reloadDefinition() {
      this.reload((byte) 1);
   }

   /**
    * Returns the outer range in local units.
    */
   int getTargetX() {
      return this.targetX * -970084121;
   }

   /**
    * Clip-volume step that also drops the clip once it stops playing, with no argument check.
    */
   void stepSecondaryCurve() {
      if (null != this.secondaryPlayer) {
         int current = this.secondaryPlayer.getVolume();
         long elapsed = Clock.now((byte) -93) - this.secondaryPlayer.startTime;
         int start = this.secondaryPlayer.startValue;
         int target = this.secondaryPlayer.targetValue;
         Interpolator curve = this.secondaryPlayer.curve;
         int duration = this.secondaryPlayer.duration;
         int i;
         if (target == current) {
            i = current;
         } else {
            int i1;
            if (current > target) {
               i1 = target + (int) ((start - target) * (1.0 - Easing.progress(elapsed, duration, curve, (byte) 15)));
            } else {
               i1 = start + (int) ((target - start) * Easing.progress(elapsed, duration, curve, (byte) 99));
            }
            i = i1;
         }
         int i1 = i;
         if (i1 != current) {
            this.secondaryPlayer.setVolume(i1);
         }
         // Clearing a finished clip is what lets update's delay countdown resume.
         if (!this.secondaryPlayer.isPlaying()) {
            this.secondaryPlayer = null;
         }
      }
   }

   /**
    * Returns the plane.
    */
   int getPlaneCopy() {
      return -970579483 * this.plane;
   }

   /**
    * Returns the looping sound id.
    */
   int getSoundId(int i) {
      try {
         return this.soundEffectId * -2009727527;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.ao(").append(')').toString());
      }
   }

   /**
    * Scales value by part / whole when part is smaller, otherwise returns value unchanged. Callers
    * pass an absolute difference as part, so a whole of 0 or below always takes the unchanged
    * branch and never divides by zero. Example: 400, 30 and 120 give 100; the cast truncates.
    */
   static int scaleByRatio(int value, int part, int whole) {
      if (part >= whole) {
         return value;
      }
      return (int) (value * ((float) part / whole));
   }

   /**
    * Like getMaxPosition, the plane comes from MapState.scene, not from this source.
    */
   @Override
   public LocalPoint getMinPosition() {
      return new LocalPoint(this.minX * -724579875, this.minY * 133403087, MapState.scene.getPlane());
   }

   /**
    * Same scaling as scaleByRatio.
    */
   static int scaleByRatioAlt(int value, int part, int whole) {
      if (part >= whole) {
         return value;
      }
      return (int) (value * ((float) part / whole));
   }

   /**
    * Runs one fade-out step on each active source.
    */
   static void flushSources() {
      for (AmbientSoundSource source = (AmbientSoundSource) activeSources.first(); source != null; source = (AmbientSoundSource) activeSources.next()) {
         source.fadeOutAndUnlink(-1964553480);
      }
   }

   /**
    * Starts a random one-shot clip like startSecondaryRandom, with no b check; ids must not be
    * empty.
    */
   void startSecondaryClip(int[] ids, int level) {
      int id = ids[(int) (Math.random() * ids.length)];
      int type = AudioIndex.formatOf(PacketWriter.pageCache, id, (byte) -2) - 1;
      AbstractSound sound = AbstractSound.load(PacketWriter.pageCache, id, type);
      if (null != sound) {
         SoundSample sample;
         if (type == 0) {
            sample = sound.synthesize(Renderer.mixer.sampleRate);
         } else {
            if (type != 1) {
               return;
            }
            sample = sound.getRaw();
         }
         SoundPlayer player = SoundPlayer.create(sample, 100, level);
         if (null == player) {
            return;
         }
         player.setLoops(0);
         Renderer.mixer.addStream(player);
         player.start();
         this.secondaryPlayer = player;
         // The next wait is drawn at clip start and counted down by update only after the clip
         // ends.
         this.delayRemaining = RandomSource.between(this.minDelay * 2117553735, this.maxDelay * 1613026425, 1293004364) * 915671379;
      }
   }

   /**
    * Same random one-shot start as startSecondaryClip.
    */
   void playSecondary(int[] ids, int level) {
      int id = ids[(int) (Math.random() * ids.length)];
      int type = AudioIndex.formatOf(PacketWriter.pageCache, id, (byte) -29) - 1;
      AbstractSound sound = AbstractSound.load(PacketWriter.pageCache, id, type);
      if (null != sound) {
         SoundSample sample;
         if (type == 0) {
            sample = sound.synthesize(Renderer.mixer.sampleRate);
         } else {
            if (type != 1) {
               return;
            }
            sample = sound.getRaw();
         }
         SoundPlayer player = SoundPlayer.create(sample, 100, level);
         if (null == player) {
            return;
         }
         player.setLoops(0);
         Renderer.mixer.addStream(player);
         player.start();
         this.secondaryPlayer = player;
         this.delayRemaining = RandomSource.between(this.minDelay * 2117553735, this.maxDelay * 1613026425, 1989316050) * 915671379;
      }
   }

   /**
    * Same random one-shot start as startSecondaryClip.
    */
   void queueSecondary(int[] ids, int level) {
      int id = ids[(int) (Math.random() * ids.length)];
      int type = AudioIndex.formatOf(PacketWriter.pageCache, id, (byte) -82) - 1;
      AbstractSound sound = AbstractSound.load(PacketWriter.pageCache, id, type);
      if (null != sound) {
         SoundSample sample;
         if (type == 0) {
            sample = sound.synthesize(Renderer.mixer.sampleRate);
         } else {
            if (type != 1) {
               return;
            }
            sample = sound.getRaw();
         }
         SoundPlayer player = SoundPlayer.create(sample, 100, level);
         if (null == player) {
            return;
         }
         player.setLoops(0);
         Renderer.mixer.addStream(player);
         player.start();
         this.secondaryPlayer = player;
         this.delayRemaining = RandomSource.between(this.minDelay * 2117553735, this.maxDelay * 1613026425, 995985137) * 915671379;
      }
   }

   /**
    * Adds every world view's ambient sources to activeSources, the same work as
    * registerAllSources.
    */
   static void refreshAllSourcesAlt() {
      for (WorldView worldView : (Iterable<WorldView>) client.worldViews) {
         for (AmbientSoundSource source = (AmbientSoundSource) worldView.getAmbientSounds(-390705206).first(); null != source; source = (AmbientSoundSource) worldView.getAmbientSounds(-390705206).next()) {
            source.registerSource(-1432241240);
         }
      }
   }

   /**
    * Removes the loop from the mixer with no fade.
    */
   void releasePrimaryAlt() {
      if (this.primaryPlayer != null) {
         Renderer.mixer.removeStream(this.primaryPlayer);
         this.primaryPlayer = null;
      }
   }

   /**
    * Returns the outer range in local units.
    */
   int targetXValue() {
      return this.targetX * -970084121;
   }

   /**
    * Runs the same steps as reload, without the b argument or the debug log line.
    */
   void loadDefinition() {
      int previous = this.soundEffectId * -2009727527;
      LocDefinition resolved = LocDefinition.resolve(this.definition, -1099272992);
      if (resolved != null) {
         this.soundEffectId = -2081417871 * resolved.ambientSoundId;
         this.targetX = NumberPacker.tilesToLocal(resolved.ambientSoundRange * -149494161, (byte) -77) * -640130345;
         this.currentX = NumberPacker.tilesToLocal(resolved.ambientSoundInnerRange * 1823998801, (byte) -86) * -298949025;
         this.minDelay = -1184722575 * resolved.ambientSoundMinDelay;
         this.maxDelay = resolved.ambientSoundMaxDelay * 340539545;
         this.backgroundSoundEffectIds = resolved.ambientSoundIds;
         this.attenuationCurve = resolved.ambientSoundCurve;
         this.targetVolume = resolved.ambientSoundRiseCurve;
         this.startVolume = 689956387 * resolved.ambientSoundRiseDuration;
         this.fadeInCurve = resolved.ambientSoundFallCurve;
         this.volume = -1534161063 * resolved.ambientSoundFallDuration;
      } else {
         this.soundEffectId = 1477791127;
         this.targetX = 0;
         this.currentX = 0;
         this.minDelay = 0;
         this.maxDelay = 0;
         this.backgroundSoundEffectIds = null;
         this.attenuationCurve = LocDefinition.defaultAmbientSoundCurve;
         this.fadeInCurve = LocDefinition.defaultFallCurve;
         this.volume = 1860811868;
         this.targetVolume = LocDefinition.defaultRiseCurve;
         this.startVolume = 2002200956;
      }
      // Only a change of looping id triggers the fade-out-and-restart cycle in update.
      if (-2009727527 * this.soundEffectId != previous) {
         this.soundChanged = true;
      }
   }

   /**
    * Same as loadDefinition.
    */
   void applyDefinition() {
      int previous = this.soundEffectId * -2009727527;
      LocDefinition resolved = LocDefinition.resolve(this.definition, -812625642);
      if (resolved != null) {
         this.soundEffectId = -2081417871 * resolved.ambientSoundId;
         this.targetX = NumberPacker.tilesToLocal(resolved.ambientSoundRange * -149494161, (byte) -46) * -640130345;
         this.currentX = NumberPacker.tilesToLocal(resolved.ambientSoundInnerRange * 1823998801, (byte) -31) * -298949025;
         this.minDelay = -1184722575 * resolved.ambientSoundMinDelay;
         this.maxDelay = resolved.ambientSoundMaxDelay * 340539545;
         this.backgroundSoundEffectIds = resolved.ambientSoundIds;
         this.attenuationCurve = resolved.ambientSoundCurve;
         this.targetVolume = resolved.ambientSoundRiseCurve;
         this.startVolume = 689956387 * resolved.ambientSoundRiseDuration;
         this.fadeInCurve = resolved.ambientSoundFallCurve;
         this.volume = -1534161063 * resolved.ambientSoundFallDuration;
      } else {
         this.soundEffectId = 1477791127;
         this.targetX = 0;
         this.currentX = 0;
         this.minDelay = 0;
         this.maxDelay = 0;
         this.backgroundSoundEffectIds = null;
         this.attenuationCurve = LocDefinition.defaultAmbientSoundCurve;
         this.fadeInCurve = LocDefinition.defaultFallCurve;
         this.volume = 1860811868;
         this.targetVolume = LocDefinition.defaultRiseCurve;
         this.startVolume = 2002200956;
      }
      // A change of looping id sets the flag that makes update fade out and release before the new
      // id starts.
      if (-2009727527 * this.soundEffectId != previous) {
         this.soundChanged = true;
      }
   }

   /**
    * Runs the same definition refresh as loadDefinition.
    */
   void refreshDefinition() {
      int previous = this.soundEffectId * -2009727527;
      LocDefinition resolved = LocDefinition.resolve(this.definition, -518030608);
      if (resolved != null) {
         this.soundEffectId = -2081417871 * resolved.ambientSoundId;
         this.targetX = NumberPacker.tilesToLocal(resolved.ambientSoundRange * -149494161, (byte) -65) * -640130345;
         this.currentX = NumberPacker.tilesToLocal(resolved.ambientSoundInnerRange * 1823998801, (byte) -119) * -298949025;
         this.minDelay = -1184722575 * resolved.ambientSoundMinDelay;
         this.maxDelay = resolved.ambientSoundMaxDelay * 340539545;
         this.backgroundSoundEffectIds = resolved.ambientSoundIds;
         this.attenuationCurve = resolved.ambientSoundCurve;
         this.targetVolume = resolved.ambientSoundRiseCurve;
         this.startVolume = 689956387 * resolved.ambientSoundRiseDuration;
         this.fadeInCurve = resolved.ambientSoundFallCurve;
         this.volume = -1534161063 * resolved.ambientSoundFallDuration;
      } else {
         this.soundEffectId = 1477791127;
         this.targetX = 0;
         this.currentX = 0;
         this.minDelay = 0;
         this.maxDelay = 0;
         this.backgroundSoundEffectIds = null;
         this.attenuationCurve = LocDefinition.defaultAmbientSoundCurve;
         this.fadeInCurve = LocDefinition.defaultFallCurve;
         this.volume = 1860811868;
         this.targetVolume = LocDefinition.defaultRiseCurve;
         this.startVolume = 2002200956;
      }
      if (-2009727527 * this.soundEffectId != previous) {
         this.soundChanged = true;
      }
   }

   /**
    * Returns the low y corner.
    */
   int getMaxYAlt() {
      return 133403087 * this.minY;
   }

   /**
    * Returns the outer range in local units.
    */
   public static int getCurrentXOf(AmbientSoundSource source, int i) {
      if (source == null) {
         source.getMinYRaw(i);
      }
      try {
         return source.targetX * -970084121;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.al(").append(')').toString());
      }
   }

   /**
    * Removes the loop from the mixer with no fade.
    */
   void dropPrimary() {
      if (this.primaryPlayer != null) {
         Renderer.mixer.removeStream(this.primaryPlayer);
         this.primaryPlayer = null;
      }
   }

   /**
    * Leaves the current list through LinkedNode.unlink.
    */
   @Override
   public void unlinkAndReset() {
      super.unlink();
   }

   /**
    * Removes the loop at once with no fade, using a b the release accepts.
    */
   public void stopPrimary() {
      this.releasePrimary((byte) -26);
   }

   /**
    * Returns the looping sound id.
    */
   int getSoundIdB() {
      return this.soundEffectId * -2009727527;
   }

   /**
    * Returns the stored array itself, the same array the definition held, so writing into it
    * changes which clips play.
    */
   @Override
   public int[] getBackgroundSoundEffectIds() {
      return this.backgroundSoundEffectIds;
   }

   /**
    * Returns the looping sound id.
    */
   int getSoundIdAlt() {
      return this.soundEffectId * -2009727527;
   }

   int getMaxXAlt() {
      return -1012607631 * this.maxX;
   }

   int getMaxYCopy() {
      return 976559579 * this.minY;
   }

   /**
    * Plane as exposed to AmbientSoundEffect callers.
    */
   @Override
   public int getPlane() {
      return this.plane * -970579483;
   }

   /**
    * Adds this source to activeSources, the same as registerSource.
    */
   void enlist() {
      activeSources.add(this);
   }

   /**
    * Delegates to LinkedNode, wrapping any runtime failure with this method's tag.
    */
   @Override
   public String toString() {
      try {
         return super.toString();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.toString(").append(')').toString());
      }
   }

   /**
    * Returns the high y corner.
    */
   int getMaxYRaw() {
      return this.maxY * -2089022247;
   }

   /**
    * Returns the plane.
    */
   int planeLevel() {
      return -970579483 * this.plane;
   }

   /**
    * Loop counterpart of fadeSecondaryTo: records the present volume, the clock time, the target,
    * a duration scaled by move size and the curve. A target equal to the running one leaves the
    * fade alone. b must be 1, as every caller here passes, otherwise it returns without
    * retargeting.
    */
   void fadePrimary(int target, int duration, Interpolator curve, byte b) {
      try {
         if (this.primaryPlayer != null) {
            if (b != 1) {
               return;
            }
            if (target != this.primaryPlayer.targetValue) {
               if (b != 1) {
                  throw new IllegalStateException();
               }
               this.primaryPlayer.startValue = this.primaryPlayer.getVolume();
               this.primaryPlayer.startTime = Clock.now((byte) -104);
               this.primaryPlayer.targetValue = target;
               this.primaryPlayer.duration = scaleByRatio(duration, Math.abs(this.primaryPlayer.startValue - this.primaryPlayer.targetValue), ByteOption.cache.getAreaVolume(-148684102));
               this.primaryPlayer.curve = curve;
            }
         }
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.ah(").append(')').toString());
      }
   }

   /**
    * Clip-volume step with the same rise and fall formulas as stepPrimary. It also drops the clip
    * once the player stops. i must exceed 2086737381, as every caller here passes, or it throws or
    * returns early.
    */
   void stepSecondaryVolume(int i) {
      try {
         if (null != this.secondaryPlayer) {
            int current = this.secondaryPlayer.getVolume();
            long elapsed = Clock.now((byte) -59) - this.secondaryPlayer.startTime;
            int start = this.secondaryPlayer.startValue;
            int target = this.secondaryPlayer.targetValue;
            Interpolator curve = this.secondaryPlayer.curve;
            int duration = this.secondaryPlayer.duration;
            int i1;
            if (target == current) {
               i1 = current;
            } else {
               int i2;
               if (current > target) {
                  if (i <= 2086737381) {
                     throw new IllegalStateException();
                  }
                  i2 = target + (int) ((start - target) * (1.0 - Easing.progress(elapsed, duration, curve, (byte) 96)));
               } else {
                  i2 = start + (int) ((target - start) * Easing.progress(elapsed, duration, curve, (byte) 19));
               }
               i1 = i2;
            }
            int i2 = i1;
            if (i2 != current) {
               if (i <= 2086737381) {
                  throw new IllegalStateException();
               }
               this.secondaryPlayer.setVolume(i2);
            }
            // A finished one-shot clip is dropped here, so update may schedule the next one.
            if (!this.secondaryPlayer.isPlaying()) {
               if (i <= 2086737381) {
                  return;
               }
               this.secondaryPlayer = null;
            }
         }
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.ac(").append(')').toString());
      }
   }

   /**
    * Returns the inner range in local units.
    */
   int getCurrentXAlt() {
      return this.currentX * 196834719;
   }

   /**
    * Static form of playLoop for a given source.
    */
   public static void playLoopOf(AmbientSoundSource source, int id, int level) {
      if (source == null) {
         source.fadeOutAndUnlink(id);
         return;
      }
      int type = AudioIndex.formatOf(PacketWriter.pageCache, id, (byte) -27) - 1;
      AbstractSound sound = AbstractSound.load(PacketWriter.pageCache, id, type);
      if (sound != null) {
         SoundSample sample;
         if (type == 0) {
            sample = sound.synthesize(Renderer.mixer.sampleRate);
         } else {
            if (type != 1) {
               return;
            }
            sample = sound.getRaw();
         }
         SoundPlayer player = SoundPlayer.create(sample, 100, level);
         if (player == null) {
            return;
         }
         player.setLoops(-1);
         Renderer.mixer.addStream(player);
         source.primaryPlayer = player;
      }
   }

   /**
    * Returns the inner range in local units.
    */
   int currentXValue() {
      return this.currentX * 196834719;
   }

   /**
    * Description text from LinkedNode, without the wrapping that toString adds.
    */
   public String baseDescription() {
      return super.toString();
   }

   public String nodeDescription() {
      return super.toString();
   }

   /**
    * Looping id as exposed to AmbientSoundEffect callers.
    */
   @Override
   public int getSoundEffectId() {
      return this.soundEffectId * -2009727527;
   }

   /**
    * Leaves the current list through LinkedNode.unlink.
    */
   @Override
   public void removeFromList() {
      super.unlink();
   }

   /**
    * Clip-volume step that drops the clip once it stops playing, with no argument check.
    */
   void stepSecondaryLevel() {
      if (null != this.secondaryPlayer) {
         int current = this.secondaryPlayer.getVolume();
         long elapsed = Clock.now((byte) -104) - this.secondaryPlayer.startTime;
         int start = this.secondaryPlayer.startValue;
         int target = this.secondaryPlayer.targetValue;
         Interpolator curve = this.secondaryPlayer.curve;
         int duration = this.secondaryPlayer.duration;
         int i;
         if (target == current) {
            i = current;
         } else {
            int i1;
            if (current > target) {
               i1 = target + (int) ((start - target) * (1.0 - Easing.progress(elapsed, duration, curve, (byte) 83)));
            } else {
               i1 = start + (int) ((target - start) * Easing.progress(elapsed, duration, curve, (byte) 97));
            }
            i = i1;
         }
         int i1 = i;
         if (i1 != current) {
            this.secondaryPlayer.setVolume(i1);
         }
         if (!this.secondaryPlayer.isPlaying()) {
            this.secondaryPlayer = null;
         }
      }
   }

   /**
    * Static loop retarget, the same steps as retargetPrimaryOf.
    */
   public static void retargetPrimaryStatic(AmbientSoundSource source, int target, int duration, Interpolator curve) {
      if (source.primaryPlayer != null && target != source.primaryPlayer.targetValue) {
         source.primaryPlayer.startValue = source.primaryPlayer.getVolume();
         source.primaryPlayer.startTime = Clock.now((byte) -18);
         source.primaryPlayer.targetValue = target;
         source.primaryPlayer.duration = scaleByRatio(duration, Math.abs(source.primaryPlayer.startValue - source.primaryPlayer.targetValue), ByteOption.cache.getAreaVolume(-1750656989));
         source.primaryPlayer.curve = curve;
      }
   }

   /**
    * Resets ClientState.instance, then zeroes the first 32 entries of Timers.startTimes and
    * Timers.endTimes and sets TimerState.activeCount to 0. i must be 16711935, or the first loop
    * pass throws after the state reset but before any entry is cleared.
    */
   protected static final void resetMixerState(int i) {
      try {
         ClientState.instance.reset((byte) 1);
         for (int i1 = 0; i1 < 32; i1++) {
            if (i != 16711935) {
               throw new IllegalStateException();
            }
            Timers.startTimes[i1] = 0L;
         }
         for (int i1 = 0; i1 < 32; i1++) {
            if (i != 16711935) {
               throw new IllegalStateException();
            }
            Timers.endTimes[i1] = 0L;
         }
         TimerState.activeCount = 0;
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.ah(").append(')').toString());
      }
   }

   /**
    * Static loop-volume step with no argument check; the source must not be null.
    */
   public static void stepPrimaryStatic(AmbientSoundSource source) {
      if (null != source.primaryPlayer) {
         int current = source.primaryPlayer.getVolume();
         long elapsed = Clock.now((byte) -13) - source.primaryPlayer.startTime;
         int start = source.primaryPlayer.startValue;
         int target = source.primaryPlayer.targetValue;
         Interpolator curve = source.primaryPlayer.curve;
         int duration = source.primaryPlayer.duration;
         int i;
         if (current == target) {
            i = current;
         } else {
            int i1;
            if (current > target) {
               i1 = target + (int) ((1.0 - Easing.progress(elapsed, duration, curve, (byte) 73)) * (start - target));
            } else {
               i1 = start + (int) ((target - start) * Easing.progress(elapsed, duration, curve, (byte) 32));
            }
            i = i1;
         }
         int i1 = i;
         if (i1 != current) {
            source.primaryPlayer.setVolume(i1);
         }
      }
   }

   /**
    * Handles three script opcodes on the shared ScriptStacks. It returns 1 when it handles one and
    * 2 for any other, so the caller can try another handler. 3400 looks up a string by key, 3408
    * looks up by key with the caller giving key and value types, and 3411 pushes an enum's size.
    * i1 must be below -154508597 or most branches throw.
    */
   static int runSoundOpcode(int opcode, UnusedTag tag, boolean z, int i1) {
      try {
         if (opcode == 3400) {
            ResourceRequest.intStackSize -= 1682499014;
            // After the int stack pointer moves down, the enum id and key are read from the two
            // slots at the new top.
            int enumId = ScriptStacks.intStack[ResourceRequest.intStackSize * -154508597];
            int key = ScriptStacks.intStack[1 + ResourceRequest.intStackSize * -154508597];
            EnumDefinition enumDefinition = EnumLoader.get(enumId, (byte) -42);
            if (enumDefinition.valueType != 's' && i1 >= -154508597) {
               throw new IllegalStateException();
            }
            int i4 = 0;
            // Linear scan: the first matching key wins, so later duplicates are never read.
            // Nulling enumDefinition marks a hit, and the default string is pushed only when no
            // key matched.
            while (i4 < enumDefinition.entryCount * 224222619) {
               if (i1 >= -154508597) {
                  throw new IllegalStateException();
               }
               if (key != enumDefinition.keys[i4]) {
                  i4++;
                  continue;
               }
               if (i1 >= -154508597) {
                  throw new IllegalStateException();
               }
               ScriptStacks.stringStack[(ChatMessage.stringStackSize -= 2035776463) * -825469743 - 1] = enumDefinition.stringValues[i4];
               enumDefinition = null;
               break;
            }
            if (null != enumDefinition) {
               if (i1 >= -154508597) {
                  throw new IllegalStateException();
               }
               ScriptStacks.stringStack[(ChatMessage.stringStackSize -= 2035776463) * -825469743 - 1] = enumDefinition.defaultString;
            }
            return 1;
         }
         if (3408 == opcode) {
            ResourceRequest.intStackSize -= -929969268;
            // Four values come off the int stack: key type, value type, enum id, key.
            int keyType = ScriptStacks.intStack[ResourceRequest.intStackSize * -154508597];
            int valueType = ScriptStacks.intStack[1 + -154508597 * ResourceRequest.intStackSize];
            int enumId = ScriptStacks.intStack[2 + ResourceRequest.intStackSize * -154508597];
            int key = ScriptStacks.intStack[3 + ResourceRequest.intStackSize * -154508597];
            EnumDefinition enumDefinition = EnumLoader.get(enumId, (byte) 26);
            // Both given types must equal the enum's own, or the lookup is skipped and the empty
            // result below is pushed.
            if (enumDefinition.keyType == keyType) {
               if (i1 >= -154508597) {
                  throw new IllegalStateException();
               }
               if (enumDefinition.valueType == valueType) {
                  int i6 = 0;
                  while (i6 < 224222619 * enumDefinition.entryCount) {
                     if (i1 >= -154508597) {
                        throw new IllegalStateException();
                     }
                     if (key != enumDefinition.keys[i6]) {
                        i6++;
                        continue;
                     }
                     // 115 is the character code of 's', so string enums push onto the string
                     // stack and all others onto the int stack.
                     if (valueType == 115) {
                        if (i1 >= -154508597) {
                           throw new IllegalStateException();
                        }
                        ScriptStacks.stringStack[(ChatMessage.stringStackSize -= 2035776463) * -825469743 - 1] = enumDefinition.stringValues[i6];
                     } else {
                        ScriptStacks.intStack[(ResourceRequest.intStackSize -= 1306234141) * -154508597 - 1] = enumDefinition.intValues[i6];
                     }
                     enumDefinition = null;
                     break;
                  }
                  if (null != enumDefinition) {
                     if (valueType == 115) {
                        ScriptStacks.stringStack[(ChatMessage.stringStackSize -= 2035776463) * -825469743 - 1] = enumDefinition.defaultString;
                     } else {
                        ScriptStacks.intStack[(ResourceRequest.intStackSize -= 1306234141) * -154508597 - 1] = enumDefinition.defaultInt * -232799901;
                     }
                  }
                  return 1;
               }
               if (i1 >= -154508597) {
                  throw new IllegalStateException();
               }
            }
            // On a type mismatch the script still gets exactly one result:
            // StringConstants.nullText for a string request, 0 otherwise.
            if (115 == valueType) {
               if (i1 >= -154508597) {
                  throw new IllegalStateException();
               }
               ScriptStacks.stringStack[(ChatMessage.stringStackSize -= 2035776463) * -825469743 - 1] = StringConstants.nullText;
            } else {
               ScriptStacks.intStack[(ResourceRequest.intStackSize -= 1306234141) * -154508597 - 1] = 0;
            }
            return 1;
         }
         if (opcode == 3411) {
            if (i1 >= -154508597) {
               throw new IllegalStateException();
            }
            // Reads the enum id from the int stack, then pushes that enum's size as reported by
            // EnumDefinition.size.
            EnumDefinition enumDefinition = EnumLoader.get(ScriptStacks.intStack[(ResourceRequest.intStackSize -= -1306234141) * -154508597], (byte) 83);
            ScriptStacks.intStack[(ResourceRequest.intStackSize -= 1306234141) * -154508597 - 1] = enumDefinition.size((byte) 18);
            return 1;
         }
         return 2;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.bu(").append(')').toString());
      }
   }

   void setSource(int i) {
      try {
         if (null != this.primaryPlayer) {
            if (i >= -1478325665) {
               throw new IllegalStateException();
            }
            int level = this.secondaryPlayer.getLevel();
            long elapsed = Clock.now((byte) -53) - this.secondaryPlayer.startTime;
            int start = this.primaryPlayer.startValue;
            int end = this.secondaryPlayer.duration;
            Interpolator curve = this.secondaryPlayer.curve;
            int span = this.primaryPlayer.targetValue;
            int i1;
            if (level == end) {
               if (i >= -1478325665) {
                  throw new IllegalStateException();
               }
               i1 = level;
            } else {
               int i2;
               if (level > end) {
                  if (i >= -1478325665) {
                     throw new IllegalStateException();
                  }
                  i2 = end + (int) ((1.0 - Easing.progress(elapsed, span, curve, (byte) 11)) * (start - end));
               } else {
                  i2 = start + (int) ((end - start) * Easing.progress(elapsed, span, curve, (byte) 67));
               }
               i1 = i2;
            }
            int i2 = i1;
            if (i2 != level) {
               this.secondaryPlayer.setLoops(i2);
            }
         }
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.ae(").append(')').toString());
      }
   }

   /**
    * Static loop starter used by update and the methods built like it: loads, converts and stores
    * an endlessly looping player like playLoop. check must exceed 1512149143, as every caller here
    * passes, or it throws once the sound has loaded.
    */
   public static void startPrimaryWithIndex(AmbientSoundSource source, int id, int level, int check) {
      if (source == null) {
         source.startPrimaryIndexed(id, id, id);
      }
      try {
         int type = AudioIndex.formatOf(PacketWriter.pageCache, id, (byte) -32) - 1;
         AbstractSound sound = AbstractSound.load(PacketWriter.pageCache, id, type);
         if (sound != null) {
            if (check <= 1512149143) {
               throw new IllegalStateException();
            }
            SoundSample sample;
            if (type == 0) {
               if (check <= 1512149143) {
                  throw new IllegalStateException();
               }
               sample = sound.synthesize(Renderer.mixer.sampleRate);
            } else {
               if (type != 1) {
                  return;
               }
               sample = sound.getRaw();
            }
            SoundPlayer player = SoundPlayer.create(sample, 100, level);
            if (player == null) {
               if (check <= 1512149143) {
                  throw new IllegalStateException();
               }
               return;
            }
            player.setLoops(-1);
            Renderer.mixer.addStream(player);
            source.primaryPlayer = player;
         }
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.ap(").append(')').toString());
      }
   }

   /**
    * Removes the source's clip from the mixer and clears the field, with no fade.
    */
   public static void releaseSecondaryStatic(AmbientSoundSource source) {
      if (source == null) {
         source.stopSecondaryQuiet();
      }
      if (null != source.secondaryPlayer) {
         Renderer.mixer.removeStream(source.secondaryPlayer);
         source.secondaryPlayer = null;
      }
   }

   void stopSecondaryQuiet() {
      if (null != this.primaryPlayer) {
         int gain = this.primaryPlayer.getGain();
         long elapsed = Clock.now((byte) -5) - this.primaryPlayer.startTime;
         int start = this.primaryPlayer.startValue;
         int end = this.secondaryPlayer.duration;
         Interpolator curve = this.primaryPlayer.curve;
         int span = this.secondaryPlayer.startValue;
         int i;
         if (end == gain) {
            i = gain;
         } else {
            int i1;
            if (gain > end) {
               i1 = end + (int) ((start - end) * (1.0 - Easing.progress(elapsed, span, curve, (byte) 104)));
            } else {
               i1 = start + (int) ((end - start) * Easing.progress(elapsed, span, curve, (byte) 61));
            }
            i = i1;
         }
         int i1 = i;
         if (i1 != gain) {
            this.primaryPlayer.setLoops(i1);
         }
         if (!this.primaryPlayer.isPlaying()) {
            this.secondaryPlayer = null;
         }
      }
   }

   int getMinYRaw(int i) {
      try {
         return this.volume * -970084121;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.al(").append(')').toString());
      }
   }

   /**
    * Loads through AbstractSound.fetch, converts by the same type rule, and queues an endlessly
    * repeating stream, storing it in secondaryPlayer. check must exceed 1512149143 once the sound
    * has loaded.
    */
   void startPrimaryIndexed(int id, int level, int check) {
      try {
         int type = AudioIndex.formatOf(PacketWriter.pageCache, id, (byte) -32) - 1;
         AbstractSound sound = AbstractSound.fetch(PacketWriter.pageCache, id, type);
         if (sound != null) {
            if (check <= 1512149143) {
               throw new IllegalStateException();
            }
            SoundSample sample;
            if (type == 0) {
               if (check <= 1512149143) {
                  throw new IllegalStateException();
               }
               sample = sound.render(Renderer.mixer.sampleRate);
            } else {
               if (type != 1) {
                  return;
               }
               sample = sound.toRaw();
            }
            SoundPlayer player = SoundPlayer.createStream(sample, 100, level);
            if (player == null) {
               if (check <= 1512149143) {
                  throw new IllegalStateException();
               }
               return;
            }
            player.setRepeatCount(-1);
            Renderer.mixer.queueStream(player);
            this.secondaryPlayer = player;
         }
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cv.ap(").append(')').toString());
      }
   }

   static {
      // activeSources starts empty, and the out-of-reach fade uses the linear interpolator.
      activeSources = new LinkList();
      defaultCurve = Interpolator.LINEAR;
   }
}
