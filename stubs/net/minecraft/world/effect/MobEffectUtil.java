// Stand-in for the game's effect helpers: the duration as m:ss.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;

public class MobEffectUtil {
	public static Component formatDuration(MobEffectInstance effect, float durationScale, float ticksPerSecond) {
		if (effect.isInfiniteDuration())
			return Component.literal("**:**");
		int seconds = (int) (effect.getDuration() * durationScale / ticksPerSecond);
		return Component.literal(String.format("%d:%02d", seconds / 60, seconds % 60));
	}
}
