package unnamed;

/**
 * The script a script-op handler is handed (the handlers take (opcode, script, flag, check), as
 * those that name ClientScript do). ClientScript is that script: it can implement this once it
 * is in the build.
 */
public interface UnusedTag {
}
