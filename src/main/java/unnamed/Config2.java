package unnamed;

/**
 * A definition of a world map element's layout (WorldMapElement reads it through
 * TargetSlot.getConfig): the padding around the element (held encoded by its writer; read by
 * WidgetPanel.getSize).
 */
public class Config2 {
   /** How the element box lies about its anchor across (horizontal) and down (vertical). */
   final Alignment horizontal = new Alignment();
   /**
    * The alignments are final: change them in place, never replace them.
    */
   final Alignment vertical = new Alignment();
   int paddingX;
}
