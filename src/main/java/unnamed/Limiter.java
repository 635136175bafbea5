package unnamed;

/** A cap on an actor's per-tick amount; apply sets the cap. */
public class Limiter {
   int limit;

   void apply(int limit, int check) {
      // Overwrites any earlier cap; nothing here clamps or checks the value.
      this.limit = limit;
   }
}
