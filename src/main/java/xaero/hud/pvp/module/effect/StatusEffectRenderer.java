/*
 * Draws the local player's active status effects as a HUD module, either as a centred horizontal
 * strip or as a vertical list of icons with optional names and durations. On each frame, render
 * checks for effects, then renderEffects sorts them, updates the blink phase stored in the
 * StatusEffectSession, and hands off to one of the two layout methods. Both layouts read the
 * ModuleRenderContext position and flip flags. The list layout also moves c.y row by row, so the
 * context is changed during the draw.
 */
package xaero.hud.pvp.module.effect;

import com.google.common.collect.Ordering;

import java.util.Collection;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffectUtil;

import xaero.hud.render.module.IModuleRenderer;
import xaero.hud.render.module.ModuleRenderContext;

public class StatusEffectRenderer implements IModuleRenderer<StatusEffectSession> {
    
    /**
     * Skips all work when the player has no effects, so the layouts never run with an empty list.
     */
    @Override
    public void render(StatusEffectSession session, ModuleRenderContext c, GuiGraphicsExtractor guiGraphics, float partialTicks) {
        Minecraft mc = Minecraft.getInstance();
        if (!mc.player.getActiveEffects().isEmpty()) {
        	renderEffects(session, guiGraphics, c, mc);
        }
    }
    
    private void renderEffects(StatusEffectSession session, GuiGraphicsExtractor guiGraphics, ModuleRenderContext c, Minecraft mc) {
        // When flipped vertically, the first row is anchored 30 pixels above the bottom edge of
        // the module box instead of at its top.
        if (c.flippedVertically)
            c.y = c.y + c.h - 30;
        Collection<MobEffectInstance> effects = mc.player.getActiveEffects();
        if (effects.isEmpty())
            return;
        // Draws from a sorted copy so the order stays stable from frame to frame, whatever order
        // the player's effect collection returns.
        effects = Ordering.natural().sortedCopy(effects);
        // The blink flag flips at most once every 500 ms and is kept in the session, so it
        // survives between frames. Both layouts dim expiring effects while the flag is false.
        if (session.isBlinkEnabled() && System.currentTimeMillis() - session.getLastBlink() > 500) {
            session.setLastBlink(System.currentTimeMillis());
            session.setBlink(!session.getBlink());
        }
        if (session.isCentered()) {
            renderCentered(session, guiGraphics, c, mc, effects);
            return;
        }
        renderNormal(session, guiGraphics, c, mc, effects);
    }

