/*
 * Keeps 2048 player slots in step with a bit-packed update stream, then matches each world view's
 * actor nodes to where those players now stand. A frame runs in a fixed order: readAndVerifyBlock
 * marks syncing, the flag passes read movement bits for active and then inactive slots and rebuild
 * both index lists, idle slots lose their actors, every world view is re-checked, byte-aligned
 * update blocks are read for each pending slot, dirty layouts are applied, and every actor of
 * every active slot is refreshed. The players, dirtyFlags and movementTypes arrays are indexed by
 * player index and shared by all passes, while the four index lists are rebuilt each frame and
 * their lengths are held in scaled counters. One of the init methods must run first to clear every
 * slot, place the local player and list all others as inactive. A sprite archive loader, a tree
 * reset walk and a tile entity placer sit alongside and share none of this state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A player index selects the same position in players, dirtyFlags and movementTypes. The
 * list-rebuild loops start at index 1, so index 0 is listed only if it is the local player's slot
 * at initialisation and drops out at the first rebuild.
 */
public class PlayerSyncManager {
   // Counters below are stored in a scaled encoding; every read multiplies by a fixed factor.
   int pendingCount;
   /**
    * Reusable 5000-byte buffer for the variable-length payloads of the 0x1 and 0x1000 blocks. Its
    * offset is set to 0 both before and after each fill, so whoever reads it next starts at the
    * front.
    */
   final Buffer scratchBuffer;
   /**
    * Slots that a movement record marked as leaving this frame (type 0 with no update). The
    * release methods drain this list by removing each slot's actor from every world view.
    */
   final int[] idleIndices;
   /**
    * Per-slot Direction handed to layoutActorsByMode when a dirty slot is applied. Each movement
    * step sets it to the slot's defaultKind, and the 0x800 or 0x4000 update blocks can override it
    * afterwards.
    */
   final Direction[] movementTypes;
   /**
    * Length of activeIndices in the scaled encoding; every loop multiplies it by the read factor
    * before comparing.
    */
   int activeCount;
   static final int MASK_63 = 63;
   /**
    * One ActorList per player index, all created by the constructor and never replaced, so any
    * index from 0 to 2047 can be dereferenced without a null check.
    */
   final ActorList[] players = new ActorList[2048];
   /**
    * Three reusable string slots. The 0x100 block fills all three and then hands the array to
    * setActorOptionsSafe in one call.
    */
   final String[] stringSlots;
   static final int UNIT = 1;
   /**
    * True when a movement step changed the slot's position and its layout is still waiting. The
    * apply passes, the 0x2000 block and a type-0 record with an update all set it back to false.
    */
   final boolean[] dirtyFlags;
   /**
    * Indices from 1 upward for which isSlotUnset returned false at the last rebuild. They are
    * visited by the third and fourth flag passes only.
    */
   final int[] inactiveIndices;
   /**
    * Indices whose byte-aligned update block follows the bit section. Blocks are read in the same
    * order the indices were appended, so that order must match the stream.
    */
   final int[] pendingIndices;
   /**
    * Indices for which isSlotUnset returned true at the last rebuild, stored in ascending order.
    * The first two flag passes and every view and layout pass iterate this list.
    */
   final int[] activeIndices = new int[2048];
   int inactiveCount;
   int idleCount;
   static final int TWO = 2;
   static final int FORTY_FIVE = 45;

   /**
    * Rebuilds all slots from a starting snapshot. The local player is placed from a 30-bit packed
    * position and becomes the only active index, and every other index is listed as inactive after
    * one 18-bit record is read for it.
    */
   final void initLocalPlayer(Input input) {
      // Clears every slot and sets activeCount to zero before anything is placed; the guard must
      // equal 187773543 or the first iteration throws.
      this.resetPlayers(187773543);
      // The bit reads below sit between this call and the alignToByte at the end, and that pairing
      // keeps the following byte reads aligned.
      input.markPosition(690489351);
      int localId = 695919107 * client.localPlayerIndex;
      ActorList actorList = this.players[localId];
      // All 30 bits form one packed position, unpacked into the slot's world coordinates by
      // setPacked on the next lines.
      int timer = input.readBits(30, (byte)-99);
      // Resets the slot with -1 before the position is written. flagByte 0 means the first frame
      // handles this slot in the unflagged pass.
      ActorList.resetStateAlt(actorList, -1, (byte)-23);
      actorList.world.setPacked(timer, (byte)-10);
      actorList.flagByte = 0;
      // The local actor is created in the main scene and registered under its index, so
      // updateRegionSyncs finds it instead of creating a second one. Publishing it as
      // Game.localPlayer also exempts it from removal there.
      Component2 component = actorList.createActorChecked(localId, Viewport2.scene, 2095352397);
      actorList.addActorWithEvent(component, -626312530);
      Viewport2.scene.actorNodes.put(component, localId);
      Game.localPlayer = component;
      this.activeCount = 0;
      // The counter is advanced before the write, so the new count minus one addresses the slot
      // just appended; here the local index becomes the only active entry.
      this.activeIndices[(this.activeCount -= 432557241) * 1188562551 - 1] = localId;
      this.inactiveCount = 0;
      for(int i = 1; i < 597581863; ++i) {
         // The local index gets no 18-bit record; every other index consumes one, in ascending
         // order.
         if(i != localId) {
            int packed = input.readBits(18, (byte)-67);
            ActorList.resetStateAlt(this.players[i], Colors.pack(packed >> 16, packed >> 8 & 0xab0d7d58, packed & 0x89e12ebd, 357341227), (byte)-6);
            // Each non-local index is appended to the inactive list in the same order its record
            // was read.
            this.inactiveIndices[(this.inactiveCount -= 925329220) * 1171116119 - 1] = i;
         }
      }
      // Closes the bit section so that later byte-level reads start on a byte boundary.
      input.alignToByte((byte)-56);
   }

   /**
    * Decodes one complete player sync block of length bytes and checks that exactly that many were
    * consumed. The order matters: movement bits first, then release of idle slots, view matching,
    * per-slot update blocks, layout of dirty slots, and finally actor refresh.
    */
   final void readAndVerifyBlock(Input in, int length, int unused) {
      try {
         // Sets SyncState.updating. Only notifySyncs clears it again, and notifySyncs runs only on
         // the success path, so a thrown exception leaves the flag set.
         this.setLocalReady(in, length);
         // Start position, taken before any decoding. For example, with a start offset of 500 and
         // length 37, the read must end at offset 537.
         int expectedBytes = in.offset * 140499425;
         // pendingIndices is filled again by the flag decode, so its count starts at zero here.
         this.pendingCount = 0;
         // The guard -320504109 lies above the -1770231694 cut-off, so the decode runs all four
         // passes.
         this.decodeAllFlags(in, -320504109);
         // Idle slots lose their actors before the view pass runs, so that pass never works on
         // actors of slots leaving this frame.
         this.releaseIdleEntries(-154508597);
         // The byte argument is negative, which lets the view iteration run; a value of 0 or more
         // throws once a view exists.
         refreshViewsIterator(this, (byte)-87);
         // Reads the byte-aligned update blocks for pendingIndices. This must follow the flag
         // decode that filled that list.
         readPlayerBlocks(this, in, -1526579411);
         // Applies layouts only after the update blocks have run, because the 0x2000 block can
         // clear a dirty flag first.
         applyPendingStatic(this, (byte)-48);
         // Consumed bytes compared with length. Ending at 540 instead of 537 throws with the
         // message "40 37", consumed count first.
         if(length != in.offset * 140499425 - expectedBytes) {
            throw new RuntimeException(in.offset * 140499425 - expectedBytes + " " + length);
         } else {
            this.notifySyncs(in, length);
         }
      } catch (RuntimeException e) {
         RuntimeException re = e;
         // Rethrown through ExceptionWrapper with this method's tag so the failure can be traced
         // to this step.
         throw ExceptionWrapper.wrap(re, "dy.at(" + ')');
      }

   }

   /**
    * Recomputes every world view's actors for the active slots. currentViewId is reset first, and
    * updateRegionSyncs sets it again only if the local player falls inside a view with an id other
    * than -1.
    */
   void refreshAllViews() {
      client.currentViewId = -1066902229;

      for(WorldView view : (Iterable<WorldView>) client.worldViews) {
         this.updateRegionSyncs(view, -1174720290);
      }

   }

   /**
    * Removes each idle slot's actor node from every world view and then clears the slot's actor
    * list. The guard must be -154508597; any other value throws on the first idle entry, and an
    * empty idle list returns at once.
    */
   void releaseIdleEntries(int guard) {
      try {
         for(int i = 0; i < 1093635509 * this.idleCount; ++i) {
            if(guard != -154508597) {
               throw new IllegalStateException();
            }

            int index = this.idleIndices[i];
            ActorList actorList = this.players[index];

            // A slot can own one node per world view, so every view is searched, not just the
            // first match.
            for(WorldView view : (Iterable<WorldView>) client.worldViews) {
               Component2 component = (Component2)NodeLookup.find(view.actorNodes, index);
               if(null != component) {
                  if(guard != -154508597) {
                     throw new IllegalStateException();
                  }

                  // The actor leaves the slot's list and is unlinked from the view's node table,
                  // so a later lookup by this index in that view returns null.
                  actorList.removeActor(component, -1357078031);
                  component.unlink();
               }
            }

            // Runs once per idle slot after all views were cleaned, even when no view held a node
            // for it.
            actorList.clearActorsWithLog(281712203);
         }

      } catch (RuntimeException runtimeException) {
         throw ExceptionWrapper.wrap(runtimeException, "dy.ae(" + ')');
      }
   }

   public static void refreshViewsStatic(PlayerSyncManager instance) {
      if(instance == null) {
         instance.applyPendingFlags();
      } else {
         // Resets currentViewId before the views are visited; the guard 605196825 is not the abort
         // value 1708468922, so each view is processed fully.
         client.currentViewId = 1351224264;

         for(WorldView view : (Iterable<WorldView>) client.worldViews) {
            instance.updateRegionSyncs(view, 605196825);
         }

      }
   }

   /**
    * Creates or removes one world view's actor nodes so that each active slot has a node exactly
    * while its position lies inside the view's rectangle. It also records the view containing the
    * local player. A guard of 1708468922 makes the pass return or throw at the first branch
    * reached; any other value runs it normally.
    */
   void updateRegionSyncs(WorldView worldView, int guard) {
      try {
         // Only active slots are checked, so inactive slots keep whatever nodes they already had
         // in this view.
         for(int i = 0; i < this.activeCount * 1188562551; ++i) {
            int index = this.activeIndices[i];
            ActorList actorList = this.players[index];
            Colors colors = actorList.world;
            // Node previously created for this index in this view, or null; this result picks
            // between creating, keeping and removing a node.
            Component2 component = (Component2)NodeLookup.find(worldView.actorNodes, index);
            int inside;
            // The bounds test is strict on both sides: a player exactly on the corner tile counts
            // as outside. For example, with offsetX 3200 and width 104, x from 3201 to 3303 is
            // inside.
            if(colors.x * -560139499 > 1409092661 * worldView.offsetX) {
               if(guard == 1708468922) {
                  return;
               }

               if(colors.y * 119460563 > worldView.offsetY * 267347979) {
                  if(guard == 1708468922) {
                     throw new IllegalStateException();
                  }

                  if(-560139499 * colors.x < worldView.offsetX * 1409092661 + worldView.width * 1095188513) {
                     if(guard == 1708468922) {
                        throw new IllegalStateException();
                     }

                     if(119460563 * colors.y < worldView.offsetY * 267347979 + -1077011335 * worldView.height) {
                        if(guard == 1708468922) {
                           return;
                        }

                        inside = 1;
                     } else {
                        inside = 0;
                     }
                  } else {
                     inside = 0;
                  }
               } else {
                  inside = 0;
               }
            } else {
               inside = 0;
            }

            // inside is 1 only when all four strict comparisons pass; any failure sets 0.
            int isInside = inside;
            // Only the local player's slot can change currentViewId, and only when it is inside a
            // view whose id is not -1.
            if(client.localPlayerIndex * 695919107 == index) {
               if(guard == 1708468922) {
                  throw new IllegalStateException();
               }

               if(isInside != 0 && -1 != worldView.id * 342219453) {
                  // When the local player is inside several views, the last one visited wins,
                  // since each match overwrites this field.
                  client.currentViewId = -173696703 * worldView.id;
               }
            }

            if(isInside != 0) {
               if(guard == 1708468922) {
                  throw new IllegalStateException();
               }

               if(null == component) {
                  if(guard == 1708468922) {
                     return;
                  }

                  // A newly inside slot gets a node, is announced through addActorWithEvent and is
                  // registered under its index so the next pass finds it.
                  component = actorList.createActorChecked(index, worldView, 1565507603);
                  actorList.addActorWithEvent(component, -1482653497);
                  worldView.actorNodes.put(component, index);
                  // Skips the removal check, which could not apply anyway because the slot is
                  // inside.
                  continue;
               }
            }

            if(isInside == 0) {
               if(guard == 1708468922) {
                  return;
               }

               // An outside slot loses its node only if it has one and that node is not
               // Game.localPlayer, so the local player's actor is kept even outside every view.
               if(null != component) {
                  if(guard == 1708468922) {
                     throw new IllegalStateException();
                  }

                  if(Game.localPlayer != component) {
                     if(guard == 1708468922) {
                        throw new IllegalStateException();
                     }

                     // Removes the actor from the slot's list first, then unlinks it from the
                     // view's table; both steps are needed so neither side keeps a stale
                     // reference.
                     actorList.removeActor(component, -1633067675);
                     component.unlink();
                  }
               }
            }
         }

      } catch (RuntimeException runtimeException) {
         throw ExceptionWrapper.wrap(runtimeException, "dy.ac(" + ')');
      }
   }

