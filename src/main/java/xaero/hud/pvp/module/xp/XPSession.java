/*
 * Shares one drop list between the checker, which adds drops, and readers that use getDrops.
 */
package xaero.hud.pvp.module.xp;

import java.util.ArrayList;
import java.util.List;

public class XPSession {
    private final List<XPDrop> drops = new ArrayList<>();
    private final XPChecker checker = new XPChecker(drops);

    public XPChecker getChecker() {
        return checker;
    }

    public List<XPDrop> getDrops() {
        return drops;
    }
}
