package unnamed;

/** The thirteen kinds of scene update; getPanelTypeValues lists them in order. */
public class PanelType {
   /**
    * Distinct instances compared by identity; with no ordinal, the order lives in
    * getPanelTypeValues.
    */
   static final PanelType FIRST = new PanelType();
   static final PanelType SECOND = new PanelType();
   static final PanelType THIRD = new PanelType();
   static final PanelType FOURTH = new PanelType();
   static final PanelType FIFTH = new PanelType();
   static final PanelType SIXTH = new PanelType();
   static final PanelType SEVENTH = new PanelType();
   static final PanelType EIGHTH = new PanelType();
   static final PanelType NINTH = new PanelType();
   static final PanelType TENTH = new PanelType();
   static final PanelType ELEVENTH = new PanelType();
   static final PanelType TWELFTH = new PanelType();
   static final PanelType THIRTEENTH = new PanelType();
   // The names the scene-update decoder (ActionUtil.handleSceneOp) tests, in the order it tests
   // them, joined to the kinds above in list order.
   static final PanelType COLOR_SLOT = FIRST;
   /**
    * SHADE puts ground items on tiles (PaletteUtil.applyShade).
    */
   static final PanelType SHADE = SECOND;
   static final PanelType ACTOR_PLACEHOLDER = THIRD;
   static final PanelType ADD_LOC = FOURTH;
   static final PanelType ITEM_FLAGS = FIFTH;
   static final PanelType LOC_ENTITY = SIXTH;
   static final PanelType PENDING_SPAWN = SEVENTH;
   static final PanelType GLOBAL_OVERLAY = EIGHTH;
   static final PanelType ACTOR_PLACEHOLDER_OPTIONS = NINTH;
   static final PanelType TILE_OVERLAY = TENTH;
   static final PanelType KEY_MAP_ENTRY = ELEVENTH;
   static final PanelType QUEUE_NODE = TWELFTH;
   /**
    * A new kind needs a constant above, an alias here and its place in getPanelTypeValues.
    */
   static final PanelType PLACE_OVERLAY = THIRTEENTH;
}
