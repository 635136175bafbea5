package unnamed;

/**
 * A chunk's settings: its index (held encoded, value * 758028645) and its overhead archive ids.
 * As the player sync and the menu code use this name: an NPC of a world view, an actor with its
 * NPC definition (ModelLoader), kept in WorldView.entityNodes under its slot. Int fields are kept
 * encoded by their writers (see the readers' constants).
 */
public class ChunkConfig extends EntityLocation {
   /** The NPC's definition; null until one is set. */
   ModelLoader definition;
   /** The NPC's slot in its world view (read with * -1302149883). */
   int slotIndex;
   /** The client cycle the NPC was last added to the scene on (written with * 591336467). */
   int lastCycle;
   /** Whether the NPC moves this cycle (the scene's flag for it). */
   boolean model;
   /** The combat level shown in place of the definition's (read with * 1881321705): -1 the definition's, 0 none. */
   int levelOverride;
   /** How far the NPC is drawn below the ground height, in fine units. */
   int heightOffset;
   /** The menu options (by index 0..4) hidden for this NPC, one bit each. */
   int hiddenOptions;

   /** Whether the NPC has a definition to show. */
   boolean isActive(int guard) {
      return this.definition != null;
   }

   int getHeightOffset(int guard) {
      return this.heightOffset;
   }

   /** Whether menu option index (0..4) is offered for this NPC. */
   boolean isOptionVisible(int index, short guard) {
      // For example, hiddenOptions 0b00101 hides options 0 and 2.
      return (this.hiddenOptions & 1 << index) == 0;
   }

   /** The name the menu shows for npc: that of the definition standing for it now. */
   static String getDisplayName(ChunkConfig npc, byte guard) {
      ModelLoader definition = npc.definition;
      // With transforms set, the NPC now stands for another definition. transform may give null,
      // and then the default name is shown.
      if (definition != null && definition.transforms != null) {
         definition = definition.transform(guard);
      }
      return definition == null ? Session2.defaultName : definition.name;
   }

   /**
    * One coordinate delta of a world entity update: the two bits of mask at shift give its size
    * (0 none, 1 a signed byte, 2 a signed short, 3 an int).
    */
   static int readDelta(Input buffer, byte mask, int shift, short guard) {
      // Two bits per delta. For example, mask 0b00001100 at shift 2 gives 3, an int.
      switch (mask >> shift & 3) {
         case 1:
            return buffer.readByte(-2034544526);
         case 2:
            // Casting the unsigned short to short restores the sign: 0xFFFE gives -2.
            return (short) buffer.readUnsignedShort(1);
         case 3:
            return buffer.readInt(-278370071);
         // Size 0 reads nothing, so the buffer offset stays where it was.
         default:
            return 0;
      }
   }

   int index;
   int[] overheadArchiveIds;

   int[] getOverheadArchiveIds() {
      return this.overheadArchiveIds;
   }

   /** A new vector (from Vec3Factory's pool) with the same x, y and z as base. */
   static Canvas copyOf(Canvas base, int guard) {
      // base is left unchanged, so the copy and base can be changed or released separately.
      return Vec3Factory.create(base.x, base.y, base.z, guard);
   }
}
