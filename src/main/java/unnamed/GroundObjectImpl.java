/*
 * Represents an object placed on a scene tile and answers the client API's questions about its
 * position, identity and drawing. Coordinates, height, config and hash are written through setters
 * and read through getters, and each of these applies a fixed multiplier with int or long
 * wraparound. The geometry methods pass getX, getY, getZ and the render model to Perspective
 * helpers along with the shared AppBootstrap.fq. getId and getHashPlane unpack bit fields of the
 * hash.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Shape;

import net.runelite.api.GameObject;
import net.runelite.api.GroundObject;
import net.runelite.api.Perspective;
import net.runelite.api.Point;
import net.runelite.api.TileObject;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;

public final class GroundObjectImpl implements GroundObject, TileObject {
    int sceneY;
    public long hash;
    public int plane;
    int z;
    int sceneX;
    public Renderable renderable;
    int config;
    static final int ENTITY_TYPE = 47;
    public static int instanceCount;

    @Override
    public Shape getClickbox() {
        // Orientation 0 is passed, so the clickbox is for the unrotated model at local x and y
        // with height getZ.
        return Perspective.getClickbox(AppBootstrap.fq, getModel(), 0, getX(), getY(), getZ());
    }

    @Override
    public Polygon getCanvasTilePoly() {
        int width = 1;
        int height = 1;

        // For a GameObject the footprint comes from inclusive bounds, so wg 10 and sj 11 give
        // width 2. Any other object keeps the 1 by 1 default.
        if (((TileObject) this) instanceof GameObject) {
            SceneGameObject gameObject = (SceneGameObject) (GameObject) ((TileObject) this);
            width = gameObject.sj() - gameObject.wg() + 1;
            height = gameObject.lc() - gameObject.we() + 1;
        }

        return Perspective.getCanvasTileAreaPoly(AppBootstrap.fq, getLocalLocation(), width, height, getPlane(), 0);
    }

    @Override
    public int getX() {
        // Multiplies the stored field by a constant with int wraparound. Set the value through
        // setSceneX, which applies its own constant, rather than assigning the field directly.
        return sceneX * 1575855251;
    }

    @Override
    public Point getMinimapLocation() {
        return Perspective.localToMinimap(AppBootstrap.fq, getLocalLocation());
    }

    @Override
    public Point getCanvasTextLocation(final Graphics2D graphics, final String string, final int n) {
        return Perspective.getCanvasTextLocation(AppBootstrap.fq, graphics, getLocalLocation(), string, n);
    }

    @Override
    public WorldView getWorldView() {
        // Looks up the world view using the hash's top-12-bit value from getHashPlane.
        return WorldView.se(this.getHashPlane());
    }

    @Override
    public Point getCanvasLocation(final int n) {
        return Perspective.localToCanvas(AppBootstrap.fq, getLocalLocation(), getPlane(), n);
    }

    @Override
    public int getPlane() {
        return this.plane;
    }

    @Override
    public int getY() {
        return sceneY * 1647343275;
    }

    /**
     * Returns the renderable itself when it already is a Cursor3, and otherwise asks it for its
     * model. The result is null when no renderable is set, and getConvexHull relies on that.
     */
    public Cursor3 getModel() {
        final Renderable renderable = this.getRenderable();
        if (renderable == null) {
            return null;
        } else if (renderable instanceof Cursor3) {
            return (Cursor3) renderable;
        }

        return renderable.getModel();
    }

    @Override
    public int getConfig() {
        return config * 23098573;
    }

    @Override
    public int getId() {
        // Takes bits 20 to 51 of the hash, so a hash of (3L << 52) | (77L << 20) gives id 77 and
        // hash plane 3.
        return (int) (this.getHash() >>> 20 & 4294967295L);
    }

    public void setHash(final long hash) {
        this.hash = hash * -4023642028905611417L;
    }

    public void setZ(final int z) {
        this.z = z * -998347041;
    }

    @Override
    public int getZ() {
        return z * -1894200033;
    }

    public static void release(final ClientSettings unnamed) {
        if (unnamed == null) {
            unnamed.mh();
        }

        unnamed.bh = null;
    }

    @Override
    public Point getCanvasLocation() {
        return this.getCanvasLocation(0);
    }

    public void setConfig(final int config) {
        this.config = config * -489383931;
    }

    @Override
    public Renderable getRenderable() {
        return renderable;
    }

    public void setRenderable(final Renderable unnamed) {
        this.renderable = unnamed;
    }

    public void setSceneY(final int y) {
        sceneY = y * 427545603;
    }

    @Override
    public long getHash() {
        return hash * -1653388810263335849L;
    }

    @Override
    public LocalPoint getLocalLocation() {
        // The third argument is the hash's top-12-bit value, not the plane field, so it is -1 when
        // those bits are all ones.
        return new LocalPoint(this.getX(), this.getY(), this.getHashPlane());
    }

    public void setSceneX(final int x) {
        sceneX = x * -39249509;
    }

    // Top 12 bits of the hash; the all-ones value 4095 maps to -1.
    public int getHashPlane() {
        int z = (int) (this.getHash() >> 52 & 4095L);
        if (z == 4095L) {
            z = -1;
        }

        return z;
    }

    @Override
    public WorldPoint getWorldLocation() {
        // A GameObject is placed at the midpoint of its scene footprint, so wg 10 and sj 12 give x
        // 11. Integer division rounds odd spans down, so a span from 10 to 11 gives 10.
        if (((TileObject) this) instanceof GameObject) {
            SceneGameObject gameObject = (SceneGameObject) (GameObject) ((TileObject) this);
            int minX = gameObject.wg();
            int minY = gameObject.we();
            int width = gameObject.sj() - minX;
            int height = gameObject.lc() - minY;

            return WorldPoint.fromScene(AppBootstrap.fq, minX + width / 2, minY + height / 2, getPlane());
        }

        return WorldPoint.fromLocal(AppBootstrap.fq, getX(), getY(), getPlane());
    }

    @Override
    public Shape getConvexHull() {
        Cursor3 model = getModel();
        if (model == null) {
            return null;
        }

        return model.kl(getX(), getY(), 0, getZ());
    }

    GroundObjectImpl() {}
}
