package unnamed;

/** Shared client state held in statics. */
public class Session2 {
   /** The song archive the music manager reads song files from. */
   static Archive archive;

   // Chat text prefixes, matched on the lower-cased message: a colour prefix gives colour codes 0 to
   // 12, the pattern prefix with its digits and a colon gives 12 plus the digit count, and an
   // effect prefix after it gives effect codes 1 to 5.
   static String colorPrefix0 = "color0:";
   static String colorPrefix1 = "color1:";
   static String colorPrefix2 = "color2:";
   static String colorPrefix3 = "color3:";
   static String colorPrefix4 = "color4:";
   static String colorPrefix5 = "color5:";
   static String colorPrefix6 = "color6:";
   static String colorPrefix7 = "color7:";
   static String colorPrefix8 = "color8:";
   static String colorPrefix9 = "color9:";
   /**
    * The trailing colon keeps "color1:" from matching the start of "color10:" to "color12:".
    */
   static String colorPrefix10 = "color10:";
   static String colorPrefix11 = "color11:";
   static String colorPrefix12 = "color12:";
   /**
    * With its digits and colon, "pattern123:" has three digits, giving code 12 + 3 = 15.
    */
   static String colorPatternPrefix = "pattern";
   /**
    * Matched only after a pattern prefix, so it never stands alone at the message start.
    */
   static String effectPrefix1 = "effect1:";
   static String effectPrefix2 = "effect2:";
   static String effectPrefix3 = "effect3:";
   static String effectPrefix4 = "effect4:";
   static String effectPrefix5 = "effect5:";

   // Friend and ignore list notices (FriendManager): suffixes follow a name, prefix and suffix
   // pairs go around one. The texts are hidden in the first commit: these are neutral tokens.
   static String friendExistsSuffix = " notice0";
   /**
    * Suffixes keep their leading space because they are appended directly after a name.
    */
   static String loggedInSuffix = " notice1";
   static String loggedOutSuffix = " notice2";
   static String ignoreListFullMessage = "notice3";
   /**
    * Prefix and suffix wrap the name as "notice4 " + name + " notice4"; the spaces keep the name
    * apart.
    */
   static String removeFriendFirstPrefix = "notice4 ";
   static String removeFriendFirstSuffix = " notice4";
   static String nameNoticePrefix = "notice5 ";
   static String nameNoticeSuffix = " notice5";
   static String nameSuffixNotice = " notice6";
   static String statusNotice = "notice7";
   static String infoNotice = "notice8";
   static String genericNotice = "notice9";

   // The game server's host name, its alias and its path (handed to GameHelper.setServerConfig).
   static String hostName;
   /**
    * Null until assigned. All three go to GameHelper.setServerConfig together.
    */
   static String hostAlias;
   static String hostPath;

   /** The option text of the menu's fixed first entry (the menu words below are neutral tokens too). */
   static String defaultValue = "menu0";

   // The menu's option texts for an NPC: examine it, use the selected item on it, and the option
   // that counts as an attack; and the word before a target's combat level.
   static String examineText = "menu1";
   static String useText = "menu2";
   /**
    * An option counts as an attack only when its text equals this, so changing it changes which
    * options count.
    */
   static String attackText = "menu3";
   static String levelText = "menu4";

   /** The name a definition has until its data gives one. */
   static String defaultName = "name0";
   /** The action text that stands for none: such an action is stored as null. */
   static String placeholderOption = "option0";
}
