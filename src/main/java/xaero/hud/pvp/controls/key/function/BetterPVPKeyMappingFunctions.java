package xaero.hud.pvp.controls.key.function;

import net.minecraft.client.KeyMapping;

public class BetterPVPKeyMappingFunctions {
    public static final ToggleSneak TOGGLE_SNEAK = new ToggleSneak();

    /**
     * Each press of its key (unbound until the player binds it) turns forced sneaking on or off.
     */
    public static class ToggleSneak {
        /**
         * A key code of -1 leaves the key unbound.
         */
        private final KeyMapping keyMapping = new KeyMapping("key.pvphud.toggle_sneak", -1, "key.categories.pvphud");
        private boolean sneaking;

        public KeyMapping getKeyMapping() {
            return keyMapping;
        }

        public void onClientTick() {
            // Drains every press queued since the last tick, so two presses within one tick cancel
            // each other out.
            while (keyMapping.consumeClick())
                sneaking = !sneaking;
        }

        public boolean handleForceShiftKeyMapping() {
            // Stays true until the next press.
            return sneaking;
        }
    }
}
