// Stand-in for the game's player: food, inventory and total experience.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	public final FoodData foodData = new FoodData();
	public final Inventory inventory = new Inventory();
	public int totalExperience;

	public Player(Level level) {
		// Named Player here; the game shows the profile name.
		super(level, "Player", 0.6F, 1.8F);
	}

	public FoodData getFoodData() {
		return foodData;
	}

	public Inventory getInventory() {
		return inventory;
	}
}
