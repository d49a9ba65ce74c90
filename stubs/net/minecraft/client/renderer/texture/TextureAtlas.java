// Stand-in for the game's texture atlas: each sprite gets its own 1/64-wide column of UVs, in the order first asked for.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class TextureAtlas {
	private final Identifier location;
	private final Map<Identifier, TextureAtlasSprite> sprites = new HashMap<>();

	public TextureAtlas(Identifier location) {
		this.location = location;
	}

	public TextureAtlasSprite getSprite(Identifier sprite) {
		// Unknown ids get a new sprite here, where the game gives its missing sprite.
		return sprites.computeIfAbsent(sprite, id -> new TextureAtlasSprite(location, sprites.size()));
	}
}
