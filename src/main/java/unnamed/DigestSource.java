package unnamed;

import java.security.MessageDigest;

/** A source of message digests for hashing downloaded data. */
public abstract class DigestSource {
   abstract MessageDigest createDigest();

   /**
    * A chat name as the name lists key it: the text after the last '>', so leading icon and
    * colour tags are dropped ("<i0=1>Name" gives "Name").
    */
   static String formatName(String name, int check) {
      // lastIndexOf, not indexOf, so several tags in a row are all dropped; a name ending in '>'
      // yields nothing after it.
      int pos = name.lastIndexOf('>');
      return pos == -1 ? name : name.substring(pos + 1);
   }
}
