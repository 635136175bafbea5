package unnamed;

/**
 * The script key of a trigger for one group: the group in the high bits and the trigger id in the
 * low byte, the same layout as the seed keys ((-3 - seed) << 8) + id that ClientScript forms.
 */
public class GroupKeys {
   static int groupKey(int group, int id, byte guard) {
      // id must stay in 0..255, or it spills into the group bits.
      return (group << 8) + id;
   }
}
