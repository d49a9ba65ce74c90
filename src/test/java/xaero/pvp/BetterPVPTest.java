/*
 * Tests the HUD end to end. Each test writes a settings file and starts a game and the mod through
 * Main. It then reads one frame's draw calls as lines of text and checks positions, counts and
 * timings. The sleeps run just past each time limit so they measure the time-based settings from
 * outside.
 */
package xaero.pvp;

import static org.junit.jupiter.api.Assertions.*;
import static xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions.*;
import static xaero.hud.pvp.module.entityinfo.EntityInfoRenderer.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.joml.Vector2i;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import example.Main;
import net.fabricmc.fabric.api.client.rendering.v1.ClientTooltipComponentCallback;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Overlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.data.AtlasIds;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

import xaero.common.HudMod;
import xaero.common.config.ClientConfigManager;
import xaero.common.gui.GuiEditMode;
import xaero.hud.pvp.module.entityinfo.EntityDetector;
import xaero.hud.pvp.module.entityinfo.EntityInfoRenderer;
import xaero.hud.pvp.module.entityinfo.EntityInfoSession;
import xaero.hud.pvp.module.tooltip.TooltipScreenInstance;
import xaero.lib.XaeroLib;
import xaero.lib.XaeroLibFabric;
import xaero.lib.client.event.IClientEventsListener;
import xaero.lib.mixin.MixinGameRendererFabric;

class BetterPVPTest {
	/**
	 * JUnit gives each test a fresh directory, so each test gets its own settings file.
	 */
	@TempDir
	Path gameDir;
	/**
	 * The game and its player from the last call to start.
	 */
	Minecraft mc;
	Player player;

	/** The mod started as the game starts it, with these settings. */
	void start(String settings) throws Exception {
		// The file is written before the game starts, because the mod reads it only during its
		// startup.
		Files.createDirectories(gameDir.resolve("config"));
		Files.writeString(gameDir.resolve("config/pvphud.properties"), settings);
		mc = Main.newGame(gameDir.toFile());
		player = mc.player;
		// The game is created first, so the mod's startup can find the game directory through it.
		Main.startClient();
	}

	/**
	 * One frame's draw calls, one per line, as the text the assertions search.
	 */
	String frame() throws Exception {
		return String.join("\n", Main.frame(mc).lines);
	}

	/**
	 * Counts the matches through split, where -1 keeps trailing empty pieces so a match at the
	 * very end counts. For example, "x x" split on "x" gives three pieces and so two matches. The
	 * part is a regular expression, so a dot matches any character.
	 */
	static int count(String drawn, String part) {
		return drawn.split(part, -1).length - 1;
	}

	TextureAtlasSprite sprite(Identifier sprite) {
		return mc.getAtlasManager().getAtlasOrThrow(AtlasIds.GUI).getSprite(sprite);
	}

	/**
	 * A sprite's blits are found by the " u U0-U1 " text that carries its atlas range.
	 */
	int count(String drawn, Identifier sprite) {
		return count(drawn, " u " + sprite(sprite).getU0() + "-" + sprite(sprite).getU1() + " ");
	}

	/**
	 * A 0.6 by 1.95 zombie in the client level at the given z. The player starts facing +z, so a
	 * positive z is ahead.
	 */
	LivingEntity zombie(double z) {
		LivingEntity zombie = new LivingEntity(mc.level, "Zombie", 0.6F, 1.95F);
		zombie.z = z;
		return zombie;
	}

	/**
	 * An item whose tooltip is these lines, with an optional tooltip image.
	 */
	static ItemStack item(TooltipComponent image, String... lines) {
		return new ItemStack(List.of(lines).stream().map(Component::literal).toList(), image);
	}

	/**
	 * Speed with amplifier 1 for 2400 ticks shows level 2 and 2:00. Poison for 100 ticks shows
	 * 0:05, at 20 ticks to a second.
	 */
	@Test
	void statusEffectsListNamesLevelsAndDurationsAndExpiringOnesBlink() throws Exception {
		start("");
		player.effects.add(Main.effect("speed", 2400, 1));
		player.effects.add(Main.effect("poison", 100, 0));
		String drawn = frame();
		// top right, so flipped: icons at the right edge, text ending 28 px from it
		assertTrue(drawn.contains("text \"effect.minecraft.speed enchantment.level.2\" at 360,32"));
		assertTrue(drawn.contains("text \"2:00\" at 588,42"));
		assertTrue(drawn.contains("text \"2\" at 616,32"));
		assertTrue(drawn.contains("text \"0:05\" at 588,17"));
		// Just over half a second later the expiring poison icon is drawn with low alpha, while
		// the long-lasting speed icon stays fully opaque.
		Thread.sleep(510);
		drawn = frame();
		assertTrue(drawn.contains("sprite minecraft:mob_effect/poison 18x18 at 616,7 colour 33ffffff"));
		assertTrue(drawn.contains("sprite minecraft:mob_effect/speed 18x18 at 616,32 colour ffffffff"));
	}

