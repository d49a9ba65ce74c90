/*
 * Draws one module from its session state into the box the context gives.
 */
package xaero.hud.render.module;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public interface IModuleRenderer<S> {
    void render(S session, ModuleRenderContext c, GuiGraphicsExtractor guiGraphics, float partialTicks);
}
