package unnamed;

/**
 * A player name as shown (text) with its normalized form, the form names are matched and ordered
 * by: surrounding blanks dropped, each run of spaces, underscores or no-break spaces turned into
 * one space, letters in lower case. A name with nothing left has no normalized form and is not
 * valid. Two labels are equal when they have the same normalized form.
 */
public class Label {
   final String text;
   final String normalized;

   /**
    * The name rules are those of the session the name was read in.
    */
   public Label(String text, Session4 rules) {
      this.text = text;
      this.normalized = normalizeName(text);
   }

   /**
    * A name read without a session: the rules play no part in the normalized form.
    */
   public Label(String text) {
      this(text, null);
   }

   static String normalizeName(String text) {
      if (text == null) {
         return null;
      }

      StringBuilder out = new StringBuilder(text.length());
      boolean gap = false;
      for (int i = 0; i < text.length(); ++i) {
         char c = text.charAt(i);
         // Any Java whitespace also counts as a gap, not only the characters listed.
         if (c == ' ' || c == '_' || c == '\u00a0' || Character.isWhitespace(c)) {
            // A gap counts only after something has been written, and a space is written only
            // before the next character. So leading and trailing blanks vanish: "  Foo__Bar "
            // gives "foo bar".
            gap = out.length() > 0;
         } else {
            if (gap) {
               out.append(' ');
               gap = false;
            }

            out.append(Character.toLowerCase(c));
         }
      }

      // An empty result becomes null, so a blank name is invalid and equals no other label.
      return out.length() == 0 ? null : out.toString();
   }

   /**
    * True when the label has a normalized form; a null label is not valid.
    */
   public static boolean isValid(Label label, int check) {
      return label != null && label.normalized != null;
   }

   public String getName() {
      return this.text;
   }

   /** The name as shown, as the login notices join it to their text. */
   @Override
   public String toString() {
      return this.text;
   }

   public String toDisplayString(int check) {
      return this.text;
   }

   /** The name as shown (the name the clan member readers call toDisplayString by). */
   public String getName(int check) {
      return this.toDisplayString(check);
   }

   /** The normalized form, or null when the name has none. */
   public String normalize() {
      return this.normalized;
   }

   public String getNormalizedName(int check) {
      return this.normalize();
   }

   /**
    * Orders by normalized form; both labels must be valid.
    */
   public int compareWith(Label other, int check) {
      // Throws NullPointerException when either label has no normalized form.
      return this.normalized.compareTo(other.normalized);
   }

   @Override
   public boolean equals(Object other) {
      if (!(other instanceof Label)) {
         return false;
      }

      // names with no normalized form are equal to none but themselves
      Label label = (Label) other;
      return this == label || this.normalized != null && this.normalized.equals(label.normalized);
   }


   @Override
   public int hashCode() {
      // Invalid labels all hash to 0. This stays consistent with equals, which makes each of them
      // equal only to itself.
      return this.normalized == null ? 0 : this.normalized.hashCode();
   }
}
