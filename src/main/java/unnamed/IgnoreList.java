package unnamed;

/**
 * The ignore list: a name table of PrioritizedName entries capped at 400, the counterpart of
 * FriendList on the ignore side.
 */
public class IgnoreList extends EntryTable2 {
   /**
    * The session's name rules play no part in the table itself; the manager builds the keys.
    */
   public IgnoreList(Session4 owner) {
      super(400);
   }

   @Override
   NamedEntry createEntry(int guard) {
      return new PrioritizedName();
   }

   @Override
   NamedEntry[] createArray(int size, byte guard) {
      return new PrioritizedName[size];
   }

   @Override
   NamedEntry createSpare() {
      return new PrioritizedName();
   }

   @Override
   NamedEntry createFirst() {
      return new PrioritizedName();
   }

   @Override
   NamedEntry createLast() {
      return new PrioritizedName();
   }

   @Override
   NamedEntry createNext() {
      return new PrioritizedName();
   }

   @Override
   NamedEntry[] createKeyArray(int size) {
      return new PrioritizedName[size];
   }

   @Override
   NamedEntry[] createEntryArray(int size) {
      return new PrioritizedName[size];
   }

   @Override
   NamedEntry createSpareEntry() {
      return new PrioritizedName();
   }
}
