package unnamed;

/**
 * A UI component as the settings and layout code see it: its type (0 is a layer holding child
 * components), its text, and, for a root, its components by slot.
 */
public class Location extends CameraState {
   int type;
   String text;
   /**
    * Indexed by slot number, so a slot leads straight to its component.
    */
   Location[] components;
}
