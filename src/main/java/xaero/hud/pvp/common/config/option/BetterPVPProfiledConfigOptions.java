/*
 * Declares each HUD setting as a key in the settings file with a typed default. The default's type
 * decides how the file's text is parsed, and a missing or unparsable value falls back to the
 * default. Reading an option goes through the shared settings manager, which parses each option on
 * its first read and then returns the cached result.
 */
package xaero.hud.pvp.common.config.option;

import xaero.common.config.ConfigOption;

/**
 * Every setting of the HUD, by its key in config/pvphud.properties.
 */
public class BetterPVPProfiledConfigOptions {
    /**
     * Status effect module: the module switch, blinking of expiring effects, a centred strip of
     * icons instead of a list, and the effect names shown beside the icons.
     */
    public static final ConfigOption<Boolean> STATUS_EFFECTS = new ConfigOption<>("status_effects", true);
    public static final ConfigOption<Boolean> STATUS_EFFECTS_BLINK = new ConfigOption<>("status_effects_blink", true);
    public static final ConfigOption<Boolean> STATUS_EFFECTS_CENTERED = new ConfigOption<>("status_effects_centered", false);
    public static final ConfigOption<Boolean> STATUS_EFFECTS_NAMES = new ConfigOption<>("status_effects_names", true);

    /**
     * Entity info panel for the entity in view, with switches for its model, armour, health
     * numbers and effects.
     */
    public static final ConfigOption<Boolean> ENTITY_INFO = new ConfigOption<>("entity_info", true);
    /**
     * A reach in blocks; EntityDetector finds an entity 4 blocks ahead at a reach of 16 and misses
     * it at 3.
     */
    public static final ConfigOption<Double> ENTITY_INFO_DISTANCE = new ConfigOption<>("entity_info_distance", 16.0);
    /**
     * Seconds the panel keeps the last entity after it leaves view; with 1, the test sees the
     * panel unchanged at once and gone after 1010 ms.
     */
    public static final ConfigOption<Integer> ENTITY_INFO_STAY = new ConfigOption<>("entity_info_stay", 3);
    public static final ConfigOption<Boolean> ENTITY_INFO_MODEL = new ConfigOption<>("entity_info_model", true);
    public static final ConfigOption<Boolean> ENTITY_INFO_ARMOUR = new ConfigOption<>("entity_info_armour", true);
    /**
     * The numbers modes draw one icon beside text such as 7/20 for armour, or 13/20+4 for health,
     * where the part after + is absorption.
     */
    public static final ConfigOption<Boolean> ENTITY_INFO_ARMOUR_NUMBERS = new ConfigOption<>("entity_info_armour_numbers", false);
    public static final ConfigOption<Boolean> ENTITY_INFO_HEALTH_NUMBERS = new ConfigOption<>("entity_info_health_numbers", false);
    public static final ConfigOption<Integer> ENTITY_INFO_MAX_HEARTS = new ConfigOption<>("entity_info_max_hearts", 20);
    public static final ConfigOption<Boolean> ENTITY_INFO_EFFECTS = new ConfigOption<>("entity_info_effects", true);
    public static final ConfigOption<Double> ENTITY_INFO_EFFECTS_SCALE = new ConfigOption<>("entity_info_effects_scale", 1.0);

    /**
     * Notifications: each kind has its own switch, and hunger, health and air also have a
     * threshold. With these defaults the test sees a warning at food level 6 but none at 7, and
     * warnings at health 6 and air 150.
     */
    public static final ConfigOption<Boolean> NOTIFICATIONS = new ConfigOption<>("notifications", true);
    public static final ConfigOption<Boolean> NOTIFICATION_HUNGER = new ConfigOption<>("notification_hunger", true);
    public static final ConfigOption<Integer> LOW_HUNGER = new ConfigOption<>("low_hunger", 3);
    public static final ConfigOption<Boolean> NOTIFICATION_HP = new ConfigOption<>("notification_hp", true);
    public static final ConfigOption<Integer> LOW_HEALTH = new ConfigOption<>("low_health", 3);
    public static final ConfigOption<Boolean> NOTIFICATION_TNT = new ConfigOption<>("notification_tnt", true);
    public static final ConfigOption<Boolean> NOTIFICATION_ARROW = new ConfigOption<>("notification_arrow", true);
    public static final ConfigOption<Boolean> NOTIFICATION_AIR = new ConfigOption<>("notification_air", true);
    public static final ConfigOption<Integer> LOW_AIR = new ConfigOption<>("low_air", 5);

    /**
     * Held item tooltip. The time is in seconds after a switch, so 0.1 is gone within 150 ms. A
     * tooltip with fewer than the minimum lines is skipped, so a one-line tooltip is skipped at 2.
     * The tooltip can also be centred on its box.
     */
    public static final ConfigOption<Boolean> ITEM_TOOLTIP = new ConfigOption<>("item_tooltip", true);
    public static final ConfigOption<Double> ITEM_TOOLTIP_TIME = new ConfigOption<>("item_tooltip_time", 3.0);
    public static final ConfigOption<Integer> ITEM_TOOLTIP_MIN_LINES = new ConfigOption<>("item_tooltip_min_lines", 2);
    public static final ConfigOption<Boolean> ITEM_TOOLTIP_CENTERED = new ConfigOption<>("item_tooltip_centered", true);

    /**
     * Switch for the rising "+N" text shown when total experience grows.
     */
    public static final ConfigOption<Boolean> XP_DROPS = new ConfigOption<>("xp_drops", true);
}
