package xaero.hud;

import java.util.List;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import xaero.common.config.ConfigOption;
import xaero.hud.render.module.IModuleRenderer;
import xaero.hud.render.module.ModuleRenderContext;

public class HudSession {
    /**
     * A module, its on/off option and its default place: the box's size, and where it sits in the
     * free space of the screen (0 is the left or top edge, 1 the right or bottom one).
     */
    public record Module<S>(ConfigOption<Boolean> option, IModuleRenderer<S> renderer, S session, float anchorX, float anchorY, int w, int h) {
    }

    private final List<Module<?>> modules;

    public HudSession(List<Module<?>> modules) {
        this.modules = modules;
    }

    public void render(GuiGraphicsExtractor guiGraphics, float partialTicks) {
        for (Module<?> module : modules) {
            // A disabled module's renderer is never called for that frame.
            if (module.option().get())
                render(module, guiGraphics, partialTicks);
        }
    }

    private <S> void render(Module<S> module, GuiGraphicsExtractor guiGraphics, float partialTicks) {
        Window window = Minecraft.getInstance().getWindow();
        // Each module gets a fresh context, because renderers move its fields while they draw.
        ModuleRenderContext c = new ModuleRenderContext();
        c.screenWidth = window.getGuiScaledWidth();
        c.screenHeight = window.getGuiScaledHeight();
        c.screenScale = window.getGuiScale();
        c.w = module.w();
        c.h = module.h();
        // The anchor scales the free space: anchor 0.5 on a 400 px wide screen with a 200 px box
        // gives x = 100.
        c.x = Math.round(module.anchorX() * (c.screenWidth - c.w));
        c.y = Math.round(module.anchorY() * (c.screenHeight - c.h));
        // The flags mark a box whose centre lies in the right or lower half, so renderers can
        // mirror from that side.
        c.flippedHorizontally = c.x + c.w / 2 > c.screenWidth / 2;
        c.flippedVertically = c.y + c.h / 2 > c.screenHeight / 2;
        module.renderer().render(module.session(), c, guiGraphics, partialTicks);
    }
}
