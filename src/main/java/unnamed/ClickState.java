package unnamed;

/** The mouse clicks counted toward the component being dragged or selected. */
public class ClickState {
   /** Cycles the press on the picked-up component has been held; ObfuscatedPanel.updateTarget starts a new target at 0. */
   static int clickCount;
}
