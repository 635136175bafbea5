package unnamed;

/**
 * Defines the camera's display boundaries and settings.
 */
public class Viewport {

    /**
     * MODE_FIXED and MODE_TWO share the value 2, so either one names the mode set in the
     * constructor.
     */
    static final int MODE_FIXED = 2;
    static final int MODE_NONE = 0;
    static final int MODE_ONE = 1;
    static final int MODE_TWO = 2;
    static final int DEFAULT_ZOOM = 512;
    static final int DEFAULT_INDEX = 0;
    static final int TILE_SIZE = 128;
    static final float MAX_DISTANCE = 15000.0f;
    /**
     * Equals MAX_DISTANCE less SCALE_STEP: 15000 - 75 = 14925.
     */
    static final float MAX_DISTANCE_LIMIT = 14925.0f;
    static final float ZOOM_RATIO = 1.0100503f;
    static final float SCALE_FACTOR = 150.75377f;
    static final float SCALE_STEP = 75.0f;
    static final int NO_VALUE = -1;

    int clipLeft;
    int clipTop;
    int clipRight;
    int clipBottom;
    public int zoom;
    public boolean enabled;
    boolean clipped;
    public ValueReader source;
    ViewState stateCache = new ViewState();
    int viewWidth;
    int viewHeight;
    int mode;
    int offset;
    int[] history;
    int centerX;
    int centerY;
    int lastY;
    int lastX;

    Viewport() {
        this.mode = MODE_TWO;
        clipped = false;
        enabled = true;
        offset = DEFAULT_INDEX;
        zoom = DEFAULT_ZOOM;
        // Fixed capacity of 1024 entries, allocated once per viewport.
        history = new int[0x400];
        // NO_VALUE (-1) marks that no last position has been recorded yet.
        lastX = NO_VALUE;
        lastY = NO_VALUE;
    }

    /**
     * Gets the y-axis centering position of the display.
     *
     * @return The y-axis centering coordinate.
     */
    public int getCenterY() {
        return centerY;
    }

    /**
     * Gets the upper most clipping boundary.
     *
     * @return The upper boundary.
     */
    public int getClipTop() {
        return clipTop;
    }

    /**
     * Sets the zoom value.
     *
     * @param zoom The zoom value to set.
     */
    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    /**
     * Flags whether any of the x, y and z coordinates lies outside 0 to the view width.
     *
     * @param x The x coordinate.
     * @param y The y coordinate.
     * @param z The z coordinate.
     */
    void flagOutOfBounds(int x, int y, int z) {
        // All three coordinates are tested against viewWidth and viewHeight plays no part. A value
        // equal to viewWidth still counts as inside.
        clipped = x < 0 || x > viewWidth || (y < 0 || (y > viewWidth || z < 0 || z > viewWidth));
    }

    /**
     * Sets a boolean value that can be used to enable the viewport.
     *
     * @param enabled {@code true} to enable the viewport; {@code false} otherwise.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Centers the viewport on the middle of the view.
     */
    void centerView() {
        // Integer division puts the extra pixel of an odd width on the right: width 801 gives
        // centerX 400, clipLeft -400, clipRight 401. In every centering method clipRight -
        // clipLeft equals viewWidth and clipBottom - clipTop equals viewHeight.
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        clipLeft = -centerX;
        clipRight = viewWidth - centerX;
        clipTop = -centerY;
        clipBottom = viewHeight - centerY;
    }

    /**
     * Gets the center x coordinate of the camera.
     *
     * @return The center x coordinate.
     */
    public int getCenterX() {
        return centerX;
    }

    /**
    * Gets the lowest clipping boundary.
    *
    * @return The lower boundary.
    */
    public int getClipBottom() {
        return clipBottom;
    }

    /**
     * Gets the right most clipping boundary.
     *
     * @return The right most boundary.
     */
    public int getClipRight() {
        return clipRight;
    }

    /**
     * Centers the viewport on the middle of the view.
     */
    void recenterView() {
        // Same result as centerView. The bounds come from viewWidth and viewHeight, so set those
        // first.
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        clipLeft = -centerX;
        clipRight = viewWidth - centerX;
        clipTop = -centerY;
        clipBottom = viewHeight - centerY;
    }

    /**
     * Gets the left most clipping boundary.
     *
     * @return The left most boundary.
     */
    public int getClipLeft() {
        return clipLeft;
    }

