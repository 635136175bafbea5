package unnamed;

/**
 * Picks a fixed kind by the id the stream writes for it: the id is its place in the choices the
 * caller lists (e.g. 0 SLOW, 1 NORMAL, 2 FAST, 3 INSTANT); null when no choice has it.
 */
public class EnumUtils {
   static Object forId(Object[] choices, int id, byte check) {
      // check passes through unchanged.
      return HandleRegistry.lookup(choices, id, check);
   }

   /** The same lookup under the name the world-entity update uses. */
   static Object forIndex(Object[] choices, int id, byte check) {
      return forId(choices, id, check);
   }

   /** The config archive the world entity definitions are read from (group 72). */
   static Archive configArchive;

   /**
    * The choice written under id: the choices are listed in id order (ViewMode.all, the
    * NoiseGenerator kinds), so it is the one at place id; null when none has it.
    */
   static Object findById(Object[] choices, int id, byte check) {
      // The choices must be listed in id order, because the id is taken as the place in the array.
      return forId(choices, id, check);
   }
}
