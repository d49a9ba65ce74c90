// Stand-in for the game's status effect: its registry name.
package net.minecraft.world.effect;

public class MobEffect {
	public final String name;

	public MobEffect(String name) {
		this.name = name;
	}

	public String getDescriptionId() {
		return "effect.minecraft." + name;
	}
}
