/*
 * Holds the ordinal-to-case table used when code switches over MenuAction, plus a helper that
 * obtains a SHA-256 MessageDigest. The table is filled once in the static initializer, mapping 27
 * MenuAction constants to case numbers 1 through 27; every other ordinal keeps the default 0,
 * which matches no case. getSha256Digest does not use the table.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import net.runelite.api.MenuAction;

class MenuActionSwitchMap {
	// Ordinal lookup table for switches over MenuAction.
	public static final int[] $SwitchMap$net$runelite$api$MenuAction = new int[MenuAction.values().length];

	static {
		// Each assignment is guarded on its own: if a constant is missing from the MenuAction
		// loaded at run time, the NoSuchFieldError is swallowed and only that entry stays 0.
		try {
			// Cases 1 to 6 cover game objects, the widget-target form first and then the five
			// options.
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.WIDGET_TARGET_ON_GAME_OBJECT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.GAME_OBJECT_FIRST_OPTION.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.GAME_OBJECT_SECOND_OPTION.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.GAME_OBJECT_THIRD_OPTION.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.GAME_OBJECT_FOURTH_OPTION.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.GAME_OBJECT_FIFTH_OPTION.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			// Cases 7 to 12 repeat that layout for NPCs.
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.WIDGET_TARGET_ON_NPC.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.NPC_FIRST_OPTION.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.NPC_SECOND_OPTION.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.NPC_THIRD_OPTION.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.NPC_FOURTH_OPTION.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.NPC_FIFTH_OPTION.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			// Cases 13 and 14 are the widget-target forms for players and ground items; 15 to 19
			// are the five ground-item options.
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.WIDGET_TARGET_ON_PLAYER.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.WIDGET_TARGET_ON_GROUND_ITEM.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.GROUND_ITEM_FIRST_OPTION.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.GROUND_ITEM_SECOND_OPTION.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.GROUND_ITEM_THIRD_OPTION.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.GROUND_ITEM_FOURTH_OPTION.ordinal()] = 18;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.GROUND_ITEM_FIFTH_OPTION.ordinal()] = 19;
		} catch (NoSuchFieldError e) {}
		try {
			// Cases 20 to 27 are the eight player options, more than the five given to each other
			// target.
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.PLAYER_FIRST_OPTION.ordinal()] = 20;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.PLAYER_SECOND_OPTION.ordinal()] = 21;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.PLAYER_THIRD_OPTION.ordinal()] = 22;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.PLAYER_FOURTH_OPTION.ordinal()] = 23;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.PLAYER_FIFTH_OPTION.ordinal()] = 24;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.PLAYER_SIXTH_OPTION.ordinal()] = 25;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.PLAYER_SEVENTH_OPTION.ordinal()] = 26;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$net$runelite$api$MenuAction[MenuAction.PLAYER_EIGHTH_OPTION.ordinal()] = 27;
		} catch (NoSuchFieldError e) {}
	}

	public static MessageDigest getSha256Digest
		(DigestSource source) {
		if (source == null) {
			return source.createDigest();
		}
		// Java platforms must provide SHA-256, so reaching the printed stack trace and null return
		// is not expected; callers would still get null if it happened.
		try {
			return MessageDigest.getInstance("SHA-256");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
	}
}
