/*
 * A list node holding three offsets and an owning location. Static helpers attach a wheel listener
 * to an AWT component and read a connection's stored certificates.
 */
package unnamed;

import java.awt.Component;
import java.security.cert.Certificate;

import javax.net.ssl.SSLPeerUnverifiedException;

public class ScrollRegion extends LinkedNode {

    //region Fields

    public int offsetZ;
    public int offsetX;
    public int offsetY;
    public static final int NONE = 0;
    public LocationDef owner;
    //endregion

    public ScrollRegion(int z, int x, int y, LocationDef owner) {
        // Offsets are kept multiplied by fixed int factors; reset writes 0 into the raw fields.
        this.offsetZ = z * -1392985;
        this.offsetX = x * -844078187;
        this.offsetY = y * -1289007275;
        this.owner = owner;
    }

    public static void addMouseWheelHandler(WheelScrollListener wheelScroll, Component gameEngine) {
        if (null != wheelScroll) {
            // A non-null listener is registered on the component through the AWT mouse wheel API.
            gameEngine.addMouseWheelListener(wheelScroll);
        } else {
            wheelScroll.detachFrom(gameEngine);
        }
    }

    public static Certificate[] peerCertificates(Connection connection) throws SSLPeerUnverifiedException {
        return connection.outer.certificates;
    }

    /** Puts the three offsets back to 0. */
    public void reset() {
        this.offsetZ = 0;
        this.offsetX = 0;
        this.offsetY = 0;
    }
}
