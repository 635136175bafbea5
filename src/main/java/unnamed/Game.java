package unnamed;

/**
 * The players of the scene under the name most callers reach the local player by (Players holds
 * it).
 */
public class Game extends Players {
}