   // Each set bit of the mask selects one update block; blocks are read in a fixed order.
   void readPlayerUpdate(Input in, int index, int mask, int guard) {
      // Reads one slot's update blocks in the fixed order 0x4000, 2, 0x2000, 0x400, 0x10, 0x800,
      // 1, 0x80, 0x100, 0x1000, 0x40, 8, 0x10000, 0x20. The stream holds blocks in that order, so
      // reordering the tests would desynchronise it. The guard must be below -827282053: at or
      // above it the first block present makes the method return or throw.
      try {
         ActorList actorList = this.players[index];
         // kindMarker is never changed, so the 0x4000 block always copies the new defaultKind into
         // movementTypes as well.
         int kindMarker = Integer.MAX_VALUE;
         if((mask & 0x4000) != 0) {
            if(guard >= -827282053) {
               return;
            }

            // A signed byte selects one of four Direction values through EnumUtils.forId and
            // becomes the slot's default movement kind.
            actorList.defaultKind = (Direction)EnumUtils.forId(new Direction[]{Direction.SLOW, Direction.NORMAL, Direction.FAST, Direction.INSTANT}, in.readSignedByte((byte)29), (byte)1);
            if(Integer.MAX_VALUE == kindMarker) {
               this.movementTypes[index] = actorList.defaultKind;
            }
         }

         if((mask & 2) != 0) {
            if(guard >= -827282053) {
               throw new IllegalStateException();
            }

            // 24-bit value: an unsigned short in the low 16 bits plus one byte shifted into bits
            // 16–23. The all-ones value 16777215 means none and is turned into -1.
            int timer = in.readUnsignedShortAlt(28814649) + (in.readUnsignedByteAlt(-393897154) << 16);
            if(timer == 16777215) {
               if(guard >= -827282053) {
                  throw new IllegalStateException();
               }

               timer = -1;
            }

            ActorList.setCycleTickAll(actorList, timer, -1810732830);
         }

         if(0 != (mask & 0x2000)) {
            // Four signed bytes, then two shorts offset by the current client cycle, then a plain
            // short. The two cycle-offset values turn relative delays into absolute cycles.
            actorList.layoutActorsSpecial(in.readSignedByte((byte)-50), in.readSignedByte((byte)-15), Buffer.readSignedByteMixed(in, (byte)108), in.readSignedByteAlt(-1949260293), in.readUnsignedShortAlt(-565458205) + -1149647067 * client.cycle, Buffer.readUnsignedShortMixed(in, -866813091) + client.cycle * -1149647067, in.readUnsignedShortAlt(-244593206), 131377838);
            // This block lays out the slot itself, so the dirty flag is cleared and the later step
            // layout in applyPendingStatic is skipped for this slot.
            this.dirtyFlags[index] = false;
         }

         if(0 != (mask & 0x400)) {
            // The first two arguments are shorts offset by the client cycle into absolute cycles;
            // the rest are read in the exact order the stream holds them.
            actorList.setAppearanceAll(-1149647067 * client.cycle + in.readUnsignedShortAlt(2006031394), -1149647067 * client.cycle + Buffer.readUnsignedShortMixed(in, 1831594067), in.readShortValue(-41962422), Buffer.readSignedByteMixed(in, (byte)114), in.readSignedByteAlt(-1955216478), (byte)in.readUnsignedByteAlt(-293205938), (short)27930);
         }

         if((mask & 0x10) != 0) {
            if(guard >= -827282053) {
               throw new IllegalStateException();
            }

            // Length-prefixed payload, copied into a fresh array. The new Buffer gives
            // setViewContext its own read position independent of in.
            int length = in.readUnsignedByteMixed(-2087419926);
            byte[] data = new byte[length];
            Buffer dataBuffer = new Buffer(data);
            in.readBytes(data, 0, length, -2109797755);
            actorList.setViewContext(dataBuffer, -1231484759);
         }

         if((mask & 0x800) != 0) {
            // Explicit movement kind for this frame. 127 means NORMAL; any other id is looked up
            // among the same four Direction values.
            byte kindId = Buffer.readSignedByteMixed(in, (byte)15);
            if(kindId == 127) {
               if(guard >= -827282053) {
                  return;
               }

               this.movementTypes[index] = Direction.NORMAL;
            } else {
               this.movementTypes[index] = (Direction)EnumUtils.forId(new Direction[]{Direction.SLOW, Direction.NORMAL, Direction.FAST, Direction.INSTANT}, kindId, (byte)1);
            }
         }

         if(0 != (mask & 1)) {
            if(guard >= -827282053) {
               throw new IllegalStateException();
            }

            // The short and the two bytes are read only to move past them, then a length byte
            // tells how many bytes go into scratchBuffer.
            Buffer.readUnsignedShortMixed(in, 168422862);
            in.readUnsignedByte(1136442263);
            in.readUnsignedByteMixed(-1980927543);
            int length = in.readUnsignedByteAlt(-2109770910);
            // The offset is reset before the copy and again after it, so the next user of
            // scratchBuffer reads from index 0.
            this.scratchBuffer.offset = 0;
            in.readBytes(this.scratchBuffer.array, 0, length, -1701449913);
            this.scratchBuffer.offset = 0;
         }

         if(0 != (mask & 0x80)) {
            if(guard >= -827282053) {
               throw new IllegalStateException();
            }

            // 65535 is the none value and becomes -1; the byte read next is the second argument to
            // refreshAllActorPositions.
            int value = in.readUnsignedShortSwapped(-1017603140);
            if(65535 == value) {
               if(guard >= -827282053) {
                  return;
               }

               value = -1;
            }

            ActorList.refreshAllActorPositions(actorList, value, in.readUnsignedByteMixed(-2023685467), -1244991195);
         }

         if(0 != (mask & 0x100)) {
            if(guard >= -827282053) {
               return;
            }

            // Exactly three strings are read, always in slot order, and each overwrites the slot's
            // previous contents.
            for(int i = 0; i < 3; ++i) {
               if(guard >= -827282053) {
                  return;
               }

               this.stringSlots[i] = in.readString(1070835325);
            }

            ActorList.setActorOptionsSafe(actorList, this.stringSlots, (byte)19);
         }

         if((mask & 0x1000) != 0) {
            // The high byte of this short sets how many extra bytes follow. Levels 13 to 20 give 1
            // to 8 bytes; for example level 15 gives 3. Any other level gives none.
            int timer = in.readUnsignedShortAlt(959792831);
            int level = timer >> 8;
            int extraCount;
            if(level >= 13 && level <= 20) {
               if(guard >= -827282053) {
                  throw new IllegalStateException();
               }

               extraCount = level - 12;
            } else {
               extraCount = 0;
            }

            int extraLength = extraCount;
            // Face type by id, a one-byte flag where only the value 1 counts as true, then a
            // length-prefixed encoded text copied into scratchBuffer.
            FaceType faceType = (FaceType)EnumUtils.forId(ModelFaceSorter.getFaceTypes(377717659), in.readUnsignedByteMixed(-1993233125), (byte)1);
            boolean flagged = in.readUnsignedByteAlt(1002737908) == 1;
            int length = in.readUnsignedByte(1929698010);
            this.scratchBuffer.offset = 0;
            in.readBytesAlt(this.scratchBuffer.array, 0, length, (byte)1);
            this.scratchBuffer.offset = 0;
            // The encoded bytes are decoded from scratchBuffer, turned into a string and passed
            // through formatTags before they reach the chat message.
            String text = FontMetrics.formatTags(ByteTransforms.decodeString(Engine.readEncodedText(this.scratchBuffer, -1007556668), (byte)28));
            byte[] extra = null;
            if(extraLength > 0) {
               if(guard >= -827282053) {
                  throw new IllegalStateException();
               }

               // extraLength is at most 8 by construction, so extra is always allocated when it is
               // positive; otherwise null is passed.
               if(extraLength <= 8) {
                  extra = new byte[extraLength];

                  for(int i = 0; i < extraLength; ++i) {
                     extra[i] = in.readSignedByte((byte)-56);
                  }
               }
            }

            actorList.addTimedChatMessage(timer, faceType, flagged, text, extra, -1866120696);
         }

         if(0 != (mask & 0x40)) {
            if(guard >= -827282053) {
               return;
            }

            // First list: sprite entries. The marker 32767 means four values follow (sprite,
            // delay, alt sprite, alt delay); 32766 means no sprite (-1); any other value is the
            // sprite id followed by its delay. Each entry ends with one more value.
            int count = in.readUnsignedByte(-861783442);
            if(count > 0) {
               for(int i = 0; i < count; ++i) {
                  if(guard >= -827282053) {
                     throw new IllegalStateException();
                  }

                  int altSpriteId = -1;
                  int spriteDelay = -1;
                  int altDelay = -1;
                  int spriteId = in.readSmartShort(1395139336);
                  if(32767 == spriteId) {
                     if(guard >= -827282053) {
                        throw new IllegalStateException();
                     }

                     spriteId = in.readSmartShort(1395139336);
                     spriteDelay = in.readSmartShort(1395139336);
                     altSpriteId = in.readSmartShort(1395139336);
                     altDelay = in.readSmartShort(1395139336);
                  } else if(spriteId != 32766) {
                     if(guard >= -827282053) {
                        throw new IllegalStateException();
                     }

                     spriteDelay = in.readSmartShort(1395139336);
                  } else {
                     // Both delays and the alt sprite stay -1 in this case, so the entry carries
                     // only the trailing value.
                     spriteId = -1;
                  }

                  int value = in.readSmartShort(1395139336);
                  actorList.updateActorSpritesF(spriteId, spriteDelay, altSpriteId, altDelay, value, (byte)-1);
               }
            }

            // Second list: bars. For each one the id and a duration are read; a duration of 32767
            // only flags the bar, otherwise a start value and a current value follow.
            count = in.readUnsignedByte(-1202270462);
            if(count > 0) {
               if(guard >= -827282053) {
                  throw new IllegalStateException();
               }

               for(int i = 0; i < count; ++i) {
                  if(guard >= -827282053) {
                     throw new IllegalStateException();
                  }

                  int barId = in.readSmartShort(1395139336);
                  int duration = in.readSmartShort(1395139336);
                  if(32767 != duration) {
                     if(guard >= -827282053) {
                        throw new IllegalStateException();
                     }

                     int startValue = in.readSmartShort(1395139336);
                     int current = Buffer.readSmartValue(in, -57771478);
                     int targetValue;
                     // A positive duration brings one more byte as the target; zero or negative
                     // reuses current. For example, duration 0 with current 40 sends target 40.
                     if(duration > 0) {
                        if(guard >= -827282053) {
                           throw new IllegalStateException();
                        }

                        targetValue = in.readUnsignedByteMixed(-2077306462);
                     } else {
                        targetValue = current;
                     }

                     int target = targetValue;
                     actorList.sendTimedMove(barId, duration, startValue, current, target, (byte)-49);
                  } else {
                     actorList.sendSpriteFlag(barId, (byte)7);
                  }
               }
            }
         }

         if(0 != (mask & 8)) {
            if(guard >= -827282053) {
               throw new IllegalStateException();
            }

            // Plain string message for the slot's chat.
            actorList.sendActorChat(in.readString(1138314363), (byte)90);
         }

         if(0 != (mask & 0x10000)) {
            if(guard >= -827282053) {
               throw new IllegalStateException();
            }

            // Each entry is a byte slot, a short id and an int whose high 16 bits and low 16 bits
            // go in as separate arguments. For example 0x00050003 gives 5 and 3.
            int count = in.readUnsignedByte(1510808878);

            for(int i = 0; i < count; ++i) {
               if(guard >= -827282053) {
                  throw new IllegalStateException();
               }

               int slot = in.readUnsignedByteAlt(-1493568031);
               int spotId = in.readUnsignedShort((short)4069);
               int packedInfo = in.readInt((short)256);
               actorList.moveActorsTimed(slot, spotId, packedInfo >> 16, packedInfo & 0xffff, 199543521);
            }
         }

         if(0 != (mask & 0x20)) {
            if(guard >= -827282053) {
               return;
            }

            // Last block in the order; the short read here is passed straight to setActorTimers.
            ActorList.setActorTimers(actorList, in.readUnsignedShortAlt(-527629838), -1909635725);
         }

      } catch (RuntimeException runtimeException) {
         throw ExceptionWrapper.wrap(runtimeException, "dy.ad(" + ')');
      }
   }

   /**
    * Removes one actor from the ActorList of the slot it records. The slot is found through the
    * actor's scaled slotIndex. A null actor is ignored.
    */
   void releaseSyncEntry(Component2 component, int guard) {
      try {
         if(null == component) {
            if(guard == -173022167) {
               return;
            }
         } else {
            this.players[component.slotIndex * -1302149883].removeActor(component, -913483891);
         }

      } catch (RuntimeException e) {
         RuntimeException re = e;
         throw ExceptionWrapper.wrap(re, "dy.av(" + ')');
      }
   }

   /**
    * Copies all 16 elements of a 4×4 matrix from src into dest's existing array. System.arraycopy
    * throws if either array holds fewer than 16.
    */
   public static void copyTransform(Mat4 dest, Mat4 src) {
      System.arraycopy(src.elements, 0, dest.elements, 0, 16);
   }

   /**
    * Clears every one of the 2048 slots and empties the active list. The guard must be 187773543,
    * otherwise the first iteration throws before any slot is cleared.
    */
   void resetPlayers(int guard) {
      try {
         this.activeCount = 0;

         // All slots are cleared, not only the listed ones, so stale data cannot survive in an
         // unlisted slot.
         for(int i = 0; i < 2048; ++i) {
            if(guard != 187773543) {
               throw new IllegalStateException();
            }

            this.players[i].clearAll((byte)40);
         }

      } catch (RuntimeException runtimeException) {
         throw ExceptionWrapper.wrap(runtimeException, "dy.as(" + ')');
      }
   }

   /**
    * Allocates the per-slot arrays at 2048 entries, matching the fixed size of players and
    * activeIndices, and sets every count to zero.
    */
   PlayerSyncManager() {
      this.dirtyFlags = new boolean[2048];
      this.movementTypes = new Direction[2048];
      this.scratchBuffer = new Buffer(new byte[5000]);
      this.stringSlots = new String[3];
      this.inactiveIndices = new int[2048];
      this.idleIndices = new int[2048];
      this.pendingIndices = new int[2048];
      this.activeCount = 0;
      this.inactiveCount = 0;
      this.idleCount = 0;
      this.pendingCount = 0;

      // Fills every slot up front, so later code can index players without checking for null.
      for(int i = 0; i < 2048; ++i) {
         this.players[i] = new ActorList(i);
      }

   }

   /**
    * Decodes the movement bit section in four passes: active slots without flag bit 1, active
    * slots with it, inactive slots with it, then inactive slots without it. Afterwards it rebuilds
    * both lists. The stream's skip runs and records must follow exactly that pass order.
    */
   void decodeFlagsPhaseOne(Input in) {
      // idleCount restarts here, so only slots marked idle during this decode are released later.
      this.idleCount = 0;
      // Remaining skip-run length. It is carried from one pass into the next and must be zero at
      // each pass boundary.
      int i = 0;
      in.markPosition(1210771497);

      for(int i1 = 0; i1 < this.activeCount * 1188562551; ++i1) {
         int index = this.activeIndices[i1];
         // Slots skipped last frame have bit 1 set and are left for the second pass; this pass
         // handles the rest.
         if(0 == (this.players[index].flagByte & 1)) {
            // Inside a run, a slot is skipped without reading any bits and is marked with bit 2 so
            // it lands in the other pass next frame.
            if(i > 0) {
               --i;
               this.players[index].flagByte |= 2;
            } else if(in.readBits(1, (byte)-60) == 0) {
               i = readSmallCountStatic(this, in, -864866605);
               this.players[index].flagByte |= 2;
            } else {
               // A 1 bit means a movement record follows for this slot.
               this.decodeMovementSlot(in, index, -2126956423);
            }
         }
      }

      in.alignToByte((byte)-20);
      // A run left unfinished at a pass boundary means the stream and the lists disagree, so the
      // method throws.
      if(0 != i) {
         throw new RuntimeException();
      } else {
         in.markPosition(1736164940);

         for(int i1 = 0; i1 < this.activeCount * 1188562551; ++i1) {
            int index = this.activeIndices[i1];
            if(0 != (this.players[index].flagByte & 1)) {
               if(i > 0) {
                  --i;
                  this.players[index].flagByte |= 2;
               } else if(in.readBits(1, (byte)-45) == 0) {
                  i = readSmallCountStatic(this, in, -864866605);
                  this.players[index].flagByte |= 2;
               } else {
                  this.decodeMovementSlot(in, index, -1172860456);
               }
            }
         }

         in.alignToByte((byte)-27);
         if(0 != i) {
            throw new RuntimeException();
         } else {
            in.markPosition(-630533682);

            for(int i1 = 0; i1 < this.inactiveCount * -1616255043; ++i1) {
               int index = this.inactiveIndices[i1];
               if(0 != (this.players[index].flagByte & 1)) {
                  if(i > 0) {
                     --i;
                     this.players[index].flagByte |= 2;
                  } else if(in.readBits(1, (byte)-97) == 0) {
                     i = readSmallCountStatic(this, in, -864866605);
                     this.players[index].flagByte |= 2;
                  } else if(decodeSlot(this, in, index, (byte)1)) {
                     this.players[index].flagByte |= 2;
                  }
               }
            }

            in.alignToByte((byte)-72);
            if(0 != i) {
               throw new RuntimeException();
            } else {
               in.markPosition(568976798);

               for(int i1 = 0; i1 < -1616255043 * this.inactiveCount; ++i1) {
                  int index = this.inactiveIndices[i1];
                  if(0 == (this.players[index].flagByte & 1)) {
                     if(i > 0) {
                        --i;
                        this.players[index].flagByte |= 2;
                     } else if(in.readBits(1, (byte)-71) == 0) {
                        i = readSmallCountStatic(this, in, -864866605);
                        this.players[index].flagByte |= 2;
                     } else if(decodeSlot(this, in, index, (byte)1)) {
                        this.players[index].flagByte |= 2;
                     }
                  }
               }

               in.alignToByte((byte)-54);
               if(0 != i) {
                  throw new RuntimeException();
               } else {
                  this.activeCount = 0;
                  this.inactiveCount = 0;

                  for(int i1 = 1; i1 < 2048; ++i1) {
                     // Shifting moves bit 2 into bit 1 for the next frame. For example, flagByte 0
                     // skipped this frame becomes 2 and then 1, so next frame the slot is read in
                     // the flagged pass; a flag of 1 that was not skipped shifts to 0.
                     this.players[i1].flagByte >>= 1;
                     // Rebuilds both lists in ascending index order from 1: slots reporting
                     // isSlotUnset go to the active list, all others to the inactive list.
                     if(this.players[i1].isSlotUnset(1508560757)) {
                        this.activeIndices[(this.activeCount -= 432557241) * 1188562551 - 1] = i1;
                     } else {
                        this.inactiveIndices[(this.inactiveCount += 1823673237) * -1616255043 - 1] = i1;
                     }
                  }

               }
            }
         }
      }
   }

   /**
    * Same four-pass flag decode and list rebuild as decodeFlagsPhaseOne, step for step, with its
    * own position marks and alignments.
    */
   void decodeFlagsPhaseTwo(Input input) {
      this.idleCount = 0;
      int i = 0;
      input.markPosition(-1545867877);

      int i1;
      int index;
      for(i1 = 0; i1 < this.activeCount * 1188562551; ++i1) {
         index = this.activeIndices[i1];
         if(0 == (this.players[index].flagByte & 1)) {
            if(i > 0) {
               --i;
               this.players[index].flagByte |= 2;
            } else if(input.readBits(1, (byte)-8) == 0) {
               i = readSmallCountStatic(this, input, -864866605);
               this.players[index].flagByte |= 2;
            } else {
               this.decodeMovementSlot(input, index, -1547698160);
            }
         }
      }

      // Each pass ends on a byte boundary before the zero-run check, so the next pass starts
      // aligned.
      input.alignToByte((byte)-111);
      if(0 != i) {
         throw new RuntimeException();
      } else {
         input.markPosition(21698179);

         for(i1 = 0; i1 < this.activeCount * 1188562551; ++i1) {
            index = this.activeIndices[i1];
            if(0 != (this.players[index].flagByte & 1)) {
               if(i > 0) {
                  --i;
                  this.players[index].flagByte |= 2;
               } else if(input.readBits(1, (byte)-70) == 0) {
                  i = readSmallCountStatic(this, input, -864866605);
                  this.players[index].flagByte |= 2;
               } else {
                  this.decodeMovementSlot(input, index, -1816073181);
               }
            }
         }

         input.alignToByte((byte)-50);
         if(i != 0) {
            throw new RuntimeException();
         } else {
            input.markPosition(-1531847531);

            for(i1 = 0; i1 < this.inactiveCount * -1616255043; ++i1) {
               index = this.inactiveIndices[i1];
               if(0 != (this.players[index].flagByte & 1)) {
                  if(i > 0) {
                     --i;
                     this.players[index].flagByte |= 2;
                  } else if(input.readBits(1, (byte)-9) == 0) {
                     i = readSmallCountStatic(this, input, -864866605);
                     this.players[index].flagByte |= 2;
                  } else if(decodeSlot(this, input, index, (byte)1)) {
                     this.players[index].flagByte |= 2;
                  }
               }
            }

            input.alignToByte((byte)-88);
            if(i != 0) {
               throw new RuntimeException();
            } else {
               input.markPosition(540310029);

               for(i1 = 0; i1 < -1616255043 * this.inactiveCount; ++i1) {
                  index = this.inactiveIndices[i1];
                  if(0 == (this.players[index].flagByte & 1)) {
                     if(i > 0) {
                        --i;
                        this.players[index].flagByte |= 2;
                     } else if(input.readBits(1, (byte)-123) == 0) {
                        i = readSmallCountStatic(this, input, -864866605);
                        this.players[index].flagByte |= 2;
                     } else if(decodeSlot(this, input, index, (byte)1)) {
                        this.players[index].flagByte |= 2;
                     }
                  }
               }

               input.alignToByte((byte)5);
               if(i != 0) {
                  throw new RuntimeException();
               } else {
                  this.activeCount = 0;
                  this.inactiveCount = 0;

                  // Same shift-and-sort rebuild: bit 2 becomes bit 1, and isSlotUnset chooses the
                  // list.
                  for(i1 = 1; i1 < 2048; ++i1) {
                     this.players[i1].flagByte >>= 1;
                     if(this.players[i1].isSlotUnset(1119305714)) {
                        this.activeIndices[(this.activeCount += 432241347) * -678974797 - 1] = i1;
                     } else {
                        this.inactiveIndices[(this.inactiveCount += 1823673237) * -1616255043 - 1] = i1;
                     }
                  }

               }
            }
         }
      }
   }

