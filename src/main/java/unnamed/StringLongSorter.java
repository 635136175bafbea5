package unnamed;

/**
 * One change to a clan channel (ClanChannelData): read from a Buffer, then applied to the
 * channel. Each kind of change reads and applies its own fields; the other forms of the read and
 * the apply hand on to those two unless a kind has its own.
 */
public abstract class StringLongSorter {
   /** Applies this change to the channel; check is the callers' guard. */
   abstract void writeFlags(ClanChannelData channel, int check);

   /**
    * Each of these forms passes check 0 on. A kind with its own behaviour overrides the form it
    * needs.
    */
   void writeDefaultFlags(ClanChannelData channel) {
      this.writeFlags(channel, 0);
   }

   void writeAltFlags(ClanChannelData channel) {
      this.writeFlags(channel, 0);
   }

   void writeAltFlagsB(ClanChannelData channel) {
      this.writeFlags(channel, 0);
   }

   void writeExtraFlags(ClanChannelData channel) {
      this.writeFlags(channel, 0);
   }

   /** Reads this change's fields; check is the callers' guard. */
   abstract void readFlags(Buffer buffer, int check);

   /**
    * Both read forms pass check 0 on and read exactly what readFlags reads.
    */
   void readFlagsFromStream(Buffer buffer) {
      this.readFlags(buffer, 0);
   }

   void readExtraFlags(Buffer buffer) {
      this.readFlags(buffer, 0);
   }
}
