// Stand-in for the game's entity: a named box in a level, with a position and a view direction; made inside its level.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
	private final Level level;
	private final String name;
	private final float width, height;
	public UUID uuid = UUID.randomUUID();
	public double x, y, z;
	public float yRot, xRot;
	public int airSupply = 300;

	public Entity(Level level, String name, float width, float height) {
		this.level = level;
		this.name = name;
		this.width = width;
		this.height = height;
		level.entities.add(this);
	}

	public Level level() {
		return level;
	}

	public UUID getUUID() {
		return uuid;
	}

	public Component getDisplayName() {
		return Component.literal(name);
	}

	public float getBbWidth() {
		return width;
	}

	public float getBbHeight() {
		return height;
	}

	public float getYRot() {
		return yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public int getAirSupply() {
		return airSupply;
	}

	public boolean isPickable() {
		return false;
	}

	public AABB getBoundingBox() {
		return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
	}

	public Vec3 getEyePosition(float partialTicks) {
		// partialTicks is ignored here, where the game interpolates from the previous tick's
		// position.
		return new Vec3(x, y + 0.85 * height, z);
	}

	/** yRot 0 looks along +z and 90 along -x; xRot 90 looks down. */
	public Vec3 getViewVector(float partialTicks) {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}
}