	/**
	 * A duration of -1 shows as **:**. Centred icons form a row that goes left when flipped:
	 * poison is at 584 and speed is 27 px further left at 557.
	 */
	@Test
	void centredStatusEffectsFormAStripWalkingLeftWhenFlipped() throws Exception {
		start("status_effects_centered=true");
		player.effects.add(Main.effect("speed", -1, 0));
		player.effects.add(Main.effect("poison", 100, 0));
		String drawn = frame();
		assertTrue(drawn.contains("sprite minecraft:mob_effect/poison 18x18 at 584,7"));
		assertTrue(drawn.contains("sprite minecraft:mob_effect/speed 18x18 at 557,7"));
		assertTrue(drawn.contains("text \"**:**\" at 552,22"));
	}

	/**
	 * Armour 7 gives 3 full, 1 half and 6 empty icons out of 10. Health 13 of 20 gives 6 full
	 * hearts and 1 half heart among 10 containers.
	 */
	@Test
	void entityAheadGetsArmourHeartsAndNameKeptForTheStayTime() throws Exception {
		start("entity_info_stay=1");
		LivingEntity zombie = zombie(4);
		zombie.armor = 7;
		zombie.health = 13;
		String drawn = frame();
		assertTrue(drawn.contains("entity Zombie scale 30.0"));
		assertTrue(drawn.contains("text \"Zombie\" at 55,5"));
		assertEquals(List.of(3, 1, 6), List.of(count(drawn, "armor_full"), count(drawn, "armor_half"), count(drawn, "armor_empty")));
		assertEquals(List.of(10, 6, 1), List.of(count(drawn, HEART_CONTAINER), count(drawn, NORMAL_HEART_FULL), count(drawn, NORMAL_HEART_HALF)));
		// Moving the zombie behind the player changes nothing at first, because the stay time
		// keeps the last entity; the panel clears after one second.
		zombie.z = -4;
		assertEquals(drawn, frame());
		Thread.sleep(1010);
		assertEquals("", frame());
	}

	/**
	 * A scale of 100 makes the effect cell huge. The effects come from the integrated server's
	 * zombie with the same UUID and are still drawn.
	 */
	@Test
	void entityEffectsCellTallerThanTheScreenGetsAColumn() throws Exception {
		start("entity_info_effects_scale=100");
		ServerLevel server = new ServerLevel("overworld");
		mc.singleplayerServer = new IntegratedServer(server);
		LivingEntity serverZombie = new LivingEntity(server, "Zombie", 0.6F, 1.95F);
		serverZombie.uuid = zombie(4).uuid;
		serverZombie.effects.add(Main.effect("poison", 300, 0));
		assertTrue(frame().contains("mob_effect/poison"));
	}

	/**
	 * There are zombies at 4, 8 and -2. The nearest one ahead wins, a reach of 3 falls short of
	 * the one at 4, and turning by 180 degrees finds the one behind.
	 */
	@Test
	void detectorPicksTheNearestEntityAheadWithinTheDistance() throws Exception {
		start("");
		LivingEntity near = zombie(4);
		zombie(8);
		LivingEntity behind = zombie(-2);
		EntityDetector detector = new EntityDetector();
		assertSame(near, detector.getMouseOver(mc, mc.level, 16, 1).getEntity());
		assertNull(detector.getMouseOver(mc, mc.level, 3, 1));
		player.setYRot(180);
		assertSame(behind, detector.getMouseOver(mc, mc.level, 16, 1).getEntity());
	}

