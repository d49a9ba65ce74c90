/*
 * Answers whether primed TNT or an arrow lies near the player by asking the player's level for
 * entities of that type.
 */
package xaero.hud.pvp.module.notification;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class NotificationWorldHelper {
    private static final double RANGE = 5;

    public boolean tntIsAround(Player player) {
        return isAround(player, PrimedTnt.class);
    }

    public boolean arrowIsAround(Player player) {
        return isAround(player, AbstractArrow.class);
    }

    private boolean isAround(Player player, Class<? extends Entity> type) {
        // The player itself is left out. The box grows by 5 on every side, so an entity 3 blocks
        // away, as in the test, counts.
        return !player.level().getEntities(player, player.getBoundingBox().inflate(RANGE), type::isInstance).isEmpty();
    }
}
