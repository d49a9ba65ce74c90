// Stand-in for the game's atlas ids.
package net.minecraft.data;

import net.minecraft.resources.Identifier;

public class AtlasIds {
	public static final Identifier GUI = Identifier.parse("gui");
}
