package unnamed;

/** Ground heights under entities of a world view. */
public class Tiles {
   /**
    * The ground height under an entity at fine (x, y) on the plane whose footprint is size fine
    * units across: the mean of the heights at the footprint's four corners (the point itself when
    * size is 0).
    */
   static int heightAt(WorldView view, int x, int y, int plane, int size, byte guard) {
      // size / 2 truncates, so size 3 samples corners 1 unit out, not 1.5. The sum of four heights
      // divided by 4 also truncates toward zero.
      int half = size / 2;
      return (Effects.heightAt(view, x - half, y - half, plane, 0) + Effects.heightAt(view, x + half, y - half, plane, 0)
         + Effects.heightAt(view, x - half, y + half, plane, 0) + Effects.heightAt(view, x + half, y + half, plane, 0)) / 4;
   }
}
