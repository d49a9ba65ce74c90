/*
 * Builds the component list for an item's tooltip. Each text line of the standard item tooltip
 * becomes a renderable component. If the item has a tooltip image, it is converted through
 * Fabric's client tooltip component callback.
 */
package xaero.hud.pvp.module.tooltip;

import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.rendering.v1.ClientTooltipComponentCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class ItemTooltipHelperFabric implements IItemTooltipHelper {

    @Override
    public List<ClientTooltipComponent> getTooltipLines(Minecraft mc, ItemStack itemStack, int width, int height) {
        List<ClientTooltipComponent> textLines = Screen.getTooltipFromItem(mc, itemStack).stream().map(Component::getVisualOrderText).map(ClientTooltipComponent::create).collect(Collectors.toList());
        itemStack.getTooltipImage().ifPresent(tooltipComponent -> {
            // A component supplied by a registered callback takes priority; the vanilla factory
            // builds one only when the callback returns null.
            ClientTooltipComponent renderableComponent = ClientTooltipComponentCallback.EVENT.invoker().getClientComponent(tooltipComponent);
            if (renderableComponent == null) {
                renderableComponent = ClientTooltipComponent.create(tooltipComponent);
            }

            // Index 1 places the image directly after the first text line.
            textLines.add(1, renderableComponent);
        });
        return textLines;
    }
}
