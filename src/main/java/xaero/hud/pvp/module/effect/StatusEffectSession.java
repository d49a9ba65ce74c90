/*
 * Keeps the status effect module's state between frames: the time of the last blink and the
 * current blink flag. It reads the three display settings through the shared options on every
 * call.
 */
package xaero.hud.pvp.module.effect;

import static xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions.*;

public class StatusEffectSession {
    private long lastBlink;
    private boolean blink;

    public boolean isBlinkEnabled() {
        return STATUS_EFFECTS_BLINK.get();
    }

    public boolean isCentered() {
        return STATUS_EFFECTS_CENTERED.get();
    }

    public boolean shouldShowNames() {
        return STATUS_EFFECTS_NAMES.get();
    }

    public long getLastBlink() {
        return lastBlink;
    }

    public void setLastBlink(long lastBlink) {
        this.lastBlink = lastBlink;
    }

    public boolean getBlink() {
        return blink;
    }

    public void setBlink(boolean blink) {
        this.blink = blink;
    }
}
