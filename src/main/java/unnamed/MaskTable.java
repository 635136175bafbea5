package unnamed;

/**
 * Direction flags per rotation step: masks[0] is for no rotation, masks[1 + step / 128] for each
 * of the 16 steps of 128 in a 2048-unit turn (filled by Bounds2.initMasks).
 */
public class MaskTable {
   /**
    * 17 entries: one for no rotation plus the 16 steps. All are zero until initMasks runs.
    */
   static final int[] masks = new int[17];
}
