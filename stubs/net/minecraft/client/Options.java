// Stand-in for the game's options: the sneak key and the keys mods register.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
	public final ToggleKeyMapping keyShift = new ToggleKeyMapping("key.sneak", 340, "key.categories.movement");
	public final List<KeyMapping> keyMappings = new ArrayList<>();
}
