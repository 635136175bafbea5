package unnamed;

import java.util.ArrayDeque;

/**
 * The script handlers waiting to run, oldest first: enqueue adds at the back, push at the front
 * (it runs next).
 */
public class EventQueue {
   /**
    * As appearance code reads this name: equipment slots an animation may override (SLOT_A, the
    * shield; SLOT_B, the weapon) and the slot a head item may hide (SLOT_C, the hair). index is
    * held encoded (value * -69705223).
    */
   static final SlotRef SLOT_A = new SlotRef(net.runelite.api.kit.KitType.SHIELD.getIndex() * -69705223);
   /**
    * Encoded like SLOT_A; decode it before using it as a kit index.
    */
   static final SlotRef SLOT_B = new SlotRef(net.runelite.api.kit.KitType.WEAPON.getIndex() * -69705223);
   static final SlotRef SLOT_C = new SlotRef(net.runelite.api.kit.KitType.HAIR.getIndex() * -69705223);

   static final class SlotRef {
      final int index;

      SlotRef(int index) {
         this.index = index;
      }
   }

   /**
    * One shared queue; getInstance always returns it.
    */
   static final EventQueue instance = new EventQueue();
   /**
    * ArrayDeque rejects null elements, so enqueue and push must never be given null.
    */
   final ArrayDeque<ActionRequest> requests = new ArrayDeque<>();

   static EventQueue getInstance(int guard) {
      return instance;
   }

   void enqueue(ActionRequest request) {
      this.requests.addLast(request);
   }

   void push(ActionRequest request) {
      // addFirst means the pushed request runs before everything already queued.
      this.requests.addFirst(request);
   }

   /**
    * Runs the queued handlers in order until none is left, each handed its request: a handler
    * whose first element is a client handler (a Consumer of the request) runs it, one whose first
    * element is a script id runs that script (ScriptRunner); others are dropped.
    */
   @SuppressWarnings("unchecked")
   void runAll() {
      // Polls until the queue is empty, so requests a handler adds while running are handled in
      // this same call.
      for (ActionRequest request = this.requests.poll(); request != null; request = this.requests.poll()) {
         // Checked in order, a Consumer first and then an Integer script id; a null or empty
         // handler is dropped.
         if (request.handler != null && request.handler.length > 0 && request.handler[0] instanceof java.util.function.Consumer) {
            ((java.util.function.Consumer<ActionRequest>) request.handler[0]).accept(request);
         } else if (request.handler != null && request.handler.length > 0 && request.handler[0] instanceof Integer) {
            ScriptRunner.run(request);
         }
      }
   }
}
