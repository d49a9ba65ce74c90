// Stand-in for the game's tick rate manager.
package net.minecraft.world;

public class TickRateManager {
	public float tickrate = 20;

	public float tickrate() {
		return tickrate;
	}
}
