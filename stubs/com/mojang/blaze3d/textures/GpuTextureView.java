// Stand-in for the game's GPU texture view: names the texture it shows.
package com.mojang.blaze3d.textures;

import net.minecraft.resources.Identifier;

public record GpuTextureView(Identifier texture) {
	@Override
	public String toString() {
		return texture.toString();
	}
}
