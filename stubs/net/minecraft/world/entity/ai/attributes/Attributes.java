// Stand-in for the game's attributes, named by key.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
	public static final String MAX_HEALTH = "max_health";
}
