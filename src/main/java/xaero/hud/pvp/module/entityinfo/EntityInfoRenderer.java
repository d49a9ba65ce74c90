/*
 * Shows details about the living entity under the crosshair: an optional rotated model, its effect
 * icons, an armour bar, a heart-based health bar and its name. render asks the session's detector
 * for a hit, stores the entity and the detection time in the session, and keeps drawing it until
 * the configured stay time passes. Effects come from the matching entity on the integrated server,
 * so they show only in single player. The column widths of the effects and the presence of the
 * armour bar shift where the health bar and name go. Every draw step mirrors itself for horizontal
 * or vertical flipping of the module box.
 */
package xaero.hud.pvp.module.entityinfo;

import com.google.common.collect.Ordering;
import com.mojang.blaze3d.textures.GpuSampler;
import com.mojang.blaze3d.textures.GpuTextureView;

import java.util.Collection;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.data.AtlasIds;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.EntityHitResult;

import org.joml.Matrix3x2fStack;
import org.joml.Quaternionf;
import org.joml.Vector3f;

import xaero.common.misc.Misc;
import xaero.hud.render.module.IModuleRenderer;
import xaero.hud.render.module.ModuleRenderContext;
import xaero.lib.client.render.util.GuiRenderUtil;
import xaero.pvp.BetterPVP;

public class EntityInfoRenderer implements IModuleRenderer<EntityInfoSession>{

    /**
     * GUI atlas sprite ids for heart containers and fills, and for the three armour icon states.
     */
    public static final Identifier HEART_CONTAINER = Identifier.parse("hud/heart/container_blinking");
    public static final Identifier NORMAL_HEART_FULL = Identifier.parse("hud/heart/full");
    public static final Identifier NORMAL_HEART_HALF = Identifier.parse("hud/heart/half");
    public static final Identifier ABSORBING_HEART_FULL = Identifier.parse("hud/heart/absorbing_full");
    public static final Identifier ABSORBING_HEART_HALF = Identifier.parse("hud/heart/absorbing_half");
    public static final Identifier ARMOR_EMPTY = Identifier.parse("hud/armor_empty");
    public static final Identifier ARMOR_HALF = Identifier.parse("hud/armor_half");
    public static final Identifier ARMOR_FULL = Identifier.parse("hud/armor_full");
    
    /**
     * Used only for the one-pixel vertical shake of hearts at low health.
     */
    private final Random random = new Random();
    
