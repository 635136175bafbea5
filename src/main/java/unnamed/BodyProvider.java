package unnamed;

import java.io.IOException;

public interface BodyProvider {

	public Response getCodecC();
	public Response byIndex(int index);
	public Response getCodecA();
	/**
	 * The length comes from the frame's file, so IOException reaches callers.
	 */
	public static long streamLength(ModelFrame frame) throws IOException {
		return frame.file.length();
	}
	
	public Response third();
	public Response fourth();

}
