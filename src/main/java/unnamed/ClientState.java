package unnamed;

/** The client's run state (0 at start), shared by the parts that test it. */
public class ClientState {
   static final ClientState instance = new ClientState();
   static int state;

   /** Puts the run state back to its start value. */
   void reset(byte guard) {
      // state is static, so this clears it for every reader, whichever instance is reset.
      state = 0;
   }
}
