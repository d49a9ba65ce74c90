// Stand-in for the game's axis-aligned box, with segment clipping.
package net.minecraft.world.phys;

import java.util.Optional;

public class AABB {
	public final double minX, minY, minZ, maxX, maxY, maxZ;

	public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	public AABB inflate(double amount) {
		return new AABB(minX - amount, minY - amount, minZ - amount, maxX + amount, maxY + amount, maxZ + amount);
	}

	public AABB expandTowards(Vec3 v) {
		return new AABB(minX + Math.min(0, v.x()), minY + Math.min(0, v.y()), minZ + Math.min(0, v.z()),
				maxX + Math.max(0, v.x()), maxY + Math.max(0, v.y()), maxZ + Math.max(0, v.z()));
	}

	public boolean intersects(AABB o) {
		return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
	}

	/** Where the segment from-to first enters the box (from itself when it starts inside), if it does. */
	public Optional<Vec3> clip(Vec3 from, Vec3 to) {
		// The game's clip gives nothing for a segment starting inside the box; this stub returns
		// the start point.
		double[] min = {minX, minY, minZ}, max = {maxX, maxY, maxZ};
		double[] start = {from.x(), from.y(), from.z()}, delta = {to.x() - from.x(), to.y() - from.y(), to.z() - from.z()};
		double enter = 0, leave = 1;
		for (int axis = 0; axis < 3; axis++) {
			if (delta[axis] == 0) {
				if (start[axis] < min[axis] || start[axis] > max[axis])
					return Optional.empty();
				continue;
			}
			double t0 = (min[axis] - start[axis]) / delta[axis], t1 = (max[axis] - start[axis]) / delta[axis];
			enter = Math.max(enter, Math.min(t0, t1));
			leave = Math.min(leave, Math.max(t0, t1));
		}
		return enter > leave ? Optional.empty() : Optional.of(new Vec3(start[0] + enter * delta[0], start[1] + enter * delta[1], start[2] + enter * delta[2]));
	}
}
