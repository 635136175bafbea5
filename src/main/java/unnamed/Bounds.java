/*
 * Holds a rectangle's x, y, width and height, each kept as its product with a fixed int constant
 * and returned by multiplying the stored field by a second constant, so callers read values only
 * through the getters. Several getters return the same product for one field. The ones that take
 * an extra argument ignore it and rethrow any RuntimeException through ExceptionWrapper.wrap with
 * a tag string.
 */
package unnamed;

public class Bounds {

    static final int constantSixtySix = 66;

    int xField;
    int yField;
    int widthField;
    int heightField;
    static int instanceCount;

    /**
     * The products wrap on int overflow. No other code in this class writes the fields, so every
     * getter reads a value set here.
     */
    Bounds(int x, int y, int width, int height) {
        this.xField = x * -741413475;
        this.yField = y * 1884963049;
        this.widthField = width * -228223631;
        this.heightField = height * -1390392959;
    }

    public static int getHeightOf(Bounds bounds) {

        if (bounds == null)
            bounds.getX();

        return -828770687 * bounds.heightField;
    }

    int getHeightRaw() {
        return -828770687 * this.heightField;
    }

    int getHeight() {
        return -828770687 * this.heightField;
    }

    int getX() {
        return 1406795957 * this.xField;
    }

    int getHeightScaled(byte unused) {
        try {
            return -828770687 * this.heightField;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "du.aj(" + ')');
        }
    }



    int getY(byte unused) {
        try {
            return 1810274137 * this.yField;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "du.at(" + ')');
        }
    }

    int getXScaled(int unused) {
        try {
            return 1406795957 * this.xField;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "du.ab(" + ')');
        }
    }

    int getYScaled() {
        return 1810274137 * this.yField;
    }

    int getYAlt() {
        return 1810274137 * this.yField;
    }

    int getWidthRaw() {
        return 7506833 * this.widthField;
    }

    int getWidthScaled() {
        return 7506833 * this.widthField;
    }

    int getWidthScaledAlt() {
        return 7506833 * this.widthField;
    }

    int getWidth(int unused) {
        try {
            return 7506833 * this.widthField;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "du.ag(" + ')');
        }
    }

    /**
     * Reads the ready flag of the static client reference. The int argument is not used.
     */
    static final boolean isClientReady(int unused) {
        try {
            return client.ready;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "du.lq(" + ')');
        }
    }


}
