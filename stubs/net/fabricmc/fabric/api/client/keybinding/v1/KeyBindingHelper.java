// Stand-in for Fabric's key binding helper: adds the key to the game's options.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public class KeyBindingHelper {
	/**
	 * No duplicate check here; Fabric throws when the same binding is registered twice.
	 */
	public static KeyMapping registerKeyBinding(KeyMapping keyMapping) {
		Minecraft.getInstance().options.keyMappings.add(keyMapping);
		return keyMapping;
	}
}
