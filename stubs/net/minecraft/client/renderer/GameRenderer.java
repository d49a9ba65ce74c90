// Stand-in for the game's renderer, the target of the lib's render-tick mixin.
package net.minecraft.client.renderer;

public class GameRenderer {
}
