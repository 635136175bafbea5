package unnamed;

/** The mouse clicks counted toward the component being dragged or selected. */
public class ClickState {
   /** Clicks counted so far; ObfuscatedPanel.updateTarget starts a new target at 0. */
   static int clickCount;
}