    @Override
    public void render(EntityInfoSession session, ModuleRenderContext c, GuiGraphicsExtractor guiGraphics, float partialTicks) {
        Minecraft mc = Minecraft.getInstance();
        long time = System.currentTimeMillis();

        // Looks for an entity within the configured distance, using partialTicks for the current
        // frame's view.
        EntityHitResult objectMouseOver = session.getDetector().getMouseOver(mc, mc.level, session.getEntityInfoDistance(), partialTicks);

        if (objectMouseOver != null && objectMouseOver.getEntity() instanceof LivingEntity) {
            session.setDisplayedEntity((LivingEntity) objectMouseOver.getEntity());
            // On the integrated server, the same entity is looked up by UUID in the level of the
            // client's current dimension. drawPotionEffects later reads effects from that server
            // copy.
            if (mc.getSingleplayerServer() != null) {
                ServerLevel serverWorld = mc.getSingleplayerServer().getLevel(mc.level.dimension());
                if (serverWorld != null)
                    session.setDisplayedServerEntity((LivingEntity) serverWorld.getEntity(objectMouseOver.getEntity().getUUID()));
            }
            session.setLastDetection(time);
        }
        
        LivingEntity displayedEntity = session.getDisplayedEntity();
        if (displayedEntity == null)
            return;
        
        // A stored entity stays on screen for getEntityInfoStay() seconds after it was last under
        // the crosshair. After that, nothing is drawn, although the entity is still stored.
        if (time - session.getLastDetection() > 1000L * session.getEntityInfoStay()) {
            return;
        }
        
        // Toggles the effect blink phase at most every 500 ms. Expiring effect icons read it in
        // drawPotionEffects.
        if (System.currentTimeMillis() - session.getLastEffectBlink() > 500) {
            session.setLastEffectBlink(System.currentTimeMillis());
            session.setEffectBlink(!session.getEffectBlink());
        }
        
        try {
            boolean flippedVer = c.flippedVertically;
            boolean flippedHor = c.flippedHorizontally;
            
            // Shrinks the model for large entities. A 0.6 by 1.8 entity keeps resize 1 and scale
            // 30. A 1.4 by 2.9 one gets resize 1.4, then 2.9 > 2.8 raises it to 1.45, giving scale
            // (int) (30 / 1.45) = 20.
            float resize = 1.0F;
            if (displayedEntity.getBbWidth() > resize)
                resize = displayedEntity.getBbWidth();
            if (displayedEntity.getBbHeight() > resize * 2)
                resize = displayedEntity.getBbHeight() / 2.0F;
            
            if (session.getEntityInfoShowEntityModel())
                drawEntityOnScreen(mc, guiGraphics, c.x + (flippedHor ? c.w - 25 : 25), c.y + 35, (int) (30.0F / resize), displayedEntity, flippedHor);
            boolean renderedArmor;
            // Left inset of the bars and name: 55 leaves room for the model, 5 is used without it.
            int healthOff = session.getEntityInfoShowEntityModel() ? 55 : 5;
            
            LivingEntity displayedServerEntity = session.getDisplayedServerEntity();
            if (mc.getSingleplayerServer() != null && session.getEntityInfoEffects() && displayedServerEntity != null) {
                // h is the vertical room for effect icons: from the module top to the screen
                // bottom, or from the screen top to the module bottom when flipped vertically. The
                // returned width moves the bars to the right only when no model occupies that
                // space.
                int effectsOffset = (int) drawPotionEffects(mc, guiGraphics, session, displayedServerEntity, c.x + (flippedHor ? c.w - 3 : 3), c.y + (flippedVer ? c.h - 5 : 5), flippedVer ? (c.y + c.h) : (c.screenHeight - c.y), flippedHor, flippedVer, c.screenScale);
                if (!session.getEntityInfoShowEntityModel() && effectsOffset != -1)
                    healthOff += 3 + effectsOffset;
            }
            
            // The armour bar draws first. If it drew anything, the health bar moves 10 pixels
            // below it, or above it when flipped vertically.
            renderedArmor = session.getEntityInfoShowArmour() && drawArmourBar(mc, guiGraphics, session, displayedEntity, c.x + (flippedHor ? c.w - healthOff : healthOff), c.y + 15 + (flippedVer ? 31 : 0), flippedHor);
            drawHealthBar(mc, guiGraphics, session, displayedEntity, c.x + (flippedHor ? c.w - healthOff : healthOff), c.y + 15 + (flippedVer ? 31 : 0) + (renderedArmor ? 10 : 0) * (flippedVer ? -1 : 1), flippedHor, flippedVer);
        
            Component component = Misc.getFixedDisplayName(displayedEntity);
            if (component != null) {
                String name = component.getString();
                // Right-aligns the name against the inset when flipped horizontally.
                int xCoord = c.x + (flippedHor ? c.w - healthOff - mc.font.width(name) : healthOff);
                guiGraphics.text(mc.font, name, xCoord, c.y + 5 + (flippedVer ? 52 : 0), -1);
            }
            
        } catch (Exception e) {
            // Any exception from the drawing steps is logged here, so render returns normally and
            // the rest of the HUD can still draw.
            BetterPVP.LOGGER.error("Please report this to ModDev42 on PlanetMinecraft/MinecraftForums/CurseForge!", e);
        }
    }
    
