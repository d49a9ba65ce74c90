// Stand-in for an active status effect: duration in ticks (-1 is infinite) and amplifier; sorted by effect name.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public record MobEffectInstance(Holder<MobEffect> getEffect, int getDuration, int getAmplifier) implements Comparable<MobEffectInstance> {
	public boolean isInfiniteDuration() {
		return getDuration == -1;
	}

	@Override
	public int compareTo(MobEffectInstance other) {
		return getEffect.value().name.compareTo(other.getEffect.value().name);
	}
}
