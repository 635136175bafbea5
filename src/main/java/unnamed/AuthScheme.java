/*
 * Defines label-carrying scheme constants whose accessors all return the same label string, plus
 * static helpers that list five AuthMethodType values and return a fixed code.
 */
package unnamed;

public class AuthScheme {
   static final AuthScheme BASIC = new AuthScheme("Basic");
   static final int PART_COUNT = 4;
   static final int DEFAULT_LENGTH = 24;
   static String cachedHeader;
   final String label;
   static final AuthScheme BEARER = new AuthScheme("Bearer");

   String getLabel() {
      return this.label;
   }

   /**
    * Gives the same label as getLabel; any RuntimeException leaves through ErrorWrapper.wrap with
    * a method tag.
    */
   String getLabelFor(int guard) {
      try {
         return this.label;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "se.ab(" + ')');
      }
   }

   /** The scheme's name as written before the credentials; the label getLabelFor gives. */
   String schemeName(int guard) {
      return this.getLabelFor(guard);
   }

   String getPrefix() {
      return this.label;
   }

   String getSuffix() {
      return this.label;
   }

   AuthScheme(String label) {
      this.label = label;
   }

   /**
    * Builds a new array on each call, so changing a result does not affect later calls; the order
    * runs FIRST to FIFTH.
    */
   static AuthMethodType[] values(int guard) {
      try {
         return new AuthMethodType[]{AuthMethodType.FIRST, AuthMethodType.SECOND, AuthMethodType.THIRD, AuthMethodType.FOURTH, AuthMethodType.FIFTH};
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "se.ah(" + ')');
      }
   }

   /**
    * Returns 2 for any arguments.
    */
   static int pickCode(int code, ClientScript script, boolean flag, int guard) {
      try {
         return 2;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "se.ce(" + ')');
      }
   }
}