    /**
     * Renders the entity into a 50 by 70 box centred on (x, y), turned to a fixed three-quarter
     * view. It temporarily changes the entity's rotation fields and always restores them, even if
     * rendering throws. It does nothing without an entity or a camera.
     */
    public void drawEntityOnScreen(Minecraft mc, GuiGraphicsExtractor guiGraphics, int x, int y, int scale, LivingEntity entity, boolean flip) {
        if (entity == null)
            return;
        EntityRenderDispatcher rendermanager = mc.getEntityRenderDispatcher();
        if (rendermanager.camera == null)
            return;
        // back up the rotations so they can be restored after rendering
        float yBodyRotBU = entity.yBodyRot;
        float yRotBU = entity.getYRot();
        float yHeadRotBU = entity.yHeadRot;
        // Zeroes body and yaw rotation so the model faces a fixed direction, and keeps the head
        // turned relative to the body as it was in the world.
        entity.yBodyRot = 0.0F;
        entity.setYRot(0.0F);
        entity.yHeadRot = yHeadRotBU - yBodyRotBU;
        // Turns the model 180° about Z to stand it upright on screen, then tilts it 30° about X so
        // it is seen slightly from above.
        Quaternionf rotation = new Quaternionf().rotateZ((float) Math.PI);
        Quaternionf xRotation = new Quaternionf().rotateX((float) Math.toRadians(-30));
        rotation.mul(xRotation);
        // Wider models turn more side-on. A width of 1 gives acos(0.707) = 45°, and a width of 2
        // gives acos(0.354) ≈ 69°. Widths below 1 are clamped to 1, so the angle never drops under
        // 45°. The flip mirrors the angle.
        float width = entity.getBbWidth() * scale / 30.0F;
        if (width < 1.0F)
            width = 1.0F;
        double cos = Math.sqrt(2.0) / 2.0 / width;
        if (cos > 1.0)
            cos = 1.0;
        float yAngle = (float) Math.toDegrees(Math.acos(cos));
        Quaternionf yRotation = new Quaternionf().rotateY((float) Math.toRadians(180.0F + (flip ? -yAngle : yAngle)));
        rotation.mul(yRotation);
        // Shifts the model by half its height so its middle, not its feet, sits at the box centre.
        Vector3f translation = new Vector3f(0.0F, entity.getBbHeight() / 2.0F, 0.0F);
        
        EntityRenderer<? super LivingEntity, ?> entityRenderer = rendermanager.getRenderer(entity);
        try {
            EntityRenderState entityRenderState = entityRenderer.createRenderState(entity, 1.0F);
            // Dividing by the entity's own scale keeps scaled-up or scaled-down entities at the
            // intended on-screen size.
            guiGraphics.entity(entityRenderState, scale / entity.getScale(), translation, rotation, null, x - 25, y - 35, x + 25, y + 35);
        } finally {
            entity.yBodyRot = yBodyRotBU;
            entity.setYRot(yRotBU);
            entity.yHeadRot = yHeadRotBU;
        }
    }
    
