package unnamed;

/**
 * A definition kept in the definition table by its id (key). fallback stands for an id the table
 * does not hold.
 */
public class ObjectEntry extends LinkNode {
   /**
    * One shared instance; compare by identity to tell an id the table does not hold.
    */
   static final ObjectEntry fallback = new ObjectEntry();

   ObjectEntry() {
   }

   /** For an entry of an ObjectList: the list's file index, its flag (1 = set) and the entry's own fields. */
   int fileIndex;
   boolean flagged;
   /** The item this entry is about (unsigned short), its quantity and its price (ints). */
   int itemId;
   int quantity;
   int price;

   /** Reads one ObjectList entry: item id (unsigned short), quantity (int), price (int). */
   ObjectEntry(Buffer buffer, byte flag, int fileIndex) {
      this.fileIndex = fileIndex;
      // Any flag byte other than 1 reads as unset.
      this.flagged = flag == 1;
      this.itemId = buffer.readUnsignedShort(0);
      this.quantity = buffer.readInt(0);
      this.price = buffer.readInt(0);
   }

   /** Moves the client to the given game state (client.gameState, held * 1295816281). */
   static void setState(int state, int guard) {
      // Stored encoded; readers of client.gameState multiply it back to get the state.
      client.gameState = state * 1295816281;
   }
}
