package unnamed;

/**
 * An entry of a Pool, with its age.
 */
public class PoolEntry extends LinkedNode {
   /**
    * Counted in the owning Pool's totalAge; change both together.
    */
   int age;
}
