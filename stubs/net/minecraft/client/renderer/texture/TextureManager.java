// Stand-in for the game's texture and atlas managers: textures and atlases are made on first use.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class TextureManager {
	private final Map<Identifier, AbstractTexture> textures = new HashMap<>();
	private final Map<Identifier, TextureAtlas> atlases = new HashMap<>();

	public AbstractTexture getTexture(Identifier location) {
		return textures.computeIfAbsent(location, AbstractTexture::new);
	}

	public TextureAtlas getAtlasOrThrow(Identifier location) {
		// This never throws, where the game throws for an id that is not an atlas.
		return atlases.computeIfAbsent(location, TextureAtlas::new);
	}
}