    /**
     * Draws armour either as one icon with an "armour/20" label or as ten icons worth two points
     * each. Returns whether anything was drawn so the caller can move the health bar down.
     */
    public boolean drawArmourBar(Minecraft mc, GuiGraphicsExtractor guiGraphics, EntityInfoSession session, LivingEntity e, int x, int y, boolean flip) {
        int armorValue = e.getArmorValue();
        if (armorValue > 0) {
            if (session.getEntityInfoArmourNumbers()) {
                guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, ARMOR_FULL, x - (flip ? 8 : 0), y, 9, 9);
                guiGraphics.text(mc.font, (armorValue + "/" + 20), x + (flip ? (-11 - mc.font.width(armorValue + "/" + 20)) : 11), y, 0xFFFFFFFF);
            } else {
                for (int iconIndex = 0; iconIndex < 10; iconIndex++) {
                    int iconX = x + (flip ? (-8 - iconIndex * 8) : (iconIndex * 8));
                    // Icon i covers points 2i+1 and 2i+2. With armour 7, icons 0 to 2 are full (1,
                    // 3, 5 < 7), icon 3 is half (7 == 7) and icons 4 to 9 are empty. Flipped rows
                    // grow leftwards from x - 8.
                    if (iconIndex * 2 + 1 < armorValue)
                        guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, ARMOR_FULL, iconX, y, 9, 9);
                    else if (iconIndex * 2 + 1 == armorValue)
                        guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, ARMOR_HALF, iconX, y, 9, 9);
                    else if (iconIndex * 2 + 1 > armorValue)
                        guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, ARMOR_EMPTY, iconX, y, 9, 9);
                }
            }
            return true;
        }
        return false;

    }
    
    /**
     * Draws hearts in half-heart units, regular hearts first and absorption hearts after them.
     * Rows of 10 hearts grow down, or up when flipped vertically. Health, maximum health and
     * absorption are rounded up to whole points.
     */
    public void drawHealthBar(Minecraft mc, GuiGraphicsExtractor guiGraphics, EntityInfoSession session, LivingEntity e, int x, int y, boolean flip, boolean vertFlipped) {
        int health = Mth.ceil(e.getHealth());
        float maxHealth = Mth.ceil(e.getAttributeValue(Attributes.MAX_HEALTH));
        float absorptionAmount = Mth.ceil(e.getAbsorptionAmount());
        // In number mode, the values are replaced after the label is built, so the loop draws
        // exactly one heart: a full absorbing heart when absorption is present (0, 0, 2),
        // otherwise a full normal heart (2, 2, 0).
        if (session.getEntityInfoHealthNumbers()) {
            String text = health + "/" + (int)maxHealth;
            if (absorptionAmount > 0) {
                text += "+" + (int) absorptionAmount;
                health = 0;
                maxHealth = 0;
                absorptionAmount = 2;
            } else {
                health = 2;
                maxHealth = 2;
                absorptionAmount = 0;
            }
            guiGraphics.text(mc.font, text, x + (flip ? (-11 - mc.font.width(text)) : 11), y, 0xFFFFFFFF);
        }
        
        // Rounds the maximum up to whole hearts, e.g. 19 and 20 both give 20 halves.
        int regularHalvesToRender = (((int) (maxHealth + 1)) / 2) * 2;
        int regularFilledHalves = health;
        int absorptionHalvesToRender = (((int) (absorptionAmount + 1)) / 2) * 2;
        int absorptionFilledHalves = (int) absorptionAmount;
        // Caps the regular hearts at the configured maximum and scales the filled part to match,
        // e.g. health 50 of 100 with a 10-heart cap fills round(50 * 20 / 100) = 10 halves.
        int limit = session.getEntityInfoMaxHearts() * 2;
        if (regularHalvesToRender > limit) {
            regularHalvesToRender = limit;
            regularFilledHalves = maxHealth == 0 ? 0 : Math.round(health * regularHalvesToRender / maxHealth);
        }
        // Absorption over the cap is simply clipped to a full set of absorbing hearts, without any
        // proportional scaling.
        if (absorptionHalvesToRender > limit) {
            absorptionFilledHalves = limit;
            absorptionHalvesToRender = limit;
        }
        
        int totalHalvesToRender = regularHalvesToRender + absorptionHalvesToRender;
        int rows = Mth.ceil(totalHalvesToRender / 20.0F);
        // Rows squeeze closer as they multiply: 2 rows are 10 pixels apart, 4 rows 8, and 9 or
        // more rows the minimum of 3.
        int rowStep = Math.max(10 - (rows - 2), 3);
        // Hearts jitter when health is at or below 40% of the maximum. This is never the case in
        // number mode, where the maximum is 0 or 2.
        boolean shake = maxHealth != 0 && health <= maxHealth * 0.4;
        int absorptionLeft = absorptionFilledHalves;
        
        // Walks from the last heart to the first and uses up absorption first, so absorption takes
        // the highest slots. With maximum 20, health 15 and absorption 3, heart 11 is half
        // absorbing, heart 10 is full absorbing, hearts 0 to 6 are full and heart 7 is half.
        for (int heartIndex = totalHalvesToRender / 2 - 1; heartIndex >= 0; heartIndex--) {
            int rowIndex = (int) Math.ceil((heartIndex + 1) / 10.0D) - 1;
            int xcoord = (heartIndex % 10) * 8;
            int heartX = x + (flip ? (-xcoord  - 9) : xcoord);
            int heartY = y + rowIndex * rowStep * (vertFlipped ? -1 : 1);
            if (shake)
                heartY += random.nextInt(2);
            blitFlippable(mc, guiGraphics, HEART_CONTAINER, heartX, heartY, 9, 9, flip);
            
            // Only the first absorbing heart drawn can be a half, and only when the absorption is
            // odd.
            if (absorptionLeft > 0) {
                if (absorptionLeft == absorptionFilledHalves && absorptionFilledHalves % 2 == 1)
                    blitFlippable(mc, guiGraphics, ABSORBING_HEART_HALF, heartX, heartY, 9, 9, flip);
                else
                    blitFlippable(mc, guiGraphics, ABSORBING_HEART_FULL, heartX, heartY, 9, 9, flip);
                
                absorptionLeft -= 2;
            } else {
                // Regular hearts use the same 2i+1 rule as armour. Slots beyond the filled amount
                // keep only their container.
                if (heartIndex * 2 + 1 < regularFilledHalves)
                    blitFlippable(mc, guiGraphics, NORMAL_HEART_FULL, heartX, heartY, 9, 9, flip);
                if (heartIndex * 2 + 1 == regularFilledHalves)
                    blitFlippable(mc, guiGraphics, NORMAL_HEART_HALF, heartX, heartY, 9, 9, flip); 
            }
        }
    }
    
    
    /**
     * Lays out effect icons in columns that fill downwards, or upwards when flipped, inside a pose
     * pushed at (x, y). It returns the pixel width used, or -1 when there are no effects.
     */
    public double drawPotionEffects(Minecraft mc, GuiGraphicsExtractor guiGraphics, EntityInfoSession session, LivingEntity e, int x, int y, int h, boolean flippedHor, boolean flippedVer, double scale) {
        Collection<MobEffectInstance> effects = e.getActiveEffects();
        if (effects.isEmpty())
            return -1;
        effects = Ordering.natural().sortedCopy(effects);
        
        Matrix3x2fStack matrixStack = guiGraphics.pose();
        matrixStack.pushMatrix();
        matrixStack.translate(x, y);
        
        // Converts the configured effect scale into GUI pixels per icon unit by dividing out the
        // screen scale and applying the automatic UI scale. Each slot is 25 units: an 18-unit icon
        // plus a 7-unit gap.
        double pixelSize = session.getEntityInfoEffectsScale() / scale * session.getAutoUIScale() / 2.0;
        double effectSize = 25.0 * pixelSize;
        // At least one icon per column, even if h is smaller than one slot.
        int perColumn = Math.max(1, (int) (h / effectSize));
        int place = 0;
        
        for (MobEffectInstance pe : effects) {
            if (pe == null)
                continue;
            Identifier sprite = Gui.getMobEffectSprite(pe.getEffect());
            if (sprite == null)
                continue;
            matrixStack.pushMatrix();
            matrixStack.scale((float) pixelSize, (float) pixelSize);
            int column = place / perColumn;
            int row = place % perColumn;
            // The flipped offsets subtract an extra 18 so the icon's far edge, not its origin,
            // lines up with the anchor.
            matrixStack.translate(flippedHor ? (-18 - 25 * column) : (25 * column), flippedVer ? (-18 - 25 * row) : (25 * row));
            int color = -1;
            // Icons of finite effects with 200 ticks or less left draw at alpha 0x66 during the
            // off phase of the blink. Here the blink is not gated by an enabled setting.
            if (!pe.isInfiniteDuration() && pe.getDuration() <= 200) {						
                if (!session.getEffectBlink())
                    color = 0x66FFFFFF;
            }
            guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, sprite, 0, 0, 18, 18, color);
            place++;
            matrixStack.popMatrix();
        }
        matrixStack.popMatrix();
        // Width is the number of columns times the slot size minus the trailing 7-unit gap, e.g.
        // pixelSize 1, perColumn 4 and 5 effects give 2 * 25 - 7 = 43.
        int columns = (effects.size() + perColumn - 1) / perColumn;
        return effectSize * columns - 7 * pixelSize;
    }
    
    /**
     * Draws a GUI atlas sprite by hand so it can be mirrored horizontally, looking up the atlas
     * texture and sampler behind the sprite.
     */
    public void blitFlippable(Minecraft mc, GuiGraphicsExtractor guiGraphics, Identifier sprite, int x, int y, int width, int height, boolean flip) {
        TextureAtlasSprite textureAtlasSprite = mc.getAtlasManager().getAtlasOrThrow(AtlasIds.GUI).getSprite(sprite);
        Identifier textureLocation = textureAtlasSprite.atlasLocation();
        AbstractTexture textureObject = mc.getTextureManager().getTexture(textureLocation);
        GpuTextureView texture = textureObject.getTextureView();
        GpuSampler sampler = textureObject.getSampler();
        // Swapping u0 and u1 samples the sprite right to left, which mirrors it without changing
        // the target rectangle.
        float u0 = flip ? textureAtlasSprite.getU1() : textureAtlasSprite.getU0();
        float u1 = flip ? textureAtlasSprite.getU0() : textureAtlasSprite.getU1();
        GuiRenderUtil.submitBlit(guiGraphics, RenderPipelines.GUI_TEXTURED, texture, sampler, x, y, x + width, y + height, u0, u1, textureAtlasSprite.getV0(), textureAtlasSprite.getV1(), 0xFFFFFFFF);
    }

}
