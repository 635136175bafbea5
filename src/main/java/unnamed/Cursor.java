package unnamed;

public class Cursor {
    final Position cursor = new Position();
    int count;
    static final int DEFAULT_LIMIT = 20;

    /**
     * Each delta is scaled by a fixed multiplier before being added to the stored coordinates.
     */
    public static void advance(Position pos, int dx, int dy) {
        pos.x += -688653652 * dx;
        pos.y += 1707450212 * dy;
    }

    Cursor() {}
}
