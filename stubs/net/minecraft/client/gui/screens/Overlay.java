// Stand-in for the game's overlay (such as the loading overlay) that covers a frame.
package net.minecraft.client.gui.screens;

public abstract class Overlay {
}
