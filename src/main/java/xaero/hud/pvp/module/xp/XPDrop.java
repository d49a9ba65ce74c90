/*
 * One floating "+N" experience text, with its position, its creation time and its lifetime in
 * milliseconds.
 */
package xaero.hud.pvp.module.xp;

public class XPDrop {
    /**
     * Wall-clock milliseconds at creation.
     */
    public final long start = System.currentTimeMillis();
    public final long delay;
    public final String message;
    public final int x, y;
    public double animOff = 1;

    public XPDrop(String message, int x, int y, long delay) {
        this.message = message;
        this.x = x;
        this.y = y;
        this.delay = delay;
    }
}
