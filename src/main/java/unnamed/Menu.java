package unnamed;

/** The client's right-click menu under the name the NPC menu code uses (MenuSlots). */
public class Menu extends MenuSlots {
}
