package unnamed;

/**
 * The name the animation callers use for AnimationState; applySetting also sets the area
 * sound volume through it.
 */
public class DefinitionLoader extends AnimationState {
   /** Stores the area sound volume (0 to 127) in the preferences (which post it and write their file). */
   static void setLevel(int level, int guard) {
      // level is passed on as given; nothing here limits it to 0 to 127.
      ByteOption.cache.setAreaVolume(level, guard);
   }

   /** The ObjectDefinition2 of id (cached; decoded from group 32 of ResourceRequest.archive on a miss). */
   static ObjectDefinition2 load(int id, short guard) {
      // Only id reaches the lookup; guard is not passed on.
      return ObjectDefinition2.getDefinition(id);
   }
}
