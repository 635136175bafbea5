package unnamed;

/**
 * A config enum: a table from int keys to int or string values, with the key and value types as
 * script type characters ('s' for strings) and a default value of each kind. entryCount and
 * defaultInt hold values encoded by their callers.
 */
public class EnumDefinition {
   char keyType;
   char valueType;
   String defaultString;
   int defaultInt;
   int entryCount;
   int[] keys;
   int[] intValues;
   String[] stringValues;

   /**
    * Reads the stored form: key type and value type (one byte each), the default int (int), the
    * default string, the entry count (unsigned short), then each entry's key (int) and value (a
    * string when the value type is 's', else an int).
    */
   void decode(Buffer buffer) {
      // Types are single bytes cast to char, so 's' is compared as a character.
      this.keyType = (char) buffer.readUnsignedByte(1);
      this.valueType = (char) buffer.readUnsignedByte(1);
      this.defaultInt = buffer.readInt(1) * -520107957;
      this.defaultString = buffer.readString(1);
      int count = buffer.readUnsignedShort(1);
      // The raw count sizes the arrays; the field keeps it encoded, and size decodes it.
      this.entryCount = count * -1845641069;
      this.keys = new int[count];
      // Only the array for the value type is created; the other stays null, so readers check
      // valueType first.
      if (this.valueType == 's') {
         this.stringValues = new String[count];
      } else {
         this.intValues = new int[count];
      }

      for (int i = 0; i < count; ++i) {
         // Keys are read as ints whatever keyType says.
         this.keys[i] = buffer.readInt(1);
         if (this.valueType == 's') {
            this.stringValues[i] = buffer.readString(1);
         } else {
            this.intValues[i] = buffer.readInt(1);
         }
      }
   }

   /** The number of entries. */
   int size(byte guard) {
      return this.entryCount * 224222619;
   }
}
