package unnamed;

/**
 * Marks the fixed-instance classes (Flag, ViewMode, FlagSet, Tier, ...) whose instances each carry
 * one encoded int. Each class reads it back under its own method names, so no method is shared.
 */
public interface Measurable {
}
