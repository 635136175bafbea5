/*
 * Keeps up to 400 FriendRecord entries in an EntryTable2 keyed by CacheKey, filled by three
 * readers and queried by several lookups. Each reader loops until the buffer offset reaches end,
 * reading a name, previous name, world, rank byte and flag byte per entry. It merges a renamed
 * record, creates records while there is room, and queues a LoginRequest in pendingLogins when a
 * listed friend's world changes. A world change also draws a new rank from nextSerial, and the
 * table is sorted after the loop.
 */
package unnamed;

import net.runelite.api.Deque;
import net.runelite.api.FriendContainer;

public class FriendList extends EntryTable2 implements FriendContainer {
   /**
    * Holds LoginRequest entries built when a listed friend's world changes; getPendingLogins
    * exposes it as it is.
    */
   public LinkedQueue pendingLogins = new LinkedQueue();
   /**
    * Passed into every CacheKey the readers build from buffer text.
    */
   final Session4 owner;
   /**
    * Grows by 467895619 on each world change a reader applies, and the record's new rank is
    * computed from the grown value.
    */
   int nextSerial = 467895619;
   /**
    * Same figure as the literal 400 given to the table and checked by the readers before creating
    * a record.
    */
   static final int MAX_FRIENDS = 400;
   static final int MAX_RETRIES = 6;

