// Stand-in for the game's living entity: health, absorption, armour, attributes and effects.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	public float yBodyRot, yHeadRot;
	public float health = 20, absorption, scale = 1;
	public int armor;
	public final Map<String, Double> attributes = new HashMap<>(Map.of(Attributes.MAX_HEALTH, 20.0));
	public final List<MobEffectInstance> effects = new ArrayList<>();

	public LivingEntity(Level level, String name, float width, float height) {
		super(level, name, width, height);
	}

	public float getHealth() {
		return health;
	}

	public float getAbsorptionAmount() {
		return absorption;
	}

	public int getArmorValue() {
		return armor;
	}

	public float getScale() {
		return scale;
	}

	public double getAttributeValue(String attribute) {
		return attributes.get(attribute);
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return effects;
	}

	@Override
	public boolean isPickable() {
		return true;
	}
}
