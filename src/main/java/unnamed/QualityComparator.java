package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders the media-type weight entries of a RequestHeaders, highest weight first, so the Accept
 * header lists the preferred types before the others.
 */
public class QualityComparator implements Comparator {
   final RequestHeaders owner;

   QualityComparator(RequestHeaders owner) {
      this.owner = owner;
   }

   /**
    * Both arguments must be Map.Entry; the comparator is raw, so anything else throws
    * ClassCastException in compare.
    */
   int compareEntries(Map.Entry left, Map.Entry right) {
      return JsonContentBuilder.compareEntriesDescending(this, left, right);
   }

   @Override
   public int compare(Object left, Object right) {
      return this.compareEntries((Map.Entry)left, (Map.Entry)right);
   }
}
