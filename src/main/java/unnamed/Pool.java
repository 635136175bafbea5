package unnamed;

/**
 * A set of aging entries with their total age. decay is age waiting to be taken off every entry
 * and the total; EntryAging.ageEntries applies it.
 */
public class Pool {
   final LinkList entries = new LinkList();
   int totalAge;
   /**
    * Age not yet taken off; totalAge and each entry's age are stale until EntryAging.ageEntries
    * applies it.
    */
   int decay;
}
