/*
 * Clears two shared caches, GameHelper.cache and Archive2.cache, through two separate static
 * methods, so either can be cleared alone. A RuntimeException from a clear is rethrown after
 * ExceptionWrapper wraps it with a short tag.
 */
package unnamed;

public class ArchiveFlusher implements Flushable {
   static final int BUFFER_SIZE = 24;
   public static final int TIMEOUT_MS = 67;
   static final int STATE_FLAG = 1;

   public static void flushCaches(byte check) {
      try {
         GameHelper.cache.clear();
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "fb.ab(" + ')');
      }
   }

   public static void flushArchives(int check) {
      try {
         Archive2.cache.clear();
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "fb.ag(" + ')');
      }
   }
}
