package unnamed;

import java.util.ArrayDeque;

/**
 * The script handlers waiting to run, oldest first: enqueue adds at the back, push at the front
 * (it runs next).
 */
public class EventQueue {
   static final EventQueue instance = new EventQueue();
   final ArrayDeque<ActionRequest> requests = new ArrayDeque<>();

   static EventQueue getInstance(int guard) {
      return instance;
   }

   void enqueue(ActionRequest request) {
      this.requests.addLast(request);
   }

   void push(ActionRequest request) {
      this.requests.addFirst(request);
   }
}
