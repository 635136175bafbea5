package unnamed;

/** The camera pitch under the name the camera sync uses: WorldPitch.cameraPitch, one field. */
public class Options extends WorldPitch {
}
