package unnamed;

/** Checks the target of an option slot before it is filled. */
final class SlotValidator {
   private SlotValidator() {
   }

   /** An option needs an owner and a first argument; -1 (or any negative id) means none. */
   static boolean isValid(int ownerId, int param0, int check) {
      // Zero counts as valid for both ids, and check plays no part.
      return ownerId >= 0 && param0 >= 0;
   }
}
