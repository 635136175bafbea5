package unnamed;

/** Holds the text editor that has the keyboard, for code that has no component at hand. */
public class AppHolder {
   static TextEditor editor;
}
