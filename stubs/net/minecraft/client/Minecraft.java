// Stand-in for the game client: the world, screen and services the HUD reads, set by the host.
package net.minecraft.client;

import java.io.File;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Overlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
	private static Minecraft instance;
	public final File gameDirectory;
	public final Font font = new Font();
	public final Options options = new Options();
	private final Window window;
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
	private final TextureManager textureManager = new TextureManager();
	public Screen screen;
	public Overlay overlay;
	public Level level;
	public Player player;
	public IntegratedServer singleplayerServer;

	public Minecraft(File gameDirectory, Window window) {
		this.gameDirectory = gameDirectory;
		this.window = window;
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public Overlay getOverlay() {
		return overlay;
	}

	public Window getWindow() {
		return window;
	}

	/**
	 * Gives the player here; the game gives whatever entity the camera follows.
	 */
	public Player getCameraEntity() {
		return player;
	}

	public IntegratedServer getSingleplayerServer() {
		return singleplayerServer;
	}

	public EntityRenderDispatcher getEntityRenderDispatcher() {
		return entityRenderDispatcher;
	}

	/**
	 * Gives the texture manager here; the game has a separate atlas manager.
	 */
	public TextureManager getAtlasManager() {
		return textureManager;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}
}
