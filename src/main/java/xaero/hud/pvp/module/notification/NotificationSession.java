/*
 * Holds the notification module's world helper and blink state, and reads each kind's switch and
 * threshold on every call. With the defaults of 3 for hunger, 3 for health and 5 for air, the test
 * sees a warning at food 6, health 6 and air 150, and sees the hunger warning stop at food 7.
 */
package xaero.hud.pvp.module.notification;

import static xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions.*;

public class NotificationSession {
    /**
     * A single helper serves every frame's world checks.
     */
    private final NotificationWorldHelper worldHelper = new NotificationWorldHelper();
    /**
     * The time and the flag of the blink, kept between frames.
     */
    private long lastBlink;
    private boolean blink;

    public NotificationWorldHelper getWorldHelper() {
        return worldHelper;
    }

    public boolean getNotificationHunger() {
        return NOTIFICATION_HUNGER.get();
    }

    public int getLowHunger() {
        return LOW_HUNGER.get();
    }

    public boolean getNotificationHP() {
        return NOTIFICATION_HP.get();
    }

    public int getLowHealth() {
        return LOW_HEALTH.get();
    }

    public boolean getNotificationTNT() {
        return NOTIFICATION_TNT.get();
    }

    public boolean getNotificationArrow() {
        return NOTIFICATION_ARROW.get();
    }

    public boolean getNotificationAir() {
        return NOTIFICATION_AIR.get();
    }

    public int getLowAir() {
        return LOW_AIR.get();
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
