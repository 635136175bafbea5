/*
 * Keeps the local player's friend and ignore lists and turns add, remove and rank requests into
 * outgoing packets. Each request validates the name as a CacheKey built with the shared context,
 * checks list capacity, the local player and existing entries, and shows a chat notice when a rule
 * fails. Otherwise it queues a packet on client.packetWriter, and removals also drop the entry
 * locally. The server's answer arrives through the friend-list readers, which fill the list from a
 * buffer, set the state field and redraw every friend component. A separate pass turns queued
 * login and logout events older than five seconds into chat lines.
 */
package unnamed;

import java.util.Iterator;

import net.runelite.api.Friend;
import net.runelite.api.Ignore;
import net.runelite.api.events.RemovedFriend;

public class FriendManager {
   static final int TYPE_FRIEND = 1;
   static final int TYPE_IGNORE = 3;
   /**
    * Context shared with both lists and with every CacheKey made here, so the keys built for
    * lookups match the keys the lists were filled with.
    */
   final Session4 context;
   public final FriendList friends;
   public final IgnoreList ignores;
   /**
    * Sync state, read only through the product with 308951631 compared to 2 in the syncing checks.
    * Zero gives a product of zero, so after any reset those checks return false until another
    * constant is stored.
    */
   int state = 0;
   public static final int MAX_FRIENDS = 25;
   static final int STATE_NONE = 0;
   static CurveStore pendingUpdates;
   static final int STATE_ACTIVE = 1;
   static String lastName;
   static NodeTable lastSource;

   /**
    * Removes an ignore entry and, when sendPacket is true, tells the server. Passing false updates
    * only the local list, for example when the server itself reported the removal.
    */
   public final void unignore(String name, boolean sendPacket) {
      if(null != name) {
         CacheKey key = new CacheKey(name, this.context);
         // Names that fail validation stop here, so neither the list, the change cycle nor the
         // ignore-changed hook is touched.
         if(CacheKey.isValid(key, -1474365052)) {
            // removeByKey reports whether an entry was actually removed; the cycle stamp and the
            // packet depend on it, so removing an absent name sends nothing.
            if(this.ignores.removeByKey(key, -1244057650)) {
               // Records the cycle of the last social change so code reading socialChangeCycle can
               // tell the lists changed this cycle.
               client.socialChangeCycle = 360423245 * client.cycle;
               if(sendPacket) {
                  Checks packet = PacketFactory.create(PacketType.IGNORELIST_DEL, client.packetWriter.cipher, 1466948355);
                  // The length byte goes before the string so the reader knows how many payload
                  // bytes follow; it comes from ConfigEntry.encodedLength on the same name that is
                  // written next.
                  packet.buffer.writeByte(ConfigEntry.encodedLength(name, 283857047), 1804682370);
                  packet.buffer.writeString(name, 1253132958);
                  client.packetWriter.enqueue(packet, -2130205968);
               }
            }

            // Runs whenever the key is valid, even if nothing was removed, so listeners refresh
            // either way.
            Config.onIgnoreListChanged(-265160780);
         }
      }
   }

   // The int and byte parameters of many members are guard values; unexpected values throw.
   boolean checkSyncing(int check) {
      try {
         boolean syncing;
         // Reports syncing only when the scaled state equals 2. The wrapper around it tags any
         // RuntimeException with this method's label before rethrowing, as every try block in this
         // class does.
         if(308951631 * this.state == 2) {
            if(check <= 2135557420) {
               throw new IllegalStateException();
            }
            syncing = true;
         } else {
            syncing = false;
         }
         return syncing;
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrap(e, new StringBuilder().append("bi.aq(").append(')').toString());
      }
   }

   /**
    * Adds a chat line of type 30 with an empty sender name; sendFriendMessage has the same body.
    */
   static final void sendGameMessage(String message) {
      CharFilterOne.addMessage(30, "", message, -186822531);
   }

   /**
    * Static form of containsIgnore. A null key gives false and otherwise the ignore list is
    * searched; the value 1485273052 for check throws instead of returning.
    */
   public static boolean isIgnored(FriendManager manager, CacheKey key, int check) {
      if(manager == null) {
         manager.containsIgnore(key, check);
      }

      try {
         if(null == key) {
            if(check == 1485273052) {
               throw new IllegalStateException();
            }
            return false;
         }
         // Looks only in the ignore table, keyed by the normalized CacheKey rather than the raw
         // display string.
         if(EntryTable2.containsKeyStatic(manager.ignores, key, -1465809871)) {
            if(check == 1485273052) {
               throw new IllegalStateException();
            }
            return true;
         }
         return false;
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrap(e, new StringBuilder().append("bi.as(").append(')').toString());
      }
   }

   /**
    * Fills the friend list from a server buffer, then redraws everything showing it. The list must
    * be filled before the components are invalidated, or they would redraw from the old entries.
    */
   final void readFriends(Buffer buffer, int size, int check) {
      try {
         // Reads size bytes or entries from buffer into the friend list; the buffer's read
         // position moves past that data.
         FriendList.readFriendsFrom(this.friends, buffer, size, (byte)62);
         // Stores the constant that marks the list as loaded; reset, clearAll, resetState and
         // clearLists put it back to 0.
         this.state = 1611479390;
         // Each world view holds its own component table, so the same friend component indices are
         // looked up in every view.
         Iterator iterator = client.worldViews.iterator();

         while(iterator.hasNext()) {
            if(check >= 1225548786) {
               return;
            }
            WorldView view = (WorldView)iterator.next();

            // activeCount, scaled by its constant, bounds how many entries of activeIndices are in
            // use; later slots are ignored.
            for(int index = 0; index < client.friendComponents.activeCount * 1188562551; ++index) {
               if(check >= 1225548786) {
                  return;
               }
               // A view may not contain a given index, so a null lookup is skipped rather than
               // treated as an error.
               Component2 component = (Component2)NodeLookup.get(view.components, client.friendComponents.activeIndices[index]);
               if(null != component) {
                  if(check >= 1225548786) {
                     return;
                  }
                  component.invalidate(-2054977249);
               }
            }
         }

         // After the redraw, the debug hook is told and the active panel, if one is open,
         // refreshes its contents.
         DebugState.onFriendListUpdated(1494753545);
         if(null != Base37Codec.activePanel) {
            Base37Codec.activePanel.refresh((byte)92);
         }
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrap(e, new StringBuilder().append("bi.aa(").append(')').toString());
      }
   }

