package unnamed;

/**
 * A text language setting: which rules texts in that language are normalized and sorted by.
 */
public class SlotConfig {
}
