package unnamed;

/**
 * The name rules a session's player names are read under. Labels are built with one; the
 * friend and ignore lists keep the one they were created for.
 */
public class Session4 {
}