   /**
    * Asks the server to add a friend. The checks run in a fixed order: list full, the local
    * player's own name, already a friend, then on the ignore list. Only when all pass is
    * FRIENDLIST_ADD queued; the local list is not changed here and waits for the server's answer.
    */
   final void addFriend(String name) {
      if(null != name) {
         CacheKey key = new CacheKey(name, this.context);
         if(CacheKey.isValid(key, -782980606)) {
            // Capacity is checked before the name itself, so a full list shows the generic notice
            // even for a duplicate name.
            if(!this.isFriendListFull((byte)-98)) {
               // Adding oneself shows the status notice instead of sending a packet.
               if(Game.localPlayer.username.equals(key)) {
                  showStatusNotice();
               } else if(this.isFriendOrSelf(key, false, 1508802041)) {
                  IndexedArchive.showMessage(name + Session2.friendExistsSuffix, 399130663);
               } else if(isIgnored(this, key, -747310919)) {
                  showNameNotice(name);
               } else {
                  // Packet layout: one length byte, then the name string, matching the delete and
                  // ignore packets.
                  Checks packet = PacketFactory.create(PacketType.FRIENDLIST_ADD, client.packetWriter.cipher, -340132921);
                  packet.buffer.writeByte(ConfigEntry.encodedLength(name, 1758501641), 2015718029);
                  packet.buffer.writeString(name, 1157781173);
                  client.packetWriter.enqueue(packet, -1267137453);
               }
            } else {
               showGenericNotice();
            }
         }
      }
   }

   /**
    * Returns to the empty, unsynced state: state 0 and both lists cleared. clearAll, resetState
    * and clearLists do the same without the check argument.
    */
   final void reset(int check) {
      try {
         this.state = 0;
         this.friends.clearEntries(1856200421);
         this.ignores.clearEntries(1461680925);
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrap(e, new StringBuilder().append("bi.ad(").append(')').toString());
      }
   }

   /**
    * Hands out the live ignore list, not a copy; callers that change it change this manager's
    * state.
    */
   public IgnoreList getIgnores() {
      return this.ignores;
   }

   /**
    * Builds both lists on the same context and publishes them as a new SocialState.
    * SocialState.current is static, so creating another manager replaces what it points to.
    */
   FriendManager(Session4 context) {
      this.context = context;
      this.friends = new FriendList(context);
      this.ignores = new IgnoreList(context);
      SocialState.current = new SocialState(this.friends, this.ignores);
   }

   /**
    * Returns true when the ignore list is full, or when it holds 100 or more entries and the
    * scaled account type is not 1. For example 120 ignores with account type 1 gives false, while
    * the same count with any other type gives true.
    */
   final boolean ignoreListFull() {
      return !this.ignores.isFull(-101331307) && (this.ignores.size(2006735944) < 100 || client.accountType * 2006264955 == 1)?false:true;
   }

   /**
    * The friend-list limit works like the ignore one but at 200 entries. For example 150 friends
    * gives false unless isFull reports true, and 200 friends with a scaled account type other than
    * 1 gives true.
    */
   final boolean isFriendListFull(byte check) {
      try {
         if(!this.friends.isFull(-101331307)) {
            if(check >= 8) {
               throw new IllegalStateException();
            }
            // The size limit applies only when isFull did not already answer, and is lifted when
            // the scaled account type equals 1.
            if(this.friends.size(1326340425) >= 200) {
               if(check >= 8) {
                  throw new IllegalStateException();
               }
               if(1 != 2006264955 * client.accountType) {
                  if(check >= 8) {
                     throw new IllegalStateException();
                  }
                  return true;
               }
            }
            return false;
         }
         return true;
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrap(e, new StringBuilder().append("bi.az(").append(')').toString());
      }
   }

   /**
    * A null key is never on the list; otherwise the ignore table is searched by key.
    */
   final boolean isOnIgnoreList(CacheKey key) {
      if(null == key) {
         return false;
      } else {
         return EntryTable2.containsKeyStatic(this.ignores, key, -1652299981)?true:false;
      }
   }

   /**
    * Same rule as ignoreListFull (full, or at least 100 entries for account types other than 1),
    * with the check argument tested on each path.
    */
   final boolean isIgnoreListFull(int check) {
      try {
         if(!this.ignores.isFull(-101331307)) {
            if(check <= 2084250241) {
               throw new IllegalStateException();
            }
            // At 100 entries or more the list counts as full unless the account type lifts the
            // limit.
            if(this.ignores.size(1761974403) >= 100) {
               if(check <= 2084250241) {
                  throw new IllegalStateException();
               }
               if(client.accountType * 2006264955 != 1) {
                  if(check <= 2084250241) {
                     throw new IllegalStateException();
                  }
                  return true;
               }
            }
            return false;
         }
         return true;
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrap(e, new StringBuilder().append("bi.ak(").append(')').toString());
      }
   }

   /**
    * Removes a friend and, unlike the ignore removal, always sends the delete packet when an entry
    * was removed, then redraws every friend component.
    */
   final void removeFriend(String name, int check) {
      // Posts the RemovedFriend event before the entry is removed, since the lookup by name needs
      // the entry still in the list.
      this.unfriendByName(name);
      try {
         if(null == name) {
            if(check != 1359926464) {
               return;
            }
            return;
         }
         CacheKey key = new CacheKey(name, this.context);
         if(!CacheKey.isValid(key, -833736453)) {
            if(check != 1359926464) {
               throw new IllegalStateException();
            }
            return;
         }
         // The delete packet and change-cycle stamp happen only when an entry was found; the
         // redraw below runs even if nothing was removed.
         if(this.friends.removeByKey(key, -817669474)) {
            if(check != 1359926464) {
               return;
            }
            // The check value 1359926464 is needed to reach this point, as any other value returns
            // early without sending.
            client.socialChangeCycle = client.cycle * 360423245;
            Checks packet = PacketFactory.create(PacketType.FRIENDLIST_DEL, client.packetWriter.cipher, -255146259);
            packet.buffer.writeByte(ConfigEntry.encodedLength(name, 1538814932), 2122592105);
            packet.buffer.writeString(name, 1815392653);
            client.packetWriter.enqueue(packet, -2065968897);
         }

         // Redraw pass identical to readFriends: each view, each active friend component index,
         // invalidate when present.
         Iterator iterator = client.worldViews.iterator();

         while(iterator.hasNext()) {
            if(check != 1359926464) {
               return;
            }
            WorldView view = (WorldView)iterator.next();

            for(int index = 0; index < 1188562551 * client.friendComponents.activeCount; ++index) {
               Component2 component = (Component2)NodeLookup.get(view.components, client.friendComponents.activeIndices[index]);
               if(null != component) {
                  if(check != 1359926464) {
                     throw new IllegalStateException();
                  }
                  component.invalidate(-2013195893);
               }
            }
         }

         DebugState.onFriendListUpdated(1214361458);
         if(Base37Codec.activePanel != null) {
            if(check != 1359926464) {
               throw new IllegalStateException();
            }
            Base37Codec.activePanel.refresh((byte)17);
         }
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrap(e, new StringBuilder().append("bi.ao(").append(')').toString());
      }
   }

