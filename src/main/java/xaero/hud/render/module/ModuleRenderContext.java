/*
 * The box, flip flags and screen size that HudSession fills in for each module draw.
 */
package xaero.hud.render.module;

public class ModuleRenderContext {
    public int x, y, w, h;
    public boolean flippedHorizontally, flippedVertically;
    public int screenWidth, screenHeight;
    public double screenScale;
}
