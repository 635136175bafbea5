package unnamed;

/** A count of pending items. */
public class Counter {
   /**
    * Starts at 0; getCount returns it as stored.
    */
   int count;

   Counter() {
   }

   int getCount(byte check) {
      return this.count;
   }
}