   /**
    * A friend counts as online only if the record exists and reports a world; an unknown name
    * gives false rather than an exception. hasOnlineFriend and hasFriendEntry apply the same test.
    */
   public static boolean isFriendOnline(FriendManager manager, CacheKey key) {
      FriendRecord record = (FriendRecord)EntryTable2.findEntryStatic(manager.friends, key, 323555802);
      return record != null && record.hasWorld(2082532607);
   }

   public FriendList getFriends() {
      return this.friends;
   }

   /**
    * Same test as isFriendOnline, done on this instance; a check other than 256 throws once a
    * record is found.
    */
   final boolean isFriendName(CacheKey key, short check) {
      try {
         FriendRecord record = (FriendRecord)EntryTable2.findEntryStatic(this.friends, key, 1959612029);
         if(record != null) {
            if(check != 256) {
               throw new IllegalStateException();
            }
            if(record.hasWorld(1407521019)) {
               if(check != 256) {
                  throw new IllegalStateException();
               }
               return true;
            }
         }
         return false;
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrap(e, new StringBuilder().append("bi.an(").append(')').toString());
      }
   }

   /**
    * Same type-30 chat line with an empty sender as sendGameMessage.
    */
   static final void sendFriendMessage(String message) {
      CharFilterOne.addMessage(30, "", message, -186822531);
   }

   /**
    * Gives true when the friend list is full by the same rule as isFriendListFull: isFull, or 200
    * or more entries with a scaled account type other than 1.
    */
   public static boolean canAddFriend(FriendManager manager) {
      return !manager.friends.isFull(-101331307) && (manager.friends.size(1533626823) < 200 || 1 == 2006264955 * client.accountType)?false:true;
   }

   /**
    * Shows the generic notice used when the friend list is full; displayGenericNotice shows the
    * same string.
    */
   static final void showGenericNotice() {
      IndexedArchive.showMessage(Session2.genericNotice, 528846330);
   }

   final void clearAll() {
      this.state = 0;
      this.friends.clearEntries(2056435538);
      this.ignores.clearEntries(-1171680280);
   }

   /**
    * Same order of checks as addFriend, returning early instead of nesting branches, with the
    * check argument tested along the way.
    */
   final void addFriendChecked(String name, int check) {
      try {
         if(null == name) {
            if(check >= -1342995144) {
               throw new IllegalStateException();
            }
            return;
         }
         CacheKey key = new CacheKey(name, this.context);
         if(!CacheKey.isValid(key, 1190074636)) {
            return;
         }
         // A full list ends the request here; the notice is shown only when check is below the
         // threshold.
         if(this.isFriendListFull((byte)-60)) {
            if(check >= -1342995144) {
               return;
            }
            showGenericNotice();
            return;
         }
         if(Game.localPlayer.username.equals(key)) {
            if(check >= -1342995144) {
               throw new IllegalStateException();
            }
            showStatusNotice();
            return;
         }
         if(this.isFriendOrSelf(key, false, 1508802041)) {
            IndexedArchive.showMessage(name + Session2.friendExistsSuffix, -1393509855);
            return;
         }
         if(isIgnored(this, key, 1971571204)) {
            if(check >= -1342995144) {
               throw new IllegalStateException();
            }
            showNameNotice(name);
            return;
         }
         Checks packet = PacketFactory.create(PacketType.FRIENDLIST_ADD, client.packetWriter.cipher, 1769677306);
         packet.buffer.writeByte(ConfigEntry.encodedLength(name, 1759490694), 1794305520);
         packet.buffer.writeString(name, 794054480);
         client.packetWriter.enqueue(packet, -2091045825);
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrap(e, new StringBuilder().append("bi.ar(").append(')').toString());
      }
   }

   /**
    * Builds the notice as prefix, name, suffix; displayNameNotice is the same.
    */
   static final void showNameNotice(String name) {
      IndexedArchive.showMessage(Session2.nameNoticePrefix + name + Session2.nameNoticeSuffix, -1908025067);
   }

   /**
    * Static removal of an ignore entry. It posts the RemovedFriend event, removes the entry,
    * stamps the change cycle, sends IGNORELIST_DEL when sendPacket is true, and always calls the
    * ignore-changed hook for a valid name.
    */
   public static void removeIgnore(FriendManager manager, String name, boolean sendPacket, int check) {
      if(manager == null) {
         manager.removeIgnoreWithNotice(name, sendPacket, check);
         return;
      }

      // The event is posted before removal so the lookup by name can still find the Ignore entry.
      manager.removeIgnoreEntry(name, sendPacket);
      try {
         if(null == name) {
            if(check == -1161107602) {
               throw new IllegalStateException();
            }
            return;
         }
         CacheKey key = new CacheKey(name, manager.context);
         if(!CacheKey.isValid(key, -618318324)) {
            if(check == -1161107602) {
               throw new IllegalStateException();
            }
            return;
         }
         // Only a real removal stamps socialChangeCycle; the hook at the end runs regardless.
         if(manager.ignores.removeByKey(key, -840527951)) {
            client.socialChangeCycle = 360423245 * client.cycle;
            if(sendPacket) {
               if(check == -1161107602) {
                  throw new IllegalStateException();
               }
               Checks packet = PacketFactory.create(PacketType.IGNORELIST_DEL, client.packetWriter.cipher, -1753658356);
               packet.buffer.writeByte(ConfigEntry.encodedLength(name, 1699955774), 1685707524);
               packet.buffer.writeString(name, 720853445);
               client.packetWriter.enqueue(packet, -1923429273);
            }
         }

         Config.onIgnoreListChanged(1236618343);
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrap(e, new StringBuilder().append("bi.ax(").append(')').toString());
      }
   }

   /**
    * Shows the status notice used when the local player tries to add themself; displayStatusNotice
    * is the same.
    */
   static final void showStatusNotice() {
      IndexedArchive.showMessage(Session2.statusNotice, -338645646);
   }

