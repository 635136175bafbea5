package unnamed;

/** The thirteen kinds of scene update; getPanelTypeValues lists them in order. */
public class PanelType {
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
}
