// Stand-in for the game's entity render dispatcher: one renderer for every entity.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Camera;
import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
	public Camera camera;

	public <T extends Entity> EntityRenderer<? super T, ?> getRenderer(T entity) {
		// A new renderer on each call here, where the game keeps one per entity type.
		return new EntityRenderer<>();
	}
}
