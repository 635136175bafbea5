package unnamed;

/** The kinds a message sender can be; the server names one by its id (0 to 16). */
public class FaceType {
   /**
    * TYPE_n carries id n - 1, so the server's id 0 is TYPE_1 and 16 is TYPE_17.
    */
   static final FaceType TYPE_1 = new FaceType(0);
   static final FaceType TYPE_2 = new FaceType(1);
   static final FaceType TYPE_3 = new FaceType(2);
   static final FaceType TYPE_4 = new FaceType(3);
   static final FaceType TYPE_5 = new FaceType(4);
   static final FaceType TYPE_6 = new FaceType(5);
   static final FaceType TYPE_7 = new FaceType(6);
   static final FaceType TYPE_8 = new FaceType(7);
   static final FaceType TYPE_9 = new FaceType(8);
   static final FaceType TYPE_10 = new FaceType(9);
   static final FaceType TYPE_11 = new FaceType(10);
   static final FaceType TYPE_12 = new FaceType(11);
   static final FaceType TYPE_13 = new FaceType(12);
   static final FaceType TYPE_14 = new FaceType(13);
   static final FaceType TYPE_15 = new FaceType(14);
   static final FaceType TYPE_16 = new FaceType(15);
   static final FaceType TYPE_17 = new FaceType(16);
   final int id;
   /**
    * How a sender of this kind shows in chat: the icon put before its name (encoded, read with
    * * 546678113; -1 for none), whether its messages go out as moderator-level chat, and whether
    * the ignore list and the chat filter apply to it. The server's table of kinds is not known
    * here, so every kind starts as a plain sender: no icon, not moderator-level, filtered.
    */
   int prefixId = -1 * -1639596383;
   /**
    * isGlobal false and filterByIgnore true make up the plain sender that the class comment
    * describes: not moderator-level, ignore list applied.
    */
   boolean isGlobal;
   boolean filterByIgnore = true;

   FaceType(int id) {
      this.id = id;
   }
}
