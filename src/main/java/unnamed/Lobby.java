package unnamed;

/**
 * The kinds of world map layer. id is the kind byte a definition writes; typeId picks the layer
 * class (held encoded: value * -1911179643, read back * 2121519693).
 */
public class Lobby {
   /**
    * For every kind here, id and typeId are equal.
    */
   static final Lobby FIRST = new Lobby(0, 0);
   static final Lobby SECOND = new Lobby(1, 1);
   static final Lobby THIRD = new Lobby(2, 2);
   static final Lobby FOURTH = new Lobby(3, 3);
   final int id;
   final int typeId;
   /** The camera's focus point: its y in world units (held encoded, value * 807052091). */
   static int focusY;

   Lobby(int id, int typeId) {
      this.id = id;
      // Stored encoded; read back with * 2121519693.
      this.typeId = typeId * -1911179643;
   }
}
