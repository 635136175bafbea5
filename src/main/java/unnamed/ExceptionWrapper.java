package unnamed;

/**
 * The one exception the client's methods rethrow through: each catch adds its method tag, so the
 * message reads as the trail of methods the failure passed, innermost first.
 */
public class ExceptionWrapper extends RuntimeException {
   /**
    * Holds the whole message: the first tag, then one more tag per rethrow, separated by single
    * spaces.
    */
   String trail;

   ExceptionWrapper() {
   }

   public static ExceptionWrapper wrap(Throwable cause, String tag) {
      ExceptionWrapper wrapper;
      if(cause instanceof ExceptionWrapper) {
         wrapper = (ExceptionWrapper)cause;
         // An existing wrapper is reused, so the original cause stays and a trail reads like "a b
         // c".
         wrapper.trail = wrapper.trail + ' ' + tag;
      } else {
         wrapper = new ExceptionWrapper();
         wrapper.initCause(cause);
         wrapper.trail = tag;
      }

      return wrapper;
   }

   @Override
   public String getMessage() {
      return this.trail;
   }
}
