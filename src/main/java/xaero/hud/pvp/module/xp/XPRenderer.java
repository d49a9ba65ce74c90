/*
 * Draws the session's floating XP drop messages, each rising as its offset animates, and removes
 * each one once its delay has passed. Before drawing, the session's checker is given the box's
 * horizontal centre and a point 39 pixels below its top.
 */
package xaero.hud.pvp.module.xp;

import java.util.Iterator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import xaero.common.anim.MultiplyAnimationHelper;
import xaero.hud.render.module.IModuleRenderer;
import xaero.hud.render.module.ModuleRenderContext;

public class XPRenderer implements IModuleRenderer<XPSession> {
    @Override
    public void render(XPSession session, ModuleRenderContext c, GuiGraphicsExtractor guiGraphics, float partialTicks) {
        Minecraft mc = Minecraft.getInstance();
        session.getChecker().check(c.x + c.w / 2, c.y + 39);
        Iterator<XPDrop> iterator = session.getDrops().iterator();
        while(iterator.hasNext()) {
            XPDrop drop = iterator.next();
            long passed = System.currentTimeMillis() - drop.start;
            if(passed > drop.delay) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the list.
                iterator.remove();
                continue;
            }
            drop.animOff = MultiplyAnimationHelper.animate(drop.animOff, 1.1);
            guiGraphics.text(mc.font, drop.message, drop.x, drop.y - (int)drop.animOff, 0xFFFFFFFF);
        }
    }
}
