package unnamed;

/**
 * A clan's settings: one row per member in parallel arrays (name, rank, join day as an offset in
 * days), filled when the settings are decoded.
 */
public class StreamWriter {
   String[] names;
   byte[] ranks;
   int[] joinDays;

   public String[] getNames() {
      return this.names;
   }

   public byte[] getRanks() {
      return this.ranks;
   }
}
