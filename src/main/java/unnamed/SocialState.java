package unnamed;

/**
 * The social lists the chat filters look names up in: primaryList (friends) and secondaryList
 * (ignores) of the current session.
 */
public class SocialState {
   /**
    * Static and null until set, with one pair of lists for the current session.
    */
   static SocialState current;
   final EntryTable2 primaryList;
   final EntryTable2 secondaryList;

   SocialState(EntryTable2 primaryList, EntryTable2 secondaryList) {
      this.primaryList = primaryList;
      this.secondaryList = secondaryList;
   }
}
