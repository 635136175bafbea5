/*
 * Stores an x and y coordinate pair for an OptionGroup owner. Its read methods take the pair from
 * a Buffer as two unsigned shorts, x first, and its write methods emit it through one
 * StreamWriter.writePair call. Both fields are multiplied by fixed constants whenever they are
 * stored or used.
 */
package unnamed;

public class CoordinateSyncEntry extends MathUtils {

   /**
    * Set only by the read methods, which always assign it right after x.
    */
   int y;
   final OptionGroup owner;
   static final int SIZE_BYTES = 9;
   int x;
   static final int VERSION = 1;
   static int counter = 0;

   @Override
   void writeText(StreamWriter coordinateMap) {
      // writeText, writeValue and writeTextCopy share this body, so a change to the output format
      // has to be made in all three.
      StreamWriter.writePair(coordinateMap, this.x * -1680151671, this.y * -626737527, -1152531429);
   }

   @Override
   void readValue(Buffer buffer, int region) {
      try {
         // The read order, x then y, matches the argument order given to writePair, so a written
         // pair reads back into the same fields.
         this.x = buffer.readUnsignedShort((short)256) * -729220423;
         this.y = buffer.readUnsignedShort((short)256) * 238294969;
      } catch (RuntimeException e) {
         // Any runtime failure, such as a short buffer, is rethrown wrapped with this method tag
         // and no partial-state cleanup, so x may already be overwritten.
         throw ExceptionWrapper.wrap(e, "gu.ab(" + ')');
      }
   }

   public static int getCapacity(ConfigEntry configEntry) {
      return 822660215 * configEntry.minRegionX;
   }

   @Override
   void readText(Buffer buffer) {
      this.x = buffer.readUnsignedShort((short)256) * -729220423;
      this.y = buffer.readUnsignedShort((short)256) * 238294969;
   }

   @Override
   void writeValue(StreamWriter coordinateMap, int region) {
      try {
         StreamWriter.writePair(coordinateMap, this.x * -1680151671, this.y * -626737527, -1152531429);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "gu.at(" + ')');
      }
   }

   /**
    * The owner is fixed at construction and never reassigned.
    */
   CoordinateSyncEntry(OptionGroup optionGroup0) {
      this.owner = optionGroup0;
   }

   public static int getSlotCount(AmbientSoundSource ambientSoundSource) {
      return ambientSoundSource.currentX * 196834719;
   }

   @Override
   void writeTextCopy(StreamWriter coordinateMap) {
      StreamWriter.writePair(coordinateMap, this.x * -1680151671, this.y * -626737527, -1152531429);
   }
}