	/**
	 * Max health 40 gives 20 containers, and absorption 3 adds 2 more for 22 in all. Health 25
	 * fills twelve and a half hearts, and absorption fills one and a half.
	 */
	@Test
	void heartsFillRowsWithHalvesAndAbsorptionTakesTheLastOnes() throws Exception {
		start("");
		LivingEntity giant = zombie(4);
		giant.attributes.put(Attributes.MAX_HEALTH, 40.0);
		giant.health = 25;
		giant.absorption = 3;
		GuiGraphicsExtractor g = new GuiGraphicsExtractor();
		new EntityInfoRenderer().drawHealthBar(mc, g, new EntityInfoSession(), giant, 0, 0, false, false);
		String drawn = String.join("\n", g.lines);
		assertEquals(List.of(22, 12, 1, 1, 1), List.of(count(drawn, HEART_CONTAINER), count(drawn, NORMAL_HEART_FULL),
				count(drawn, NORMAL_HEART_HALF), count(drawn, ABSORBING_HEART_FULL), count(drawn, ABSORBING_HEART_HALF)));
		// heart 21 is the third row's second: 2 rows of 9 px down
		assertTrue(g.lines.get(1).matches("blit .* u " + sprite(ABSORBING_HEART_HALF).getU0() + "-.* at 8,18 .*"));
		g = new GuiGraphicsExtractor();
		new EntityInfoRenderer().drawHealthBar(mc, g, new EntityInfoSession(), giant, 100, 0, true, true);
		// mirrored: U swapped, rows going up
		assertTrue(g.lines.get(1).matches("blit .* u " + sprite(ABSORBING_HEART_HALF).getU1() + "-.* at 83,-18 .*"));
	}

	/**
	 * The numbers modes draw one icon beside the text. The single heart is the absorbing one while
	 * absorption is above 0 and the normal one after absorption drops to 0.
	 */
	@Test
	void numbersModesDrawTheValuesBesideOneIcon() throws Exception {
		start("entity_info_health_numbers=true\nentity_info_armour_numbers=true");
		LivingEntity zombie = zombie(4);
		zombie.armor = 7;
		zombie.health = 13;
		zombie.absorption = 4;
		String drawn = frame();
		assertTrue(drawn.contains("text \"7/20\""));
		assertTrue(drawn.contains("text \"13/20+4\""));
		assertEquals(List.of(1, 1, 1, 0), List.of(count(drawn, "armor_full"), count(drawn, HEART_CONTAINER), count(drawn, ABSORBING_HEART_FULL), count(drawn, NORMAL_HEART_FULL)));
		zombie.absorption = 0;
		drawn = frame();
		assertTrue(drawn.contains("text \"13/20\""));
		assertEquals(1, count(drawn, NORMAL_HEART_FULL));
	}

	/**
	 * Nothing shows while no condition holds. Food 6, health 6 and air 150 at the default
	 * thresholds, with TNT and an arrow 3 blocks away, light all five kinds in enum order, 44 px
	 * apart from x 216. Food 7 then turns off the hunger warning, leaving 4 blits of the GUI
	 * sheet.
	 */
	@Test
	void notificationsShowTheActiveConditionsInOrder() throws Exception {
		start("");
		assertEquals("", frame());
		player.foodData.foodLevel = 6;
		player.health = 6;
		player.airSupply = 150;
		new PrimedTnt(mc.level).x = 3;
		new AbstractArrow(mc.level).x = -3;
		String drawn = frame();
		for (int i = 0; i < 5; i++)
			assertTrue(drawn.contains("uv 17.0," + 32.0F * i + " 32x32 at " + (216 + 44 * i) + ",244"));
		player.foodData.foodLevel = 7;
		assertEquals(4, count(frame(), "pvphud:textures/gui/gui.png"));
	}

	/**
	 * With a time of 0.1 s, the tooltip shows right after the item is held and is gone 150 ms
	 * later. It shows again while the edit screen is open, and its lines are 10 px apart.
	 */
	@Test
	void heldItemTooltipShowsForTheSetTimeAfterASwitchOrInEditMode() throws Exception {
		start("item_tooltip_time=0.1");
		player.inventory.selected = item(null, "Sword", "Sharpness III");
		String drawn = frame();
		// centred on the bottom box and flipped up: bottom edge at 351
		assertTrue(drawn.contains("tooltip \"Sword\" at 281,331"));
		assertTrue(drawn.contains("tooltip \"Sharpness III\" at 281,341"));
		Thread.sleep(150);
		assertEquals("", frame());
		mc.screen = new GuiEditMode();
		assertTrue(frame().contains("tooltip \"Sword\""));
	}

