package unnamed;

/**
 * One animation frame: transformCount transforms, each naming a slot of the skeleton
 * (transformIndices, ascending) and its x, y and z amounts.
 */
public class AnimationFrame {
   Skeleton skeleton;
   int transformCount;
   /**
    * transformCount entries; the three translate arrays share this index.
    */
   int[] transformIndices;
   int[] translateX;
   int[] translateY;
   int[] translateZ;
}
