package unnamed;

import java.net.URL;

import net.runelite.api.ChatMessageType;
import net.runelite.api.MessageNode;

public class ChatMessage extends ListNode2 implements MessageNode {
   /** The height of the script engine's string stack (ScriptStacks.stringStack), encoded by its callers. */
   static int stringStackSize;
   int messageId;
   int cycle;
   int typeId;
   String name;
   CacheKey nameText;
   String sender;
   String value;
   Modes state;
   Modes secondaryState;
   static int sharedCounter;
   static SharedResource sharedResource;

   public int timestamp = (int) (System.currentTimeMillis() / 1000L);

   public String runeLiteFormatMessage;

   ChatMessage(int type, String name, String sender, String value) {
      this.state = TriBool.UNKNOWN;
      this.secondaryState = TriBool.UNKNOWN;
      populate(this, type, name, sender, value, (byte) 24);
   }

   void clearSecondaryState(int check) {
      try {
         this.secondaryState = TriBool.UNKNOWN;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "bx.ah()");
      }
   }

   public void setupNameText(int type, String rawName, String sender, String text) {
      this.runeLiteFormatMessage = null;
      this.timestamp = (int) (System.currentTimeMillis() / 1000L);
      if(rawName != null) {
         int pos = rawName.lastIndexOf('>');
         if(pos != -1) {
            nameText = new CacheKey(rawName.substring(pos + 1), Easing.current);
         }
      }

   }

   @Override
   public int getId() {
      return this.messageId * 174735711;
   }

   @Override
   public ChatMessageType getType() {
      ChatMessageType type = ChatMessageType.of(this.typeId * -1910973529);
      if (type == ChatMessageType.CLAN_CHAT) {
         if ((this.value != null && this.value.startsWith("|"))) {
            return ChatMessageType.CLAN_GIM_CHAT;
         }
      } else if (type == ChatMessageType.CLAN_MESSAGE) {
         if ((this.value != null && this.value.startsWith("|"))) {
            return ChatMessageType.CLAN_GIM_MESSAGE;
         }
      }

      return type;
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public void setName(String newName) {
      if (newName == null) {
         throw new NullPointerException();
      } else {
         this.name = newName;

         int pos = name.lastIndexOf('>');
         if(pos != -1) {
            newName = name.substring(pos + 1);
         }

         nameText = new CacheKey(newName, Easing.current);
      }
   }

   @Override
   public int getTimestamp() {
      return this.timestamp;
   }

   @Override
   public void setTimestamp(int timestamp) {
      this.timestamp = timestamp;
   }

   @Override
   public String getSender() {
      return this.sender;
   }

   @Override
   public void setSender(String sender) {
      this.sender = sender;
   }

   @Override
   public String getValue() {
      // a leading '|' marks a group clan message; hide it from callers
      if(this.value != null && this.value.startsWith("|")) {
         ChatMessageType type = ChatMessageType.of(typeId * -1910973529);
         if(type == ChatMessageType.CLAN_CHAT) {
            return this.value.substring(1);
         }

         if(type == ChatMessageType.CLAN_MESSAGE) {
            return this.value.substring(1);
         }
      }

      return this.value;
   }

   @Override
   public void setValue(String newValue) {
      ChatMessageType type = ChatMessageType.of(typeId * -1910973529);
      if(type == ChatMessageType.CLAN_CHAT || type == ChatMessageType.CLAN_MESSAGE) {
         if(this.value != null && this.value.startsWith("|")) {
            newValue = "|" + newValue; // add | back on
         }
      }

      this.value = newValue;
   }

   final boolean checkState() {
      if (this.state == TriBool.UNKNOWN) {
         this.updateState(1899963674);
      }

      return this.state == TriBool.TRUE;
   }

   final boolean isStateTrue() {
      if (this.state == TriBool.UNKNOWN) {
         this.updateState(1821220898);
      }

      return this.state == TriBool.TRUE;
   }

   final boolean ensureLoaded(byte check) {
      try {
         if(TriBool.UNKNOWN == this.state) {
            if (check == 1) {
               throw new IllegalStateException();
            }

            this.updateState(1899963674);
         }

         return this.state == TriBool.TRUE;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "bx.af()");
      }
   }

   final boolean hasPrimaryMatch() {
      if (this.state == TriBool.UNKNOWN) {
         this.updateState(1922227787);
      }

      return this.state == TriBool.TRUE;
   }

   public static boolean checkSecondaryReady(ChatMessage message, byte check) {
      if(message == null) {
         return message.ensureLoaded(check);
      }

      try {
         if(TriBool.UNKNOWN == message.secondaryState) {
            if (check == 1) {
               throw new IllegalStateException();
            }

            message.refreshSecondaryState((byte) 30);
         }

         return message.secondaryState == TriBool.TRUE;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "bx.af()");
      }
   }

   void refreshSecondaryState(byte check) {
      try {
         Modes result;
         if (NameLists.contains(SocialState.current.secondaryList, this.nameText, -2137337895)) {
            if (check != 30) {
               throw new IllegalStateException();
            }

            result = TriBool.TRUE;
         } else {
            result = TriBool.FALSE;
         }

         this.secondaryState = result;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "bx.ae()");
      }
   }

   final boolean ensureSecondaryLoadedAlt() {
      if(TriBool.UNKNOWN == this.secondaryState) {
         this.refreshSecondaryState((byte) 30);
      }

      return this.secondaryState == TriBool.TRUE;
   }

   public static char toChar(byte raw, int check) {
      try {
         int code = raw & 255;
         if (0 == code) {
            if (check != -721417004) {
               throw new IllegalStateException();
            }

            throw new IllegalArgumentException("" + Integer.toString(code, 16));
         } else {
            if (code >= 128) {
               if (check != -721417004) {
                  throw new IllegalStateException();
               }

               if (code < 160) {
                  if (check != -721417004) {
                     throw new IllegalStateException();
                  }

                  char mapped = CodePage.highChars[code - 128];
                  if ('\u0000' == mapped) {
                     if (check != -721417004) {
                        throw new IllegalStateException();
                     }

                     mapped = '?';
                  }

                  code = mapped;
               }
            }

            return (char)code;
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "bx.ah()");
      }
   }

   void refreshStateAlt() {
      this.state = NameLists.contains(SocialState.current.primaryList, this.nameText, -1536488299) ? TriBool.TRUE : TriBool.FALSE;
   }

   static final void addToChat(int index, String label, String detail, int param0, int param1, int param2, int param3, int param4, int ownerId, byte check) {
      try {
         if (client.inputBlocked) {
            return;
         }

         if (!SlotValidator.isValid(ownerId, param0, -1239488808)) {
            if (check >= 8) {
               return;
            }

            return;
         }

         if (index >= 0) {
            if (check >= 8) {
               return;
            }

            if (index < client.slotHolder.slots.length) {
               if (null == client.slotHolder.slots[index]) {
                  if (check >= 8) {
                     throw new IllegalStateException();
                  }

                  client.slotHolder.slots[index] = new OptionSlot(false);
               }

               client.slotHolder.slots[index].set(label, detail, param0, param1, param2, param3, param4, false, ownerId, -1754840576);
               return;
            }

            if (check >= 8) {
               throw new IllegalStateException();
            }
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "bx.mb()");
      }
   }

   void refreshSecondary() {
      this.secondaryState = NameLists.contains(SocialState.current.secondaryList, this.nameText, -1722086162) ? TriBool.TRUE : TriBool.FALSE;
   }

   void initialize(int type, String name, String sender, String value) {
      this.messageId = ((IdCounter.value += 1404715869) * 1621305589 - 1) * 314202783;
      this.cycle = client.cycle * 1761545411;
      this.typeId = type * -1642980329;
      this.name = name;
      this.updateNameText(-1534906655);
      this.sender = sender;
      this.value = value;
      this.resetState((byte) 108);
      this.clearSecondaryState(943293545);
   }

   void clearState() {
      this.state = TriBool.UNKNOWN;
   }

   void resetState(byte check) {
      try {
         this.state = TriBool.UNKNOWN;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "bx.at()");
      }
   }

   void clearSecondary() {
      this.secondaryState = TriBool.UNKNOWN;
   }

   void refreshState() {
      this.state = NameLists.contains(SocialState.current.primaryList, this.nameText, -1581350279) ? TriBool.TRUE : TriBool.FALSE;
   }

   void reset(int type, String name, String sender, String value) {
      this.messageId = ((IdCounter.value += 1404715869) * 1621305589 - 1) * 314202783;
      this.cycle = client.cycle * 1761545411;
      this.typeId = type * -1642980329;
      this.name = name;
      this.updateNameText(-1534906655);
      this.sender = sender;
      this.value = value;
      this.resetState((byte) 69);
      this.clearSecondaryState(943293545);
   }

   void reassign(int type, String name, String sender, String value) {
      this.messageId = ((IdCounter.value -= 888968165) * 509601426 - 1) * 402899696;
      this.cycle = client.cycle * 1761545411;
      this.typeId = type * -1642980329;
      this.name = name;
      this.updateNameText(-1534906655);
      this.sender = sender;
      this.value = value;
      this.resetState((byte) 54);
      this.clearSecondaryState(943293545);
   }

   final void updateNameText(int check) {
      try {
         if (null != this.name) {
            if (check != -1534906655) {
               throw new IllegalStateException();
            }

            this.nameText = new CacheKey(DigestSource.formatName(this.name, 736358507), Easing.current);
         } else {
            this.nameText = null;
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "bx.aq()");
      }

   }

   final boolean isReady(byte check) {
      try {
         if(this.state == TriBool.UNKNOWN) {
            if (check >= 0) {
               throw new IllegalStateException();
            }

            this.updateState(1828899815);
         }

         boolean ready;
         if (this.state == TriBool.TRUE) {
            if (check >= 0) {
               throw new IllegalStateException();
            }

            ready = true;
         } else {
            ready = false;
         }

         return ready;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "bx.ag()");
      }
   }

   void updateState(int check) {
      try {
         Modes result;
         if (NameLists.contains(SocialState.current.primaryList, this.nameText, -901074287)) {
            if (check <= 1468975890) {
               throw new IllegalStateException();
            }

            result = TriBool.TRUE;
         } else {
            result = TriBool.FALSE;
         }

         this.state = result;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "bx.aj()");
      }
   }

   void initFromArgs(int type, String sender, String name, String value, byte check) {
      try {
         this.messageId = ((IdCounter.value += 1404715869) * 1621305589 - 1) * 314202783;
         this.typeId = client.cycle * 1761545411;
         this.messageId = type * -1642980329;
         this.sender = sender;
         this.updateNameText(-1534906655);
         this.name = name;
         this.name = value;
         this.resetState((byte) 22);
         this.updateState(943293545);
         this.setupNameText(type, sender, name, value);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "bx.ab()");
      }
   }

   @Override
   public void setRuneLiteFormatMessage(String msg) {
      runeLiteFormatMessage = msg;
   }

   @Override
   public String getRuneLiteFormatMessage() {
      return runeLiteFormatMessage;
   }


   public static void updateNameFormatted(ChatMessage message) {
      if(null != message.name) {
         message.nameText = new CacheKey(DigestSource.formatName(message.name, -585561350), Easing.current);
      } else {
         message.nameText = null;
      }

   }

   public static void refreshNameFormatted(ChatMessage message) {
      if (message == null) {
         message.getValue();
      }

      if(null != message.name) {
         message.nameText = new CacheKey(DigestSource.formatName(message.name, 1394139212), Easing.current);
      } else {
         message.nameText = null;
      }

   }

   public static void refreshStateFor(ChatMessage message) {
      message.state = NameLists.contains(SocialState.current.primaryList, message.nameText, -1951173679) ? TriBool.TRUE : TriBool.FALSE;
   }

   public static void populate(ChatMessage message, int type, String name, String sender, String value, byte check) {
      if (message == null) {
         message.initFromArgs(type, name, name, name, check);
      } else {
         try {
            message.messageId = ((IdCounter.value += 1404715869) * 1621305589 - 1) * 314202783;
            message.cycle = client.cycle * 1761545411;
            message.typeId = type * -1642980329;
            message.name = name;
            message.updateNameText(-1534906655);
            message.sender = sender;
            message.value = value;
            message.resetState((byte) 22);
            message.clearSecondaryState(943293545);
            message.setupNameText(type, name, sender, value);
         } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "bx.ab()");
         }
      }
   }

   public static void reinitialize(ChatMessage message, int type, String name, String sender, String value) {
      if (message == null) {
         message.clearSecondary();
      } else {
         message.messageId = ((IdCounter.value += 1404715869) * 1621305589 - 1) * 314202783;
         message.cycle = client.cycle * 1761545411;
         message.typeId = type * -1642980329;
         message.name = name;
         message.updateNameText(-1534906655);
         message.sender = sender;
         message.value = value;
         message.resetState((byte) 44);
         message.clearSecondaryState(943293545);
      }
   }

   // Starts the download on the first call, then parses and sorts the entries once it has completed
   static boolean loadEntries(int check) {
      try {
         try {
            if (RemoteEntryLoader.pending == null) {
               if (check != 1761975769) {
                  throw new IllegalStateException();
               }

               RemoteEntryLoader.pending = HttpSupport.loader.queueRequestWith(new URL(UrlConfig.entryListUrl), -1750629389);
               return false;
            } else if (!RemoteEntryLoader.pending.isDone(-1685533273)) {
               return false;
            } else {
               if (check != 1761975769) {
                  throw new IllegalStateException();
               }

               byte[] data = RemoteEntryLoader.pending.getData(514983085);
               Buffer buffer = new Buffer(data);
               buffer.readInt((short)256);
               // read whole before it replaces the list: a damaged one leaves the previous list
               int count = buffer.readUnsignedShort((short)13257);
               RemoteEntry[] entries = new RemoteEntry[count];

               for(int index = 0; index < count; ++index) {
                  if (check != 1761975769) {
                     throw new IllegalStateException();
                  }

                  RemoteEntry entry = entries[index] = new RemoteEntry();
                  entry.id = (buffer.readUnsignedShort((short)-13397) * 1442756315);
                  entry.flags = buffer.readInt((short)256) * -541250525;
                  entry.host = buffer.readString(-1840837174);
                  entry.label = buffer.readString(545632152);
                  entry.region = buffer.readUnsignedByte(1604762859) * 1240590889;
                  entry.load = Buffer.readShort(buffer, -4234132) * -319646005;
                  entry.postLoad(-1);
                  entry.index = -1145686891 * index;
               }

               EntrySorter.sort(entries, 0, entries.length - 1, RemoteEntry.sortPrimary, RemoteEntry.sortSecondary, 739481687);
               RemoteEntry.entryCount = count * 1920998041;
               RemoteEntry.entries = entries;
               RemoteEntryLoader.pending = null;
               return true;
            }
         } catch (Exception e) {
            e.printStackTrace();
            RemoteEntryLoader.pending = null;
            return false;
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "bx.ab()");
      }
   }

   // Drops nodes that have been superseded and returns the current one if it has not expired yet
   public static TimedNode findCurrent(TimedQueue queue, int time) {
      TimedNode current = (TimedNode)NodeLists.first(queue.nodes);
      if (null != current && current.startTime * 1651826108 <= time) {
         TimedNode next;
         for(next = (TimedNode)queue.nodes.nextCursor(); null != next && next.startTime * -1925944051 <= time; next = (TimedNode)queue.nodes.nextCursor()) {
            current.unlink();
            current = next;
         }

         if (current.startTime * -1054045490 + 1245082597 * current.duration + 1480998725 * queue.timing.delay > time) {
            return current;
         } else {
            current.unlink();
            return null;
         }
      } else {
         return null;
      }
   }
}