	/**
	 * A one-line tooltip is under the default minimum of 2 lines, so nothing shows. An image from
	 * the Fabric callback lands between the first line and the rest.
	 */
	@Test
	void shortTooltipsAreSkippedAndCallbackImagesComeSecond() throws Exception {
		start("");
		player.inventory.selected = item(null, "Stick");
		assertEquals("", frame());
		ClientTooltipComponentCallback.EVENT.register(data -> new ClientTooltipComponent("map image"));
		player.inventory.selected = item(new TooltipComponent() {}, "Map", "Id 1");
		String drawn = frame();
		assertTrue(drawn.indexOf("\"Map\"") < drawn.indexOf("\"map image\"") && drawn.indexOf("\"map image\"") < drawn.indexOf("\"Id 1\""));
	}

	/**
	 * Flipped both ways, an anchor of 100,50 with a 40 by 20 tooltip gives 60,30. Centred, the
	 * left edge is 100 minus 20, which is 80, and the unflipped top stays at 50.
	 */
	@Test
	void tooltipPositionerPlacesTheEdgeOrCentreAtTheAnchor() {
		TooltipScreenInstance positioner = new TooltipScreenInstance();
		positioner.setNecessaryFields(false, true, true);
		assertEquals(new Vector2i(60, 30), positioner.positionTooltip(640, 360, 100, 50, 40, 20));
		positioner.setNecessaryFields(true, true, false);
		assertEquals(new Vector2i(80, 50), positioner.positionTooltip(640, 360, 100, 50, 40, 20));
	}

	/**
	 * The first check only records 10. Growing to 15 gives "+5" at x 320, the middle of the
	 * 40-wide box at 300, and the drop is gone after its 1000 ms delay.
	 */
	@Test
	void xpGainRisesAsADropUntilItsDelay() throws Exception {
		start("");
		player.totalExperience = 10;
		assertEquals("", frame());
		player.totalExperience = 15;
		assertTrue(frame().startsWith("text \"+5\" at 320,"));
		Thread.sleep(1010);
		assertEquals("", frame());
	}

	/**
	 * Restarting with status_effects=false brings back the game's own overlay.
	 */
	@Test
	void vanillaEffectOverlayIsHiddenWhileStatusEffectsAreOn() throws Exception {
		start("");
		assertFalse(frame().contains("vanilla effect overlay"));
		start("status_effects=false");
		assertTrue(frame().contains("vanilla effect overlay"));
	}

	/**
	 * Assumes that the first key mapping is toggle sneak. Each press and release flips sneaking,
	 * so the shift key reads held after the first round and released after the second.
	 */
	@Test
	void eachToggleSneakPressTogglesTheShiftKey() throws Exception {
		start("");
		KeyMapping toggleSneak = mc.options.keyMappings.get(0);
		for (boolean held : new boolean[] {true, false}) {
			toggleSneak.setDown(true);
			toggleSneak.setDown(false);
			frame();
			assertEquals(held, mc.options.keyShift.isDown());
		}
	}

	/**
	 * A new XaeroLibFabric replaces INSTANCE but is not yet loaded, so every mixin returns early
	 * and the frame holds only the game's overlay. After startup, each frame gives start and end.
	 * The screen event appears only in the frame drawn with the edit screen open and no overlay.
	 */
	@Test
	void renderTickEventsReachListenersOnceTheLibIsLoaded() throws Exception {
		start("");
		new XaeroLibFabric();
		assertEquals("vanilla effect overlay", frame());
		Main.startClient();
		List<String> events = new ArrayList<>();
		((XaeroLibFabric) XaeroLib.INSTANCE).getClientFabric().getEvents().register(new IClientEventsListener() {
			public void onRenderTick() { events.add("start"); }
			public void onPostRenderTick() { events.add("end"); }
			public void onDrawScreenPost(Screen screen) { events.add("screen"); }
		});
		frame();
		mc.screen = new GuiEditMode();
		frame();
		new MixinGameRendererFabric().onRenderEnd(runsNormally -> 1, false, true, new CallbackInfo("extractGui", false));
		mc.overlay = new Overlay() {};
		frame();
		assertEquals(List.of("start", "end", "start", "screen", "end", "start", "end"), events);
	}

	/**
	 * stay "soon" and xp_drops "maybe" do not parse, so they keep 3 and true, while low_air 7 is
	 * taken as given.
	 */
	@Test
	void settingsKeepTheDefaultWhereAValueDoesNotParse() throws Exception {
		start("entity_info_stay=soon\nlow_air=7\nxp_drops=maybe");
		ClientConfigManager config = HudMod.INSTANCE.getHudConfigs().getClientConfigManager();
		assertEquals(List.of(3, 7, true), List.of(config.getEffective(ENTITY_INFO_STAY), config.getEffective(LOW_AIR), config.getEffective(XP_DROPS)));
	}
}
