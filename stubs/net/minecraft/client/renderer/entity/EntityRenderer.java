// Stand-in for the game's entity renderer: its render state names the entity.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

public class EntityRenderer<T extends Entity, S extends EntityRenderState> {
	@SuppressWarnings("unchecked")
	public S createRenderState(T entity, float partialTick) {
		EntityRenderState state = new EntityRenderState();
		state.name = entity.getDisplayName().getString();
		return (S) state;
	}
}
