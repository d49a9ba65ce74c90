/*
 * Builds the tooltip lines to draw for an item stack, given a width and a height.
 */
package xaero.hud.pvp.module.tooltip;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.item.ItemStack;

public interface IItemTooltipHelper {
    List<ClientTooltipComponent> getTooltipLines(Minecraft mc, ItemStack itemStack, int width, int height);
}
