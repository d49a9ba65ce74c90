/*
 * A screen with only a translated title; while it is open, the held item tooltip stays shown.
 */
package xaero.common.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class GuiEditMode extends Screen {
	public GuiEditMode() {
		super(Component.translatable("gui.pvphud.edit_mode"));
	}
}
