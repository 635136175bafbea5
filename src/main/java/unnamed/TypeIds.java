package unnamed;

/** The fixed choices of a setting, in the order of the ids they are stored under. */
public class TypeIds {
   static AuthMethodType[] all(int guard) {
      // The array index is the stored id. A new array is built on every call, so a caller may
      // change it.
      return new AuthMethodType[]{AuthMethodType.FIRST, AuthMethodType.SECOND, AuthMethodType.THIRD, AuthMethodType.FOURTH, AuthMethodType.FIFTH};
   }
}