   /**
    * Sends an ignore request after checks in this order: list full, the local player, already
    * ignored, currently a friend. A friend must be removed first; the notice tells the user so
    * instead of sending.
    */
   final void addIgnore(String name, int check) {
      try {
         if(name == null) {
            if(check >= 1238215806) {
               throw new IllegalStateException();
            }
            return;
         }
         CacheKey key = new CacheKey(name, this.context);
         if(!CacheKey.isValid(key, 555946008)) {
            return;
         }
         // Uses the same 100-entry limit as ignoreListFull, with a check value that passes its
         // internal tests.
         if(this.isIgnoreListFull(2097274574)) {
            if(check >= 1238215806) {
               throw new IllegalStateException();
            }
            IndexedArchive.showMessage(Session2.ignoreListFullMessage, -968065801);
            return;
         }
         if(Game.localPlayer.username.equals(key)) {
            if(check >= 1238215806) {
               throw new IllegalStateException();
            }
            showInfoNotice();
            return;
         }
         // Already ignored shows the name with the suffix notice and sends nothing, so duplicates
         // never reach the server.
         if(isIgnored(this, key, -1031862665)) {
            sendIgnoreNotice(name);
            return;
         }
         // Someone already a friend cannot be ignored directly; the message frames the name
         // between the remove-friend-first strings.
         if(this.isFriendOrSelf(key, false, 1508802041)) {
            IndexedArchive.showMessage(Session2.removeFriendFirstPrefix + name + Session2.removeFriendFirstSuffix, -1510866189);
            return;
         }
         // Same layout as the friend packets: length byte, then name.
         Checks packet = PacketFactory.create(PacketType.IGNORELIST_ADD, client.packetWriter.cipher, 815296546);
         packet.buffer.writeByte(ConfigEntry.encodedLength(name, 1742269704), 1722665214);
         packet.buffer.writeString(name, 631729669);
         client.packetWriter.enqueue(packet, -1430787453);
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrap(e, new StringBuilder().append("bi.au(").append(')').toString());
      }
   }

   /**
    * Walks the queued login and logout events and shows those older than five seconds.
    * expireLoginNotices, flushLoginNotices and updateLoginNotices repeat this loop.
    */
   final void processLoginNotices() {
      for(LoginRequest request = (LoginRequest)this.friends.pendingLogins.first(); null != request; request = (LoginRequest)LinkedQueue.next(this.friends.pendingLogins)) {
         // The scaled timestamp is compared in whole seconds: current milliseconds divided by
         // 1000, minus 5. For example with the clock at 1000 seconds, an event stamped 994 is
         // handled and one stamped 996 waits for a later pass.
         if(-1158084829 * request.timestamp < Minimap.currentTimeMillis((byte)-93) / 1000L - 5L) {
            // A positive world means the player logged in, zero means logged out, and a negative
            // world prints nothing but is still removed.
            if(request.world > 0) {
               CharFilterOne.addMessage(5, "", request.player + Session2.loggedInSuffix, -186822531);
            }

            if(0 == request.world) {
               CharFilterOne.addMessage(5, "", request.player + Session2.loggedOutSuffix, -186822531);
            }

            // Each handled event is unlinked so it is shown once; events still inside the
            // five-second window stay queued.
            request.unlink();
         }
      }
   }

   /**
    * Shows the info notice used when the local player tries to ignore themself; displayInfoNotice
    * and printInfoNotice show the same string.
    */
   static final void showInfoNotice() {
      IndexedArchive.showMessage(Session2.infoNotice, -13365775);
   }

   static final void displayInfoNotice() {
      IndexedArchive.showMessage(Session2.infoNotice, -802442612);
   }

   static final void printInfoNotice() {
      IndexedArchive.showMessage(Session2.infoNotice, -574770061);
   }

   /**
    * Despite its name this removes a friend: it drops the entry, sends FRIENDLIST_DEL if one was
    * removed, then redraws all friend components. It matches deleteFriend but posts no
    * RemovedFriend event.
    */
   final void addFriendFromName(String name) {
      if(null != name) {
         CacheKey key = new CacheKey(name, this.context);
         if(CacheKey.isValid(key, 1194188896)) {
            // Only a successful removal leads to the packet, so an unknown name changes nothing on
            // the server.
            if(this.friends.removeByKey(key, -910407893)) {
               // This stamps the change cycle with the same factor as the other removals.
               client.socialChangeCycle = client.cycle * 360423245;
               Checks packet = PacketFactory.create(PacketType.FRIENDLIST_DEL, client.packetWriter.cipher, 1685604169);
               packet.buffer.writeByte(ConfigEntry.encodedLength(name, 102262765), 1885185719);
               packet.buffer.writeString(name, 1571208068);
               client.packetWriter.enqueue(packet, -1924197239);
            }

            Iterator iterator = client.worldViews.iterator();

            while(iterator.hasNext()) {
               WorldView view = (WorldView)iterator.next();

               for(int index = 0; index < 1188562551 * client.friendComponents.activeCount; ++index) {
                  Component2 component = (Component2)NodeLookup.get(view.components, client.friendComponents.activeIndices[index]);
                  if(null != component) {
                     component.invalidate(-2028150713);
                  }
               }
            }

            DebugState.onFriendListUpdated(1524372352);
            if(Base37Codec.activePanel != null) {
               Base37Codec.activePanel.refresh((byte)-39);
            }
         }
      }
   }

   /**
    * Sends FRIEND_SETRANK: a length byte, the name, then one rank byte. sendFriendRank and
    * queueFriendRank build the same packet.
    */
   static final void sendFriendUpdate(String name, int rank) {
      Checks packet = PacketFactory.create(PacketType.FRIEND_SETRANK, client.packetWriter.cipher, -1479044071);
      // The +1 counts the rank byte written after the string, so the length covers the whole
      // payload.
      packet.buffer.writeByte(ConfigEntry.encodedLength(name, 1599640931) + 1, 1923955211);
      packet.buffer.writeString(name, 1410653181);
      // writeRankByte appends the rank after the name; the order must match the length byte above.
      packet.buffer.writeRankByte(rank, 1456337963);
      client.packetWriter.enqueue(packet, -2004054111);
   }

   static final void displayStatusNotice() {
      IndexedArchive.showMessage(Session2.statusNotice, -1162322184);
   }

   /**
    * Static copy of processLoginNotices for a given manager.
    */
   public static void expireLoginNotices(FriendManager manager) {
      for(LoginRequest request = (LoginRequest)manager.friends.pendingLogins.first(); null != request; request = (LoginRequest)LinkedQueue.next(manager.friends.pendingLogins)) {
         if(-1158084829 * request.timestamp < Minimap.currentTimeMillis((byte)-30) / 1000L - 5L) {
            if(request.world > 0) {
               CharFilterOne.addMessage(5, "", request.player + Session2.loggedInSuffix, -186822531);
            }

            if(0 == request.world) {
               CharFilterOne.addMessage(5, "", request.player + Session2.loggedOutSuffix, -186822531);
            }

            request.unlink();
         }
      }
   }