   /**
    * Returns a FriendRecord array typed as NamedEntry[]; storing any other NamedEntry subtype in
    * it throws ArrayStoreException.
    */
   @Override
   NamedEntry[] createArray(int size, byte guard) {
      try {
         return new FriendRecord[size];
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sg.at(" + ')');
      }
   }

   /**
    * super receives 400, the same figure the readers use as their record cap.
    */
   public FriendList(Session4 owner) {
      super(400);
      this.owner = owner;
   }

   /**
    * Reads entries with no guard and no try, so an exception leaves earlier entries applied and
    * the table unsorted; unlike readFriendsFrom, it always builds previousName as a key, even from
    * empty text.
    */
   public static void readFriendList(FriendList list, Buffer buffer, int end) {
      if (list == null) {
         list.createFirst();
      }

      // Each pass consumes one whole entry, including an entry skipped for lack of room, so the
      // loop stays on entry boundaries.
      while (buffer.offset * 140499425 < end) {
         // This flag only decides whether previousName is used for merging; the previous-name
         // string is read on every entry either way.
         boolean hasPreviousName = buffer.readUnsignedByte(-444392554) == 1;
         CacheKey name = new CacheKey(buffer.readString(-636663106), list.owner);
         CacheKey previousName = new CacheKey(buffer.readString(486742664), list.owner);
         int world = buffer.readUnsignedShort((short)7960);
         int rank = buffer.readUnsignedByte(-141993604);
         int flags = buffer.readUnsignedByte(-313441396);
         // Bit 1 of flags ends up in primary and bit 0 in secondary, so flags 3 sets both and
         // flags 2 sets only primary.
         boolean flagBit1 = (flags & 2) != 0;
         boolean flagBit0 = 0 != (flags & 1);
         // fields sent only for friends on a world are skipped
         if (world > 0) {
            buffer.readString(1552726063);
            buffer.readUnsignedByte(1103724162);
            buffer.readShort((short)256);
         }

         // One more string ends every entry and is read only to move past it.
         buffer.readString(-2012087611);

         // An invalid name aborts the read with IllegalStateException, so entries before it stay
         // applied but the sort never runs.
         if (name == null || !CacheKey.isValid(name, -232590190)) {
            throw new IllegalStateException();
         }

         FriendRecord record = (FriendRecord)list.findByKey(name, (byte)-42);
         // Rename merge: when the old name and the new name each have a record, the old record is
         // removed; when only the old one exists, it becomes this entry's record.
         if (hasPreviousName) {
            FriendRecord previous = (FriendRecord)list.findByKey(previousName, (byte)-41);
            if (null != previous && record != previous) {
               if (record != null) {
                  list.removeEntry(previous, -2068441400);
               } else {
                  record = previous;
               }
            }
         }

         if (record != null) {
            // Existing records are relinked with the entry's name and previousName before their
            // world is compared.
            list.relinkEntry(record, name, previousName, (byte)-63);
            if (record.world * -143139485 != world) {
               boolean addRequest = true;

               // A pending request for the same name is unlinked, and no request is added, when
               // one of the two worlds is zero and the other is not, so a change and its reversal
               // cancel; two non-zero worlds, say 5 then 7, keep the old request and add a new
               // one.
               for(LoginRequest request = (LoginRequest)list.pendingLogins.first(); request != null; request = (LoginRequest)LinkedQueue.next(list.pendingLogins)) {
                  if (request.player.equals(name)) {
                     if (0 != world && request.world == 0) {
                        request.unlink();
                        addRequest = false;
                     } else if (0 == world && 0 != request.world) {
                        request.unlink();
                        addRequest = false;
                     }
                  }
               }

               if (addRequest) {
                  list.pendingLogins.add(new LoginRequest(name, world));
               }
            }
         } else {
            // At 400 records a new name is skipped with continue, so it gets no record, rank or
            // flags, though its bytes are already consumed.
            if (list.size(1435513800) >= 400) {
               continue;
            }

            // A new name gets a record from createAndLink with both keys and then falls through to
            // the same world, rank and flag updates.
            record = (FriendRecord)list.createAndLink(name, previousName, -1107307781);
         }

         // Only a changed world redraws rank; a record whose stored world reads as -1 and whose
         // new world is 0 gets the negated value.
         if (world != record.world * -143139485) {
            record.rank = ((list.nextSerial += 467895619) * -992989333 - 1) * -2050848683;
            if (-1 == record.world * -143139485 && 0 == world) {
               record.rank = -(record.rank * 1);
            }

            record.world = world * -487551925;
         }

         // The byte read as rank is stored in index, while rank holds the counter-derived value
         // set above.
         record.index = rank * 1796733759;
         record.primary = flagBit1;
         record.secondary = flagBit0;
      }

      // One sort after the loop covers every entry changed in this read.
      list.sortEntries((byte)-11);
   }

   /**
    * A missing record gives false; with mustBeOnline set, the guard must be 16, checked before the
    * world test, and a zero world gives false.
    */
   public boolean hasFriend(CacheKey key, boolean mustBeOnline, byte guard) {
      try {
         FriendRecord record = (FriendRecord)EntryTable2.findEntryStatic(this, key, 957493941);
         if (null == record) {
            return false;
         }

         if (mustBeOnline) {
            if (guard != 16) {
               throw new IllegalStateException();
            }

            if (0 == -143139485 * record.world) {
               if (guard != 16) {
                  throw new IllegalStateException();
               }

               return false;
            }
         }

         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sg.ag(" + ')');
      }
   }

   @Override
   NamedEntry createSpare() {
      return new FriendRecord();
   }

   @Override
   NamedEntry createSpareEntry() {
      return new FriendRecord();
   }

   @Override
   NamedEntry createFirst() {
      return new FriendRecord();
   }

   /**
    * True for any listed key when mustBeOnline is false, otherwise only when the record's world is
    * non-zero; isFriendVisible's non-null branch, isFriendListed, isFriendAway and isFriendOffline
    * give the same answer.
    */
   public boolean isOnline(CacheKey key, boolean mustBeOnline) {
      FriendRecord record = (FriendRecord)EntryTable2.findEntryStatic(this, key, -250310891);
      if (null == record) {
         return false;
      } else {
         return !mustBeOnline || 0 != -143139485 * record.world;
      }
   }

   @Override
   NamedEntry createNext() {
      return new FriendRecord();
   }

   /**
    * Same merge steps as readFriendList, inside a try and with a guard that must be positive: at
    * each check a guard of zero or less either throws or returns, and a return skips the final
    * sort.
    */
   public static void readFriendsFrom(FriendList list, Buffer buffer, int end, byte guard) {
      if (list == null) {
         list.readFriends(buffer, end, guard);
      }

      try {
         while (buffer.offset * 140499425 < end) {
            if (guard <= 0) {
               throw new IllegalStateException();
            }

            boolean hasPreviousName = buffer.readUnsignedByte(165433805) == 1;
            CacheKey name = new CacheKey(buffer.readString(-1789868500), list.owner);
            String previousText = buffer.readString(-2032402930);
            // an empty previous name is none
            CacheKey previousName = previousText.isEmpty() ? null : new CacheKey(previousText, list.owner);
            int world = buffer.readUnsignedShort((short)18463);
            int rank = buffer.readUnsignedByte(-280759011);
            int flags = buffer.readUnsignedByte(1768062406);
            boolean flagBit1;
            if ((flags & 2) != 0) {
               if (guard <= 0) {
                  throw new IllegalStateException();
               }

               flagBit1 = true;
            } else {
               flagBit1 = false;
            }

            boolean flagBit0;
            if (0 != (flags & 1)) {
               if (guard <= 0) {
                  throw new IllegalStateException();
               }

               flagBit0 = true;
            } else {
               flagBit0 = false;
            }

            if (world > 0) {
               buffer.readString(359228962);
               buffer.readUnsignedByte(-262034823);
               buffer.readShort((short)256);
            }

            buffer.readString(1775570092);

            if (name == null) {
               throw new IllegalStateException();
            }

            if (guard <= 0) {
               return;
            }

            if (!CacheKey.isValid(name, 1221886631)) {
               throw new IllegalStateException();
            }

            FriendRecord record = (FriendRecord)list.findByKey(name, (byte)-70);
            if (hasPreviousName) {
               FriendRecord previous = (FriendRecord)list.findByKey(previousName, (byte)-66);
               if (null != previous) {
                  if (guard <= 0) {
                     return;
                  }

                  if (record != previous) {
                     if (guard <= 0) {
                        throw new IllegalStateException();
                     }

                     if (record != null) {
                        if (guard <= 0) {
                           throw new IllegalStateException();
                        }

                        list.removeEntry(previous, -1984924690);
                     } else {
                        record = previous;
                     }
                  }
               }
            }

            if (record != null) {
               if (guard <= 0) {
                  return;
               }

               list.relinkEntry(record, name, previousName, (byte)-53);
               if (record.world * -143139485 != world) {
                  boolean addRequest = true;

                  // Same cancellation rule as in readFriendList, written with continue after the
                  // first unlink.
                  for(LoginRequest request = (LoginRequest)list.pendingLogins.first(); request != null; request = (LoginRequest)LinkedQueue.next(list.pendingLogins)) {
                     if (request.player.equals(name)) {
                        if (0 != world) {
                           if (guard <= 0) {
                              throw new IllegalStateException();
                           }

                           if (request.world == 0) {
                              if (guard <= 0) {
                                 throw new IllegalStateException();
                              }

                              request.unlink();
                              addRequest = false;
                              continue;
                           }
                        }

                        if (0 == world) {
                           if (guard <= 0) {
                              return;
                           }

                           if (0 != request.world) {
                              if (guard <= 0) {
                                 throw new IllegalStateException();
                              }

                              request.unlink();
                              addRequest = false;
                           }
                        }
                     }
                  }

                  if (addRequest) {
                     if (guard <= 0) {
                        return;
                     }

                     list.pendingLogins.add(new LoginRequest(name, world));
                  }
               }
            } else {
               if (list.size(1547666121) >= 400) {
                  continue;
               }

               if (guard <= 0) {
                  return;
               }

               record = (FriendRecord)list.createAndLink(name, previousName, -2114863147);
            }

            if (world != record.world * -143139485) {
               if (guard <= 0) {
                  throw new IllegalStateException();
               }

               record.rank = ((list.nextSerial += 467895619) * -992989333 - 1) * -2050848683;
               if (-1 == record.world * -143139485 && 0 == world) {
                  if (guard <= 0) {
                     throw new IllegalStateException();
                  }

                  record.rank = -(record.rank * 1);
               }

               record.world = world * -487551925;
            }

            record.index = rank * 1796733759;
            record.primary = flagBit1;
            record.secondary = flagBit0;
         }

         // Reached only when every entry was read without an early return.
         list.sortEntries((byte)15);
      } catch (RuntimeException e) {
         // readFriends uses the same tag, so a wrapped error does not show which of the two
         // readers failed.
         throw ErrorWrapper.wrap(e, "sg.ap(" + ')');
      }
   }

   /**
    * Returns a fresh FriendRecord on each call, as createSpare, createSpareEntry, createFirst,
    * createNext and createLast also do.
    */
   @Override
   NamedEntry createEntry(int guard) {
      try {
         return new FriendRecord();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sg.ab(" + ')');
      }
   }

   /**
    * Like createArray and createEntryArray, sizes a new FriendRecord array typed as NamedEntry[].
    */
   @Override
   NamedEntry[] createKeyArray(int size) {
      return new FriendRecord[size];
   }

   public static boolean isFriendVisible(FriendList list, CacheKey key, boolean mustBeOnline) {
      if (list == null) {
         return list.isFriendOffline(key, mustBeOnline);
      } else {
         // Looks the key up in the given list's table and applies the same listed-and-world test
         // as isOnline.
         FriendRecord record = (FriendRecord)EntryTable2.findEntryStatic(list, key, 212244580);
         if (null == record) {
            return false;
         } else {
            return !mustBeOnline || 0 != -143139485 * record.world;
         }
      }
   }

   public boolean isFriendListed(CacheKey key, boolean mustBeOnline) {
      FriendRecord record = (FriendRecord)EntryTable2.findEntryStatic(this, key, -158804205);
      if (null == record) {
         return false;
      } else {
         return !mustBeOnline || 0 != -1163368467 * record.world;
      }
   }

   /**
    * Returns the field itself, so callers through FriendContainer see and change the same queue
    * the readers fill.
    */
   @Override
   public Deque getPendingLogins() {
      return this.pendingLogins;
   }

   public boolean isFriendAway(CacheKey key, boolean mustBeOnline) {
      FriendRecord record = (FriendRecord)EntryTable2.findEntryStatic(this, key, 1112903438);
      if (null == record) {
         return false;
      } else {
         return !mustBeOnline || 0 != -143139485 * record.world;
      }
   }

   @Override
   NamedEntry[] createEntryArray(int size) {
      return new FriendRecord[size];
   }

   @Override
   NamedEntry createLast() {
      return new FriendRecord();
   }

   /**
    * Instance counterpart of readFriendsFrom with the same guard rules and tag, but with other
    * Buffer read calls for several fields (readByte for the two flag bytes, readShort for world,
    * readCString and readSignedByte for the skipped fields), and with previousName always built as
    * a key.
    */
   public void readFriends(Buffer buffer, int end, byte guard) {
      try {
         while (buffer.offset * 140499425 < end) {
            if (guard <= 0) {
               throw new IllegalStateException();
            }

            boolean hasPreviousName = buffer.readByte(165433805) == 1;
            CacheKey name = new CacheKey(buffer.readString(-1789868500), this.owner);
            CacheKey previousName = new CacheKey(buffer.readString(-2032402930), this.owner);
            int world = buffer.readShort((short)18463);
            int rank = buffer.readUnsignedByte(-280759011);
            int flags = buffer.readByte(1768062406);
            boolean flagBit1;
            if ((flags & 2) != 0) {
               if (guard <= 0) {
                  throw new IllegalStateException();
               }

               flagBit1 = true;
            } else {
               flagBit1 = false;
            }

            boolean flagBit0;
            if (0 != (flags & 1)) {
               if (guard <= 0) {
                  throw new IllegalStateException();
               }

               flagBit0 = true;
            } else {
               flagBit0 = false;
            }

            if (world > 0) {
               buffer.readCString(359228962);
               buffer.readSignedByte(-262034823);
               buffer.readUnsignedShort((short)256);
            }

            buffer.readCString(1775570092);

            if (name == null) {
               throw new IllegalStateException();
            }

            if (guard <= 0) {
               return;
            }

            if (!CacheKey.isValid(name, 1221886631)) {
               throw new IllegalStateException();
            }

            FriendRecord record = (FriendRecord)this.findByKey(name, (byte)-70);
            if (hasPreviousName) {
               FriendRecord previous = (FriendRecord)this.findByKey(previousName, (byte)-66);
               if (null != previous) {
                  if (guard <= 0) {
                     return;
                  }

                  if (record != previous) {
                     if (guard <= 0) {
                        throw new IllegalStateException();
                     }

                     if (record != null) {
                        if (guard <= 0) {
                           throw new IllegalStateException();
                        }

                        this.removeEntry(previous, -1984924690);
                     } else {
                        record = previous;
                     }
                  }
               }
            }

            if (record != null) {
               if (guard <= 0) {
                  return;
               }

               this.relinkEntry(record, name, previousName, (byte)-53);
               if (record.world * -143139485 != world) {
                  boolean addRequest = true;

                  for(LoginRequest request = (LoginRequest)this.pendingLogins.first(); request != null; request = (LoginRequest)LinkedQueue.next(this.pendingLogins)) {
                     if (request.player.equals(name)) {
                        if (0 != world) {
                           if (guard <= 0) {
                              throw new IllegalStateException();
                           }

                           if (request.world == 0) {
                              if (guard <= 0) {
                                 throw new IllegalStateException();
                              }

                              request.unlink();
                              addRequest = false;
                              continue;
                           }
                        }

                        if (0 == world) {
                           if (guard <= 0) {
                              return;
                           }

                           if (0 != request.world) {
                              if (guard <= 0) {
                                 throw new IllegalStateException();
                              }

                              request.unlink();
                              addRequest = false;
                           }
                        }
                     }
                  }

                  if (addRequest) {
                     if (guard <= 0) {
                        return;
                     }

                     this.pendingLogins.add(new LoginRequest(name, world));
                  }
               }
            } else {
               if (this.size(1547666121) >= 400) {
                  continue;
               }

               if (guard <= 0) {
                  return;
               }

               record = (FriendRecord)this.createAndLink(name, previousName, -2114863147);
            }

            if (world != record.world * -143139485) {
               if (guard <= 0) {
                  throw new IllegalStateException();
               }

               // Same counter step as the static readers, drawn from this list's own nextSerial.
               record.rank = ((this.nextSerial += 467895619) * -992989333 - 1) * -2050848683;
               if (-1 == record.world * -143139485 && 0 == world) {
                  if (guard <= 0) {
                     throw new IllegalStateException();
                  }

                  record.rank = -(record.rank * 1);
               }

               record.world = world * -487551925;
            }

            record.index = rank * 1796733759;
            record.primary = flagBit1;
            record.secondary = flagBit0;
         }

         this.sortEntries((byte)15);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sg.ap(" + ')');
      }
   }

   /**
    * The record is held as a PlayerRecord, so world is read through that type; the answer matches
    * isOnline.
    */
   public boolean isFriendOffline(CacheKey key, boolean mustBeOnline) {
      PlayerRecord entry = (FriendRecord)EntryTable2.findEntryStatic(this, key, 212244580);
      if (null == entry) {
         return false;
      } else {
         return !mustBeOnline || 0 != -143139485 * entry.world;
      }
   }
}
