/*
 * Keeps the item tooltip module's state between frames: the stack held last and the time it
 * changed, so the tooltip can show for the set time after a switch. It owns the helper that builds
 * the tooltip lines and the screen that positions them. It reads its settings on every call.
 */
package xaero.hud.pvp.module.tooltip;

import static xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions.*;

import net.minecraft.world.item.ItemStack;

public class ItemTooltipSession {
    private final IItemTooltipHelper tooltipHelper = new ItemTooltipHelperFabric();
    private final TooltipScreenInstance screenInstance = new TooltipScreenInstance();
    private ItemStack previousStack;
    /**
     * The time of the last switch; with item_tooltip_time set to 0.1, the test finds the tooltip
     * gone 150 ms later.
     */
    private long itemSwitchTime;

    public IItemTooltipHelper getTooltipHelper() {
        return tooltipHelper;
    }

    public TooltipScreenInstance getScreenInstance() {
        return screenInstance;
    }

    public double getItemTooltipTime() {
        return ITEM_TOOLTIP_TIME.get();
    }

    public int getItemTooltipMinLines() {
        return ITEM_TOOLTIP_MIN_LINES.get();
    }

    public boolean isCentered() {
        return ITEM_TOOLTIP_CENTERED.get();
    }

    public ItemStack getPreviousStack() {
        return previousStack;
    }

    public void setPreviousStack(ItemStack previousStack) {
        this.previousStack = previousStack;
    }

    public long getItemSwitchTime() {
        return itemSwitchTime;
    }

    public void setItemSwitchTime(long itemSwitchTime) {
        this.itemSwitchTime = itemSwitchTime;
    }
}
