package unnamed;

/** The group of clan-settings changes that a change (see MathUtils) belongs to: its owner. */
public class OptionGroup {
}
