package unnamed;

/**
 * The model group (one bone of a skeleton) under the name EntryTable uses: the same thing as
 * ModelGroup.
 */
public class Entry extends ModelGroup {
   Entry(int count, Buffer buffer, boolean flag) {
      // Adds nothing; every argument goes to ModelGroup unchanged.
      super(count, buffer, flag);
   }
}
