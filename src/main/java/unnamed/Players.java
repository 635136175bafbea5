package unnamed;

/** The players of the scene; localPlayer is the one this client controls. */
public class Players {
   /**
    * Null until assigned; callers must check it before use.
    */
   static Actor localPlayer;
}
