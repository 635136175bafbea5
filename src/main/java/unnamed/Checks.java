package unnamed;

/**
 * One outgoing packet: its buffer holds the ciphered opcode, then the body.
 */
public class Checks {
   Buffer buffer;
}
