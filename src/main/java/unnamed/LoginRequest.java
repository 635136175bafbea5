/*
 * Records a pending login of a player to a world for RuneLite's PendingLogin, with a creation time
 * in seconds kept in scaled form.
 */
package unnamed;

import net.runelite.api.PendingLogin;

public class LoginRequest extends ListNode implements PendingLogin {
	public Label player;
	public short world;
	public int timestamp = (int) (Minimap.currentTimeMillis((byte) -118) / 1000L) * -1758175093;

	public Label getPlayer() {
		return player;
	}

	@Override
	public String getName() {
		return getPlayer().getName();
	}

	@Override
	public short getWorld() {
		return world;
	}

	public void updateTimestamp(Label player, int world) {
		this.timestamp = (this.timestamp * -1158084829 + 5) * -1758175093;
	}

	LoginRequest(Label player, int world) {
		this.player = player;
		// Narrowed to short, so world numbers outside the short range wrap.
		this.world = (short) world;
		updateTimestamp(player, world);
	}

}
