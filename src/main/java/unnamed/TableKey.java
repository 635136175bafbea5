package unnamed;

/** A key of a FloatTable's rows; keys are told apart by identity. */
public class TableKey {
}
