// Stand-in for the game's projectile helpers: the nearest entity whose box the segment crosses.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
	public static EntityHitResult getEntityHitResult(Entity shooter, Vec3 from, Vec3 to, AABB searchBox, Predicate<Entity> filter, double maxDistanceSqr) {
		EntityHitResult nearest = null;
		double nearestDistanceSqr = maxDistanceSqr;
		for (Entity entity : shooter.level().getEntities(shooter, searchBox, filter)) {
			// The game first inflates each box by the entity's pick radius; this stub does not.
			Optional<Vec3> hit = entity.getBoundingBox().clip(from, to);
			if (hit.isPresent() && from.distanceToSqr(hit.get()) < nearestDistanceSqr) {
				nearestDistanceSqr = from.distanceToSqr(hit.get());
				nearest = new EntityHitResult(entity);
			}
		}
		return nearest;
	}
}
