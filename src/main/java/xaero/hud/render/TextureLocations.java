/*
 * Identifier of the mod's GUI sprite sheet, which the notifications draw from.
 */
package xaero.hud.render;

import net.minecraft.resources.Identifier;

public class TextureLocations {
    public static final Identifier GUI_TEXTURES = Identifier.fromNamespaceAndPath("pvphud", "textures/gui/gui.png");
}
