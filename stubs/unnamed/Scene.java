package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for a world view's 3-D scene graph (the scene renderer is not rebuilt here): it
 * keeps, in order, each entity it is handed with where it stands, so nothing is drawn from it.
 */
public class Scene {
   /** One entity placed in the scene. */
   static final class Placed {
      final int plane;
      final int x;
      final int y;
      final int height;
      final int size;
      final Renderable entity;
      final int angle;
      final long key;
      final boolean flag;

      Placed(int plane, int x, int y, int height, int size, Renderable entity, int angle, long key, boolean flag) {
         this.plane = plane;
         this.x = x;
         this.y = y;
         this.height = height;
         this.size = size;
         this.entity = entity;
         this.angle = angle;
         this.key = key;
         this.flag = flag;
      }
   }

   final List<Placed> entities = new ArrayList<>();

   /** Adds an entity at fine position (x, y) on the plane; false when there is none to add. */
   boolean addEntity(int plane, int x, int y, int height, int size, Renderable entity, int angle, long key, boolean flag) {
      if (entity == null) {
         return false;
      }
      this.entities.add(new Placed(plane, x, y, height, size, entity, angle, key, flag));
      int tileX = x >> 7;
      int tileY = y >> 7;
      if (plane >= 0 && plane < 4 && tileX >= 0 && tileX < 104 && tileY >= 0 && tileY < 104 && this.tiles[plane][tileX][tileY] == null) {
         this.tiles[plane][tileX][tileY] = new Tile2(plane, tileX, tileY);
      }
      return true;
   }

   /** Drops the entities and actors placed for the last frame: each frame places them anew. */
   void clearFrame() {
      this.entities.clear();
      this.actors.clear();
   }

   /** The tiles by plane, tile x and tile y that something was placed on (null elsewhere). */
   final Tile2[][][] tiles = new Tile2[4][104][104];

   Tile2[][][] getTiles() {
      return this.tiles;
   }
   /**
    * One actor placed in the scene: where it stands, its key, the tile bounds (minX..maxX,
    * minY..maxY) an object model it carries covers (-1 when it carries none), and whether it was
    * playing a sequence.
    */
   static final class PlacedActor {
      final int plane;
      final int x;
      final int y;
      final int height;
      final int size;
      final Actor actor;
      final int angle;
      final long key;
      final int minX;
      final int minY;
      final int maxX;
      final int maxY;
      final boolean animated;

      PlacedActor(int plane, int x, int y, int height, int size, Actor actor, int angle, long key, int minX, int minY, int maxX, int maxY, boolean animated) {
         this.plane = plane;
         this.x = x;
         this.y = y;
         this.height = height;
         this.size = size;
         this.actor = actor;
         this.angle = angle;
         this.key = key;
         this.minX = minX;
         this.minY = minY;
         this.maxX = maxX;
         this.maxY = maxY;
         this.animated = animated;
      }
   }

   final List<PlacedActor> actors = new ArrayList<>();

   /** Adds an actor carrying an object model over the tiles minX..maxX, minY..maxY. */
   boolean addSprite(int plane, int x, int y, int height, int size, Actor actor, int angle, long key, int minX, int minY, int maxX, int maxY) {
      if (actor == null) {
         return false;
      }
      this.actors.add(new PlacedActor(plane, x, y, height, size, actor, angle, key, minX, minY, maxX, maxY, false));
      return true;
   }

   /** Adds an actor (an NPC) at fine position (x, y); moving tells whether it moves this cycle. */
   boolean addEntity(int plane, int x, int y, int height, int size, Actor actor, int angle, long key, boolean moving) {
      if (actor == null) {
         return false;
      }
      this.actors.add(new PlacedActor(plane, x, y, height, size, actor, angle, key, -1, -1, -1, -1, moving));
      return true;
   }

   /** Adds an actor at fine position (x, y); animation is the sequence it plays. */
   boolean addSpriteSimple(int plane, int x, int y, int height, int size, Actor actor, int angle, long key, AnimationState animation) {
      if (actor == null) {
         return false;
      }
      this.actors.add(new PlacedActor(plane, x, y, height, size, actor, angle, key, -1, -1, -1, -1, animation != null && animation.sequence != null));
      return true;
   }
}
