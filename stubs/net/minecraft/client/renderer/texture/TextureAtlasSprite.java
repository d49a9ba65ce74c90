// Stand-in for the game's atlas sprite: the index-th 1/64-wide column of its atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public record TextureAtlasSprite(Identifier atlasLocation, int index) {
	public float getU0() {
		return index / 64F;
	}

	public float getU1() {
		return (index + 1) / 64F;
	}

	public float getV0() {
		return 0;
	}

	public float getV1() {
		return 1 / 64F;
	}
}
