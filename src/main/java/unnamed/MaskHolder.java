package unnamed;

/**
 * The mask of the group part of a packed sprite id (id >>> 4; the low 4 bits are the file), kept
 * encoded: read back with * 858143761. The plainest form consistent with its reader: groups are
 * 16-bit archive group ids, so the stored value decodes to 0xFFFF.
 */
public class MaskHolder {
   /**
    * Decode it with the multiplier before use; the raw int is not the mask.
    */
   static int mask = -956118257;
}
