package unnamed;

/** A buffered file of the client's cache; file is the file underneath. */
public class GameContext {
   ModelFrame file;
}
