package unnamed;

import net.runelite.api.kit.KitType;

/** Where the 7 identity kit slots stand among the 12 equipment slots of an appearance. */
public class ClientDisconnect {
   /**
    * The order is the kit index, so reordering it changes every kitSlot result.
    */
   static final KitType[] KIT_SLOTS = {KitType.HAIR, KitType.JAW, KitType.TORSO, KitType.ARMS, KitType.HANDS, KitType.LEGS, KitType.BOOTS};

   /** The equipment slot of kit slot kit (0 hair, 1 jaw, 2 torso, 3 arms, 4 hands, 5 legs, 6 feet). */
   static int kitSlot(int kit, int guard) {
      // kit must be 0 to 6, or the array look-up throws.
      return KIT_SLOTS[kit].getIndex();
   }

   /** Drops the server connection as if it had been lost ("clientdrop" command). */
   static void drop(int guard) {
      // Only the connection is detached here.
      client.connection.detach((byte) 0);
   }
}
