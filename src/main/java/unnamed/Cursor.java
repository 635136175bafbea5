/*
 * Holds a TilePosition and a count, and offers a static step that shifts a position's tile fields
 * by scaled deltas.
 */
package unnamed;

public class Cursor {
    final TilePosition cursor = new TilePosition();
    int count;
    static final int DEFAULT_LIMIT = 20;

    public static void advance(TilePosition pos, int dx, int dy) {
        pos.tileX += -688653652 * dx;
        pos.tileY += 1707450212 * dy;
    }

    Cursor() {}
}
