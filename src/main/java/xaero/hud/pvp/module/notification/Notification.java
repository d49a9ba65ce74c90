/*
 * Lists the notification kinds in drawing order. Each index selects a 32-pixel row of the GUI
 * texture, so AIR, at index 4, reads from V 128.
 */
package xaero.hud.pvp.module.notification;

public enum Notification {
    LOW_HUNGER(0, 32), LOW_HEALTH(1, 32), TNT(2, 32), ARROW(3, 32), AIR(4, 32);

    private final int textureIndex, textureW;

    Notification(int textureIndex, int textureW) {
        this.textureIndex = textureIndex;
        this.textureW = textureW;
    }

    public int getTextureIndex() {
        return textureIndex;
    }

    public int getTextureW() {
        return textureW;
    }
}
