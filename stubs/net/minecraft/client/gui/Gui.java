// Stand-in for the game's HUD: the effect sprite lookup.
package net.minecraft.client.gui;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffect;

public class Gui {
	public static Identifier getMobEffectSprite(Holder<MobEffect> effect) {
		return Identifier.parse("mob_effect/" + effect.value().name);
	}
}
