/*
 * Declares lookups that each return a MediaType, plus a static helper that reports the length of a
 * frame's file.
 */
package unnamed;

import java.io.IOException;

public interface BodyProvider {

	public MediaType getCodecC();
	public MediaType byIndex(int index);
	public MediaType getCodecA();
	public static long streamLength(ModelFrame frame) throws IOException {
		return frame.file.length();
	}
	
	public MediaType third();
	public MediaType fourth();

}
