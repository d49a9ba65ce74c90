// Stand-in for the game's primed TNT.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
	public PrimedTnt(Level level) {
		super(level, "Primed TNT", 0.98F, 0.98F);
	}
}
