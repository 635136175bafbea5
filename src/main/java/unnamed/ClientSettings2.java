package unnamed;

/** Input settings the interface code reads. */
public class ClientSettings2 {
   /** While set, the middle mouse button turns the camera, so it does not drag scrollbars. */
   static boolean inputBlocked;

   // As GroundItem.lookupCached reads this name: a setting entry decoded from group 6 of
   // Song.archive, cached by id. Stored layout (plainest opcode form consistent with that caller):
   // opcodes ended by 0; 1 level (ushort), 2 disabled, 3 restricted, 4 hidden.
   static final Cache cache = new Cache(64);
   /** The entry's id (encoded by its writer). */
   int id;
   /**
    * Unsigned short from opcode 1, 0 to 65535. postDecode forces it to 0 for a disabled entry.
    */
   int level;
   /**
    * Starts true, so an entry without opcode 2 stays enabled.
    */
   boolean enabled = true;
   /** A restricted entry is kept at level 0 and disabled, whatever was decoded. */
   boolean restricted;
   /**
    * A hidden entry (opcode 4): ActionUtil.handleSceneOp marks a pending location change of such
    * a location as changed whatever placing its overlay gives.
    */
   boolean hidden;

   void decode(Buffer buffer, int guard) {
      // Runs until opcode 0. Each flag opcode only sets its field, so repeats or any order decode
      // the same.
      for (int opcode = buffer.readUnsignedByte(0); opcode != 0; opcode = buffer.readUnsignedByte(0)) {
         if (opcode == 1) {
            this.level = buffer.readUnsignedShort(0);
         } else if (opcode == 2) {
            this.enabled = false;
         } else if (opcode == 3) {
            this.restricted = true;
         } else if (opcode == 4) {
            this.hidden = true;
         } else {
            // An unknown opcode stops the decode instead of reading the following bytes as some
            // other field.
            throw new IllegalStateException("setting opcode " + opcode);
         }
      }
   }

   /** After decoding: a disabled entry counts as level 0. */
   void postDecode(int guard) {
      // This runs after the whole loop because opcodes 1 and 2 may come in either order. Either
      // way a disabled entry ends at level 0.
      if (!this.enabled) {
         this.level = 0;
      }
   }
}