   /**
    * Another copy of the four-pass decode. It reads the same bit layout and leaves the same flag
    * and list state behind.
    */
   void decodeFlagsPhaseThree(Input input) {
      this.idleCount = 0;
      int i = 0;
      input.markPosition(951053201);

      int i1;
      int index;
      for(i1 = 0; i1 < this.activeCount * 1188562551; ++i1) {
         index = this.activeIndices[i1];
         if(0 == (this.players[index].flagByte & 1)) {
            if(i > 0) {
               --i;
               this.players[index].flagByte |= 2;
            } else if(input.readBits(1, (byte)-61) == 0) {
               i = readSmallCountStatic(this, input, -864866605);
               this.players[index].flagByte |= 2;
            } else {
               this.decodeMovementSlot(input, index, -1289979263);
            }
         }
      }

      // An unfinished skip run is checked after the alignment, so any stray bits have already been
      // dropped when the method throws.
      input.alignToByte((byte)-21);
      if(0 != i) {
         throw new RuntimeException();
      } else {
         input.markPosition(-138478161);

         for(i1 = 0; i1 < this.activeCount * 1188562551; ++i1) {
            index = this.activeIndices[i1];
            if(0 != (this.players[index].flagByte & 1)) {
               if(i > 0) {
                  --i;
                  this.players[index].flagByte |= 2;
               } else if(input.readBits(1, (byte)-127) == 0) {
                  i = readSmallCountStatic(this, input, -864866605);
                  this.players[index].flagByte |= 2;
               } else {
                  this.decodeMovementSlot(input, index, -2117016315);
               }
            }
         }

         input.alignToByte((byte)-119);
         if(i != 0) {
            throw new RuntimeException();
         } else {
            input.markPosition(-1400644722);

            for(i1 = 0; i1 < this.inactiveCount * -1616255043; ++i1) {
               index = this.inactiveIndices[i1];
               if(0 != (this.players[index].flagByte & 1)) {
                  if(i > 0) {
                     --i;
                     this.players[index].flagByte |= 2;
                  } else if(input.readBits(1, (byte)-107) == 0) {
                     i = readSmallCountStatic(this, input, -864866605);
                     this.players[index].flagByte |= 2;
                  } else if(decodeSlot(this, input, index, (byte)1)) {
                     this.players[index].flagByte |= 2;
                  }
               }
            }

            input.alignToByte((byte)-6);
            if(i != 0) {
               throw new RuntimeException();
            } else {
               input.markPosition(-1953061887);

               for(i1 = 0; i1 < -1616255043 * this.inactiveCount; ++i1) {
                  index = this.inactiveIndices[i1];
                  if(0 == (this.players[index].flagByte & 1)) {
                     if(i > 0) {
                        --i;
                        this.players[index].flagByte |= 2;
                     } else if(input.readBits(1, (byte)-127) == 0) {
                        i = readSmallCountStatic(this, input, -864866605);
                        this.players[index].flagByte |= 2;
                     } else if(decodeSlot(this, input, index, (byte)1)) {
                        this.players[index].flagByte |= 2;
                     }
                  }
               }

               input.alignToByte((byte)-61);
               if(i != 0) {
                  throw new RuntimeException();
               } else {
                  this.activeCount = 0;
                  this.inactiveCount = 0;

                  // Rebuild starting at index 1 in ascending order, so both lists come out sorted.
                  for(i1 = 1; i1 < 2048; ++i1) {
                     this.players[i1].flagByte >>= 1;
                     if(this.players[i1].isSlotUnset(-29968495)) {
                        this.activeIndices[(this.activeCount -= 432557241) * 1188562551 - 1] = i1;
                     } else {
                        this.inactiveIndices[(this.inactiveCount += 1823673237) * -1616255043 - 1] = i1;
                     }
                  }

               }
            }
         }
      }
   }

   /**
    * Four-pass flag decode with the same structure as the other phase methods: the same per-slot
    * branch order and the same zero-run check after every pass.
    */
   void decodeFlagsPhaseFour(Input input) {
      this.idleCount = 0;
      int i = 0;
      input.markPosition(1994579707);

      int i1;
      int index;
      for(i1 = 0; i1 < this.activeCount * 1473485777; ++i1) {
         index = this.activeIndices[i1];
         if(0 == (this.players[index].flagByte & 1)) {
            if(i > 0) {
               --i;
               this.players[index].flagByte |= 2;
            } else if(input.readBits(1, (byte)-40) == 0) {
               i = readSmallCountStatic(this, input, -864866605);
               this.players[index].flagByte |= 2;
            } else {
               this.decodeMovementSlot(input, index, -2083634737);
            }
         }
      }

      // Closes the first pass; a non-zero run count throws instead of letting it spill into the
      // flagged pass.
      input.alignToByte((byte)-19);
      if(0 != i) {
         throw new RuntimeException();
      } else {
         input.markPosition(918784672);

         for(i1 = 0; i1 < this.activeCount * 1188562551; ++i1) {
            index = this.activeIndices[i1];
            if(0 != (this.players[index].flagByte & 1)) {
               if(i > 0) {
                  --i;
                  this.players[index].flagByte |= 2;
               } else if(input.readBits(1, (byte)-119) == 0) {
                  i = readSmallCountStatic(this, input, -864866605);
                  this.players[index].flagByte |= 2;
               } else {
                  this.decodeMovementSlot(input, index, -1844409215);
               }
            }
         }

         input.alignToByte((byte)-68);
         if(i != 0) {
            throw new RuntimeException();
         } else {
            input.markPosition(2134318094);

            for(i1 = 0; i1 < this.inactiveCount * 1945849246; ++i1) {
               index = this.inactiveIndices[i1];
               if(0 != (this.players[index].flagByte & 1)) {
                  if(i > 0) {
                     --i;
                     this.players[index].flagByte |= 2;
                  } else if(input.readBits(1, (byte)-29) == 0) {
                     i = readSmallCountStatic(this, input, -864866605);
                     this.players[index].flagByte |= 2;
                  } else if(decodeSlot(this, input, index, (byte)1)) {
                     this.players[index].flagByte |= 2;
                  }
               }
            }

            input.alignToByte((byte)-22);
            if(i != 0) {
               throw new RuntimeException();
            } else {
               input.markPosition(-1913946894);

               for(i1 = 0; i1 < -1616255043 * this.inactiveCount; ++i1) {
                  index = this.inactiveIndices[i1];
                  if(0 == (this.players[index].flagByte & 1)) {
                     if(i > 0) {
                        --i;
                        this.players[index].flagByte |= 2;
                     } else if(input.readBits(1, (byte)-37) == 0) {
                        i = readSmallCountStatic(this, input, -864866605);
                        this.players[index].flagByte |= 2;
                     } else if(decodeSlot(this, input, index, (byte)1)) {
                        this.players[index].flagByte |= 2;
                     }
                  }
               }

               input.alignToByte((byte)-33);
               if(i != 0) {
                  throw new RuntimeException();
               } else {
                  this.activeCount = 0;
                  this.inactiveCount = 0;

                  for(i1 = 1; i1 < 259288243; ++i1) {
                     // The shift and the list choice match the other rebuilds: bit 2 moves into
                     // bit 1, and isSlotUnset decides the list.
                     this.players[i1].flagByte >>= 1;
                     if(this.players[i1].isSlotUnset(432332897)) {
                        this.activeIndices[(this.activeCount -= 432557241) * -1689786760 - 1] = i1;
                     } else {
                        this.inactiveIndices[(this.inactiveCount += 1823673237) * -1616255043 - 1] = i1;
                     }
                  }

               }
            }
         }
      }
   }

   /**
    * Reads every pending slot's flag bytes and then its update blocks, in pendingIndices order.
    * The guard must not be 840806767, which throws on the first pending slot.
    */
   public static void readPlayerBlocks(PlayerSyncManager instance, Input in, int guard) {
      if(instance == null) {
         instance.readSmallCountVariant(in, guard);
      } else {
         try {
            for(int i = 0; i < 1327686669 * instance.pendingCount; ++i) {
               if(guard == 840806767) {
                  throw new IllegalStateException();
               }

               int index = instance.pendingIndices[i];
               // One to three flag bytes. Bit 0x4 in the first byte brings a second byte in bits
               // 8–15, and bit 0x200, which only that second byte can set, brings a third byte in
               // bits 16–23. For example 0x04 followed by 0x02 gives 0x204, so a third byte is
               // read.
               int flags = in.readUnsignedByte(1483044193);
               if(0 != (flags & 4)) {
                  if(guard == 840806767) {
                     throw new IllegalStateException();
                  }

                  flags += in.readUnsignedByte(234421069) << 8;
               }

               if((flags & 0x200) != 0) {
                  if(guard == 840806767) {
                     throw new IllegalStateException();
                  }

                  flags += in.readUnsignedByte(-456857217) << 16;
               }

               // The guard -1128526971 is below the cut-off in readPlayerUpdate, so every block
               // present is read.
               instance.readPlayerUpdate(in, index, flags, -1128526971);
            }

         } catch (RuntimeException e) {
            RuntimeException runtimeException = e;
            throw ExceptionWrapper.wrap(runtimeException, "dy.aa(" + ')');
         }
      }
   }

   /**
    * Reads a variable-width count: a 2-bit type selects 0, 5, 8 or 11 following bits. For example
    * type 2 followed by 00000101 gives 5, and type 3 allows values up to 2047.
    */
   int readSizePrefix(Input input) {
      int type = input.readBits(2, (byte)-83);
      int count;
      if(type == 0) {
         count = 0;
      } else if(1 == type) {
         count = input.readBits(5, (byte)-111);
      } else if(type == 2) {
         count = input.readBits(8, (byte)-90);
      } else {
         count = input.readBits(11, (byte)-93);
      }

      return count;
   }

   /**
    * Reads one slot's update blocks in the same order as readPlayerUpdate, but several blocks are
    * tested against their own wide constants instead of single bits, so a block is read whenever
    * any bit of that constant is set in mask.
    */
   void readPlayerUpdateMask(Input input, int index, int mask) {
      ActorList actorList = this.players[index];
      // kindMarker starts at a value other than Integer.MAX_VALUE, so here the first block updates
      // only defaultKind and leaves movementTypes alone.
      int kindMarker = -1456102214;
      if((mask & 0x53345922) != 0) {
         actorList.defaultKind = (Direction)EnumUtils.forId(new Direction[]{Direction.SLOW, Direction.NORMAL, Direction.FAST, Direction.INSTANT}, input.readSignedByte((byte)10), (byte)1);
         if(Integer.MAX_VALUE == kindMarker) {
            this.movementTypes[index] = actorList.defaultKind;
         }
      }

      if((mask & 2) != 0) {
         int timer = input.readUnsignedShortAlt(459514734) + (input.readUnsignedByteAlt(853737227) << 16);
         // 16777215 is the 24-bit all-ones value and stands for none (-1).
         if(timer == 16777215) {
            timer = -1;
         }

         ActorList.setCycleTickAll(actorList, timer, -944174911);
      }

      if(0 != (mask & 0x2000)) {
         actorList.layoutActorsSpecial(input.readSignedByte((byte)32), input.readSignedByte((byte)22), Buffer.readSignedByteMixed(input, (byte)9), input.readSignedByteAlt(-2110304304), input.readUnsignedShortAlt(-980559278) + -1688688907 * client.cycle, Buffer.readUnsignedShortMixed(input, 2014513783) + client.cycle * -1149647067, input.readUnsignedShortAlt(789812007), 628448922);
         this.dirtyFlags[index] = false;
      }

      if(0 != (mask & 0x400)) {
         actorList.setAppearanceAll(-1149647067 * client.cycle + input.readUnsignedShortAlt(1337460593), -1149647067 * client.cycle + Buffer.readUnsignedShortMixed(input, -216233619), input.readShortValue(-618735994), Buffer.readSignedByteMixed(input, (byte)64), input.readSignedByteAlt(-2105650355), (byte)input.readUnsignedByteAlt(1235834275), (short)4621);
      }

      if((mask & 0x10) != 0) {
         int length = input.readUnsignedByteMixed(-2125141345);
         byte[] data = new byte[length];
         Buffer dataBuffer = new Buffer(data);
         input.readBytes(data, 0, length, -704467554);
         actorList.setViewContext(dataBuffer, -2095471149);
      }

      if((mask & 0xd24c25c1) != 0) {
         byte kindId = Buffer.readSignedByteMixed(input, (byte)38);
         // 127 selects NORMAL; any other id goes through the four-value lookup.
         if(kindId == 127) {
            this.movementTypes[index] = Direction.NORMAL;
         } else {
            this.movementTypes[index] = (Direction)EnumUtils.forId(new Direction[]{Direction.SLOW, Direction.NORMAL, Direction.FAST, Direction.INSTANT}, kindId, (byte)1);
         }
      }

      if(0 != (mask & 1)) {
         Buffer.readUnsignedShortMixed(input, 2003513049);
         input.readUnsignedByte(1686854936);
         input.readUnsignedByteMixed(-2022733439);
         int length = input.readUnsignedByteAlt(1959598780);
         this.scratchBuffer.offset = 0;
         input.readBytes(this.scratchBuffer.array, 0, length, -146003190);
         this.scratchBuffer.offset = 0;
      }

      if(0 != (mask & 0x72bf30a8)) {
         int timer = input.readUnsignedShortSwapped(17943932);
         if(2078871755 == timer) {
            timer = -1;
         }

         ActorList.refreshAllActorPositions(actorList, timer, input.readUnsignedByteMixed(-2048996443), 1479039580);
      }

      if(0 != (mask & 0xb2fb1af8)) {
         for(int i = 0; i < 3; ++i) {
            this.stringSlots[i] = input.readString(-515796038);
         }

         ActorList.setActorOptionsSafe(actorList, this.stringSlots, (byte)45);
      }

      if((mask & 0x4b85839c) != 0) {
         int timer = input.readUnsignedShortAlt(1065550012);
         int level = timer >> 8;
         int extraCount;
         // Levels 13 to 20 of the high byte give 1 to 8 extra bytes; any other level gives none.
         if(level >= 13 && level <= 20) {
            extraCount = level - 12;
         } else {
            extraCount = 0;
         }

         int extraLength = extraCount;
         FaceType faceType = (FaceType)EnumUtils.forId(ModelFaceSorter.getFaceTypes(-1434082218), input.readUnsignedByteMixed(-2063297098), (byte)1);
         boolean flagged = input.readUnsignedByteAlt(-1643489861) == 1;
         int len = input.readUnsignedByte(457611248);
         this.scratchBuffer.offset = 0;
         input.readBytesAlt(this.scratchBuffer.array, 0, len, (byte)1);
         this.scratchBuffer.offset = 0;
         String text = FontMetrics.formatTags(ByteTransforms.decodeString(Engine.readEncodedText(this.scratchBuffer, 1361415186), (byte)29));
         byte[] extra = null;
         // extra is null unless 1 to 8 extra bytes are due, and then exactly that many signed
         // bytes are read.
         if(extraLength > 0 && extraLength <= 8) {
            extra = new byte[extraLength];

            for(int i = 0; i < extraLength; ++i) {
               extra[i] = input.readSignedByte((byte)10);
            }
         }

         actorList.addTimedChatMessage(timer, faceType, flagged, text, extra, -1823732132);
      }

      if(0 != (mask & 0x40)) {
         int count = input.readUnsignedByte(-16922515);
         if(count > 0) {
            for(int i = 0; i < count; ++i) {
               int altSpriteId = -1;
               int spriteDelay = -1;
               int altDelay = -1;
               int spriteId = input.readSmartShort(1395139336);
               // The sprite escape and empty markers in this copy are compared against this
               // method's own constants, and the branch layout is the same as in readPlayerUpdate.
               if(1148325422 == spriteId) {
                  spriteId = input.readSmartShort(1395139336);
                  spriteDelay = input.readSmartShort(1395139336);
                  altSpriteId = input.readSmartShort(1395139336);
                  altDelay = input.readSmartShort(1395139336);
               } else if(spriteId != 607322511) {
                  spriteDelay = input.readSmartShort(1395139336);
               } else {
                  spriteId = -1;
               }

               int value = input.readSmartShort(1395139336);
               actorList.updateActorSpritesF(spriteId, spriteDelay, altSpriteId, altDelay, value, (byte)-1);
            }
         }

         count = input.readUnsignedByte(1788689194);
         if(count > 0) {
            for(int i = 0; i < count; ++i) {
               int barId = input.readSmartShort(1395139336);
               int duration = input.readSmartShort(1395139336);
               if(-373069813 != duration) {
                  int startValue = input.readSmartShort(1395139336);
                  int current = Buffer.readSmartValue(input, 1608313992);
                  // A positive duration reads the target byte, otherwise the target equals
                  // current.
                  int targetValue = duration > 0 ? input.readUnsignedByteMixed(-2147235734) : current;
                  int target = targetValue;
                  actorList.sendTimedMove(barId, duration, startValue, current, target, (byte)-38);
               } else {
                  actorList.sendSpriteFlag(barId, (byte)11);
               }
            }
         }
      }

      if(0 != (mask & 8)) {
         actorList.sendActorChat(input.readString(1643252980), (byte)22);
      }

      if(0 != (mask & 0x917064c1)) {
         int count = input.readUnsignedByte(2055121357);

         for(int i = 0; i < count; ++i) {
            int slot = input.readUnsignedByteAlt(-1867269555);
            int spotId = input.readUnsignedShort((short)5471);
            // The high and low 16-bit halves of the int are passed as separate arguments.
            int packedInfo = input.readInt((short)256);
            actorList.moveActorsTimed(slot, spotId, packedInfo >> 16, packedInfo & 0xffff, -1433841212);
         }
      }

      if(0 != (mask & 0x20)) {
         ActorList.setActorTimers(actorList, input.readUnsignedShortAlt(-665447201), -1909635725);
      }

   }

   /**
    * Applies the pending step layout for every active dirty slot using its movementTypes entry,
    * then clears the flag so the same step is not applied twice.
    */
   void applyDirtyLayouts() {
      for(int i = 0; i < 957276978 * this.activeCount; ++i) {
         int index = this.activeIndices[i];
         if(this.dirtyFlags[index]) {
            this.players[index].layoutActorsByMode(this.movementTypes[index], -381564336);
            this.dirtyFlags[index] = false;
         }
      }

   }

   /**
    * Releases idle slots with the same walk as releaseIdleEntries, without a guard: each slot's
    * node is removed from every world view and then the slot's list is cleared.
    */
   public static void releaseAllSyncs(PlayerSyncManager instance) {
      if(instance == null) {
         instance.applyPendingFlags();
      } else {
         for(int i = 0; i < 1093635509 * instance.idleCount; ++i) {
            int index = instance.idleIndices[i];
            ActorList actorList = instance.players[index];

            for(WorldView view : (Iterable<WorldView>) client.worldViews) {
               Component2 component = (Component2)NodeLookup.find(view.actorNodes, index);
               if(null != component) {
                  actorList.removeActor(component, -1049202667);
                  component.unlink();
               }
            }

            // The slot's own list is cleared after every view has dropped its node.
            actorList.clearActorsWithLog(148704195);
         }

      }
   }

