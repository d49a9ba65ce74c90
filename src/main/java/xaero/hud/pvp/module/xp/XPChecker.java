package xaero.hud.pvp.module.xp;

import java.util.List;

import net.minecraft.client.Minecraft;

/**
 * Adds a "+N" drop whenever the player's total experience grew since the last check; the first
 * check only records it.
 */
public class XPChecker {
    /**
     * Each drop lasts 1000 ms.
     */
    private static final long DROP_DELAY = 1000;
    private final List<XPDrop> drops;
    private int lastExperience = -1;

    public XPChecker(List<XPDrop> drops) {
        this.drops = drops;
    }

    public void check(int x, int y) {
        int experience = Minecraft.getInstance().player.totalExperience;
        // Only gains create a drop. A loss just lowers the baseline, so the next gain counts from
        // the lower total.
        if (lastExperience != -1 && experience > lastExperience)
            drops.add(new XPDrop("+" + (experience - lastExperience), x, y, DROP_DELAY));
        lastExperience = experience;
    }
}
