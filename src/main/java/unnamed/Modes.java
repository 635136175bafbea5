package unnamed;

/**
 * A lazily filled yes/no answer: UNSET until the first lookup, then ON or OFF until a reset sets
 * UNSET again.
 */
public enum Modes {
   UNSET,
   ON,
   OFF;
}
