/*
 * Draws a centred row of blinking warning icons for low hunger, low health, nearby TNT, nearby
 * arrows and low air. Each icon appears only when its setting is on and its condition holds. Each
 * render pass first advances the session's shared blink flag, then counts the active warnings and
 * sizes the spacing from that count. It then draws the icons left to right, always in the same
 * order, through renderNotification.
 */
package xaero.hud.pvp.module.notification;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;

import xaero.hud.render.TextureLocations;
import xaero.hud.render.module.IModuleRenderer;
import xaero.hud.render.module.ModuleRenderContext;

public class NotificationRenderer implements IModuleRenderer<NotificationSession> {

    @Override
    public void render(NotificationSession session, ModuleRenderContext c, GuiGraphicsExtractor guiGraphics, float partialTicks) {
        // The blink flag flips at most once per 500 ms of wall-clock time, and it flips even on
        // frames where no icon ends up drawn.
        if(System.currentTimeMillis()-session.getLastBlink() > 500){
            session.setLastBlink(System.currentTimeMillis());
            session.setBlink(!session.getBlink());
        }

        Minecraft mc = Minecraft.getInstance();
        int total = 0;
        // Each threshold setting is scaled before the comparison: hunger and health by 2, air by
        // 30.
        boolean lowHunger = session.getNotificationHunger() && mc.player.getFoodData().getFoodLevel() <= 2*session.getLowHunger();
        boolean lowHealth = session.getNotificationHP() && mc.player.getHealth() <= 2*session.getLowHealth();
        boolean tnt = session.getNotificationTNT() && session.getWorldHelper().tntIsAround(mc.player);
        boolean arrow = session.getNotificationArrow() && session.getWorldHelper().arrowIsAround(mc.player);
        boolean air = session.getNotificationAir() && mc.player.getAirSupply() <= 30*session.getLowAir();

        if (lowHunger) total++;
        if (lowHealth) total++;
        if (tnt) total++;
        if (arrow) total++;
        if (air) total++;
        if (total == 0) return;

        // Spacing shrinks as icons are added. With three icons, between is 20, each unit is 52 and
        // the row is 156 wide, so the first icon starts 68 left of the centre and the last ends 68
        // right of it.
        int between = 32 - 4 * total;
        int unitLength = 32 + between;

        int totalLength = total*unitLength;

        int drawY = c.y + (c.h-32)/2;
        int drawX = c.x + c.w/2 - totalLength/2 + between/2;
        int color = -1;
        // A colour of -1 leaves the texture untinted; on blink frames the icons are dimmed to
        // grey.
        if (session.getBlink()) color = 0xff999999;

        if(lowHunger) {
            this.renderNotification(Notification.LOW_HUNGER, drawX, drawY, guiGraphics,color);
            drawX += unitLength;
        }
        if(lowHealth) {
            this.renderNotification(Notification.LOW_HEALTH, drawX, drawY, guiGraphics,color);
            drawX += unitLength;
        }
        if(tnt){
            this.renderNotification(Notification.TNT, drawX, drawY, guiGraphics, color);
            drawX += unitLength;
        }
        if(arrow){
            this.renderNotification(Notification.ARROW, drawX, drawY, guiGraphics, color);
            drawX += unitLength;
        }
        if(air){
            this.renderNotification(Notification.AIR, drawX, drawY, guiGraphics, color);
            drawX += unitLength;
        }

    }

    private void renderNotification(Notification noti, int drawX, int drawY, GuiGraphicsExtractor guiGraphics, int color){
        // Each icon is 32 pixels tall and is read at u 17, v textureIndex times 32 from the 256 by
        // 256 GUI atlas, with a width set by the notification.
        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, TextureLocations.GUI_TEXTURES, drawX, drawY, 17F, noti.getTextureIndex() * 32, noti.getTextureW(), 32, 256, 256, color);
    }
}