    /**
    * Gets the zoom value.
    *
    * @return The zoom value.
    */
    public int getZoom() {
        return zoom;
    }

    /**
     * Centers the viewport using the {@code viewWidth} and {@code viewHeight} values.
     */
    void recenterAt() {
        // Same result as centerView.
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        clipLeft = -centerX;
        clipRight = viewWidth - centerX;
        clipTop = -centerY;
        clipBottom = viewHeight - centerY;
    }

    /**
    * Checks the whether the camera is enabled.
    *
    * @return {@code true} if it is enabled; {@code false} otherwise.
    */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Flags whether any of the x, y and z coordinates lies outside 0 to the view width.
     *
     * @param x The x coordinate.
     * @param y The y coordinate.
     * @param z The z coordinate.
     */
    void flagOutOfBoundsYZ(int x, int y, int z) {
        clipped = x < 0 || x > viewWidth || (y < 0 || y > viewWidth || z < 0) || z > viewWidth;
    }

    /**
     * Centers the viewport on the given position relative to the given anchors.
     *
     * @param x The horizontal position.
     * @param anchorX The horizontal anchor.
     * @param y The vertical position.
     * @param anchorY The vertical anchor.
     */
    void setViewport(int x, int anchorX, int y, int anchorY) {
        // Clip bounds are relative to the new center: x 300, anchorX 100 and viewWidth 800 give
        // centerX 200, clipLeft -200, clipRight 600.
        centerX = x - anchorX;
        centerY = y - anchorY;
        clipLeft = -centerX;
        clipRight = viewWidth - centerX;
        clipTop = -centerY;
        clipBottom = viewHeight - centerY;
    }

    /**
     * Centers the viewport using the {@code viewWidth} and {@code viewHeight} values.
     */
    void recenterNow() {
        // Same result as centerView.
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        clipLeft = -centerX;
        clipRight = viewWidth - centerX;
        clipTop = -centerY;
        clipBottom = viewHeight - centerY;
    }

    /**
     * Centers the viewport on the middle of the view.
     */
    void recenterAll() {
        // Same result as centerView.
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        clipLeft = -centerX;
        clipRight = viewWidth - centerX;
        clipTop = -centerY;
        clipBottom = viewHeight - centerY;
    }

    /**
     * Centers the viewport on the given position relative to the given anchors.
     *
     * @param x The horizontal position.
     * @param anchorX The horizontal anchor.
     * @param y The vertical position.
     * @param anchorY The vertical anchor.
     */
    void setViewportAt(int x, int anchorX, int y, int anchorY) {
        // Same computation as setViewport.
        centerX = x - anchorX;
        centerY = y - anchorY;
        clipLeft = -centerX;
        clipRight = viewWidth - centerX;
        clipTop = -centerY;
        clipBottom = viewHeight - centerY;
    }

    /**
     * Flags whether any of the x, y and z coordinates lies outside 0 to the view width.
     *
     * @param x The x coordinate.
     * @param y The y coordinate.
     * @param z The z coordinate.
     */
    void flagOutOfBoundsXY(int x, int y, int z) {
        clipped = x < 0 || x > viewWidth || y < 0 || y > viewWidth || (z < 0 || z > viewWidth);
    }

    /**
     * Centers the viewport on the given position relative to the given anchors.
     *
     * @param x The horizontal position.
     * @param anchorX The horizontal anchor.
     * @param y The vertical position.
     * @param anchorY The vertical anchor.
     */
    void setViewportBounds(int x, int anchorX, int y, int anchorY) {
        // Same computation as setViewport.
        centerX = x - anchorX;
        centerY = y - anchorY;
        clipLeft = -centerX;
        clipRight = viewWidth - centerX;
        clipTop = -centerY;
        clipBottom = viewHeight - centerY;
    }

    public static boolean probeStream(NetConnection stream) {
        try {
            if (stream == null) {
                stream.getInputStream();
            }

            return false;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Flags whether any of the x, y and z coordinates lies outside 0 to the view width.
     *
     * @param x The x coordinate.
     * @param y The y coordinate.
     * @param z The z coordinate.
     */
    void flagOutOfBoundsIn(int x, int y, int z) {
        clipped = x < 0 || x > viewWidth || y < 0 || y > viewWidth || (z < 0 || z > viewWidth);
    }

    /**
     * The cast to T is erased, so the throwable is thrown as is and callers need not declare
     * checked types.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
