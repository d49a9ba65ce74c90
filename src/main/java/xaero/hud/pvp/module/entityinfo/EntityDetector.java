/*
 * Finds the entity the camera looks at by casting its view ray against the boxes of nearby
 * entities.
 */
package xaero.hud.pvp.module.entityinfo;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class EntityDetector {
    /** The nearest pickable entity along the camera's view within the distance, else null. */
    public EntityHitResult getMouseOver(Minecraft mc, Level level, double distance, float partialTicks) {
        Entity camera = mc.getCameraEntity();
        // Without a camera entity or a level there is nothing to cast from, so the result is null.
        if (camera == null || level == null)
            return null;
        Vec3 eye = camera.getEyePosition(partialTicks);
        Vec3 view = camera.getViewVector(partialTicks).scale(distance);
        // The search box is the camera's box swept along the whole view and grown by one block on
        // each side. Any entity whose box can meet the ray lies inside it.
        AABB searchBox = camera.getBoundingBox().expandTowards(view).inflate(1.0);
        // The last argument is the squared reach, the form the hit test compares against, e.g. a
        // reach of 16 blocks gives 256.
        return ProjectileUtil.getEntityHitResult(camera, eye, eye.add(view), searchBox, Entity::isPickable, distance * distance);
    }
}
