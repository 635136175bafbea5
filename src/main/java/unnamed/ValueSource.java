/*
 * Adapts a ValueBackend for lookups by id: resolve and fetch both forward to its lookup, and
 * resolve also rewraps runtime failures.
 */
package unnamed;

import java.util.ArrayList;

public class ValueSource implements WalkValidator {
   public final ValueBackend source;

   public int resolve(int id, byte check) {
      try {
         return this.source.lookup(id, 724708289);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "uk.ab(" + ')');
      }
   }

   ValueSource(ValueBackendImpl backend) {
      this.source = backend;
   }

   public ValueSource(AbstractSlotTable table) {
      this(new ValueBackendImpl(table));
   }

   public static ArrayList getItemList(Session session) {
      return session.itemContainer.items;
   }

   /** A value kept with the source, encoded by its writers. */
   int value;

   /**
    * Returns the stored value times a fixed multiplier.
    */
   int readValue() {
      return -605792399 * this.value;
   }

   public int fetch(int id) {
      return this.source.lookup(id, -635216930);
   }
}