   /**
    * Same test as isSyncing: true only when the scaled state is 2. isWaiting and isLoading are
    * identical.
    */
   boolean isPending() {
      return 308951631 * this.state == 2;
   }

   /**
    * Posts a RemovedFriend event for the matching friend; when no friend has that name, nothing is
    * posted.
    */
   public void unfriendByName(String name) {
      Friend friend = (Friend)this.getFriends().findByName(name);
      if(friend != null) {
         // The event goes through the client's callbacks so plugins see the removal.
         ClientHolder.instance.getCallbacks().post(new RemovedFriend(friend));
      }
   }

   boolean isWaiting() {
      return 308951631 * this.state == 2;
   }

   boolean isLoading() {
      return 308951631 * this.state == 2;
   }

   boolean isSyncing() {
      return 308951631 * this.state == 2;
   }

   /**
    * Stores the hold constant in state, the same value holdState writes.
    */
   final void setStateHold() {
      this.state = -1341743953;
   }

   /**
    * Same as reset: state back to 0 and both lists emptied.
    */
   final void resetState() {
      this.state = 0;
      this.friends.clearEntries(-1886198826);
      this.ignores.clearEntries(472094226);
   }

   /**
    * Shows the name followed by the suffix notice; String.valueOf turns a null name into the text
    * "null" instead of throwing. sendIgnoreNoticeAlt is the same.
    */
   static final void sendIgnoreNotice(String name) {
      IndexedArchive.showMessage(new StringBuilder(String.valueOf(name)).append(Session2.nameSuffixNotice).toString(), 455088928);
   }

   /**
    * Removes a friend by name, sends FRIENDLIST_DEL when an entry was removed, and redraws all
    * friend components either way; no removal event is posted here.
    */
   final void deleteFriend(String name) {
      if(null != name) {
         CacheKey key = new CacheKey(name, this.context);
         if(CacheKey.isValid(key, -265520614)) {
            if(this.friends.removeByKey(key, -1227298097)) {
               client.socialChangeCycle = client.cycle * 360423245;
               Checks packet = PacketFactory.create(PacketType.FRIENDLIST_DEL, client.packetWriter.cipher, -796892078);
               packet.buffer.writeByte(ConfigEntry.encodedLength(name, -457049515), 2038990273);
               packet.buffer.writeString(name, 984454051);
               client.packetWriter.enqueue(packet, -2139586602);
            }

            Iterator iterator = client.worldViews.iterator();

            while(iterator.hasNext()) {
               WorldView view = (WorldView)iterator.next();

               for(int index = 0; index < 1188562551 * client.friendComponents.activeCount; ++index) {
                  Component2 component = (Component2)NodeLookup.get(view.components, client.friendComponents.activeIndices[index]);
                  if(null != component) {
                     component.invalidate(-2016311347);
                  }
               }
            }

            DebugState.onFriendListUpdated(1881225938);
            if(Base37Codec.activePanel != null) {
               Base37Codec.activePanel.refresh((byte)-72);
            }
         }
      }
   }

   /**
    * Stores another fixed state constant; only the syncing checks read state back.
    */
   final void markPending() {
      this.state = 147804690;
   }

   /**
    * Same FRIEND_SETRANK packet as sendFriendUpdate.
    */
   static final void sendFriendRank(String name, int rank) {
      Checks packet = PacketFactory.create(PacketType.FRIEND_SETRANK, client.packetWriter.cipher, 96078592);
      packet.buffer.writeByte(ConfigEntry.encodedLength(name, -77839264) + 1, 1945315194);
      packet.buffer.writeString(name, 1265912091);
      packet.buffer.writeRankByte(rank, 51800153);
      client.packetWriter.enqueue(packet, -1790672982);
   }

   /**
    * Same five-second login notice pass as processLoginNotices.
    */
   final void flushLoginNotices() {
      for(LoginRequest request = (LoginRequest)this.friends.pendingLogins.first(); null != request; request = (LoginRequest)LinkedQueue.next(this.friends.pendingLogins)) {
         if(-1158084829 * request.timestamp < Minimap.currentTimeMillis((byte)-58) / 1000L - 5L) {
            if(request.world > 0) {
               CharFilterOne.addMessage(5, "", request.player + Session2.loggedInSuffix, -186822531);
            }

            if(0 == request.world) {
               CharFilterOne.addMessage(5, "", request.player + Session2.loggedOutSuffix, -186822531);
            }

            request.unlink();
         }
      }
   }

   /**
    * Same as readFriends without the check argument: fill from the buffer, set the loaded state,
    * redraw and refresh.
    */
   final void loadFriends(Buffer buffer, int size) {
      FriendList.readFriendsFrom(this.friends, buffer, size, (byte)80);
      this.state = 1611479390;
      Iterator iterator = client.worldViews.iterator();

      while(iterator.hasNext()) {
         WorldView view = (WorldView)iterator.next();

         for(int index = 0; index < client.friendComponents.activeCount * 1188562551; ++index) {
            Component2 component = (Component2)NodeLookup.get(view.components, client.friendComponents.activeIndices[index]);
            if(null != component) {
               component.invalidate(-2114152209);
            }
         }
      }

      DebugState.onFriendListUpdated(1388406988);
      if(null != Base37Codec.activePanel) {
         Base37Codec.activePanel.refresh((byte)14);
      }
   }

   /**
    * Returns whether the key is on the ignore list, through isIgnored with a check value that does
    * not throw.
    */
   public boolean isFriendOf(CacheKey key) {
      return isIgnored(this, key, -328601432);
   }

   /**
    * Same store as setStateHold; the try block only tags unexpected runtime errors.
    */
   final void holdState(int check) {
      try {
         this.state = -1341743953;
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrap(e, new StringBuilder().append("bi.ac(").append(')').toString());
      }
   }

   /**
    * Delegates to isFriendOrSelf: true for the local player, or for a key on the friend list as
    * judged with includeSelf.
    */
   public boolean addFriendCheck(CacheKey key, boolean includeSelf) {
      return this.isFriendOrSelf(key, includeSelf, 1508802041);
   }

