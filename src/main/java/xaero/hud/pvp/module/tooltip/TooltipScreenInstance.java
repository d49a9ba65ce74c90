package xaero.hud.pvp.module.tooltip;

import org.joml.Vector2i;
import org.joml.Vector2ic;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipPositioner;
import net.minecraft.network.chat.Component;

/**
 * Places the tooltip so that its left edge, centre or (flipped) right edge is at x, and its top,
 * or its bottom when flipped vertically, is at y.
 */
public class TooltipScreenInstance extends Screen implements ClientTooltipPositioner {
    private boolean centered, flippedHorizontally, flippedVertically;

    /**
     * Extends Screen so the renderer can set width and height directly on this positioner.
     */
    public TooltipScreenInstance() {
        super(Component.literal(""));
    }

    public void setNecessaryFields(boolean centered, boolean flippedHorizontally, boolean flippedVertically) {
        this.centered = centered;
        this.flippedHorizontally = flippedHorizontally;
        this.flippedVertically = flippedVertically;
    }

    @Override
    public Vector2ic positionTooltip(int screenWidth, int screenHeight, int x, int y, int tooltipWidth, int tooltipHeight) {
        // Centring takes precedence over a horizontal flip. Example: a 60-wide tooltip at x = 100
        // starts at 70 when centred, 40 when flipped, and 100 otherwise.
        int left = centered ? x - tooltipWidth / 2 : flippedHorizontally ? x - tooltipWidth : x;
        return new Vector2i(left, flippedVertically ? y - tooltipHeight : y);
    }
}
