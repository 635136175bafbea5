package unnamed;

/**
 * A scene object that can cover several tiles: the scene tiles of its south-west (minimum) and
 * north-east (maximum) corners.
 */
public abstract class SceneGameObject implements net.runelite.api.GameObject {
   /**
    * The getters below return these values unchanged; nothing here checks min against max.
    */
   int minSceneX;
   int minSceneY;
   int maxSceneX;
   int maxSceneY;

   /** Scene x of its east-most tiles. */
   int sj() {
      return this.maxSceneX;
   }

   /** Scene x of its west-most tiles. */
   int wg() {
      return this.minSceneX;
   }

   /** Scene y of its north-most tiles. */
   int lc() {
      return this.maxSceneY;
   }

   /** Scene y of its south-most tiles. */
   int we() {
      return this.minSceneY;
   }
}
