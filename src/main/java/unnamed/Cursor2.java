package unnamed;

/** The camera yaw under the name the camera sync uses: DataWriter.cameraYaw, one field. */
public class Cursor2 extends DataWriter {
}