    private void renderCentered(StatusEffectSession session, GuiGraphicsExtractor guiGraphics, ModuleRenderContext c, Minecraft mc,
            Collection<MobEffectInstance> effects) {
        int columnWidth = 27;
        // With the default 27-pixel columns, 182 / 27 = 6 effects fit. With more, the columns
        // shrink so the strip stays within 182 pixels, e.g. 8 effects give 182 / 8 = 22 pixels
        // each.
        int defaultEffectAmount = 182 / columnWidth;
        if (effects.size() > defaultEffectAmount)
            columnWidth = 182 / effects.size();
        int totalSize = effects.size() * columnWidth;
        // Centres the strip on the module's middle. With 8 columns of 22 the strip is 176 wide and
        // starts 88 pixels left of centre. When flipped, it starts 88 pixels right of centre and
        // walks leftwards.
        int firstColumn = c.x + c.w / 2 + totalSize / 2 * (c.flippedHorizontally ? 1 : -1);
        if (c.flippedHorizontally)
            firstColumn -= columnWidth;
        // Centres the 18-pixel icon inside its column, e.g. (27 - 18) / 2 = 4 pixels of padding.
        int currentX = firstColumn + (columnWidth - 18) / 2;
        int currentY = c.y + 7;
        for (MobEffectInstance effectInstance : effects) {
            int duration = effectInstance.getDuration();
            int color = -1;					
            // Only finite effects with 200 ticks or less left can blink. Others always draw at
            // full colour (-1).
            if (!effectInstance.isInfiniteDuration() && duration <= 200) {						
                if (!session.getBlink() && session.isBlinkEnabled()) {
                    // Evaluates to 0x33FFFFFF: white RGB with alpha 51 (0.2 * 255), since shifts
                    // and & bind tighter than |.
                    color = 0x3FFFFFFF & 0xFFFFFF | (int) (0.2f * 255) << 24; 
                }	
            }
            Holder<MobEffect> effect = effectInstance.getEffect();
            Identifier effectSprite = Gui.getMobEffectSprite(effect);
            if (effectSprite != null)
                guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, effectSprite, currentX, currentY, 18, 18, color);

            Component durationString = MobEffectUtil.formatDuration(effectInstance, 1.0F, mc.level.tickRateManager().tickrate());
            int amplifier = effectInstance.getAmplifier();
            // The level label is shown only above level one, e.g. amplifier 1 becomes "2".
            // Amplifier 0 gives an empty string.
            String levelString = amplifier > 0 ? ("" + (amplifier + 1)) : "";
            guiGraphics.text(mc.font, levelString, currentX, currentY, 0xFFFFFFFF);
            // Centres the duration text under the icon by taking half its pixel width from a point
            // 10 pixels into the icon.
            guiGraphics.text(mc.font, durationString, currentX + 10 - mc.font.width(durationString) / 2, currentY + 15, 0xFFFFFFFF);
            currentX += columnWidth * (c.flippedHorizontally ? -1 : 1);
        }
    }
    
    private void renderNormal(StatusEffectSession session, GuiGraphicsExtractor guiGraphics, ModuleRenderContext c, Minecraft mc,
            Collection<MobEffectInstance> effects) {
        // Rows are 25 pixels apart for up to 6 effects. Beyond that, the spacing shrinks so the
        // last row stays 135 pixels from the first, e.g. 10 effects give 135 / 9 = 15.
        int rowHeight = 25;
        if (effects.size() > 6)
            rowHeight = 135 / (effects.size() - 1);
        for (MobEffectInstance effectInstance : effects) {
            int duration = effectInstance.getDuration();
            int color = -1;					
            if (!effectInstance.isInfiniteDuration() && duration <= 200) {						
                if (!session.getBlink() && session.isBlinkEnabled()) {
                    color = 0x3FFFFFFF & 0xFFFFFF | (int) (0.2f * 255) << 24; 
                }	
            }
            Holder<MobEffect> effect = effectInstance.getEffect();
            Identifier effectSprite = Gui.getMobEffectSprite(effect);
            if (effectSprite != null)
                guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, effectSprite, c.flippedHorizontally ? c.x + c.w - 24 : c.x + 6, c.y + 7, 18, 18, color);

            Component durationString;
            Component potionName;
            // Without names, the duration takes the name's slot on the first line and the second
            // line is skipped through the null.
            if (!session.shouldShowNames()) {
                potionName = MobEffectUtil.formatDuration(effectInstance, 1.0F, mc.level.tickRateManager().tickrate());
                durationString = null;
            } else {
                potionName = Component.translatable(effect.value().getDescriptionId());
                // Only amplifiers 1 to 9 get a level suffix, using the "enchantment.level."
                // translation key for amplifier + 1.
                if (effectInstance.getAmplifier() >= 1 && effectInstance.getAmplifier() <= 9) {
                    potionName.getSiblings().add(Component.literal(" "));
                    potionName.getSiblings().add(Component.translatable("enchantment.level." + (effectInstance.getAmplifier() + 1)));
                }
                durationString = MobEffectUtil.formatDuration(effectInstance, 1.0F, mc.level.tickRateManager().tickrate());
            }
            
            int amplifier = effectInstance.getAmplifier();
            String levelString = amplifier > 0 ? ("" + (amplifier + 1)) : "";
            guiGraphics.text(mc.font, levelString, c.flippedHorizontally ? c.x + c.w - 24 : c.x + 6, c.y + 7, 0xFFFFFFFF);
            
            guiGraphics.text(
                mc.font, 
                potionName, 
                c.flippedHorizontally ? c.x + c.w - 28 - mc.font.width(potionName) : c.x + 10 + 18, 
                c.y + 7, 
                0xFFFFFFFF
            );
            
            if (durationString != null)
                guiGraphics.text(mc.font, durationString, c.flippedHorizontally ? c.x + c.w - 28 - mc.font.width(durationString) : c.x + 10 + 18 , c.y + 7 + 10, 0xFFFFFFFF);
            // Moves the shared context down one row, or up when flipped, so the next effect draws
            // below or above this one.
            c.y += c.flippedVertically ? -rowHeight : rowHeight;
        }
    }

}
