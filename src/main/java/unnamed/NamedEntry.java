/*
 * Holds a current and a previous Label and exposes them through the RuneLite Nameable interface.
 * They can be read as Label objects, as raw names, or as display strings that fall back to an
 * empty string when a label is absent. Ordering goes through compareTo, which casts to NamedEntry
 * and calls compareByName, so a subclass that overrides compareByName changes how sorted
 * collections order entries. setNames and initNames replace both labels and then post a
 * NameableNameChanged event through the client callbacks, while assignNames and setNameFields
 * replace them without an event.
 */
package unnamed;

import net.runelite.api.Nameable;
import net.runelite.api.events.NameableNameChanged;

public class NamedEntry implements Comparable, Nameable {
   /**
    * Current label. getName dereferences it directly, while the string getters treat null as
    * empty.
    */
   Label name;
   static final int MAX_NAME_LENGTH = 500;
   public static final int FLAG_LIMIT = 2;
   /**
    * Previous label, possibly null. In that case getPrevName returns null, whereas the string
    * forms return an empty string.
    */
   Label prevName;

   public String getPrevNameOrEmpty() {
      return this.prevName == null?"":this.prevName.toDisplayString(1291704747);
   }

   /**
    * Delegates to Label.compareWith on the two current labels. A null other or a null label throws
    * NullPointerException, rethrown through ExceptionWrapper.wrap.
    */
   public int compareByName(NamedEntry other, int check) {
      try {
         return this.name.compareWith(other.name, -32357361);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tk.at(" + ')');
      }
   }

   @Override
   public String getPrevName() {
      Label previous = this.getPrevNameRef();
      return previous == null?null:previous.getName();
   }

   @Override
   public String getName() {
      return this.getPrimaryName().getName();
   }

   /**
    * Entry point used by sorted collections. A non-NamedEntry argument fails the cast with
    * ClassCastException, which is wrapped.
    */
   @Override
   public int compareTo(Object other) {
      try {
         return this.compareByName((NamedEntry)other, 1282880775);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tk.compareTo(" + ')');
      }
   }

   public int compareToObject(Object other) {
      return this.compareByName((NamedEntry)other, -174754575);
   }

   public int compareFirstName(NamedEntry other) {
      return this.name.compareWith(other.name, -295875761);
   }

   public Label getNameRef(int check) {
      try {
         return this.name;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tk.bj(" + ')');
      }
   }

   /**
    * With a null name and check 0 or above, IllegalStateException is thrown and wrapped instead of
    * returning the empty string.
    */
   public String getNameText(byte check) {
      try {
         if(null == this.name) {
            if(check >= 0) {
               throw new IllegalStateException();
            }

            return "";
         }

         return this.name.toDisplayString(1291704747);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tk.bb(" + ')');
      }
   }

   public static String getNameStatic(NamedEntry entry) {
      return entry.prevName == null?"":entry.prevName.toDisplayString(1291704747);
   }

   /**
    * With a null prevName, check 5 throws IllegalStateException; any other check returns the empty
    * string.
    */
   public String getPrevNameText(byte check) {
      try {
         if(this.prevName == null) {
            if(check == 5) {
               throw new IllegalStateException();
            }

            return "";
         }

         return this.prevName.toDisplayString(1291704747);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tk.bn(" + ')');
      }
   }

   public static void assignNames(NamedEntry entry, Label name, Label prevName) {
      if(entry == null) {
         entry.initNamesDirect(name, name);
      } else if(null == name) {
         throw new NullPointerException();
      } else {
         entry.name = name;
         entry.prevName = prevName;
      }
   }

   public static void setNames(NamedEntry entry, Label name, Label prevName, int check) {
      if(entry == null) {
         entry.initNames(name, name, check);
      }

      try {
         // A null name leaves both fields unchanged. A check of -1197395103 or less throws
         // IllegalStateException instead of NullPointerException, and either is wrapped.
         if(null == name) {
            if(check <= -1197395103) {
               throw new IllegalStateException();
            } else {
               throw new NullPointerException();
            }
         } else {
            // Both fields are assigned before the event is posted, so listeners read the new
            // names.
            entry.name = name;
            entry.prevName = prevName;
            entry.notifyNameChanged(-1);
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tk.by(" + ')');
      }
   }

   public int compareNames(NamedEntry other) {
      return this.name.compareWith(other.name, -1691168636);
   }

   public static int readByteFromBuffer(Buffer buffer) {
      if(buffer == null) {
         buffer.reset();
      }

      return 0 - buffer.array[(buffer.offset -= 94269115) * 1421155354 - 1] & 255;
   }

   /**
    * Reports whether GameHelper.unwrap(WidgetIds.entryKey) yields a value. A non-null result that
    * is not a LoadedEntry throws ClassCastException. With a null result, a check of 37185095 or
    * less throws IllegalStateException.
    */
   public static boolean isLoaded(int check) {
      try {
         if(null == (LoadedEntry)GameHelper.unwrap(WidgetIds.entryKey)) {
            if(check <= 37185095) {
               throw new IllegalStateException();
            }

            return false;
         } else {
            return true;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tk.ab(" + ')');
      }
   }

   public String getNameString() {
      return null == this.name?"":this.name.toDisplayString(1291704747);
   }

   public String getPrevNameString() {
      return this.prevName == null?"":this.prevName.toDisplayString(1291704747);
   }

   /**
    * Posts a NameableNameChanged carrying this entry on the client's callback bus, so listeners
    * can read its current and previous names.
    */
   public void notifyNameChanged(int check) {
      NameableNameChanged changed = new NameableNameChanged(this);
      bootstrap.client.getCallbacks().post(changed);
   }

   public Label getNameHandle() {
      return this.name;
   }

   /**
    * Same null rule and assignment as assignNames, without an event.
    */
   void setNameFields(Label name, Label prevName) {
      if(null == name) {
         throw new NullPointerException();
      } else {
         this.name = name;
         this.prevName = prevName;
      }
   }

   public String getPrevNameValue() {
      return this.prevName == null?"":this.prevName.toDisplayString(1291704747);
   }

   NamedEntry() {
   }

   /**
    * Forwards to flushBase on the settings' queue; a null settings throws NullPointerException.
    */
   public static void flushQueue(ClientSettings settings) {
      settings.queue.flushBase(-1963501854);
   }

   public Label getPrimaryName() {
      return this.name;
   }

   /**
    * The first argument goes to prevName and is the one checked for null, while the second becomes
    * name unchecked. The check rule and the event follow setNames.
    */
   void initNames(Label prevName, Label name, int check) {
      try {
         if(null == prevName) {
            if(check <= -1197395103) {
               throw new IllegalStateException();
            } else {
               throw new NullPointerException();
            }
         } else {
            this.prevName = prevName;
            this.name = name;
            this.notifyNameChanged(-1);
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tk.by(" + ')');
      }
   }

   public Label getPrevNameRef() {
      return this.prevName;
   }

   public int compareName(NamedEntry other) {
      return this.name.compareWith(other.name, -1631575637);
   }

   void initNamesDirect(Label prevName, Label replacement) {
      if(null == prevName) {
         throw new NullPointerException();
      } else {
         this.prevName = prevName;
         this.prevName = replacement;
      }
   }

   public Label getPrimaryNameRef() {
      return this.name;
   }

   /** The entry's name (getNameRef under the name the comparators call). */
   Label lookup(int check) {
      return this.getNameRef(check);
   }
}
