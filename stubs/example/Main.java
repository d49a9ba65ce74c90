// Stand-in for the game that loads the mod: builds a small world, starts the client entrypoints and prints what the HUD draws.
package example;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import com.mojang.blaze3d.platform.Window;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import xaero.lib.mixin.MixinGameRendererFabric;
import xaero.lib.mixin.MixinGuiFabric;
import xaero.lib.mixin.MixinMinecraftFabric;

public class Main {
	public static void main(String[] args) throws Exception {
		Minecraft mc = newGame(new File("run"));
		Level level = mc.level;
		Player player = mc.player;
		ServerLevel serverLevel = new ServerLevel("overworld");
		mc.singleplayerServer = new IntegratedServer(serverLevel);
		player.health = 5;
		player.foodData.foodLevel = 4;
		player.airSupply = 90;
		player.effects.add(effect("speed", 2400, 1));
		player.effects.add(effect("regeneration", 150, 0));
		player.inventory.selected = new ItemStack(List.of(Component.literal("Diamond Sword"), Component.literal("Sharpness III"), Component.literal("+7 Attack Damage")), null);
		// a zombie 4 blocks ahead of the camera, and its copy on the singleplayer server
		LivingEntity zombie = new LivingEntity(level, "Zombie", 0.6F, 1.95F);
		zombie.z = 4;
		zombie.health = 13;
		zombie.armor = 7;
		LivingEntity serverZombie = new LivingEntity(serverLevel, "Zombie", 0.6F, 1.95F);
		serverZombie.uuid = zombie.uuid;
		serverZombie.effects.add(effect("poison", 300, 0));
		new PrimedTnt(level).x = 3;
		new AbstractArrow(level).x = -2;

		startClient();
		print(1, frame(mc), mc);
		player.totalExperience += 7;
		// one press of the key the mod registered: toggle sneak
		KeyMapping toggleSneak = mc.options.keyMappings.get(0);
		toggleSneak.setDown(true);
		toggleSneak.setDown(false);
		print(2, frame(mc), mc);
	}

	/** A game whose level holds only the player. */
	public static Minecraft newGame(File gameDirectory) {
		// A fixed 1280x720 window at gui scale 2, a 640x360 gui the tests' coordinates rely on;
		// the game's window can be resized.
		Minecraft mc = new Minecraft(gameDirectory, new Window(1280, 720, 2));
		mc.level = new Level("overworld");
		mc.player = new Player(mc.level);
		mc.getEntityRenderDispatcher().camera = new Camera();
		return mc;
	}

	public static MobEffectInstance effect(String name, int duration, int amplifier) {
		return new MobEffectInstance(Holder.direct(new MobEffect(name)), duration, amplifier);
	}

	private static void print(int frame, GuiGraphicsExtractor guiGraphics, Minecraft mc) {
		boolean overlayHidden = !guiGraphics.lines.contains("vanilla effect overlay");
		System.out.println("== frame " + frame + " (vanilla effect overlay hidden: " + overlayHidden + ", shift key held: " + mc.options.keyShift.isDown() + ")");
		guiGraphics.lines.forEach(System.out::println);
	}

	/** Starts the client entrypoints in the order fabric.mod.json lists them. */
	public static void startClient() throws IOException, ReflectiveOperationException {
		String modJson;
		try (InputStream in = Main.class.getResourceAsStream("/fabric.mod.json")) {
			modJson = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Matcher clientEntrypoints = Pattern.compile("\"client\"\\s*:\\s*\\[([^\\]]*)]").matcher(modJson);
		clientEntrypoints.find();
		Matcher entrypoint = Pattern.compile("\"([^\"]+)\"").matcher(clientEntrypoints.group(1));
		while (entrypoint.find())
			((ClientModInitializer) Class.forName(entrypoint.group(1)).getDeclaredConstructor().newInstance()).onInitializeClient();
	}

	/**
	 * One client tick, then one frame through the mixin handlers in the order the woven game calls
	 * them; the game's own effect overlay is drawn as one line unless a handler cancels it.
	 */
	public static GuiGraphicsExtractor frame(Minecraft mc) throws ReflectiveOperationException {
		// Exactly one client tick per frame, where the game ticks 20 times a second at any frame
		// rate.
		new MixinMinecraftFabric().onTick(new CallbackInfo("tick", false));
		MixinGameRendererFabric gameRenderer = new MixinGameRendererFabric();
		// weaving makes the @Shadow field the game renderer's own
		Field minecraft = MixinGameRendererFabric.class.getDeclaredField("minecraft");
		minecraft.setAccessible(true);
		minecraft.set(gameRenderer, mc);
		MixinGuiFabric gui = new MixinGuiFabric();
		// Partial tick fixed at 0.5 with the flag ignored; the game's tracker changes it every
		// frame.
		DeltaTracker deltaTracker = runsNormally -> 0.5F;
		GuiGraphicsExtractor guiGraphics = new GuiGraphicsExtractor();
		gameRenderer.onRenderStart(deltaTracker, true, new CallbackInfo("extract", false));
		CallbackInfo effects = new CallbackInfo("renderEffects", true);
		gui.onRenderEffects(guiGraphics, deltaTracker, effects);
		if (!effects.isCancelled())
			guiGraphics.lines.add("vanilla effect overlay");
		gui.onRender(guiGraphics, deltaTracker, new CallbackInfo("render", false));
		gameRenderer.onRenderEnd(deltaTracker, true, true, new CallbackInfo("extractGui", false));
		gameRenderer.onRenderEnd(deltaTracker, true, new CallbackInfo("extract", false));
		return guiGraphics;
	}
}