   /**
    * Decodes one movement record for an already-placed slot. A leading bit queues the slot for an
    * update block. A 2-bit type then selects: no move or removal (0), a small step with a 3-bit
    * code (1), a larger step with a 4-bit code (2), or a relative jump (3). Every move sets the
    * dirty flag and resets movementTypes to defaultKind.
    */
   void readMovement(Input in, int index) {
      boolean hasUpdate = in.readBits(1, (byte)-88) == 1;
      if(hasUpdate) {
         // Appended in read order, so update blocks must come in the same order in the byte
         // section.
         this.pendingIndices[(this.pendingCount += 213256901) * 1327686669 - 1] = index;
      }

      int type = in.readBits(2, (byte)-127);
      ActorList actorList = this.players[index];
      if(0 == type) {
         // Type 0 with an update means the slot stays in place, and any pending layout is dropped
         // by clearing the dirty flag.
         if(hasUpdate) {
            this.dirtyFlags[index] = false;
         } else if(client.localPlayerIndex * 695919107 == index) {
            throw new RuntimeException();
         } else {
            actorList.resetSlot(-1725907744);
            // An optional placement record for the same index can follow straight after the
            // removal.
            if(in.readBits(1, (byte)-95) != 0) {
               decodeSlot(this, in, index, (byte)1);
            }

            // The slot joins the idle list so that its actors are released before the view pass.
            this.idleIndices[(this.idleCount -= 1785939811) * 1093635509 - 1] = index;
         }
      } else if(1 == type) {
         // Codes 0–7 cover the eight neighbouring steps: 1 and 6 change only y, 3 and 4 change
         // only x, and the others change both. The steps are added in the scaled coordinate
         // encoding.
         int direction = in.readBits(3, (byte)-6);
         Colors colors = actorList.world;
         if(0 == direction) {
            colors.x -= -1207516099;
            colors.y -= -18262693;
         } else if(direction == 1) {
            colors.y -= -18262693;
         } else if(2 == direction) {
            colors.x -= 1207516099;
            colors.y -= -18262693;
         } else if(3 == direction) {
            colors.x -= -1207516099;
         } else if(4 == direction) {
            colors.x -= 1207516099;
         } else if(5 == direction) {
            colors.x -= -1207516099;
            colors.y -= 18262693;
         } else if(direction == 6) {
            colors.y -= 18262693;
         } else if(7 == direction) {
            colors.x -= 1207516099;
            colors.y -= 18262693;
         }

         this.dirtyFlags[index] = true;
         this.movementTypes[index] = actorList.defaultKind;
      } else if(type == 2) {
         // Codes 0–15 cover a wider ring of steps: 2 and 13 change only y, 7 and 8 change only x,
         // and the rest change both.
         int direction = in.readBits(4, (byte)-6);
         Colors colors = actorList.world;
         if(0 == direction) {
            colors.x -= 1879935098;
            colors.y -= -36525386;
         } else if(1 == direction) {
            colors.x -= -1207516099;
            colors.y -= -36525386;
         } else if(direction == 2) {
            colors.y -= -36525386;
         } else if(3 == direction) {
            colors.x -= 1207516099;
            colors.y -= -36525386;
         } else if(4 == direction) {
            colors.x += 1879935098;
            colors.y -= -36525386;
         } else if(direction == 5) {
            colors.x -= 1879935098;
            colors.y -= -18262693;
         } else if(6 == direction) {
            colors.x += 1879935098;
            colors.y -= -18262693;
         } else if(direction == 7) {
            colors.x -= 1879935098;
         } else if(direction == 8) {
            colors.x += 1879935098;
         } else if(direction == 9) {
            colors.x -= 1879935098;
            colors.y -= 18262693;
         } else if(10 == direction) {
            colors.x += 1879935098;
            colors.y -= 18262693;
         } else if(direction == 11) {
            colors.x -= 1879935098;
            colors.y -= 36525386;
         } else if(direction == 12) {
            colors.x -= -1207516099;
            colors.y -= 36525386;
         } else if(direction == 13) {
            colors.y -= 36525386;
         } else if(direction == 14) {
            colors.x -= 1207516099;
            colors.y -= 36525386;
         } else if(direction == 15) {
            colors.x += 1879935098;
            colors.y -= 36525386;
         }

         this.dirtyFlags[index] = true;
         this.movementTypes[index] = actorList.defaultKind;
      } else if(0 == in.readBits(1, (byte)-83)) {
         // 12 bits: bits 10–11 are the plane delta, and bits 5–9 and 0–4 are 5-bit signed x and y
         // deltas. A field above 15 stands for field minus 32; for example 30 means -2.
         int packed = in.readBits(12, (byte)-109);
         int planeDelta = packed >> 10;
         int deltaX = packed >> 5 & 0x1f;
         if(deltaX > 15) {
            deltaX -= 32;
         }

         int deltaY = packed & 0x1f;
         if(deltaY > 15) {
            deltaY -= 32;
         }

         Colors colors = actorList.world;
         // The plane wraps within 0–3; for example plane 3 plus delta 2 gives 5 & 3 = 1.
         colors.z = -1522967891 * (byte)(colors.z * -1767433947 + planeDelta & 3);
         colors.x += -1207516099 * deltaX;
         colors.y += deltaY * -18262693;
         this.dirtyFlags[index] = true;
         this.movementTypes[index] = actorList.defaultKind;
      } else {
         // Long jump: a 30-bit value unpacked into plane, x and y deltas. The results wrap, the
         // plane to 2 bits and x and y to 14 bits (& 0x3fff).
         int packed = in.readBits(30, (byte)-111);
         int planeDelta = Colors.unpackPlane(packed, 2043833502);
         int deltaX = Colors.unpackX(packed, 1207807198);
         int deltaY = Colors.unpackY(packed, (byte)2);
         Colors colors = actorList.world;
         colors.z = -1522967891 * (byte)(planeDelta + -1767433947 * colors.z & 3);
         // The sum wraps within 0–16383; for example 16380 plus 10 gives 6.
         colors.x = (colors.x * -560139499 + deltaX & 0x3fff) * -1207516099;
         colors.y = (colors.y * 119460563 + deltaY & 0x3fff) * -18262693;
         this.dirtyFlags[index] = true;
         this.movementTypes[index] = actorList.defaultKind;
      }

   }

   /**
    * Decodes a placement or region record for an inactive slot. It returns true only for type 0,
    * which places the slot at a 13-bit x and y. Types 1–3 only adjust the packed plane and region
    * in loadState and return false.
    */
   public static boolean decodeMovement(PlayerSyncManager instance, Input in, int index) {
      ActorList actorList = instance.players[index];
      int type = in.readBits(2, (byte)-57);
      if(type == 0) {
         // A set bit means a nested record for the same index comes first, decoded by decodeSlot.
         if(in.readBits(1, (byte)-115) != 0) {
            decodeSlot(instance, in, index, (byte)1);
         }

         int x1 = in.readBits(13, (byte)-108);
         int y1 = in.readBits(13, (byte)-19);
         boolean hasUpdate = in.readBits(1, (byte)-124) == 1;
         if(hasUpdate) {
            // The update bit is read after the position, and the index is queued in the same order
            // used by the byte section.
            instance.pendingIndices[(instance.pendingCount += 213256901) * 1327686669 - 1] = index;
         }

         // Placing requires the slot to report set; if isSlotUnset is true the record cannot apply
         // and the method throws.
         if(actorList.isSlotUnset(1234418944)) {
            throw new RuntimeException();
         } else {
            actorList.sendTickSignal(x1, y1, 1031154416);
            // Placement replaces any step layout, so the dirty flag is cleared.
            instance.dirtyFlags[index] = false;
            return true;
         }
      } else if(type == 1) {
         // Type 1 changes only the plane: the 2-bit delta is added and wrapped, then written into
         // bits 28 and up while the low 28 bits are kept. For example plane 3 plus delta 2 is
         // stored as 1.
         int y2 = in.readBits(2, (byte)-20);
         int state = -1485912601 * actorList.loadState;
         y2 = Colors.unpackPlane(state, 1643900155) + y2 & 3;
         ActorList.setActorBaseX(actorList, y2, (byte)-28);
         actorList.loadState = 1127906775 * ((state & 0xfffffff) + (y2 << 28));
         return false;
      } else if(2 == type) {
         // 5 bits: the top two are a plane delta, and the low three a neighbour code for the 8-bit
         // region coordinates taken from bits 14–21 and 0–7. For example 22 gives plane delta 2
         // and code 6, which increments regionY.
         int x2 = in.readBits(5, (byte)-59);
         int planeDelta = x2 >> 3;
         x2 &= 7;
         int state = -1485912601 * actorList.loadState;
         planeDelta = Colors.unpackPlane(state, 948204097) + planeDelta & 3;
         int regionX = state >> 14 & 0xff;
         int regionY = state & 0xff;
         if(0 == x2) {
            --regionX;
            --regionY;
         }

         if(1 == x2) {
            --regionY;
         }

         if(x2 == 2) {
            ++regionX;
            --regionY;
         }

         if(3 == x2) {
            --regionX;
         }

         if(x2 == 4) {
            ++regionX;
         }

         if(5 == x2) {
            --regionX;
            ++regionY;
         }

         if(x2 == 6) {
            ++regionY;
         }

         if(x2 == 7) {
            ++regionX;
            ++regionY;
         }

         ActorList.setActorBaseX(actorList, planeDelta, (byte)-122);
         // The new plane and region are repacked through Colors.pack into loadState.
         actorList.loadState = Colors.pack(planeDelta, regionX, regionY, -994602242) * 1127906775;
         return false;
      } else {
         // 18 bits: bits 16–17, 8–15 and 0–7 are offsets added to the plane and the two region
         // coordinates. The plane wraps at 4 and the others at 256; for example 250 plus 10 gives
         // 4.
         int packed = in.readBits(18, (byte)-6);
         int xOff = packed >> 16;
         int yOff = packed >> 8 & 0xff;
         int zOff = packed & 0xff;
         int base = -1485912601 * actorList.loadState;
         ActorList.setActorBaseX(actorList, Colors.unpackPlane(base, 843752929) + xOff & 3, (byte)-112);
         int x = Colors.unpackX(base, 1207807198) + yOff & 0xff;
         int y = Colors.unpackY(base, (byte)2) + zOff & 0xff;
         // The plane passed to Colors.pack comes from getTickCounter, after setActorBaseX was
         // given the wrapped plane.
         actorList.loadState = Colors.pack(actorList.getTickCounter(-501590985), x, y, -1585583777) * 1127906775;
         return false;
      }
   }

   /**
    * Same snapshot load as initLocalPlayer, inside an error wrapper. It loops over indices 1 to
    * 2047 and requires a guard greater than 1143728166, which otherwise throws on the first index.
    */
   final void initAndReadLocal(Input in, int guard) {
      try {
         this.resetPlayers(187773543);
         in.markPosition(472134566);
         int localId = 695919107 * client.localPlayerIndex;
         ActorList actorList = this.players[localId];
         // The local player's full 30-bit packed position.
         int packed = in.readBits(30, (byte)-18);
         ActorList.resetStateAlt(actorList, -1, (byte)-8);
         actorList.world.setPacked(packed, (byte)4);
         actorList.flagByte = 0;
         Component2 component = actorList.createActorChecked(localId, Viewport2.scene, -903671632);
         actorList.addActorWithEvent(component, -907826383);
         Viewport2.scene.actorNodes.put(component, localId);
         Game.localPlayer = component;
         this.activeCount = 0;
         // Advancing the count from zero and writing at count minus one leaves the local index as
         // the single active entry.
         this.activeIndices[(this.activeCount -= 432557241) * 1188562551 - 1] = localId;
         this.inactiveCount = 0;

         for(int i = 1; i < 2048; ++i) {
            if(guard <= 1143728166) {
               throw new IllegalStateException();
            }

            if(i != localId) {
               // 18 bits per other index: bits 16–17 are the plane, bits 8–15 and 0–7 the two
               // region coordinates, repacked with Colors.pack as the slot's starting state.
               int coords = in.readBits(18, (byte)-114);
               ActorList.resetStateAlt(this.players[i], Colors.pack(coords >> 16, coords >> 8 & 0xff, coords & 0xff, -417841399), (byte)-60);
               // Every non-local index from 1 to 2047 ends up on the inactive list, in ascending
               // order.
               this.inactiveIndices[(this.inactiveCount += 1823673237) * -1616255043 - 1] = i;
            }
         }

         // Ends the bit section; the snapshot takes exactly one 30-bit record plus one 18-bit
         // record per other index.
         in.alignToByte((byte)-55);
      } catch (RuntimeException runtimeException) {
         throw ExceptionWrapper.wrap(runtimeException, "dy.ab(" + ')');
      }
   }

   /**
    * Instance form of decodeMovement with the same four record types and the same
    * true-only-for-placement result.
    */
   boolean decodeMovementAlt(Input in, int index) {
      ActorList actorList = this.players[index];
      int type = in.readBits(2, (byte)-47);
      if(type == 0) {
         if(in.readBits(1, (byte)-108) != 0) {
            decodeSlot(this, in, index, (byte)1);
         }

         int x1 = in.readBits(13, (byte)-100);
         int y1 = in.readBits(13, (byte)-37);
         boolean hasUpdate = in.readBits(1, (byte)-46) == 1;
         // Queues the slot for an update block when the bit is set.
         if(hasUpdate) {
            this.pendingIndices[(this.pendingCount -= 1819676602) * 1327686669 - 1] = index;
         }

         // A placement is refused with an exception when the slot reports unset.
         if(actorList.isSlotUnset(-1213738852)) {
            throw new RuntimeException();
         } else {
            actorList.sendTickSignal(x1, y1, -566674717);
            this.dirtyFlags[index] = false;
            return true;
         }
      } else if(type == 1) {
         // Only the plane changes; the low 28 bits of loadState are kept.
         int y2 = in.readBits(2, (byte)-33);
         int state = -1485912601 * actorList.loadState;
         y2 = Colors.unpackPlane(state, 1132314436) + y2 & 3;
         ActorList.setActorBaseX(actorList, y2, (byte)-72);
         actorList.loadState = 1127906775 * ((state & 0xfffffff) + (y2 << 28));
         return false;
      } else if(2 == type) {
         int x2 = in.readBits(5, (byte)-54);
         int planeDelta = x2 >> 3;
         x2 &= 7;
         int state = 1184756090 * actorList.loadState;
         planeDelta = Colors.unpackPlane(state, 998813464) + planeDelta & 3;
         int regionX = state >> 14 & 0xa62a5752;
         int regionY = state & 0x589ca8ac;
         if(0 == x2) {
            --regionX;
            --regionY;
         }

         if(1 == x2) {
            --regionY;
         }

         if(x2 == 2) {
            ++regionX;
            --regionY;
         }

         if(3 == x2) {
            --regionX;
         }

         if(x2 == 4) {
            ++regionX;
         }

         if(5 == x2) {
            --regionX;
            ++regionY;
         }

         if(x2 == 6) {
            ++regionY;
         }

         if(x2 == 7) {
            ++regionX;
            ++regionY;
         }

         ActorList.setActorBaseX(actorList, planeDelta, (byte)-103);
         actorList.loadState = Colors.pack(planeDelta, regionX, regionY, 457397547) * -2080814801;
         return false;
      } else {
         int packed = in.readBits(18, (byte)-17);
         int xOff = packed >> 16;
         int yOff = packed >> 8 & 0xff;
         int zOff = packed & 0xff;
         int base = 1749473262 * actorList.loadState;
         ActorList.setActorBaseX(actorList, Colors.unpackPlane(base, 1474482666) + xOff & 3, (byte)-116);
         int x = Colors.unpackX(base, 1207807198) + yOff & 0x32db71ba;
         int y = Colors.unpackY(base, (byte)2) + zOff & 0xff;
         actorList.loadState = Colors.pack(actorList.getTickCounter(-549734299), x, y, -1699569492) * 759338428;
         return false;
      }
   }

   /**
    * Marks a sync block as in progress; both arguments are ignored.
    */
   public void setLocalReady(Input unusedA, int unusedB) {
      SyncState.updating = true;
   }

   /**
    * Re-runs the view pass for every world view after resetting currentViewId.
    */
   void refreshViewsAgain() {
      client.currentViewId = -1066902229;

      for(WorldView view : (Iterable<WorldView>) client.worldViews) {
         this.updateRegionSyncs(view, 1887970696);
      }

   }

   /**
    * Static form of the dirty-layout pass. The flag byte must not be -1, which throws at the first
    * active slot.
    */
   public static void applyPendingStatic(PlayerSyncManager instance, byte flag) {
      if(instance == null) {
         instance.refreshViewsByte2(flag);
      } else {
         try {
            for(int i = 0; i < 1188562551 * instance.activeCount; ++i) {
               if(flag == -1) {
                  throw new IllegalStateException();
               }

               int index = instance.activeIndices[i];
               if(instance.dirtyFlags[index]) {
                  if(flag == -1) {
                     throw new IllegalStateException();
                  }

                  // Layout uses the Direction chosen for this frame, then the flag is cleared so
                  // the step is applied once.
                  instance.players[index].layoutActorsByMode(instance.movementTypes[index], -63605139);
                  instance.dirtyFlags[index] = false;
               }
            }

         } catch (RuntimeException e) {
            RuntimeException runtimeException = e;
            throw ExceptionWrapper.wrap(runtimeException, "dy.ap(" + ')');
         }
      }
   }

   /**
    * Another form of the idle release: each idle slot's node is removed from every view and its
    * actor list is cleared.
    */
   void releaseSyncsById() {
      for(int i = 0; i < 1093635509 * this.idleCount; ++i) {
         int index = this.idleIndices[i];
         ActorList actorList = this.players[index];

         for(WorldView view : (Iterable<WorldView>) client.worldViews) {
            Component2 component = (Component2)NodeLookup.find(view.actorNodes, index);
            if(null != component) {
               actorList.removeActor(component, -1788991246);
               component.unlink();
            }
         }

         actorList.clearActorsWithLog(1258429040);
      }

   }

   /**
    * Idle release with the same per-view removal and final clear, reading idleCount through this
    * method's own factor.
    */
   void releaseSyncsByIdAlt() {
      for(int i = 0; i < 474769643 * this.idleCount; ++i) {
         int index = this.idleIndices[i];
         ActorList actorList = this.players[index];

         for(WorldView view : (Iterable<WorldView>) client.worldViews) {
            Component2 component = (Component2)NodeLookup.find(view.actorNodes, index);
            if(null != component) {
               actorList.removeActor(component, -584983764);
               component.unlink();
            }
         }

         actorList.clearActorsWithLog(-1321806955);
      }

   }

   /**
    * Same variable-width count as readSizePrefix: type 0 gives 0, and types 1, 2 and 3 read 5, 8
    * or 11 bits.
    */
   int readSmallCount(Input input) {
      int type = input.readBits(2, (byte)-25);
      int count;
      if(type == 0) {
         count = 0;
      } else if(1 == type) {
         count = input.readBits(5, (byte)-5);
      } else if(type == 2) {
         count = input.readBits(8, (byte)-22);
      } else {
         count = input.readBits(11, (byte)-90);
      }

      return count;
   }

