package unnamed;

/**
 * One change to a clan channel (ClanChannelData): read from a Buffer, then applied to the
 * channel. Each kind of change reads and applies its own fields.
 */
public abstract class StringLongSorter {
   /** Applies this change to the channel; check is the callers' guard. */
   abstract void writeFlags(ClanChannelData channel, int check);

   abstract void writeDefaultFlags(ClanChannelData channel);

   abstract void writeAltFlags(ClanChannelData channel);

   abstract void writeAltFlagsB(ClanChannelData channel);

   abstract void writeExtraFlags(ClanChannelData channel);

   /** Reads this change's fields; check is the callers' guard. */
   abstract void readFlags(Buffer buffer, int check);

   abstract void readFlagsFromStream(Buffer buffer);

   abstract void readExtraFlags(Buffer buffer);
}
