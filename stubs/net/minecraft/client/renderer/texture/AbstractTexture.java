// Stand-in for the game's texture object.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.textures.GpuSampler;
import com.mojang.blaze3d.textures.GpuTextureView;

import net.minecraft.resources.Identifier;

public class AbstractTexture {
	private final GpuTextureView view;
	private final GpuSampler sampler = new GpuSampler();

	/**
	 * Makes no GPU texture; the view only names the location.
	 */
	public AbstractTexture(Identifier location) {
		view = new GpuTextureView(location);
	}

	public GpuTextureView getTextureView() {
		return view;
	}

	public GpuSampler getSampler() {
		return sampler;
	}
}