   /**
    * Adds to a view's scene every active drawable entity of the given category that lies inside
    * the view. The npc id list is looked up in the view's entity table. The guard must be
    * -1159437390; other values return or throw at the first check reached.
    */
   static final void updateTileSyncs(WorldView worldView, Category tile, int guard) {
      try {
         for(int i = 0; i < worldView.npcIds.size(-2021250059); ++i) {
            // An id with no entry in entityNodes is skipped.
            ChunkConfig config = (ChunkConfig)NodeLookup.find(worldView.entityNodes, worldView.npcIds.get(i, 757485645));
            if(null != config) {
               if(guard != -1159437390) {
                  throw new IllegalStateException();
               }

               if(config.isActive(251581213)) {
                  if(guard != -1159437390) {
                     throw new IllegalStateException();
                  }

                  // Both the category match and isDrawable must hold; otherwise nothing is added
                  // for this entity.
                  if(config.definition.category == tile && config.definition.isDrawable((byte)-27)) {
                     int baseAngle = worldView.plane * 1633830575;
                     // Fine coordinates carry 128 units per tile, so shifting by 7 gives the tile.
                     // For example a fine x of 832 is tile 6.
                     int tileX = 685317211 * config.fineX >> 7;
                     int tileY = 846066717 * config.fineY >> 7;
                     // The tile must lie inside the view's width and height; entities outside are
                     // not added.
                     if(tileX >= 0) {
                        if(guard != -1159437390) {
                           throw new IllegalStateException();
                        }

                        if(tileX < 1095188513 * worldView.width) {
                           if(guard != -1159437390) {
                              throw new IllegalStateException();
                           }

                           if(tileY >= 0) {
                              if(guard != -1159437390) {
                                 throw new IllegalStateException();
                              }

                              if(tileY < worldView.height * -1077011335) {
                                 if(guard != -1159437390) {
                                    return;
                                 }

                                 if(1 == 1282019931 * config.size) {
                                    if(guard != -1159437390) {
                                       return;
                                    }

                                    // A single-tile entity counts as centred when both fine
                                    // offsets within its tile are 64; for example fine x 832 gives
                                    // 832 & 127 = 64.
                                    if((config.fineX * 685317211 & 0x7f) == 64 && 64 == (config.fineY * 846066717 & 0x7f)) {
                                       if(guard != -1159437390) {
                                          throw new IllegalStateException();
                                       }

                                       // Centred single-tile entries are drawn once per cycle.
                                       if(-1150390511 * client.drawCycle == worldView.tileCycles[tileX][tileY]) {
                                          if(guard != -1159437390) {
                                             throw new IllegalStateException();
                                          }

                                          continue;
                                       }

                                       // Stamps the tile with this draw cycle, so a second centred
                                       // entity on the same tile this cycle is skipped.
                                       worldView.tileCycles[tileX][tileY] = -1150390511 * client.drawCycle;
                                    }
                                 }

                                 boolean passable;
                                 // A non-blocking definition is passed as passable to the location
                                 // key.
                                 if(!config.definition.blocking) {
                                    if(guard != -1159437390) {
                                       throw new IllegalStateException();
                                    }

                                    passable = true;
                                 } else {
                                    passable = false;
                                 }

                                 // The key combines the passable flag, the entity's slot index and
                                 // the view id, with the other arguments fixed.
                                 long key = LocationKey.compute(0, 0, 0, 1, passable, config.slotIndex * -1302149883, worldView.id * 342219453, (byte)117);
                                 config.lastCycle = client.cycle * 591336467;
                                 // Height is the ground height at the fine position, found through
                                 // Tiles.heightAt, minus the entity's own offset.
                                 int level = Tiles.heightAt(worldView, 685317211 * config.fineX, 846066717 * config.fineY, baseAngle, config.getHeight(-1173982593), (byte)48) - config.getHeightOffset(402041582);
                                 int height = config.size * 444896960 - 64 + 60;
                                 // Plane, fine position, height, size-derived height and
                                 // orientation are passed so the scene can place the entity.
                                 worldView.scene.addEntity(baseAngle, 685317211 * config.fineX, 846066717 * config.fineY, level, height, config, config.orientation * 2081229199, key, config.model);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

      } catch (RuntimeException runtimeException) {
         throw ExceptionWrapper.wrap(runtimeException, "dy.jj(" + ')');
      }
   }

   /**
    * Static view pass using an explicit iterator. The byte must be negative; a value of 0 or more
    * throws as soon as one view exists.
    */
   public static void refreshViewsIterator(PlayerSyncManager instance, byte b) {
      if(instance == null) {
         instance.refreshViewsByte(b);
      }

      try {
         // Resets currentViewId so that only a view containing the local player this pass can set
         // it.
         client.currentViewId = -1066902229;
         Iterator views = client.worldViews.iterator();

         while(views.hasNext()) {
            if(b >= 0) {
               throw new IllegalStateException();
            }

            instance.updateRegionSyncs((WorldView) views.next(), 136423903);
         }

      } catch (RuntimeException e) {
         RuntimeException runtimeException = e;
         throw ExceptionWrapper.wrap(runtimeException, "dy.aq(" + ')');
      }
   }

   /**
    * Static form of the snapshot load. It clears every slot, places the local player and lists the
    * other indices as inactive after one 18-bit record each.
    */
   public static void initLocalFromStream(PlayerSyncManager instance, Input input) {
      if(instance == null) {
         instance.releaseSyncsByIdAlt();
      } else {
         instance.resetPlayers(187773543);
         input.markPosition(1230908422);
         int localId = 695919107 * client.localPlayerIndex;
         ActorList actorList = instance.players[localId];
         // The local player's 30-bit packed position is unpacked by setPacked.
         int packedData = input.readBits(30, (byte)-22);
         ActorList.resetStateAlt(actorList, -1, (byte)-90);
         actorList.world.setPacked(packedData, (byte)-91);
         actorList.flagByte = 0;
         Component2 component = actorList.createActorChecked(localId, Viewport2.scene, -536269223);
         actorList.addActorWithEvent(component, -1154685879);
         Viewport2.scene.actorNodes.put(component, localId);
         Game.localPlayer = component;
         instance.activeCount = 0;
         instance.activeIndices[(instance.activeCount += 524557324) * -1314425923 - 1] = localId;
         instance.inactiveCount = 0;

         for(int i = 1; i < -893580343; ++i) {
            if(i != localId) {
               // Bits 16–17, 8–15 and 0–7 become the plane and the two region coordinates for
               // Colors.pack.
               int packed = input.readBits(18, (byte)-6);
               ActorList.resetStateAlt(instance.players[i], Colors.pack(packed >> 16, packed >> 8 & 0xff, packed & 0xff, 20312431), (byte)4);
               instance.inactiveIndices[(instance.inactiveCount -= 923595266) * -1616255043 - 1] = i;
            }
         }

         // Closes the bit section opened by markPosition.
         input.alignToByte((byte)-106);
      }
   }

   /**
    * Applies every active dirty slot's layout once and clears its flag.
    */
   void applyPendingFlags() {
      for(int i = 0; i < 1188562551 * this.activeCount; ++i) {
         int index = this.activeIndices[i];
         if(this.dirtyFlags[index]) {
            this.players[index].layoutActorsByMode(this.movementTypes[index], 456042208);
            this.dirtyFlags[index] = false;
         }
      }

   }

   /**
    * View pass over all world views, starting from a reset currentViewId.
    */
   void refreshViewsLoop() {
      client.currentViewId = -1066902229;

      for(WorldView view : (Iterable<WorldView>) client.worldViews) {
         this.updateRegionSyncs(view, 1738509526);
      }

   }

   /**
    * Static variable-width count. The guard must be -864866605 whenever the type is 0, 1 or 2;
    * type 3 reads 11 bits without checking it.
    */
   public static int readSmallCountStatic(PlayerSyncManager instance, Input input, int guard) {
      if(instance == null) {
         return instance.readCountVariant(input, guard);
      } else {
         try {
            int type = input.readBits(2, (byte)-26);
            int count;
            if(type == 0) {
               if(guard != -864866605) {
                  throw new IllegalStateException();
               }

               count = 0;
            } else if(1 == type) {
               if(guard != -864866605) {
                  throw new IllegalStateException();
               }

               count = input.readBits(5, (byte)-116);
            } else if(type == 2) {
               if(guard != -864866605) {
                  throw new IllegalStateException();
               }

               count = input.readBits(8, (byte)-124);
            } else {
               count = input.readBits(11, (byte)-17);
            }

            return count;
         } catch (RuntimeException e) {
            RuntimeException runtimeException = e;
            throw ExceptionWrapper.wrap(runtimeException, "dy.aj(" + ')');
         }
      }
   }

   /**
    * Static copy of readPlayerUpdate without a guard. It uses the same block order, the same
    * single-bit tests and the same none markers.
    */
   public static void readPlayerUpdateStatic(PlayerSyncManager instance, Input in, int index, int mask) {
      ActorList actorList = instance.players[index];
      // The marker always equals Integer.MAX_VALUE, so the 0x4000 block also sets movementTypes.
      int kindMarker = Integer.MAX_VALUE;
      if((mask & 0x4000) != 0) {
         actorList.defaultKind = (Direction)EnumUtils.forId(new Direction[]{Direction.SLOW, Direction.NORMAL, Direction.FAST, Direction.INSTANT}, in.readSignedByte((byte)-32), (byte)1);
         if(Integer.MAX_VALUE == kindMarker) {
            instance.movementTypes[index] = actorList.defaultKind;
         }
      }

      if((mask & 2) != 0) {
         int timer = in.readUnsignedShortAlt(272576113) + (in.readUnsignedByteAlt(572095359) << 16);
         // The 24-bit none value becomes -1.
         if(timer == 16777215) {
            timer = -1;
         }

         ActorList.setCycleTickAll(actorList, timer, -460569879);
      }

      if(0 != (mask & 0x2000)) {
         actorList.layoutActorsSpecial(in.readSignedByte((byte)9), in.readSignedByte((byte)-56), Buffer.readSignedByteMixed(in, (byte)51), in.readSignedByteAlt(-2121907937), in.readUnsignedShortAlt(672703871) + -1149647067 * client.cycle, Buffer.readUnsignedShortMixed(in, -2085821775) + client.cycle * -1149647067, in.readUnsignedShortAlt(-576615300), -272678105);
         // The block's own layout replaces the step layout, so the dirty flag is cleared.
         instance.dirtyFlags[index] = false;
      }

      if(0 != (mask & 0x400)) {
         actorList.setAppearanceAll(-1149647067 * client.cycle + in.readUnsignedShortAlt(1051351565), -1149647067 * client.cycle + Buffer.readUnsignedShortMixed(in, -1862598613), in.readShortValue(-2100321817), Buffer.readSignedByteMixed(in, (byte)72), in.readSignedByteAlt(-2144943978), (byte)in.readUnsignedByteAlt(-1813714265), (short)4228);
      }

      if((mask & 0x10) != 0) {
         int length = in.readUnsignedByteMixed(-2080542377);
         byte[] data = new byte[length];
         Buffer dataBuffer = new Buffer(data);
         in.readBytes(data, 0, length, 71688862);
         actorList.setViewContext(dataBuffer, 1846359791);
      }

      if((mask & 0x800) != 0) {
         byte kindId = Buffer.readSignedByteMixed(in, (byte)60);
         // 127 gives NORMAL; other ids are looked up among the four Direction values.
         if(kindId == 127) {
            instance.movementTypes[index] = Direction.NORMAL;
         } else {
            instance.movementTypes[index] = (Direction)EnumUtils.forId(new Direction[]{Direction.SLOW, Direction.NORMAL, Direction.FAST, Direction.INSTANT}, kindId, (byte)1);
         }
      }

      if(0 != (mask & 1)) {
         Buffer.readUnsignedShortMixed(in, 609739175);
         in.readUnsignedByte(-423638755);
         in.readUnsignedByteMixed(-2071254657);
         int length = in.readUnsignedByteAlt(-2058268264);
         instance.scratchBuffer.offset = 0;
         in.readBytes(instance.scratchBuffer.array, 0, length, -1559116450);
         instance.scratchBuffer.offset = 0;
      }

      if(0 != (mask & 0x80)) {
         int timer = in.readUnsignedShortSwapped(-1299123342);
         // 65535 is the 16-bit none value and becomes -1.
         if(65535 == timer) {
            timer = -1;
         }

         ActorList.refreshAllActorPositions(actorList, timer, in.readUnsignedByteMixed(-2073805003), -1373577090);
      }

      if(0 != (mask & 0x100)) {
         for(int i = 0; i < 3; ++i) {
            instance.stringSlots[i] = in.readString(666911196);
         }

         ActorList.setActorOptionsSafe(actorList, instance.stringSlots, (byte)67);
      }

      if((mask & 0x1000) != 0) {
         int timer = in.readUnsignedShortAlt(1385667948);
         int level = timer >> 8;
         int extraCount;
         // For example level 20 gives 8 extra bytes, while level 12 or 21 gives none.
         if(level >= 13 && level <= 20) {
            extraCount = level - 12;
         } else {
            extraCount = 0;
         }

         int extraLength = extraCount;
         FaceType faceType = (FaceType)EnumUtils.forId(ModelFaceSorter.getFaceTypes(1410332665), in.readUnsignedByteMixed(-2120159663), (byte)1);
         boolean flagged = in.readUnsignedByteAlt(-1225518862) == 1;
         int length = in.readUnsignedByte(1560762275);
         instance.scratchBuffer.offset = 0;
         in.readBytesAlt(instance.scratchBuffer.array, 0, length, (byte)1);
         instance.scratchBuffer.offset = 0;
         String text = FontMetrics.formatTags(ByteTransforms.decodeString(Engine.readEncodedText(instance.scratchBuffer, 248402584), (byte)100));
         byte[] extra = null;
         if(extraLength > 0 && extraLength <= 8) {
            extra = new byte[extraLength];

            for(int i = 0; i < extraLength; ++i) {
               extra[i] = in.readSignedByte((byte)-15);
            }
         }

         actorList.addTimedChatMessage(timer, faceType, flagged, text, extra, -1133912765);
      }

      if(0 != (mask & 0x40)) {
         int count = in.readUnsignedByte(-786443485);
         if(count > 0) {
            for(int i = 0; i < count; ++i) {
               int altSpriteId = -1;
               int spriteDelay = -1;
               int altDelay = -1;
               int spriteId = in.readSmartShort(1395139336);
               // 32767 escapes to four values, 32766 means no sprite, and anything else is a
               // sprite followed by its delay.
               if(32767 == spriteId) {
                  spriteId = in.readSmartShort(1395139336);
                  spriteDelay = in.readSmartShort(1395139336);
                  altSpriteId = in.readSmartShort(1395139336);
                  altDelay = in.readSmartShort(1395139336);
               } else if(spriteId != 32766) {
                  spriteDelay = in.readSmartShort(1395139336);
               } else {
                  spriteId = -1;
               }

               int value = in.readSmartShort(1395139336);
               actorList.updateActorSpritesF(spriteId, spriteDelay, altSpriteId, altDelay, value, (byte)-1);
            }
         }

         count = in.readUnsignedByte(1633461605);
         if(count > 0) {
            for(int i = 0; i < count; ++i) {
               int barId = in.readSmartShort(1395139336);
               int duration = in.readSmartShort(1395139336);
               // Duration 32767 only flags the bar; any other value sends a timed move with its
               // start, current and target.
               if(32767 != duration) {
                  int startValue = in.readSmartShort(1395139336);
                  int current = Buffer.readSmartValue(in, -1162555503);
                  int targetValue = duration > 0 ? in.readUnsignedByteMixed(-1992911151) : current;
                  int target = targetValue;
                  actorList.sendTimedMove(barId, duration, startValue, current, target, (byte)82);
               } else {
                  actorList.sendSpriteFlag(barId, (byte)4);
               }
            }
         }
      }

      if(0 != (mask & 8)) {
         actorList.sendActorChat(in.readString(-109164845), (byte)116);
      }

      if(0 != (mask & 0x10000)) {
         int count = in.readUnsignedByte(-609320511);

         for(int i = 0; i < count; ++i) {
            int slot = in.readUnsignedByteAlt(359648268);
            int spotId = in.readUnsignedShort((short)-3494);
            int packedInfo = in.readInt((short)256);
            actorList.moveActorsTimed(slot, spotId, packedInfo >> 16, packedInfo & 0xffff, 1147436301);
         }
      }

      if(0 != (mask & 0x20)) {
         ActorList.setActorTimers(actorList, in.readUnsignedShortAlt(1399211763), -1909635725);
      }

   }

   /**
    * Same decode as readMovement with a guard that must be below -952891785. At or above it the
    * method throws or returns once the update bit is 1, or at the type-dependent checks.
    */
   void decodeMovementSlot(Input in, int index, int guard) {
      try {
         boolean isMovementUpdate = in.readBits(1, (byte)-117) == 1;
         if(isMovementUpdate) {
            if(guard >= -952891785) {
               throw new IllegalStateException();
            }

            // Queues the index so its update block is read in this order later.
            this.pendingIndices[(this.pendingCount += 213256901) * 1327686669 - 1] = index;
         }

         int type = in.readBits(2, (byte)-85);
         ActorList actorList = this.players[index];
         if(0 == type) {
            if(guard >= -952891785) {
               return;
            }

            // Type 0 with an update keeps the slot in place and drops any pending step layout.
            if(isMovementUpdate) {
               this.dirtyFlags[index] = false;
            } else {
               // Removing the local player's own slot is not allowed, so this case throws.
               if(client.localPlayerIndex * 695919107 == index) {
                  throw new RuntimeException();
               }

               actorList.resetSlot(-1731250955);
               if(in.readBits(1, (byte)-107) != 0) {
                  if(guard >= -952891785) {
                     throw new IllegalStateException();
                  }

                  decodeSlot(this, in, index, (byte)1);
               }

               // The removed slot joins the idle list and its actors are released before the view
               // pass.
               this.idleIndices[(this.idleCount -= 1785939811) * 1093635509 - 1] = index;
            }
         } else if(1 == type) {
            if(guard >= -952891785) {
               return;
            }

            // The 3-bit step code has the same mapping as in readMovement: 1 and 6 change only y,
            // 3 and 4 only x.
            int direction = in.readBits(3, (byte)-28);
            Colors colors = actorList.world;
            if(0 == direction) {
               colors.x -= -1207516099;
               colors.y -= -18262693;
            } else if(direction == 1) {
               if(guard >= -952891785) {
                  return;
               }

               colors.y -= -18262693;
            } else if(2 == direction) {
               colors.x -= 1207516099;
               colors.y -= -18262693;
            } else if(3 == direction) {
               if(guard >= -952891785) {
                  throw new IllegalStateException();
               }

               colors.x -= -1207516099;
            } else if(4 == direction) {
               if(guard >= -952891785) {
                  throw new IllegalStateException();
               }

               colors.x -= 1207516099;
            } else if(5 == direction) {
               if(guard >= -952891785) {
                  throw new IllegalStateException();
               }

               colors.x -= -1207516099;
               colors.y -= 18262693;
            } else if(direction == 6) {
               if(guard >= -952891785) {
                  throw new IllegalStateException();
               }

               colors.y -= 18262693;
            } else if(7 == direction) {
               if(guard >= -952891785) {
                  throw new IllegalStateException();
               }

               colors.x -= 1207516099;
               colors.y -= 18262693;
            }

            this.dirtyFlags[index] = true;
            this.movementTypes[index] = actorList.defaultKind;
         } else if(type == 2) {
            if(guard >= -952891785) {
               throw new IllegalStateException();
            }

            // The 4-bit step code covers the wider ring: 2 and 13 change only y, 7 and 8 only x.
            int direction = in.readBits(4, (byte)-7);
            Colors colors = actorList.world;
            if(0 == direction) {
               if(guard >= -952891785) {
                  throw new IllegalStateException();
               }

               colors.x -= 1879935098;
               colors.y -= -36525386;
            } else if(1 == direction) {
               if(guard >= -952891785) {
                  throw new IllegalStateException();
               }

               colors.x -= -1207516099;
               colors.y -= -36525386;
            } else if(direction == 2) {
               colors.y -= -36525386;
            } else if(3 == direction) {
               if(guard >= -952891785) {
                  throw new IllegalStateException();
               }

               colors.x -= 1207516099;
               colors.y -= -36525386;
            } else if(4 == direction) {
               if(guard >= -952891785) {
                  throw new IllegalStateException();
               }

               colors.x += 1879935098;
               colors.y -= -36525386;
            } else if(direction == 5) {
               if(guard >= -952891785) {
                  throw new IllegalStateException();
               }

               colors.x -= 1879935098;
               colors.y -= -18262693;
            } else if(6 == direction) {
               if(guard >= -952891785) {
                  throw new IllegalStateException();
               }

               colors.x += 1879935098;
               colors.y -= -18262693;
            } else if(direction == 7) {
               if(guard >= -952891785) {
                  return;
               }

               colors.x -= 1879935098;
            } else if(direction == 8) {
               if(guard >= -952891785) {
                  throw new IllegalStateException();
               }

               colors.x += 1879935098;
            } else if(direction == 9) {
               if(guard >= -952891785) {
                  return;
               }

               colors.x -= 1879935098;
               colors.y -= 18262693;
            } else if(10 == direction) {
               if(guard >= -952891785) {
                  throw new IllegalStateException();
               }

               colors.x += 1879935098;
               colors.y -= 18262693;
            } else if(direction == 11) {
               if(guard >= -952891785) {
                  throw new IllegalStateException();
               }

               colors.x -= 1879935098;
               colors.y -= 36525386;
            } else if(direction == 12) {
               if(guard >= -952891785) {
                  throw new IllegalStateException();
               }

               colors.x -= -1207516099;
               colors.y -= 36525386;
            } else if(direction == 13) {
               colors.y -= 36525386;
            } else if(direction == 14) {
               if(guard >= -952891785) {
                  throw new IllegalStateException();
               }

               colors.x -= 1207516099;
               colors.y -= 36525386;
            } else if(direction == 15) {
               if(guard >= -952891785) {
                  return;
               }

               colors.x += 1879935098;
               colors.y -= 36525386;
            }

            this.dirtyFlags[index] = true;
            this.movementTypes[index] = actorList.defaultKind;
         } else if(0 == in.readBits(1, (byte)-52)) {
            if(guard >= -952891785) {
               throw new IllegalStateException();
            }

            // Bits 10–11 give the plane delta and two 5-bit signed fields give x and y; 17 stands
            // for -15.
            int packed = in.readBits(12, (byte)-13);
            int planeDelta = packed >> 10;
            int deltaX = packed >> 5 & 0x1f;
            if(deltaX > 15) {
               deltaX -= 32;
            }

            int deltaY = packed & 0x1f;
            if(deltaY > 15) {
               if(guard >= -952891785) {
                  throw new IllegalStateException();
               }

               deltaY -= 32;
            }

            Colors colors = actorList.world;
            colors.z = -1522967891 * (byte)(colors.z * -1767433947 + planeDelta & 3);
            colors.x += -1207516099 * deltaX;
            colors.y += deltaY * -18262693;
            this.dirtyFlags[index] = true;
            this.movementTypes[index] = actorList.defaultKind;
         } else {
            // 30-bit jump; x and y wrap within 14 bits and the plane within 2 bits.
            int packed = in.readBits(30, (byte)-85);
            int planeDelta = Colors.unpackPlane(packed, 713380381);
            int deltaX = Colors.unpackX(packed, 1207807198);
            int deltaY = Colors.unpackY(packed, (byte)2);
            Colors colors = actorList.world;
            colors.z = -1522967891 * (byte)(planeDelta + -1767433947 * colors.z & 3);
            colors.x = (colors.x * -560139499 + deltaX & 0x3fff) * -1207516099;
            colors.y = (colors.y * 119460563 + deltaY & 0x3fff) * -18262693;
            this.dirtyFlags[index] = true;
            this.movementTypes[index] = actorList.defaultKind;
         }

      } catch (RuntimeException runtimeException) {
         throw ExceptionWrapper.wrap(runtimeException, "dy.ah(" + ')');
      }
   }

   /**
    * Reads the pending slots' one to three flag bytes and update blocks in queue order; the guard
    * passed lets every block run.
    */
   void readExtendedUpdates(Input in) {
      for(int i = 0; i < 1327686669 * this.pendingCount; ++i) {
         int index = this.pendingIndices[i];
         int flags = in.readUnsignedByte(-427771392);
         // A second flag byte is present only when bit 0x4 is set, and a third only when the
         // combined value has 0x200.
         if(0 != (flags & 4)) {
            flags += in.readUnsignedByte(939793537) << 8;
         }

         if((flags & 0x200) != 0) {
            flags += in.readUnsignedByte(-833091798) << 16;
         }

         this.readPlayerUpdate(in, index, flags, -1052079940);
      }

   }

   /**
    * Identical pending-block loop; only the guard value differs, and it is still below the
    * cut-off.
    */
   void readExtendedUpdatesAlt(Input in) {
      for(int i = 0; i < 1327686669 * this.pendingCount; ++i) {
         int index = this.pendingIndices[i];
         int flags = in.readUnsignedByte(-1148699053);
         if(0 != (flags & 4)) {
            flags += in.readUnsignedByte(-441814509) << 8;
         }

         if((flags & 0x200) != 0) {
            flags += in.readUnsignedByte(-1052114687) << 16;
         }

         this.readPlayerUpdate(in, index, flags, -2138143898);
      }

   }

   /**
    * Compact form of the view matching, with the four bounds tests in one expression. A node is
    * created for an inside slot that has none, and removed for an outside slot unless it is the
    * local player's.
    */
   void updateRegionFlags(WorldView view) {
      for(int i = 0; i < this.activeCount * 1188562551; ++i) {
         int index = this.activeIndices[i];
         ActorList actorList = this.players[index];
         Colors colors = actorList.world;
         Component2 component = (Component2)NodeLookup.find(view.actorNodes, index);
         boolean inside = colors.x * -560139499 > 1409092661 * view.baseX && colors.y * 119460563 > view.baseY * -1042540233 && -2124334144 * colors.x < view.baseX * -1237106924 + view.width * 1095188513 && -958241424 * colors.y < view.baseY * -611012406 + -1077011335 * view.height;
         // Records this view for the local player when it is inside and the view id is not -1.
         if(client.localPlayerIndex * -1113706122 == index && inside && -1 != view.id * 342219453) {
            client.currentViewId = 1661732863 * view.id;
         }

         if(inside && null == component) {
            component = actorList.createActorChecked(index, view, -1365016362);
            actorList.addActorWithEvent(component, -1282929084);
            view.actorNodes.put(component, index);
         } else if(!inside && null != component && Game.localPlayer != component) {
            actorList.removeActor(component, -1333810472);
            component.unlink();
         }
      }

   }

   /**
    * Applies and clears every active dirty slot's step layout.
    */
   void refreshActorsStatic() {
      for(int i = 0; i < 1188562551 * this.activeCount; ++i) {
         int index = this.activeIndices[i];
         if(this.dirtyFlags[index]) {
            this.players[index].layoutActorsByMode(this.movementTypes[index], 270736115);
            this.dirtyFlags[index] = false;
         }
      }

   }

   /**
    * Main four-pass movement decode called by readAndVerifyBlock. Any guard at or below
    * -1770231694 makes it return or throw at the first check reached. The passes, the zero-run
    * checks and the rebuild match decodeFlagsPhaseOne.
    */
   void decodeAllFlags(Input input, int guard) {
      try {
         // Idle list restarts so the release step sees only this frame's removals.
         this.idleCount = 0;
         int i = 0;
         input.markPosition(-457577856);

         int i1;
         int index;
         for(i1 = 0; i1 < this.activeCount * 1188562551; ++i1) {
            if(guard <= -1770231694) {
               throw new IllegalStateException();
            }

            index = this.activeIndices[i1];
            if(0 == (this.players[index].flagByte & 1)) {
               if(guard <= -1770231694) {
                  throw new IllegalStateException();
               }

               if(i > 0) {
                  if(guard <= -1770231694) {
                     throw new IllegalStateException();
                  }

                  --i;
                  this.players[index].flagByte |= 2;
               } else if(input.readBits(1, (byte)-56) == 0) {
                  if(guard <= -1770231694) {
                     return;
                  }

                  i = readSmallCountStatic(this, input, -864866605);
                  this.players[index].flagByte |= 2;
               } else {
                  this.decodeMovementSlot(input, index, -1969847097);
               }
            }
         }

         input.alignToByte((byte)-72);
         // A skip run must end inside the pass; leftover count throws.
         if(0 != i) {
            throw new RuntimeException();
         } else {
            input.markPosition(46284040);

            for(i1 = 0; i1 < this.activeCount * 1188562551; ++i1) {
               index = this.activeIndices[i1];
               if(0 != (this.players[index].flagByte & 1)) {
                  if(guard <= -1770231694) {
                     throw new IllegalStateException();
                  }

                  if(i > 0) {
                     if(guard <= -1770231694) {
                        throw new IllegalStateException();
                     }

                     --i;
                     this.players[index].flagByte |= 2;
                  } else if(input.readBits(1, (byte)-83) == 0) {
                     i = readSmallCountStatic(this, input, -864866605);
                     this.players[index].flagByte |= 2;
                  } else {
                     this.decodeMovementSlot(input, index, -1789853429);
                  }
               }
            }

            input.alignToByte((byte)-17);
            if(i != 0) {
               if(guard <= -1770231694) {
                  throw new IllegalStateException();
               }

               throw new RuntimeException();
            } else {
               input.markPosition(1735193454);

               for(i1 = 0; i1 < this.inactiveCount * -1616255043; ++i1) {
                  if(guard <= -1770231694) {
                     throw new IllegalStateException();
                  }

                  index = this.inactiveIndices[i1];
                  if(0 != (this.players[index].flagByte & 1)) {
                     if(guard <= -1770231694) {
                        return;
                     }

                     if(i > 0) {
                        --i;
                        this.players[index].flagByte |= 2;
                     } else if(input.readBits(1, (byte)-96) == 0) {
                        i = readSmallCountStatic(this, input, -864866605);
                        this.players[index].flagByte |= 2;
                     } else if(decodeSlot(this, input, index, (byte)1)) {
                        if(guard <= -1770231694) {
                           throw new IllegalStateException();
                        }

                        this.players[index].flagByte |= 2;
                     }
                  }
               }

               input.alignToByte((byte)-117);
               if(i != 0) {
                  if(guard <= -1770231694) {
                     throw new IllegalStateException();
                  }

                  throw new RuntimeException();
               } else {
                  input.markPosition(-1961376868);

                  for(i1 = 0; i1 < -1616255043 * this.inactiveCount; ++i1) {
                     if(guard <= -1770231694) {
                        throw new IllegalStateException();
                     }

                     index = this.inactiveIndices[i1];
                     if(0 == (this.players[index].flagByte & 1)) {
                        if(guard <= -1770231694) {
                           return;
                        }

                        if(i > 0) {
                           --i;
                           this.players[index].flagByte |= 2;
                        } else if(input.readBits(1, (byte)-33) == 0) {
                           i = readSmallCountStatic(this, input, -864866605);
                           this.players[index].flagByte |= 2;
                        } else if(decodeSlot(this, input, index, (byte)1)) {
                           if(guard <= -1770231694) {
                              throw new IllegalStateException();
                           }

                           this.players[index].flagByte |= 2;
                        }
                     }
                  }

                  input.alignToByte((byte)-1);
                  if(i != 0) {
                     if(guard <= -1770231694) {
                        return;
                     }

                     throw new RuntimeException();
                  } else {
                     this.activeCount = 0;
                     this.inactiveCount = 0;

                     for(i1 = 1; i1 < 2048; ++i1) {
                        // Bit 2 set this frame becomes bit 1 for the next; for example a flag of 2
                        // becomes 1.
                        this.players[i1].flagByte >>= 1;
                        if(this.players[i1].isSlotUnset(1334536658)) {
                           if(guard <= -1770231694) {
                              throw new IllegalStateException();
                           }

                           // Active list rebuilt in ascending index order from 1.
                           this.activeIndices[(this.activeCount -= 432557241) * 1188562551 - 1] = i1;
                        } else {
                           this.inactiveIndices[(this.inactiveCount += 1823673237) * -1616255043 - 1] = i1;
                        }
                     }

                  }
               }
            }
         }
      } catch (RuntimeException runtimeException) {
         throw ExceptionWrapper.wrap(runtimeException, "dy.ag(" + ')');
      }
   }

   /**
    * Compact view matching with a strict rectangle test on both axes. For example, with baseX 3200
    * and width 104, x must lie between 3201 and 3303.
    */
   void updateRegionFlagsAlt(WorldView view) {
      for(int i = 0; i < this.activeCount * 1188562551; ++i) {
         int index = this.activeIndices[i];
         ActorList actorList = this.players[index];
         Colors colors = actorList.world;
         Component2 component = (Component2)NodeLookup.find(view.actorNodes, index);
         boolean inside = colors.x * -560139499 > 1409092661 * view.baseX && colors.y * 119460563 > view.baseY * 267347979 && -560139499 * colors.x < view.baseX * 1409092661 + view.width * 1095188513 && 119460563 * colors.y < view.baseY * 267347979 + -1077011335 * view.height;
         if(client.localPlayerIndex * 695919107 == index && inside && -1 != view.id * 342219453) {
            client.currentViewId = -173696703 * view.id;
         }

         if(inside && null == component) {
            component = actorList.createActorChecked(index, view, 667935705);
            actorList.addActorWithEvent(component, -1381293726);
            view.actorNodes.put(component, index);
         } else if(!inside && null != component && Game.localPlayer != component) {
            actorList.removeActor(component, -553084687);
            component.unlink();
         }
      }

   }

   /**
    * Static view pass over all world views after resetting currentViewId.
    */
   public static void refreshRegionStatic(PlayerSyncManager instance) {
      if(instance == null) {
         instance.releaseSyncsByIdAlt();
      } else {
         client.currentViewId = -1066902229;

         for(WorldView view : (Iterable<WorldView>) client.worldViews) {
            instance.updateRegionSyncs(view, 217926353);
         }

      }
   }

   public static void decodeMovementStatic(PlayerSyncManager instance, Input in, int index) {
      if(instance == null) {
         instance.readPlayerUpdateMaskBeta(in, index, index);
      }

      // The first bit queues the slot for an update block; the 2-bit type that follows chooses the
      // move kind.
      boolean hasUpdate = in.readBits(1, (byte)-108) == 1;
      if(hasUpdate) {
         instance.pendingIndices[(instance.pendingCount -= 1611202437) * 1441855189 - 1] = index;
      }

      int type = in.readBits(2, (byte)-109);
      ActorList actorList = instance.players[index];
      if(0 == type) {
         // Type 0 with an update keeps the slot and cancels its pending layout.
         if(hasUpdate) {
            instance.dirtyFlags[index] = false;
            return;
         }

         // Type 0 without an update removes the slot; this throws for the local player.
         if(client.localPlayerIndex * 695919107 == index) {
            throw new RuntimeException();
         }

         actorList.resetSlot(-1971954934);
         if(in.readBits(1, (byte)-26) != 0) {
            decodeSlot(instance, in, index, (byte)1);
         }

         // The removed slot is queued for actor release.
         instance.idleIndices[(instance.idleCount -= 1785939811) * 1093635509 - 1] = index;
         return;
      }

      if(1 == type) {
         // 3-bit step code; codes 1 and 6 touch only y, 3 and 4 only x.
         int direction = in.readBits(3, (byte)-85);
         Colors colors = actorList.world;
         if(0 == direction) {
            colors.x -= 266357186;
            colors.y -= -18262693;
         } else if(direction == 1) {
            colors.y -= -18262693;
         } else if(2 == direction) {
            colors.x -= 1207516099;
            colors.y -= 610673210;
         } else if(3 == direction) {
            colors.x -= -14571253;
         } else if(4 == direction) {
            colors.x -= 1207516099;
         } else if(5 == direction) {
            colors.x -= -1207516099;
            colors.y -= 1845887035;
         } else if(direction == 6) {
            colors.y += 2101143689;
         } else if(7 == direction) {
            colors.x -= 1199203921;
            colors.y -= 18262693;
         }

         instance.dirtyFlags[index] = true;
         instance.movementTypes[index] = actorList.defaultKind;
         return;
      }

      if(type == 2) {
         // 4-bit step code; codes 2 and 13 touch only y, 7 and 8 only x.
         int direction = in.readBits(4, (byte)-26);
         Colors colors = actorList.world;
         if(0 == direction) {
            colors.x -= -619127990;
            colors.y -= 1201834478;
         } else if(1 == direction) {
            colors.x -= -508441672;
            colors.y -= -36525386;
         } else if(direction == 2) {
            colors.y -= -1686649931;
         } else if(3 == direction) {
            colors.x += 1194573196;
            colors.y -= 88565985;
         } else if(4 == direction) {
            colors.x += 1879935098;
            colors.y -= -1163722180;
         } else if(direction == 5) {
            colors.x -= 2049407427;
            colors.y -= -18262693;
         } else if(6 == direction) {
            colors.x += 1879935098;
            colors.y -= -18262693;
         } else if(direction == 7) {
            colors.x -= 1879935098;
         } else if(direction == 8) {
            colors.x += 1879935098;
         } else if(direction == 9) {
            colors.x -= 1879935098;
            colors.y -= 18262693;
         } else if(10 == direction) {
            colors.x += 889600814;
            colors.y += 1909436001;
         } else if(direction == 11) {
            colors.x -= 1879935098;
            colors.y += 760461710;
         } else if(direction == 12) {
            colors.x -= -1207516099;
            colors.y -= 2001151867;
         } else if(direction == 13) {
            colors.y -= 923681224;
         } else if(direction == 14) {
            colors.x -= 2117077117;
            colors.y += 2079740613;
         } else if(direction == 15) {
            colors.x -= 709751877;
            colors.y -= 36525386;
         }

         instance.dirtyFlags[index] = true;
         instance.movementTypes[index] = actorList.defaultKind;
         return;
      }

      if(0 == in.readBits(1, (byte)-62)) {
         // 12 bits hold a 2-bit plane delta above two 5-bit fields, each read as signed by
         // subtracting 32 when above 15.
         int packed = in.readBits(12, (byte)-110);
         int planeDelta = packed >> 10;
         int deltaX = packed >> 5 & 0x2590eaa1;
         if(deltaX > 15) {
            deltaX -= 32;
         }

         int deltaY = packed & 0x1f;
         if(deltaY > 15) {
            deltaY -= 32;
         }

         Colors colors = actorList.world;
         colors.z = -1099888486 * (byte)(colors.z * 894755376 + planeDelta & 3);
         colors.x += -1911297920 * deltaX;
         colors.y += deltaY * -620785468;
         instance.dirtyFlags[index] = true;
         instance.movementTypes[index] = actorList.defaultKind;
         return;
      }

      // Long jump decoded with Colors.unpackPlane, unpackX and unpackY before it is added to the
      // slot's position.
      int packed = in.readBits(30, (byte)-114);
      int planeDelta = Colors.unpackPlane(packed, 1310026517);
      int deltaX = Colors.unpackX(packed, 1207807198);
      int deltaY = Colors.unpackY(packed, (byte)2);
      Colors colors = actorList.world;
      colors.z = 1927779989 * (byte)(planeDelta + -630426652 * colors.z & 3);
      colors.x = (colors.x * -560139499 + deltaX & 0xfc0c4aae) * -1207516099;
      colors.y = (colors.y * 276019836 + deltaY & 0xdbfa4431) * -18262693;
      instance.dirtyFlags[index] = true;
      instance.movementTypes[index] = actorList.defaultKind;
   }

   /**
    * Another copy of the update-block reader: the same block order, with several blocks tested
    * against their own constants and some markers compared with this method's values.
    */
   void readPlayerUpdateMaskAlt(Input input, int slot, int mask) {
      ActorList actorList = this.players[slot];
      // rawKind is not Integer.MAX_VALUE, so the first block leaves movementTypes unchanged.
      int rawKind = -1328408496;
      if((mask & 0x4000) != 0) {
         actorList.defaultKind = (Direction)EnumUtils.forId(new Direction[]{Direction.SLOW, Direction.NORMAL, Direction.FAST, Direction.INSTANT}, input.readSignedByte((byte)-23), (byte)1);
         if(Integer.MAX_VALUE == rawKind) {
            this.movementTypes[slot] = actorList.defaultKind;
         }
      }

      if((mask & 2) != 0) {
         int timer = input.readUnsignedShortAlt(-1088669948) + (input.readUnsignedByteAlt(1989711132) << 16);
         if(timer == -787231564) {
            timer = -1;
         }

         ActorList.setCycleTickAll(actorList, timer, -188174039);
      }

      if(0 != (mask & 0xd19643af)) {
         actorList.layoutActorsSpecial(input.readSignedByte((byte)-4), input.readSignedByte((byte)12), Buffer.readSignedByteMixed(input, (byte)114), input.readSignedByteAlt(-2027299710), input.readUnsignedShortAlt(-287457148) + -1149647067 * client.cycle, Buffer.readUnsignedShortMixed(input, -1718347371) + client.cycle * -1549064758, input.readUnsignedShortAlt(1301346394), 1751553803);
         // This block handles layout itself, so the pending step layout is cancelled.
         this.dirtyFlags[slot] = false;
      }

      if(0 != (mask & 0x400)) {
         actorList.setAppearanceAll(-1149647067 * client.cycle + input.readUnsignedShortAlt(853877825), -1149647067 * client.cycle + Buffer.readUnsignedShortMixed(input, -1208235524), input.readShortValue(1259473377), Buffer.readSignedByteMixed(input, (byte)113), input.readSignedByteAlt(-2001417298), (byte)input.readUnsignedByteAlt(-629940908), (short)-7128);
      }

      if((mask & 0x10) != 0) {
         int length = input.readUnsignedByteMixed(-2120240440);
         byte[] data = new byte[length];
         Buffer dataBuffer = new Buffer(data);
         input.readBytes(data, 0, length, -751515749);
         actorList.setViewContext(dataBuffer, -1267530861);
      }

      if((mask & 0xe3374177) != 0) {
         byte kindId = Buffer.readSignedByteMixed(input, (byte)74);
         if(kindId == -1375117885) {
            this.movementTypes[slot] = Direction.NORMAL;
         } else {
            this.movementTypes[slot] = (Direction)EnumUtils.forId(new Direction[]{Direction.SLOW, Direction.NORMAL, Direction.FAST, Direction.INSTANT}, kindId, (byte)1);
         }
      }

      if(0 != (mask & 1)) {
         Buffer.readUnsignedShortMixed(input, -1463093942);
         input.readUnsignedByte(300574068);
         input.readUnsignedByteMixed(-2077487801);
         int length = input.readUnsignedByteAlt(478324077);
         // Offset reset before and after the copy keeps scratchBuffer readable from the front.
         this.scratchBuffer.offset = 0;
         input.readBytes(this.scratchBuffer.array, 0, length, 177248587);
         this.scratchBuffer.offset = 0;
      }

      if(0 != (mask & 0x80)) {
         int timer = input.readUnsignedShortSwapped(-1533614769);
         if(67175350 == timer) {
            timer = -1;
         }

         ActorList.refreshAllActorPositions(actorList, timer, input.readUnsignedByteMixed(-2095065495), -383818666);
      }

      if(0 != (mask & 0x100)) {
         for(int i = 0; i < 3; ++i) {
            this.stringSlots[i] = input.readString(-2050745159);
         }

         ActorList.setActorOptionsSafe(actorList, this.stringSlots, (byte)-27);
      }

      if((mask & 0x1000) != 0) {
         int timer = input.readUnsignedShortAlt(1096072248);
         int level = timer >> 8;
         int extraCount;
         if(level >= 13 && level <= 20) {
            extraCount = level - 12;
         } else {
            extraCount = 0;
         }

         int extraLength = extraCount;
         FaceType faceType = (FaceType)EnumUtils.forId(ModelFaceSorter.getFaceTypes(-386320658), input.readUnsignedByteMixed(-2103273693), (byte)1);
         boolean flagged = input.readUnsignedByteAlt(-1685762965) == 1;
         int length = input.readUnsignedByte(129857186);
         this.scratchBuffer.offset = 0;
         input.readBytesAlt(this.scratchBuffer.array, 0, length, (byte)1);
         this.scratchBuffer.offset = 0;
         String text = FontMetrics.formatTags(ByteTransforms.decodeString(Engine.readEncodedText(this.scratchBuffer, 328250073), (byte)110));
         byte[] extra = null;
         // Up to 8 extra signed bytes follow only when the level gave a positive count.
         if(extraLength > 0 && extraLength <= 8) {
            extra = new byte[extraLength];

            for(int i = 0; i < extraLength; ++i) {
               extra[i] = input.readSignedByte((byte)0);
            }
         }

         actorList.addTimedChatMessage(timer, faceType, flagged, text, extra, -919867569);
      }

      if(0 != (mask & 0xda3e0ded)) {
         int count = input.readUnsignedByte(1410711253);
         if(count > 0) {
            for(int i = 0; i < count; ++i) {
               int altSpriteId = -1;
               int spriteDelay = -1;
               int altDelay = -1;
               int spriteId = input.readSmartShort(1395139336);
               if(32767 == spriteId) {
                  spriteId = input.readSmartShort(1395139336);
                  spriteDelay = input.readSmartShort(1395139336);
                  altSpriteId = input.readSmartShort(1395139336);
                  altDelay = input.readSmartShort(1395139336);
               } else if(spriteId != 32766) {
                  spriteDelay = input.readSmartShort(1395139336);
               } else {
                  spriteId = -1;
               }

               int value = input.readSmartShort(1395139336);
               actorList.updateActorSpritesF(spriteId, spriteDelay, altSpriteId, altDelay, value, (byte)-1);
            }
         }

         count = input.readUnsignedByte(1690022507);
         if(count > 0) {
            for(int i = 0; i < count; ++i) {
               int barId = input.readSmartShort(1395139336);
               int duration = input.readSmartShort(1395139336);
               if(330534098 != duration) {
                  int startValue = input.readSmartShort(1395139336);
                  int current = Buffer.readSmartValue(input, -918509590);
                  int targetValue = duration > 0 ? input.readUnsignedByteMixed(-2006964297) : current;
                  int target = targetValue;
                  actorList.sendTimedMove(barId, duration, startValue, current, target, (byte)-19);
               } else {
                  actorList.sendSpriteFlag(barId, (byte)8);
               }
            }
         }
      }

      if(0 != (mask & 8)) {
         actorList.sendActorChat(input.readString(566922322), (byte)72);
      }

      if(0 != (mask & 0x10000)) {
         int count = input.readUnsignedByte(202131903);

         for(int i = 0; i < count; ++i) {
            int slotId = input.readUnsignedByteAlt(1456382741);
            int spotId = input.readUnsignedShort((short)-21677);
            int packedInfo = input.readInt((short)256);
            // Each entry passes its slot byte, short id and the two 16-bit halves of its int.
            actorList.moveActorsTimed(slotId, spotId, packedInfo >> 16, packedInfo & 0xffff, 200258699);
         }
      }

      if(0 != (mask & 0x20)) {
         ActorList.setActorTimers(actorList, input.readUnsignedShortAlt(-40017275), -1909635725);
      }

   }

   /**
    * Ends the sync block: the updating flag is cleared, then every actor of every active slot gets
    * refresh, in list order. Both arguments are ignored.
    */
   public void notifySyncs(Input input, int length) {
      SyncState.updating = false;

      for(int i = 0; i < this.activeCount * 1188562551; ++i) {
         // Only active slots are visited, so actors of inactive slots are not refreshed here.
         ArrayList list = this.players[this.activeIndices[i]].actors;

         for(int j = 0; j < list.size(); ++j) {
            ((Component2)list.get(j)).refresh();
         }
      }

   }

   /**
    * Decodes a placement or region record for one slot and returns true only when it places the
    * slot (type 0). The guard byte must be 1, otherwise the type branches throw.
    */
   public static boolean decodeSlot(PlayerSyncManager instance, Input input, int index, byte guard) {
      if(instance == null) {
         return instance.decodeSlotAlt(input, index, guard);
      } else {
         try {
            ActorList actorList = instance.players[index];
            int type = input.readBits(2, (byte)-72);
            if(type == 0) {
               if(guard != 1) {
                  throw new IllegalStateException();
               }

               // A set bit means a nested record for the same index, decoded recursively before
               // this record's coordinates.
               if(input.readBits(1, (byte)-112) != 0) {
                  if(guard != 1) {
                     throw new IllegalStateException();
                  }

                  decodeSlot(instance, input, index, (byte)1);
               }

               // Two 13-bit coordinates, each 0–8191, read before the update bit.
               int x1 = input.readBits(13, (byte)-126);
               int y1 = input.readBits(13, (byte)-42);
               boolean hasUpdate = input.readBits(1, (byte)-54) == 1;
               if(hasUpdate) {
                  // The placed slot is queued for an update block when its bit is 1.
                  instance.pendingIndices[(instance.pendingCount += 213256901) * 1327686669 - 1] = index;
               }

               // Placing a slot that reports unset throws instead of placing.
               if(actorList.isSlotUnset(699189269)) {
                  if(guard != 1) {
                     throw new IllegalStateException();
                  }

                  throw new RuntimeException();
               } else {
                  // The coordinates go to sendTickSignal and any pending step layout is cancelled.
                  actorList.sendTickSignal(x1, y1, 1272837957);
                  instance.dirtyFlags[index] = false;
                  return true;
               }
            } else if(type == 1) {
               if(guard != 1) {
                  throw new IllegalStateException();
               }

               // Plane-only change: a 2-bit delta wrapped to 0–3 and stored above the kept low 28
               // bits. For example plane 1 plus 3 gives 0.
               int y2 = input.readBits(2, (byte)-93);
               int state = -1485912601 * actorList.loadState;
               y2 = Colors.unpackPlane(state, 2039285386) + y2 & 3;
               ActorList.setActorBaseX(actorList, y2, (byte)-64);
               actorList.loadState = 1127906775 * ((state & 0xfffffff) + (y2 << 28));
               return false;
            } else if(2 == type) {
               // Bits 3–4 are the plane delta and bits 0–2 a neighbour code. Code 0 decrements
               // both region coordinates, code 7 increments both.
               int x2 = input.readBits(5, (byte)-61);
               int planeDelta = x2 >> 3;
               x2 &= 7;
               int state = -1485912601 * actorList.loadState;
               planeDelta = Colors.unpackPlane(state, 1581062486) + planeDelta & 3;
               int regionX = state >> 14 & 0xff;
               int regionY = state & 0xff;
               if(0 == x2) {
                  if(guard != 1) {
                     throw new IllegalStateException();
                  }

                  --regionX;
                  --regionY;
               }

               if(1 == x2) {
                  if(guard != 1) {
                     throw new IllegalStateException();
                  }

                  --regionY;
               }

               if(x2 == 2) {
                  if(guard != 1) {
                     throw new IllegalStateException();
                  }

                  ++regionX;
                  --regionY;
               }

               if(3 == x2) {
                  if(guard != 1) {
                     throw new IllegalStateException();
                  }

                  --regionX;
               }

               if(x2 == 4) {
                  if(guard != 1) {
                     throw new IllegalStateException();
                  }

                  ++regionX;
               }

               if(5 == x2) {
                  if(guard != 1) {
                     throw new IllegalStateException();
                  }

                  --regionX;
                  ++regionY;
               }

               if(x2 == 6) {
                  if(guard != 1) {
                     throw new IllegalStateException();
                  }

                  ++regionY;
               }

               if(x2 == 7) {
                  if(guard != 1) {
                     throw new IllegalStateException();
                  }

                  ++regionX;
                  ++regionY;
               }

               ActorList.setActorBaseX(actorList, planeDelta, (byte)-89);
               // Plane and adjusted region are packed back into loadState.
               actorList.loadState = Colors.pack(planeDelta, regionX, regionY, 615288486) * 1127906775;
               return false;
            } else {
               // 18 bits of offsets, added to the plane (wrapping at 4) and to both region
               // coordinates (wrapping at 256).
               int packed = input.readBits(18, (byte)-83);
               int xOff = packed >> 16;
               int yOff = packed >> 8 & 0xff;
               int zOff = packed & 0xff;
               int base = -1485912601 * actorList.loadState;
               ActorList.setActorBaseX(actorList, Colors.unpackPlane(base, 1299052791) + xOff & 3, (byte)-33);
               int x = Colors.unpackX(base, 1207807198) + yOff & 0xff;
               int y = Colors.unpackY(base, (byte)2) + zOff & 0xff;
               // Repacked with the plane returned by getTickCounter.
               actorList.loadState = Colors.pack(actorList.getTickCounter(-546799937), x, y, -2073235244) * 1127906775;
               return false;
            }
         } catch (RuntimeException runtimeException) {
            throw ExceptionWrapper.wrap(runtimeException, "dy.af(" + ')');
         }
      }
   }

   /**
    * Update-block reader with the single-bit masks and the none markers of readPlayerUpdate, but
    * without a guard.
    */
   void readPlayerUpdateMaskBeta(Input input, int index, int mask) {
      ActorList actorList = this.players[index];
      // The marker equals Integer.MAX_VALUE, so the 0x4000 block also updates movementTypes.
      int kindMarker = Integer.MAX_VALUE;
      if((mask & 0x4000) != 0) {
         actorList.defaultKind = (Direction)EnumUtils.forId(new Direction[]{Direction.SLOW, Direction.NORMAL, Direction.FAST, Direction.INSTANT}, input.readSignedByte((byte)-38), (byte)1);
         if(Integer.MAX_VALUE == kindMarker) {
            this.movementTypes[index] = actorList.defaultKind;
         }
      }

      if((mask & 2) != 0) {
         int timer = input.readUnsignedShortAlt(1873992769) + (input.readUnsignedByteAlt(1971968988) << 16);
         // The 24-bit all-ones value stands for none (-1).
         if(timer == 16777215) {
            timer = -1;
         }

         ActorList.setCycleTickAll(actorList, timer, -912438559);
      }

      if(0 != (mask & 0x2000)) {
         actorList.layoutActorsSpecial(input.readSignedByte((byte)-108), input.readSignedByte((byte)-105), Buffer.readSignedByteMixed(input, (byte)100), input.readSignedByteAlt(-1946676209), input.readUnsignedShortAlt(547068297) + -1149647067 * client.cycle, Buffer.readUnsignedShortMixed(input, 393917451) + client.cycle * -1149647067, input.readUnsignedShortAlt(58332803), -1103212183);
         this.dirtyFlags[index] = false;
      }

      if(0 != (mask & 0x400)) {
         actorList.setAppearanceAll(-1149647067 * client.cycle + input.readUnsignedShortAlt(-273912407), -1149647067 * client.cycle + Buffer.readUnsignedShortMixed(input, 443888663), input.readShortValue(-687648928), Buffer.readSignedByteMixed(input, (byte)97), input.readSignedByteAlt(-2038744985), (byte)input.readUnsignedByteAlt(-1262958658), (short)5414);
      }

      if((mask & 0x10) != 0) {
         int length = input.readUnsignedByteMixed(-2059817515);
         byte[] data = new byte[length];
         Buffer dataBuffer = new Buffer(data);
         input.readBytes(data, 0, length, -757988114);
         actorList.setViewContext(dataBuffer, 1390803939);
      }

      if((mask & 0x800) != 0) {
         byte kindId = Buffer.readSignedByteMixed(input, (byte)36);
         if(kindId == 127) {
            this.movementTypes[index] = Direction.NORMAL;
         } else {
            this.movementTypes[index] = (Direction)EnumUtils.forId(new Direction[]{Direction.SLOW, Direction.NORMAL, Direction.FAST, Direction.INSTANT}, kindId, (byte)1);
         }
      }

      if(0 != (mask & 1)) {
         Buffer.readUnsignedShortMixed(input, -1286502669);
         input.readUnsignedByte(-502493836);
         input.readUnsignedByteMixed(-2029031809);
         int length = input.readUnsignedByteAlt(1531695571);
         this.scratchBuffer.offset = 0;
         input.readBytes(this.scratchBuffer.array, 0, length, -1769826195);
         this.scratchBuffer.offset = 0;
      }

      if(0 != (mask & 0x80)) {
         int value = input.readUnsignedShortSwapped(-1389591433);
         // 65535 means none and becomes -1 before the call.
         if(65535 == value) {
            value = -1;
         }

         ActorList.refreshAllActorPositions(actorList, value, input.readUnsignedByteMixed(-2014327866), -891362001);
      }

      if(0 != (mask & 0x100)) {
         for(int i = 0; i < 3; ++i) {
            this.stringSlots[i] = input.readString(-944681486);
         }

         ActorList.setActorOptionsSafe(actorList, this.stringSlots, (byte)35);
      }

      if((mask & 0x1000) != 0) {
         int timer = input.readUnsignedShortAlt(781124196);
         int level = timer >> 8;
         int extraCount;
         // High-byte levels 13 to 20 give 1 to 8 extra bytes.
         if(level >= 13 && level <= 20) {
            extraCount = level - 12;
         } else {
            extraCount = 0;
         }

         int extraLength = extraCount;
         FaceType faceType = (FaceType)EnumUtils.forId(ModelFaceSorter.getFaceTypes(-1992562159), input.readUnsignedByteMixed(-1999922901), (byte)1);
         boolean flagged = input.readUnsignedByteAlt(-38038502) == 1;
         int length = input.readUnsignedByte(-97902931);
         this.scratchBuffer.offset = 0;
         input.readBytesAlt(this.scratchBuffer.array, 0, length, (byte)1);
         this.scratchBuffer.offset = 0;
         String text = FontMetrics.formatTags(ByteTransforms.decodeString(Engine.readEncodedText(this.scratchBuffer, -1993585681), (byte)25));
         byte[] extra = null;
         if(extraLength > 0 && extraLength <= 8) {
            extra = new byte[extraLength];

            for(int i = 0; i < extraLength; ++i) {
               extra[i] = input.readSignedByte((byte)27);
            }
         }

         actorList.addTimedChatMessage(timer, faceType, flagged, text, extra, -1226630015);
      }

      if(0 != (mask & 0x40)) {
         int count = input.readUnsignedByte(-9299659);
         if(count > 0) {
            for(int i = 0; i < count; ++i) {
               int altSpriteId = -1;
               int spriteDelay = -1;
               int altDelay = -1;
               int spriteId = input.readSmartShort(1395139336);
               // 32767 brings four values, 32766 means no sprite, and any other id brings one
               // delay.
               if(32767 == spriteId) {
                  spriteId = input.readSmartShort(1395139336);
                  spriteDelay = input.readSmartShort(1395139336);
                  altSpriteId = input.readSmartShort(1395139336);
                  altDelay = input.readSmartShort(1395139336);
               } else if(spriteId != 32766) {
                  spriteDelay = input.readSmartShort(1395139336);
               } else {
                  spriteId = -1;
               }

               int value = input.readSmartShort(1395139336);
               actorList.updateActorSpritesF(spriteId, spriteDelay, altSpriteId, altDelay, value, (byte)-1);
            }
         }

         count = input.readUnsignedByte(-339486024);
         if(count > 0) {
            for(int i = 0; i < count; ++i) {
               int barId = input.readSmartShort(1395139336);
               int duration = input.readSmartShort(1395139336);
               // Duration 32767 only flags the bar; otherwise the target comes from the stream
               // when the duration is positive, and from current when it is not.
               if(32767 != duration) {
                  int startValue = input.readSmartShort(1395139336);
                  int current = Buffer.readSmartValue(input, 1472798034);
                  int targetValue = duration > 0 ? input.readUnsignedByteMixed(-2129314658) : current;
                  int target = targetValue;
                  actorList.sendTimedMove(barId, duration, startValue, current, target, (byte)2);
               } else {
                  actorList.sendSpriteFlag(barId, (byte)20);
               }
            }
         }
      }

      if(0 != (mask & 8)) {
         actorList.sendActorChat(input.readString(-1304289001), (byte)37);
      }

      if(0 != (mask & 0x10000)) {
         int count = input.readUnsignedByte(-580613215);

         for(int i = 0; i < count; ++i) {
            int slot = input.readUnsignedByteAlt(-1220087508);
            int spotId = input.readUnsignedShort((short)10458);
            int packedInfo = input.readInt((short)256);
            actorList.moveActorsTimed(slot, spotId, packedInfo >> 16, packedInfo & 0xffff, 893090777);
         }
      }

      if(0 != (mask & 0x20)) {
         ActorList.setActorTimers(actorList, input.readUnsignedShortAlt(-149863107), -1909635725);
      }

   }

   /**
    * Removes an actor from the ActorList of the slot recorded in the actor; null does nothing.
    */
   void releaseSyncItem(Component2 component) {
      if(null == component) {
         return;
      }

      this.players[component.slotIndex * -1302149883].removeActor(component, -1207942072);
   }

   /**
    * Walks a node tree depth-first: each node's dirty flag is cleared and its attachment's
    * position set to 0. The guard must be above -1243253930; the recursive calls pass 2024846008,
    * so only the top-level guard matters.
    */
   static final void traverseTree(TreeNode node, int guard) {
      try {
         // Cleared before the children are visited, so a parent is reset before its descendants.
         node.dirty = false;
         if(null != node.attachment) {
            if(guard <= -1243253930) {
               return;
            }

            node.attachment.position = 0;
         }

         // Children are visited in the order firstChild and nextChild give them, each with the
         // full recursive reset.
         for(TreeNode child = node.firstChild(); null != child; child = node.nextChild()) {
            if(guard <= -1243253930) {
               throw new IllegalStateException();
            }

            traverseTree(child, 2024846008);
         }

      } catch (RuntimeException runtimeException) {
         throw ExceptionWrapper.wrap(runtimeException, "dy.an(" + ')');
      }
   }

   /**
    * Loads a sprite archive into the static SpriteLoader arrays. A trailer at the end holds the
    * sprite count; before it sit a header with the maximum size, the palette size and four shorts
    * per sprite. The palette comes before that header, and the pixel data starts at offset 0. The
    * guard 840505880 makes the method return or throw part way through.
    */
   static void loadSyncArchive(byte[] archiveData, int guard) {
      try {
         Buffer buffer = new Buffer(archiveData);
         // The last two bytes hold the sprite count, which sizes every per-sprite array below.
         buffer.offset = (archiveData.length - 2) * 715532833;
         SpriteLoader.spriteCount = buffer.readUnsignedShort((short)11385) * 1929148719;
         SpriteLoader.offsetsX = new int[SpriteLoader.spriteCount * 999255503];
         SpriteLoader.offsetsY = new int[999255503 * SpriteLoader.spriteCount];
         SpriteLoader.widths = new int[999255503 * SpriteLoader.spriteCount];
         SpriteMetadata.heights = new int[999255503 * SpriteLoader.spriteCount];
         SpriteLoader.pixelData = new byte[SpriteLoader.spriteCount * 999255503][];
         // The header sits at the end of the archive, ahead of the trailing palette.
         buffer.offset = 715532833 * (archiveData.length - 7 - SpriteLoader.spriteCount * -595890568);
         SpriteLoader.maxWidth = buffer.readUnsignedShort((short)-6631) * 1499861159;
         SpriteLoader.maxHeight = buffer.readUnsignedShort((short)4694) * -1744471051;
         // The palette size byte plus one gives the entry count; for example 255 gives 256
         // entries.
         int paletteSize = (buffer.readUnsignedByte(-978132112) & 0xff) + 1;

         // Per-sprite values come as four runs, in the order x offsets, y offsets, widths and
         // heights, one unsigned short each.
         for(int i = 0; i < 999255503 * SpriteLoader.spriteCount; ++i) {
            SpriteLoader.offsetsX[i] = buffer.readUnsignedShort((short)9492);
         }

         for(int i = 0; i < SpriteLoader.spriteCount * 999255503; ++i) {
            if(guard == 840505880) {
               return;
            }

            SpriteLoader.offsetsY[i] = buffer.readUnsignedShort((short)-5244);
         }

         for(int i = 0; i < 999255503 * SpriteLoader.spriteCount; ++i) {
            SpriteLoader.widths[i] = buffer.readUnsignedShort((short)266);
         }

         for(int i = 0; i < SpriteLoader.spriteCount * 999255503; ++i) {
            if(guard == 840505880) {
               return;
            }

            SpriteMetadata.heights[i] = buffer.readUnsignedShort((short)4086);
         }

         // The palette starts (paletteSize - 1) × 3 bytes before the header, one 24-bit entry per
         // index from 1; for 256 entries that is 765 bytes.
         buffer.offset = 715532833 * (archiveData.length - 7 - -595890568 * SpriteLoader.spriteCount - (paletteSize - 1) * 3);
         SpriteLoader.palette = new int[paletteSize];

         // Index 0 is never read and stays 0.
         for(int i = 1; i < paletteSize; ++i) {
            if(guard == 840505880) {
               return;
            }

            SpriteLoader.palette[i] = Buffer.readMedium(buffer, (byte)1);
            // A stored 0 is replaced with 1, so only index 0 holds zero.
            if(0 == SpriteLoader.palette[i]) {
               if(guard == 840505880) {
                  throw new IllegalStateException();
               }

               SpriteLoader.palette[i] = 1;
            }
         }

         // Pixel data is read from the start of the archive, sprite by sprite in index order.
         buffer.offset = 0;

         for(int i = 0; i < 999255503 * SpriteLoader.spriteCount; ++i) {
            int width = SpriteLoader.widths[i];
            int height = SpriteMetadata.heights[i];
            int size = height * width;
            byte[] spritePixels = new byte[size];
            SpriteLoader.pixelData[i] = spritePixels;
            // Bit 0 of the flag byte chooses column-major order, and bit 1 means a second block of
            // size bytes follows the pixels.
            int flags = buffer.readUnsignedByte(466452293);
            int columnFlag;
            if(1 == (flags & 1)) {
               if(guard == 840505880) {
                  throw new IllegalStateException();
               }

               columnFlag = 1;
            } else {
               columnFlag = 0;
            }

            int columnOrder = columnFlag;
            int alphaFlag;
            if(2 == (flags & 2)) {
               if(guard == 840505880) {
                  return;
               }

               alphaFlag = 1;
            } else {
               alphaFlag = 0;
            }

            int hasAlpha = alphaFlag;
            if(columnOrder == 0) {
               if(guard == 840505880) {
                  return;
               }

               // Row-major order: the bytes fill the array in sequence.
               for(int p = 0; p < size; ++p) {
                  if(guard == 840505880) {
                     throw new IllegalStateException();
                  }

                  spritePixels[p] = buffer.readByte(-2006489224);
               }
            } else {
               // Column-major order: the bytes fill each column top to bottom. For a 3×2 sprite
               // they land at indices 0, 3, 1, 4, 2, 5.
               for(int x = 0; x < width; ++x) {
                  if(guard == 840505880) {
                     return;
                  }

                  for(int y = 0; y < height; ++y) {
                     if(guard == 840505880) {
                        return;
                     }

                     spritePixels[width * y + x] = buffer.readByte(-2025501216);
                  }
               }
            }

            if(hasAlpha != 0) {
               if(guard == 840505880) {
                  throw new IllegalStateException();
               }

               // The extra block is skipped by advancing the offset, so the next sprite's flag
               // byte is read at the right place.
               buffer.offset += size * 715532833;
            }
         }
      } catch (RuntimeException e) {
         RuntimeException runtimeException = e;
         throw ExceptionWrapper.wrap(runtimeException, "dy.ad(" + ')');
      }
   }

   /**
    * Variable-width count like readSmallCountStatic, but the 8- and 11-bit widths go through
    * readBitsAlt. The guard must be -864866605 for types 0 to 2.
    */
   int readCountVariant(Input input, int guard) {
      try {
         int type = input.readBits(2, (byte)-26);
         int count;
         if(type == 0) {
            if(guard != -864866605) {
               throw new IllegalStateException();
            }

            count = 0;
         } else if(1 == type) {
            if(guard != -864866605) {
               throw new IllegalStateException();
            }

            count = input.readBits(5, (byte)-116);
         } else if(type == 2) {
            if(guard != -864866605) {
               throw new IllegalStateException();
            }

            count = input.readBitsAlt(8, (byte)-124);
         } else {
            count = input.readBitsAlt(11, (byte)-17);
         }

         return count;
      } catch (RuntimeException runtimeException) {
         throw ExceptionWrapper.wrap(runtimeException, "dy.aj(" + ')');
      }
   }

   /**
    * Static slot reset: the active list is emptied and all 2048 slots are cleared.
    */
   public static void releaseSyncsStatic(PlayerSyncManager instance) {
      if(instance == null) {
         instance.resetPlayersAlt();
      } else {
         instance.activeCount = 0;

         for(int i = 0; i < 2048; ++i) {
            instance.players[i].clearAll((byte)78);
         }

      }
   }

   /**
    * Placement and region decoder using the same four record types as decodeSlot, with some bit
    * reads and unpack calls going through alternate methods. The guard byte must be 1.
    */
   boolean decodeSlotAlt(Input input, int index, byte guard) {
      try {
         ActorList actorList = this.players[index];
         int type = input.readBitsAlt(2, (byte)-72);
         if(type == 0) {
            if(guard != 1) {
               throw new IllegalStateException();
            }

            // A set bit means a nested record for the same index, decoded through decodeSlot
            // first.
            if(input.readBitsAlt(1, (byte)-112) != 0) {
               if(guard != 1) {
                  throw new IllegalStateException();
               }

               decodeSlot(this, input, index, (byte)1);
            }

            int x1 = input.readBits(13, (byte)-126);
            int y1 = input.readBitsAlt(13, (byte)-42);
            boolean hasUpdate = input.readBitsAlt(1, (byte)-54) == 1;
            if(hasUpdate) {
               this.idleIndices[(this.inactiveCount = this.activeCount + 213256901) * 1327686669 - 1] = index;
            }

            // Placement is refused with an exception when the slot reports unset.
            if(actorList.isSlotUnset(699189269)) {
               if(guard != 1) {
                  throw new IllegalStateException();
               }

               throw new RuntimeException();
            } else {
               actorList.sendTickSignal(x1, y1, 1272837957);
               this.dirtyFlags[index] = false;
               return true;
            }
         } else if(type == 1) {
            if(guard != 1) {
               throw new IllegalStateException();
            }

            // The plane delta is wrapped to 0–3 and stored above the kept low 28 bits of
            // loadState.
            int y2 = input.readBits(2, (byte)-93);
            int state = -1485912601 * actorList.loadState;
            y2 = Colors.extractPlane(state, 2039285386) + y2 & 3;
            ActorList.setActorBaseX(actorList, y2, (byte)-64);
            actorList.loadState = 1127906775 * ((state & 0xfffffff) + (y2 << 28));
            return false;
         } else if(2 == type) {
            // The top two of the 5 bits are a plane delta, the low three a neighbour code for the
            // region coordinates.
            int x2 = input.readBits(5, (byte)-61);
            int planeDelta = x2 >> 3;
            x2 &= 7;
            int state = -1485912601 * actorList.loadState;
            planeDelta = Colors.unpackPlane(state, 1581062486) + planeDelta & 3;
            int regionX = state >> 14 & 0xff;
            int regionY = state & 0xff;
            if(0 == x2) {
               if(guard != 1) {
                  throw new IllegalStateException();
               }

               --regionX;
               --regionY;
            }

            if(1 == x2) {
               if(guard != 1) {
                  throw new IllegalStateException();
               }

               --regionY;
            }

            if(x2 == 2) {
               if(guard != 1) {
                  throw new IllegalStateException();
               }

               ++regionX;
               --regionY;
            }

            if(3 == x2) {
               if(guard != 1) {
                  throw new IllegalStateException();
               }

               --regionX;
            }

            if(x2 == 4) {
               if(guard != 1) {
                  throw new IllegalStateException();
               }

               ++regionX;
            }

            if(5 == x2) {
               if(guard != 1) {
                  throw new IllegalStateException();
               }

               --regionX;
               ++regionY;
            }

            if(x2 == 6) {
               if(guard != 1) {
                  throw new IllegalStateException();
               }

               ++regionY;
            }

            if(x2 == 7) {
               if(guard != 1) {
                  throw new IllegalStateException();
               }

               ++regionX;
               ++regionY;
            }

            ActorList.setActorBaseX(actorList, planeDelta, (byte)-89);
            actorList.loadState = Colors.pack(planeDelta, regionX, regionY, 615288486) * 1127906775;
            return false;
         } else {
            // 18 bits of offsets for the plane and both region coordinates, each wrapped as in
            // decodeSlot.
            int packed = input.readBitsAlt(18, (byte)-83);
            int xOff = packed >> 16;
            int yOff = packed >> 8 & 0xff;
            int zOff = packed & 0xff;
            int base = -1485912601 * actorList.loadState;
            ActorList.setActorBaseX(actorList, Colors.unpackX(base, 1299052791) + xOff & 3, (byte)-33);
            int x = Colors.unpackX(base, 1207807198) + yOff & 0xff;
            int y = Colors.extractY(base, (byte)2) + zOff & 0xff;
            actorList.loadState = Colors.pack(actorList.getTickCounter(-546799937), x, y, -2073235244) * 1127906775;
            return false;
         }
      } catch (RuntimeException runtimeException) {
         throw ExceptionWrapper.wrap(runtimeException, "dy.af(" + ')');
      }
   }

   /**
    * Static pending-block loop: up to three flag bytes per queued slot, then readPlayerUpdate with
    * a guard below its cut-off. pendingCount is not reset here.
    */
   public static void readPendingStatic(PlayerSyncManager instance, Input input) {
      for(int i = 0; i < 1327686669 * instance.pendingCount; ++i) {
         int index = instance.pendingIndices[i];
         int flags = input.readUnsignedByte(-1231199002);
         // Bit 0x4 brings the second flag byte and 0x200 the third, each shifted above the
         // previous bytes.
         if(0 != (flags & 4)) {
            flags += input.readUnsignedByte(-364173149) << 8;
         }

         if((flags & 0x200) != 0) {
            flags += input.readUnsignedByte(931474384) << 16;
         }

         instance.readPlayerUpdate(input, index, flags, -1579707675);
      }

   }

   /**
    * View pass using an explicit iterator. The byte must be negative, otherwise the first view
    * throws.
    */
   void refreshViewsByte(byte b) {
      try {
         client.currentViewId = -1066902229;
         Iterator views = client.worldViews.iterator();

         while(views.hasNext()) {
            if(b >= 0) {
               throw new IllegalStateException();
            }

            this.updateRegionSyncs((WorldView) views.next(), 136423903);
         }

      } catch (RuntimeException e) {
         RuntimeException runtimeException = e;
         throw ExceptionWrapper.wrap(runtimeException, "dy.aq(" + ')');
      }
   }

   /**
    * View pass over the values iterator of worldViews, with the same negative-byte rule.
    */
   void refreshViewsByte2(byte b) {
      try {
         client.currentViewId = -1066902229;
         Iterator views = client.worldViews.valuesIterator();

         while(views.hasNext()) {
            if(b >= 0) {
               throw new IllegalStateException();
            }

            this.updateRegionSyncs((WorldView) views.next(), 136423903);
         }

      } catch (RuntimeException e) {
         RuntimeException runtimeException = e;
         throw ExceptionWrapper.wrap(runtimeException, "dy.aq(" + ')');
      }
   }

   /**
    * Clears all 2048 slots and resets pendingCount, leaving the other counts as they were.
    */
   void resetPlayersAlt() {
      this.pendingCount = 0;

      for(int i = 0; i < 2048; ++i) {
         this.players[i].clearAll((byte)78);
      }

   }

   /**
    * Pending-block reader variant: it loops up to idleCount while taking indices from
    * pendingIndices, and reads the extra flag parts as shorts. A guard of 840806767 throws on the
    * first entry.
    */
   void readSmallCountVariant(Input input, int guard) {
      try {
         for(int i = 0; i < 1327686669 * this.idleCount; ++i) {
            if(guard == 840806767) {
               throw new IllegalStateException();
            }

            int index = this.pendingIndices[i];
            int flags = input.readUnsignedByte(1483044193);
            if(0 != (flags & 4)) {
               if(guard == 840806767) {
                  throw new IllegalStateException();
               }

               flags += input.readUnsignedShortAlt(234421069) << 8;
            }

            if((flags & 0x200) != 0) {
               if(guard == 840806767) {
                  throw new IllegalStateException();
               }

               flags += input.readUnsignedShortAlt(-456857217) << 16;
            }

            this.readPlayerUpdate(input, index, flags, -1128526971);
         }

      } catch (RuntimeException runtimeException) {
         throw ExceptionWrapper.wrap(runtimeException, "dy.aa(" + ')');
      }
   }
}
