package unnamed;

/** Told by a TextEditor when its caret or selection moved, or its text changed. */
public interface TextListener {
   /**
    * Called after each change, with no detail of what changed.
    */
   void onChange(int check);
}