   /**
    * Third copy of the friend-list read and redraw sequence.
    */
   final void readFriendList(Buffer buffer, int size) {
      FriendList.readFriendsFrom(this.friends, buffer, size, (byte)31);
      this.state = 1611479390;
      Iterator iterator = client.worldViews.iterator();

      while(iterator.hasNext()) {
         WorldView view = (WorldView)iterator.next();

         for(int index = 0; index < client.friendComponents.activeCount * 1188562551; ++index) {
            Component2 component = (Component2)NodeLookup.get(view.components, client.friendComponents.activeIndices[index]);
            if(null != component) {
               component.invalidate(-2058922152);
            }
         }
      }

      DebugState.onFriendListUpdated(1263702821);
      if(null != Base37Codec.activePanel) {
         Base37Codec.activePanel.refresh((byte)45);
      }
   }

   /**
    * The local player always counts, before the friend list is searched; the includeSelf flag is
    * only passed on to hasFriend.
    */
   final boolean isSelfOrFriend(CacheKey key, boolean includeSelf) {
      if(key == null) {
         return false;
      } else if(key.equals(Game.localPlayer.username)) {
         return true;
      } else if(this.friends.hasFriend(key, includeSelf, (byte)16)) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Searches the ignore table, not the friend list; null gives false.
    */
   final boolean isFriendInList(CacheKey key) {
      if(null == key) {
         return false;
      } else {
         return EntryTable2.containsKeyStatic(this.ignores, key, -1297115926)?true:false;
      }
   }

   /**
    * Same ignore-table lookup as isOnIgnoreList.
    */
   final boolean isIgnoreInList(CacheKey key) {
      if(null == key) {
         return false;
      } else {
         return EntryTable2.containsKeyStatic(this.ignores, key, -1385139866)?true:false;
      }
   }

   /**
    * Again an ignore-table lookup, identical to isFriendInList.
    */
   final boolean isFriendInListAlt(CacheKey key) {
      if(null == key) {
         return false;
      } else {
         return EntryTable2.containsKeyStatic(this.ignores, key, -1615280739)?true:false;
      }
   }

   /**
    * Same ignore request as addIgnore without the check argument, written as nested branches: full
    * list, self, already ignored, friend, then the packet.
    */
   final void ignore(String name) {
      if(name != null) {
         CacheKey key = new CacheKey(name, this.context);
         if(CacheKey.isValid(key, 1107784756)) {
            // A full ignore list shows the full-list message in the final else branch.
            if(!this.isIgnoreListFull(2120905509)) {
               if(Game.localPlayer.username.equals(key)) {
                  showInfoNotice();
               } else if(isIgnored(this, key, 1638304277)) {
                  sendIgnoreNotice(name);
               } else if(this.isFriendOrSelf(key, false, 1508802041)) {
                  IndexedArchive.showMessage(Session2.removeFriendFirstPrefix + name + Session2.removeFriendFirstSuffix, -1118410758);
               } else {
                  Checks packet = PacketFactory.create(PacketType.IGNORELIST_ADD, client.packetWriter.cipher, 1380373287);
                  packet.buffer.writeByte(ConfigEntry.encodedLength(name, 281570062), 1600823534);
                  packet.buffer.writeString(name, 979973401);
                  client.packetWriter.enqueue(packet, -1951270983);
               }
            } else {
               IndexedArchive.showMessage(Session2.ignoreListFullMessage, 53713057);
            }
         }
      }
   }

   /**
    * Same friend-add checks and packet as addFriend.
    */
   final void requestAddFriend(String name) {
      if(null != name) {
         CacheKey key = new CacheKey(name, this.context);
         if(CacheKey.isValid(key, 1867236098)) {
            if(!this.isFriendListFull((byte)-107)) {
               if(Game.localPlayer.username.equals(key)) {
                  showStatusNotice();
               } else if(this.isFriendOrSelf(key, false, 1508802041)) {
                  IndexedArchive.showMessage(name + Session2.friendExistsSuffix, -440822908);
               } else if(isIgnored(this, key, 1019604584)) {
                  showNameNotice(name);
               } else {
                  Checks packet = PacketFactory.create(PacketType.FRIENDLIST_ADD, client.packetWriter.cipher, 1995518088);
                  packet.buffer.writeByte(ConfigEntry.encodedLength(name, 154878538), 1870579065);
                  packet.buffer.writeString(name, 2097899238);
                  client.packetWriter.enqueue(packet, -1733493245);
               }
            } else {
               showGenericNotice();
            }
         }
      }
   }

   /**
    * Another copy of addFriend: full, self, existing friend, ignored, then FRIENDLIST_ADD.
    */
   final void sendAddFriend(String name) {
      if(null != name) {
         CacheKey key = new CacheKey(name, this.context);
         if(CacheKey.isValid(key, -783889677)) {
            if(!this.isFriendListFull((byte)-74)) {
               if(Game.localPlayer.username.equals(key)) {
                  showStatusNotice();
               } else if(this.isFriendOrSelf(key, false, 1508802041)) {
                  IndexedArchive.showMessage(name + Session2.friendExistsSuffix, -61844720);
               } else if(isIgnored(this, key, 1553551823)) {
                  showNameNotice(name);
               } else {
                  Checks packet = PacketFactory.create(PacketType.FRIENDLIST_ADD, client.packetWriter.cipher, 1993348682);
                  packet.buffer.writeByte(ConfigEntry.encodedLength(name, -900017938), 1575518138);
                  packet.buffer.writeString(name, 911337752);
                  client.packetWriter.enqueue(packet, -1364753286);
               }
            } else {
               showGenericNotice();
            }
         }
      }
   }

   /**
    * Same prefix, name and suffix notice as showNameNotice.
    */
   static final void displayNameNotice(String name) {
      IndexedArchive.showMessage(Session2.nameNoticePrefix + name + Session2.nameNoticeSuffix, -1444628951);
   }

   /**
    * Same checks and packet as addFriend.
    */
   final void tryAddFriend(String name) {
      if(null != name) {
         CacheKey key = new CacheKey(name, this.context);
         if(CacheKey.isValid(key, -1895803567)) {
            if(!this.isFriendListFull((byte)-12)) {
               if(Game.localPlayer.username.equals(key)) {
                  showStatusNotice();
               } else if(this.isFriendOrSelf(key, false, 1508802041)) {
                  IndexedArchive.showMessage(name + Session2.friendExistsSuffix, -560477340);
               } else if(isIgnored(this, key, 497015060)) {
                  showNameNotice(name);
               } else {
                  Checks packet = PacketFactory.create(PacketType.FRIENDLIST_ADD, client.packetWriter.cipher, -1774816112);
                  packet.buffer.writeByte(ConfigEntry.encodedLength(name, -2103659102), 1972934402);
                  packet.buffer.writeString(name, 1608714117);
                  client.packetWriter.enqueue(packet, -2107060695);
               }
            } else {
               showGenericNotice();
            }
         }
      }
   }

   /**
    * Same checks and packet as addFriend.
    */
   final void addToFriends(String name) {
      if(null != name) {
         CacheKey key = new CacheKey(name, this.context);
         if(CacheKey.isValid(key, -305179443)) {
            if(!this.isFriendListFull((byte)-115)) {
               if(Game.localPlayer.username.equals(key)) {
                  showStatusNotice();
               } else if(this.isFriendOrSelf(key, false, 1508802041)) {
                  IndexedArchive.showMessage(name + Session2.friendExistsSuffix, -742627999);
               } else if(isIgnored(this, key, -12799260)) {
                  showNameNotice(name);
               } else {
                  Checks packet = PacketFactory.create(PacketType.FRIENDLIST_ADD, client.packetWriter.cipher, -371877826);
                  packet.buffer.writeByte(ConfigEntry.encodedLength(name, -1086988025), 1754958574);
                  packet.buffer.writeString(name, 1025393548);
                  client.packetWriter.enqueue(packet, -1744338951);
               }
            } else {
               showGenericNotice();
            }
         }
      }
   }

   /**
    * Login notice pass with the check argument tested on each step; the values that pass are those
    * above 285854056.
    */
   final void updateLoginNotices(int check) {
      try {
         for(LoginRequest request = (LoginRequest)this.friends.pendingLogins.first(); null != request; request = (LoginRequest)LinkedQueue.next(this.friends.pendingLogins)) {
            if(check <= 285854056) {
               throw new IllegalStateException();
            }
            // Uses the same five-second, whole-second cutoff as processLoginNotices.
            if(-1158084829 * request.timestamp < Minimap.currentTimeMillis((byte)-118) / 1000L - 5L) {
               if(request.world > 0) {
                  if(check <= 285854056) {
                     return;
                  }
                  CharFilterOne.addMessage(5, "", request.player + Session2.loggedInSuffix, -186822531);
               }

               if(0 == request.world) {
                  if(check <= 285854056) {
                     throw new IllegalStateException();
                  }
                  CharFilterOne.addMessage(5, "", request.player + Session2.loggedOutSuffix, -186822531);
               }

               request.unlink();
            }
         }
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrap(e, new StringBuilder().append("bi.ap(").append(')').toString());
      }
   }

   /**
    * Same ignore request flow as ignore.
    */
   final void ignorePlayer(String name) {
      if(name != null) {
         CacheKey key = new CacheKey(name, this.context);
         if(CacheKey.isValid(key, -313560184)) {
            if(!this.isIgnoreListFull(2105402469)) {
               if(Game.localPlayer.username.equals(key)) {
                  showInfoNotice();
               } else if(isIgnored(this, key, -1818009062)) {
                  sendIgnoreNotice(name);
               } else if(this.isFriendOrSelf(key, false, 1508802041)) {
                  IndexedArchive.showMessage(Session2.removeFriendFirstPrefix + name + Session2.removeFriendFirstSuffix, -1185608562);
               } else {
                  Checks packet = PacketFactory.create(PacketType.IGNORELIST_ADD, client.packetWriter.cipher, -1726234703);
                  packet.buffer.writeByte(ConfigEntry.encodedLength(name, 1597359378), 1775239010);
                  packet.buffer.writeString(name, 1185900503);
                  client.packetWriter.enqueue(packet, -1866610491);
               }
            } else {
               IndexedArchive.showMessage(Session2.ignoreListFullMessage, -761690851);
            }
         }
      }
   }

   /**
    * Same name-plus-suffix notice as sendIgnoreNotice.
    */
   static final void sendIgnoreNoticeAlt(String name) {
      IndexedArchive.showMessage(new StringBuilder(String.valueOf(name)).append(Session2.nameSuffixNotice).toString(), -592504305);
   }

   /**
    * Despite the name this tests the ignore list: true when isFull holds, or at 100 entries or
    * more with an account type other than 1.
    */
   final boolean canAddFriendAlt() {
      return !this.ignores.isFull(-101331307) && (this.ignores.size(2027825741) < 100 || client.accountType * 2006264955 == 1)?false:true;
   }

   static final void displayGenericNotice() {
      IndexedArchive.showMessage(Session2.genericNotice, -138071);
   }

   /**
    * Null key gives false; otherwise the ignore table is searched.
    */
   public static boolean isIgnoredStatic(FriendManager manager, CacheKey key) {
      if(manager == null) {
         manager.isSyncing();
      }

      if(null == key) {
         return false;
      } else {
         return EntryTable2.containsKeyStatic(manager.ignores, key, -1971735236)?true:false;
      }
   }

   /**
    * Same online test as isFriendOnline: a record with a world.
    */
   public static boolean hasOnlineFriend(FriendManager manager, CacheKey key) {
      FriendRecord record = (FriendRecord)EntryTable2.findEntryStatic(manager.friends, key, 1372944283);
      return record != null && record.hasWorld(2054033930);
   }

   /**
    * Central friend test used by every add and ignore request. Null gives false, the local player
    * gives true, otherwise the friend list decides. Any check value other than 1508802041 throws
    * once a match is found.
    */
   final boolean isFriendOrSelf(CacheKey key, boolean includeSelf, int check) {
      try {
         if(key == null) {
            return false;
         }
         // The local player matches first, so the add and ignore flows never send a request for
         // their own name.
         if(key.equals(Game.localPlayer.username)) {
            if(check != 1508802041) {
               throw new IllegalStateException();
            }
            return true;
         }
         // includeSelf is handed to hasFriend unchanged, with a fixed byte argument.
         if(this.friends.hasFriend(key, includeSelf, (byte)16)) {
            if(check != 1508802041) {
               throw new IllegalStateException();
            }
            return true;
         }
         return false;
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrap(e, new StringBuilder().append("bi.av(").append(')').toString());
      }
   }

   /**
    * Despite its name this removes from the ignore list; the steps match unignore.
    */
   public final void removeFriendByName(String name, boolean sendPacket) {
      if(null != name) {
         CacheKey key = new CacheKey(name, this.context);
         if(CacheKey.isValid(key, -655740775)) {
            // Only a real removal stamps the cycle and may send the packet.
            if(this.ignores.removeByKey(key, -1323856549)) {
               client.socialChangeCycle = 360423245 * client.cycle;
               if(sendPacket) {
                  Checks packet = PacketFactory.create(PacketType.IGNORELIST_DEL, client.packetWriter.cipher, -1556760743);
                  packet.buffer.writeByte(ConfigEntry.encodedLength(name, -1004070597), 1675971617);
                  packet.buffer.writeString(name, 1012459890);
                  client.packetWriter.enqueue(packet, -2115768061);
               }
            }

            Config.onIgnoreListChanged(876433779);
         }
      }
   }

   /**
    * Same reset as reset and clearAll.
    */
   final void clearLists() {
      this.state = 0;
      this.friends.clearEntries(-1762125025);
      this.ignores.clearEntries(1523687258);
   }

   /**
    * Same ignore removal as unignore: remove locally, stamp the cycle, optionally tell the server,
    * then run the hook.
    */
   public final void removeIgnoreByName(String name, boolean sendPacket) {
      if(null != name) {
         CacheKey key = new CacheKey(name, this.context);
         if(CacheKey.isValid(key, -2010850944)) {
            if(this.ignores.removeByKey(key, -561228171)) {
               client.socialChangeCycle = 360423245 * client.cycle;
               if(sendPacket) {
                  Checks packet = PacketFactory.create(PacketType.IGNORELIST_DEL, client.packetWriter.cipher, -1964353129);
                  packet.buffer.writeByte(ConfigEntry.encodedLength(name, -1722772757), 1658209840);
                  packet.buffer.writeString(name, 981573690);
                  client.packetWriter.enqueue(packet, -2062131009);
               }
            }

            Config.onIgnoreListChanged(774704636);
         }
      }
   }

   /**
    * Same online test, done on this instance.
    */
   final boolean hasFriendEntry(CacheKey key) {
      FriendRecord record = (FriendRecord)EntryTable2.findEntryStatic(this.friends, key, -81245570);
      return record != null && record.hasWorld(-506488966);
   }

   /**
    * Same FRIEND_SETRANK packet as sendFriendUpdate.
    */
   static final void queueFriendRank(String name, int rank) {
      Checks packet = PacketFactory.create(PacketType.FRIEND_SETRANK, client.packetWriter.cipher, 713352539);
      packet.buffer.writeByte(ConfigEntry.encodedLength(name, 1593589010) + 1, 1916889711);
      packet.buffer.writeString(name, 1207586712);
      packet.buffer.writeRankByte(rank, 464391324);
      client.packetWriter.enqueue(packet, -2044292769);
   }

   /**
    * Posts a RemovedFriend event carrying the Ignore entry found by name; sendPacket is not read
    * here. Nothing is posted when no entry matches.
    */
   public void removeIgnoreEntry(String name, boolean sendPacket) {
      Ignore ignore = (Ignore)this.getIgnores().findByName(name);
      if(ignore != null) {
         ClientHolder.instance.getCallbacks().post(new RemovedFriend(ignore));
      }
   }

   // Steps the entity's position toward its movement target over the cycles left.
   static final void updateMovement(EntityLocation entity, int check) {
      try {
         // Math.max keeps the divisor at least 1, so when the end cycle has been reached or passed
         // there is no division by zero and the whole remaining gap is closed in one step.
         int cyclesLeft = Math.max(1, entity.moveEndCycle * 1999048391 - client.cycle * -1149647067);
         int targetX = 444896960 * entity.size + 1624790400 * entity.moveTargetX;
         int targetY = -346174848 * entity.moveTargetY + 444896960 * entity.size;
         // Adds the remaining distance divided by the cycles left; integer division truncates
         // toward zero, so a small remainder may be carried into the next cycles.
         entity.fineX += (targetX - 685317211 * entity.fineX) / cyclesLeft * 802075603;
         entity.fineY += (targetY - 846066717 * entity.fineY) / cyclesLeft * 1916300853;
         // Clears the path length and takes the target orientation, so the move ends any queued
         // path steps.
         entity.pathLength = 0;
         entity.orientation = -381009005 * entity.targetOrientation;
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrap(e, new StringBuilder().append("bi.ip(").append(')').toString());
      }
   }

   /**
    * Maps a value to a log scale: natural log divided by MathConstants.logDivisor, minus 7, times
    * 256, truncated to int. A negative value makes Math.log return NaN, which the int cast turns
    * into 0.
    */
   static int logScale(int value, byte check) {
      try {
         return (int)((Math.log(value) / MathConstants.logDivisor - 7.0D) * 256.0D);
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrap(e, new StringBuilder().append("bi.bl(").append(')').toString());
      }
   }

   /**
    * Instance form of isIgnored with the same check rule: a null key gives false, a match gives
    * true, and 1485273052 throws.
    */
   final boolean containsIgnore(CacheKey key, int check) {
      try {
         if(null == key) {
            if(check == 1485273052) {
               throw new IllegalStateException();
            }
            return false;
         }
         if(EntryTable2.containsKeyStatic(this.ignores, key, -1465809871)) {
            if(check == 1485273052) {
               throw new IllegalStateException();
            }
            return true;
         }
         return false;
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrap(e, new StringBuilder().append("bi.as(").append(')').toString());
      }
   }

   /**
    * Instance version of removeIgnore: posts the removal event, removes the ignore entry, stamps
    * the change cycle, optionally sends IGNORELIST_DEL, then runs the ignore-changed hook.
    */
   public final void removeIgnoreWithNotice(String name, boolean sendPacket, int check) {
      this.removeIgnoreEntry(name, sendPacket);
      try {
         if(null == name) {
            if(check == -1161107602) {
               throw new IllegalStateException();
            }
            return;
         }
         CacheKey key = new CacheKey(name, this.context);
         if(!CacheKey.isValid(key, -618318324)) {
            if(check == -1161107602) {
               throw new IllegalStateException();
            }
            return;
         }
         // When nothing was removed, the stamp and the packet are skipped, but the hook still runs
         // for a valid name.
         if(this.ignores.removeByKey(key, -840527951)) {
            client.socialChangeCycle = 360423245 * client.cycle;
            if(sendPacket) {
               if(check == -1161107602) {
                  throw new IllegalStateException();
               }
               Checks packet = PacketFactory.create(PacketType.IGNORELIST_DEL, client.packetWriter.cipher, -1753658356);
               packet.buffer.writeByte(ConfigEntry.encodedLength(name, 1699955774), 1685707524);
               packet.buffer.writeString(name, 720853445);
               client.packetWriter.enqueue(packet, -1923429273);
            }
         }

         Config.onIgnoreListChanged(1236618343);
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrap(e, new StringBuilder().append("bi.ax(").append(')').toString());
      }
   }
}
