/*
 * Turns a map of string parameters into a URL query string and serves it as a request body.
 * buildQueryString and encodeParams both URL-encode each key and value as UTF-8, join them as
 * key=value pairs with ampersands and add a leading question mark. For an empty map they return an
 * empty string. The encode methods return the UTF-8 bytes of that string, and every media type
 * getter returns null. The class also holds syncCamera, which updates the camera position and
 * angles from client state.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class QueryBody implements BufferSource {

	/**
	 * Held by reference as given; keys and values must be Strings or the encoder casts fail with
	 * ClassCastException, and pairs appear in the map's iteration order.
	 */
	final Map params;
	
	public static final int defaultFlag = 1;
	static ObjectList sharedCache;

	@Override
	public byte[] encodeFrameAt(int flag) throws UnsupportedEncodingException {
		try {
			// Passes a flag below the guard threshold, so the string is built normally; runtime
			// errors come back wrapped with this method's label.
			return this.buildQueryString(-155499346).getBytes("UTF-8");
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ur.at(" + ')');
		}
	}

	@Override
	public MediaType getCodecFor(byte flag) {
		try {
			// No media type is reported for this body.
			return null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ur.ab(" + ')');
		}
	}

	/**
	 * Updates the camera position first, then its angles. When customCameraPosition is off, the
	 * position follows the clamped focus point. Otherwise it follows cameraPositionSource, if
	 * there is one. Angles aim at the look-at point when customCameraAngle is off; otherwise they
	 * come from the pitch and yaw sources. A flag equal to 2097712472 stops the method, by
	 * throwing IllegalStateException at most checks and by returning early at one.
	 */
	static final void syncCamera(int flag) {
		try {
			if(!client.customCameraPosition) {
				if(flag == 2097712472) {
					throw new IllegalStateException();
				}
				// Both focus coordinates are clamped before the terrain height under them is
				// looked up; smoothCamera then gets that point and the terrain height minus a
				// derived offset.
				int focusX = Colors.clampCoordinate(Session3.focusX * -312656337, -210015869);
				int focusY = Colors.clampCoordinate(-128565773 * Lobby.focusY, -1715691221);
				WorldMapView.smoothCamera(focusX, Effects.heightAt(Viewport2.scene, focusX, focusY, Viewport2.scene.plane * 1633830575, -983664452) - RenderableComparator.sortCounter * 803893595, focusY, (byte)-7);
			} else if(null != client.cameraPositionSource) {
				if(flag == 2097712472) {
					throw new IllegalStateException();
				}
				WorldCamera.cameraX = client.cameraPositionSource.getX(1365294516) * -1481278697;
				WorldDepth.cameraZ = client.cameraPositionSource.getY((byte)117) * -1113174255;
				// In absolute mode the source height is used as it is; otherwise it is subtracted
				// from the terrain height at the camera's x and z.
				if(client.cameraHeightAbsolute) {
					if(flag == 2097712472) {
						throw new IllegalStateException();
					}
					FlagSet.counter = client.cameraPositionSource.getHeight((byte)52) * 1555522339;
				} else {
					FlagSet.counter = (Effects.heightAt(Viewport2.scene, WorldCamera.cameraX * 2116644007, WorldDepth.cameraZ * 1327006193, Viewport2.scene.plane * 1633830575, -983664452) - client.cameraPositionSource.getHeight((byte)52)) * 1555522339;
				}
				// Each source is handed to consume only after its values have been read.
				Effects2.consume(client.cameraPositionSource, (byte)29);
			}

			if(!client.customCameraAngle) {
				if(flag == 2097712472) {
					return;
				}
				int lookX = Colors.clampCoordinate(CoordinateSyncEntry.counter * 1376394099, 1109629846);
				int lookY = Colors.clampCoordinate(Map2.lookAtY * 716667841, 1498834208);
				int lookHeight = Effects.heightAt(Viewport2.scene, lookX, lookY, Viewport2.scene.plane * 1633830575, -983664452) - Arrays2.lookAtHeight * -854530909;
				// Vector from the camera to the look-at point: its horizontal length and height
				// difference give the pitch, and its x and y parts give the yaw.
				int deltaX = lookX - WorldCamera.cameraX * 2116644007;
				int deltaHeight = lookHeight - FlagSet.counter * -159980405;
				// Both atan2 results are multiplied by 325.949 and masked with 2047, which wraps
				// them into 0..2047; for example deltaX 0 with a positive deltaY gives yaw 0, and
				// deltaHeight 0 gives pitch 0.
				int deltaY =  lookY - WorldDepth.cameraZ * 1327006193;
				// 注視点へのピッチとヨーを求める
				Minimap.setCameraAngles((int)(325.9490051269531D * Math.atan2((double)deltaHeight, (double)(int)Math.sqrt((double)(deltaX * deltaX + deltaY * deltaY)))) & 2047, (int)(-325.9490051269531D * Math.atan2((double)deltaX, (double)deltaY)) & 2047, (short)8200);
			} else {
				if(null != client.cameraPitchSource) { 
					if(flag == 2097712472) {
						throw new IllegalStateException();
					}
					Options.cameraPitch = client.cameraPitchSource.getValue((byte)54) * 874952807;
					// The derived pitch is clamped to 128..383 before it is stored again, so a
					// derived 500 ends as 383 and a derived 50 as 128.
					Options.cameraPitch = Math.min(Math.max(Options.cameraPitch * 2139939671, 128), 383) * 874952807;
					Effects2.consume(client.cameraPitchSource, (byte)60);
				}

				if(client.cameraYawSource != null) {
					if(flag == 2097712472) {
						throw new IllegalStateException();
					}
					// Masking with 2047 wraps the yaw into 0..2047, so a source value of 2049
					// becomes 1.
					Cursor2.cameraYaw = (client.cameraYawSource.getValue((byte)40) & 2047) * -132565193;
					Effects2.consume(client.cameraYawSource, (byte)19);
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ur.if(" + ')');
		}
	}

	/**
	 * A flag of 1009317051 or more always throws IllegalStateException, either at the first pair
	 * or at the empty check; every caller in this class passes a smaller value.
	 */
	public String buildQueryString(int flag) throws UnsupportedEncodingException {
		try {
			StringBuilder queryString = new StringBuilder();

			Iterator iter = params.entrySet().iterator();
			while (iter.hasNext()) {
				if(1009317051 <= flag) {
					throw new IllegalStateException();
				}
				Map.Entry pair = (Map.Entry) iter.next();
				String key = URLEncoder.encode((String) pair.getKey(), "UTF-8");
				String value = URLEncoder.encode((String) pair.getValue(), "UTF-8");
				// Example: a map of a=1 and b="x y" gives a=1&b=x+y& here, because URLEncoder
				// turns spaces into plus signs; the trailing ampersand is removed below.
				queryString.append(key).append("=").append(value).append("&");
			}
			// An empty map returns an empty string with no question mark.
			if (queryString.length() == 0) {
				if(1009317051 <= flag) {
					throw new IllegalStateException();
				}
				return "";
			}
			// 最後の & を削除
			queryString.deleteCharAt(queryString.length() - 1);
			// Added after trimming, so the example becomes ?a=1&b=x+y.
			queryString.insert(0, "?");
			return queryString.toString();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ur.aa(" + ')');
		}
	}

	@Override
	public MediaType getCodecD() {
		return null;
	}

	@Override
	public MediaType getCodecB() {
		return null;
	}

	@Override
	public MediaType getCodecC() {
		return null;
	}

	@Override
	public MediaType getCodecA() {
		return null;
	}

	@Override
	public byte[] encodeTail() throws UnsupportedEncodingException {
		// encodeTail, encodeFrame and encodeBody return the same bytes; only their guard flags
		// differ, and each flag is below the threshold.
		return buildQueryString(89382323).getBytes("UTF-8");
	}

	@Override
	public byte[] encodeFrame() throws UnsupportedEncodingException {
		return buildQueryString(473783064).getBytes("UTF-8");
	}

	/**
	 * Gives the same string as buildQueryString, but without the flag guard or the wrapping of
	 * runtime errors.
	 */
	public String encodeParams() throws UnsupportedEncodingException {
		StringBuilder paramsStr = new StringBuilder();
		
		Iterator iter = params.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry pair = (Map.Entry) iter.next();
			String key = URLEncoder.encode((String) pair.getKey(), "UTF-8");
			String value = URLEncoder.encode((String) pair.getValue(), "UTF-8");
			paramsStr.append(key).append("=").append(value).append("&");
		}
		if(paramsStr.length() != 0) {
			// 最後の & を削除
			paramsStr.deleteCharAt(paramsStr.length() - 1);
			paramsStr.insert(0, "?");
			return paramsStr.toString();
		}
		return "";
	}

	/**
	 * Keeps the given map itself, so later changes to it show up in the next encoding.
	 */
	public QueryBody(Map params) {
		this.params = params;
	}

	@Override
	public byte[] encodeBody() throws UnsupportedEncodingException {
		return buildQueryString(-1902109547).getBytes("UTF-8");
	}
	
}
