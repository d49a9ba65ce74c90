// Stand-in for the game's entity render state.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
	public String name;

	@Override
	public String toString() {
		return name;
	}
}
