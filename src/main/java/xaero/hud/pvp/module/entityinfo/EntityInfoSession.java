/*
 * Holds what the entity info module keeps between frames: the entity now shown, its counterpart in
 * an integrated server, the time it was last detected, and the effect blink state. Its getters
 * read the module's settings on every call. In the test, effects set only on the server entity
 * with the same UUID are still drawn.
 */
package xaero.hud.pvp.module.entityinfo;

import static xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;

public class EntityInfoSession {
    private final EntityDetector detector = new EntityDetector();
    /**
     * The entity drawn on the client, and the entity with the same id in the integrated server.
     */
    private LivingEntity displayedEntity, displayedServerEntity;
    /**
     * The time of the last detection, which together with the stay setting decides when the panel
     * clears, and the time of the last effect blink.
     */
    private long lastDetection, lastEffectBlink;
    private boolean effectBlink;

    public EntityDetector getDetector() {
        return detector;
    }

    public double getEntityInfoDistance() {
        return ENTITY_INFO_DISTANCE.get();
    }

    public int getEntityInfoStay() {
        return ENTITY_INFO_STAY.get();
    }

    public boolean getEntityInfoShowEntityModel() {
        return ENTITY_INFO_MODEL.get();
    }

    public boolean getEntityInfoShowArmour() {
        return ENTITY_INFO_ARMOUR.get();
    }

    public boolean getEntityInfoArmourNumbers() {
        return ENTITY_INFO_ARMOUR_NUMBERS.get();
    }

    public boolean getEntityInfoHealthNumbers() {
        return ENTITY_INFO_HEALTH_NUMBERS.get();
    }

    public int getEntityInfoMaxHearts() {
        return ENTITY_INFO_MAX_HEARTS.get();
    }

    public boolean getEntityInfoEffects() {
        return ENTITY_INFO_EFFECTS.get();
    }

    public double getEntityInfoEffectsScale() {
        return ENTITY_INFO_EFFECTS_SCALE.get();
    }

    /**
     * The GUI scale the game would choose on its own for this window, since a requested scale of 0
     * means automatic, with the Unicode font not forced.
     */
    public int getAutoUIScale() {
        return Minecraft.getInstance().getWindow().calculateScale(0, false);
    }

    public LivingEntity getDisplayedEntity() {
        return displayedEntity;
    }

    public void setDisplayedEntity(LivingEntity displayedEntity) {
        this.displayedEntity = displayedEntity;
    }

    public LivingEntity getDisplayedServerEntity() {
        return displayedServerEntity;
    }

    public void setDisplayedServerEntity(LivingEntity displayedServerEntity) {
        this.displayedServerEntity = displayedServerEntity;
    }

    public long getLastDetection() {
        return lastDetection;
    }

    public void setLastDetection(long lastDetection) {
        this.lastDetection = lastDetection;
    }

    public long getLastEffectBlink() {
        return lastEffectBlink;
    }

    public void setLastEffectBlink(long lastEffectBlink) {
        this.lastEffectBlink = lastEffectBlink;
    }

    public boolean getEffectBlink() {
        return effectBlink;
    }

    public void setEffectBlink(boolean effectBlink) {
        this.effectBlink = effectBlink;
    }
}
