/*
 * Collects mouse wheel rotation from AWT events on a component and hands the running total to a
 * poller, which resets it. Each event first passes through the application's callbacks, which may
 * consume it; only unconsumed rotation is added, scaled by a fixed multiplier, to the pending
 * field. The read-and-reset methods scale it back and zero it under the same monitor as event
 * handling, so no rotation arriving between the read and the reset is lost. Two small static
 * helpers return a connection's peer principal and a curve's key count.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.security.Principal;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class WheelScrollListener implements WheelRotationSource, MouseWheelListener {

	int pendingRotation;

	void detachFrom(Component component) {
		component.removeMouseWheelListener(this);
	}

	WheelScrollListener() {
		this.pendingRotation = 0;
	}

	void attachTo(Component component, int dummy) {
		try {
			component.addMouseWheelListener(this);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "aw.ab(" + ')');
		}
	}

	void removeFrom(Component component, int dummy) {
		try {
			component.removeMouseWheelListener(this);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "aw.at(" + ')');
		}
	}

	@Override
	public synchronized void mouseWheelMoved(MouseWheelEvent event) {
		// The callbacks get the event first and may replace or consume it; a consumed event adds
		// nothing.
		MouseWheelEvent fqEvent = AppBootstrap.instance.getCallbacks().mouseWheelMoved(event);
		if (!fqEvent.isConsumed()) {
			MouseWheelEvent mouseEvent = fqEvent;
			WheelScrollListener listener = this;
			try {
				listener.pendingRotation += -1167684771 * mouseEvent.getWheelRotation();
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrap(e, ("aw.mouseWheelMoved(" + ')'));
			}
		}
	}

	@Override
	public synchronized int takeWheelRotation(int dummy) {
		try {
			// Reading and zeroing happen in one synchronized call, so rotation arrives either
			// before the read or after the reset.
			int rotation = -567992075 * pendingRotation;
			pendingRotation = 0;
			return rotation;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, ("aw.ag(" + ')'));
		}
	}

	public static Principal getPrincipal(Connection conn) throws SSLPeerUnverifiedException {
		if (conn != null) {
			// A null connection yields null instead of throwing; an unverified peer throws
			// SSLPeerUnverifiedException.
			return conn.getPeerPrincipal();
		} else {
			return null;
		}
	}

	@Override
	public synchronized int consumeRotation() {
		int rotation = -567992075 * pendingRotation;
		pendingRotation = 0;

		return rotation;
	}

	@Override
	public synchronized int drainRotation() {
		int rotation = -567992075 * pendingRotation;
		pendingRotation = 0;
		return rotation;
	}

	public static int getLength(SplineCurve curve) {
		// A curve with no key array counts as having zero keys.
		if (null == curve.keys) {
			return 0;
		} else {
			return curve.keys.length;
		}
	}
}
