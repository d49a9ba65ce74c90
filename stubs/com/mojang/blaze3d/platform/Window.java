// Stand-in for the game's window: its size in pixels and the gui scale.
package com.mojang.blaze3d.platform;

public class Window {
	private final int width, height, guiScale;

	public Window(int width, int height, int guiScale) {
		this.width = width;
		this.height = height;
		this.guiScale = calculateScale(guiScale, false);
	}

	/** 0 asks for the largest scale that keeps a 320x240 gui on screen. */
	public int calculateScale(int guiScale, boolean forceUnicode) {
		int auto = Math.max(1, Math.min(width / 320, height / 240));
		return guiScale > 0 ? Math.min(guiScale, auto) : auto;
	}

	public double getGuiScale() {
		return guiScale;
	}

	public int getGuiScaledWidth() {
		return (width + guiScale - 1) / guiScale;
	}

	public int getGuiScaledHeight() {
		return (height + guiScale - 1) / guiScale;
	}
}
