// Stand-in for the game's key mapping: the host sets it down or up, and each press counts a click.
package net.minecraft.client;

public class KeyMapping {
	private boolean down;
	private int clicks;

	public KeyMapping(String name, int keyCode, String category) {
	}

	/**
	 * The game's setDown only stores the state; here a press also counts a click.
	 */
	public void setDown(boolean down) {
		if (down && !this.down)
			clicks++;
		this.down = down;
	}

	public boolean isDown() {
		return down;
	}

	public boolean consumeClick() {
		if (clicks == 0)
			return false;
		clicks--;
		return true;
	}
}
