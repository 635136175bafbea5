package unnamed;

/**
 * A clan-settings delta: the changes (see MathUtils) read from the server's packet, each naming
 * this group its owner, applied in order to the settings (StreamWriter).
 */
public class OptionGroup {
   final java.util.List<MathUtils> changes = new java.util.ArrayList<>();

   /**
    * Reads changes until the buffer offset reaches end: each a kind byte (1: a member added,
    * StringOption; 2: a member's rank, ByteOption; 3: a member's join day, CoordinateSyncEntry;
    * 4: a member removed, WidgetScriptOps), then its fields.
    */
   void read(Buffer buffer, int end) {
      // The offset is kept encoded and is decoded by this multiplier before it is compared with
      // end.
      while (buffer.offset * 140499425 < end) {
         int kind = buffer.readUnsignedByte(0);
         MathUtils change = kind == 1 ? new StringOption(this) : kind == 2 ? new ByteOption(this)
            : kind == 3 ? new CoordinateSyncEntry(this) : kind == 4 ? new WidgetScriptOps(this) : null;
         if (change == null) {
            // An unknown kind stops the read, because its field length cannot be known.
            throw new IllegalStateException("clan settings change kind " + kind);
         }
         // Each change reads its own fields, so the next kind byte follows directly.
         change.readValue(buffer, 1617570889);
         this.changes.add(change);
      }
   }

   void apply(StreamWriter settings) {
      for (MathUtils change : this.changes) {
         // Applied in read order, so a member added earlier in the delta is there for later
         // changes.
         change.writeValue(settings, 0);
      }
   }
}
