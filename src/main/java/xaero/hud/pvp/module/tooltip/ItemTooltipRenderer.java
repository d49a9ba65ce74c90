/*
 * Shows the held item's tooltip inside the module box for a configured time after the selected
 * item changes, and keeps it visible while the edit-mode screen is open. Each frame it updates the
 * session's switch tracking, sets the session's shared tooltip screen to the box's alignment and
 * the screen size, and fetches lines through the session's helper. It draws the lines only if
 * there are enough of them.
 */
package xaero.hud.pvp.module.tooltip;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.item.ItemStack;

import xaero.common.gui.GuiEditMode;
import xaero.hud.render.module.IModuleRenderer;
import xaero.hud.render.module.ModuleRenderContext;

public class ItemTooltipRenderer implements IModuleRenderer<ItemTooltipSession> {

    @Override
    public void render(ItemTooltipSession session, ModuleRenderContext c, GuiGraphicsExtractor guiGraphics, float partialTicks) {
        Minecraft mc = Minecraft.getInstance();

        ItemStack currentStack = mc.player.getInventory().getSelectedItem();
        // The comparison is by reference, so any different stack object restarts the timer, even
        // one that looks the same.
        if (currentStack != session.getPreviousStack()) {
            session.setItemSwitchTime(System.currentTimeMillis());
            session.setPreviousStack(currentStack);
        }

        if (currentStack == null) return;
        if (currentStack.isEmpty()) return;

        // Tooltip time is in seconds; a value of 1.5 gives a 1500 ms window.
        if (!(mc.screen instanceof GuiEditMode) && System.currentTimeMillis() - session.getItemSwitchTime() > (int) (session.getItemTooltipTime() * 1000)) return;

        TooltipScreenInstance screenInstance = session.getScreenInstance();
        screenInstance.setNecessaryFields(session.isCentered(), c.flippedHorizontally, c.flippedVertically);
        screenInstance.width = c.screenWidth;
        screenInstance.height = c.screenHeight;

        List<ClientTooltipComponent> textLines = session.getTooltipHelper().getTooltipLines(mc, currentStack, c.screenWidth, c.screenHeight);
        if (textLines.size() >= session.getItemTooltipMinLines()) {
            int border = 5;
            int renderX = c.x + border;
            int renderY = c.y + border;
            int renderW = c.w - 2 * border;
            int renderH = c.h - 2 * border;
            if (session.isCentered()) {
                // The -3 here cancels the +3 offset applied below. With x 0 and width 110, renderW
                // is 100 and the anchor lands at 55, the middle of the box.
                renderX += renderW / 2 - 3;
            } else if (c.flippedHorizontally) {
                renderX += renderW - 7;
            }

            if (c.flippedVertically) {
                renderY += renderH - 8;
            }

            int renderXWithOffset = renderX + 3;
            int renderYWithOffset = renderY + 4;
            guiGraphics.tooltip(mc.font, textLines, renderXWithOffset, renderYWithOffset, screenInstance, null);
        }
    }
}
