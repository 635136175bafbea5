package unnamed;

/** Writes ints as text in a given radix. */
public class IntFormatter {
   /**
    * The digits of value in the radix; when grouped, a comma stands between each group of three
    * digits counted from the right (1234567 gives "1,234,567").
    */
   static String format(int value, int radix, boolean grouped, int guard) {
      String digits = Integer.toString(value, radix);
      if (!grouped) {
         return digits;
      }
      // The sign is split off so no comma follows it: -1234 gives -1,234.
      boolean negative = digits.startsWith("-");
      String body = negative ? digits.substring(1) : digits;
      StringBuilder out = new StringBuilder();
      for (int i = 0; i < body.length(); i++) {
         // Grouping counts digits, so other radixes are grouped by three as well.
         if (i > 0 && (body.length() - i) % 3 == 0) {
            out.append(',');
         }
         out.append(body.charAt(i));
      }
      return negative ? "-" + out : out.toString();
   }

   /** The table key of a negative entity group (group -1 is key 0): a player's index. */
   static int negativeKey(int group, int guard) {
      // Group -1 gives key 0 and -5 gives key 4.
      return -group - 1;
   }
}
