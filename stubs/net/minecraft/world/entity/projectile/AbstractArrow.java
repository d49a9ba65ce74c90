// Stand-in for the game's arrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * Concrete here; the game's is abstract.
 */
public class AbstractArrow extends Entity {
	public AbstractArrow(Level level) {
		super(level, "Arrow", 0.5F, 0.5F);
	}
}
