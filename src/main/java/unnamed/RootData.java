package unnamed;

/** The data an actor is rooted in; an actor holds one as Actor.rootData. */
public class RootData {
}
