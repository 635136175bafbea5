package unnamed;

/**
 * A decoded sprite.
 */
public class Slot {
}
