// Stand-in for the game's level: a dimension holding a list of entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.TickRateManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Level {
	public final List<Entity> entities = new ArrayList<>();
	private final String dimension;
	private final TickRateManager tickRateManager = new TickRateManager();

	public Level(String dimension) {
		this.dimension = dimension;
	}

	public String dimension() {
		return dimension;
	}

	public TickRateManager tickRateManager() {
		return tickRateManager;
	}

	public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
		// Unlike the game, multipart entity parts such as the dragon's are never included here.
		return entities.stream().filter(entity -> entity != except && entity.getBoundingBox().intersects(box) && filter.test(entity)).toList();
	}
}
