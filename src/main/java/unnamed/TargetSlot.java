package unnamed;

/** A slot that can be the active one (ActiveHolder.current). */
public class TargetSlot {
}
