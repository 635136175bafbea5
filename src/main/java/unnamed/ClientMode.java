package unnamed;

/** A mode the client runs in; current is the one in effect, null when none is. */
public class ClientMode {
   static ClientMode current;
}
