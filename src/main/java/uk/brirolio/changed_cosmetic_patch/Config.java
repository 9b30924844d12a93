/*
 * Declares the client config spec in a static initializer and copies its values into plain static
 * fields whenever a config event arrives for this spec. Offsets and rotations are stored as
 * strings and parsed by safeParse, with fallbacks equal to the defaults; rotations are converted
 * from degrees to radians so render code can use them directly. Render-time code reads these
 * cached fields instead of calling get on config values. Until the first load, cached floats are
 * 0, booleans are false and the ignore set is empty.
 */
package uk.brirolio.changed_cosmetic_patch;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = ChangedCosmeticPatch.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Entries are "namespace:path" entity IDs, matched exactly against the registry key string in
     * the mixin.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> IGNORED_ENTITIES;


    // --- Paw Beans ---
    public static final PartConfig RIGHT_ARM;
    public static final PartConfig LEFT_ARM;

    // --- Cache Values ---
    public static float rX, rY, rZ, rRotX, rRotY, rRotZ;
    /**
     * Filled only by updateCache: the r fields hold right-arm values and the l fields hold
     * left-arm values, with rotations in radians.
     */
    public static float lX, lY, lZ, lRotX, lRotY, lRotZ;
    /**
     * Created empty in the static block so isIgnored works before the first load; updateCache
     * replaces it with a new set instead of changing it.
     */
    public static Set<String> ignoredSet;

    // --- Emissive Textures ---
    public static final ForgeConfigSpec.BooleanValue ROOMBA_EYES;
    public static final ForgeConfigSpec.BooleanValue ROOMBA_ALWAYS_GLOW;
    public static final ForgeConfigSpec.BooleanValue ROOMBA_CHARGER_GLOW;

    // --- Emissive Textures Cache Values ---
    public static boolean boolRoombaEyes;
    /**
     * Default false, so no eyes or charger glow appear until the config has loaded.
     */
    public static boolean boolRoombaAlwaysGlow;
    public static boolean boolRoombaChargerGlow;

    /**
     * Built last in the static block; onLoad compares against it by identity.
     */
    public static final ForgeConfigSpec SPEC;

    // ==========================================
    // Class to hold groups of config settings
    // ==========================================
    public static class PartConfig {
        /**
         * Defined with string defaults, so the file accepts any text; updateCache turns bad text
         * into the fallback value.
         */
        public final ForgeConfigSpec.ConfigValue<String> x;
        public final ForgeConfigSpec.ConfigValue<String> y;
        public final ForgeConfigSpec.ConfigValue<String> z;
        public final ForgeConfigSpec.ConfigValue<String> rotX;
        public final ForgeConfigSpec.ConfigValue<String> rotY;
        public final ForgeConfigSpec.ConfigValue<String> rotZ;

        /**
         * Pushes a section named after the arm, defines six keys inside it and pops it, so the
         * pushes and pops stay balanced. Only rotation_y has a default that differs by arm; X and
         * Z rotations default to "0.0".
         */
        public PartConfig(ForgeConfigSpec.Builder builder, String name, String defX, String defY, String defZ, String defRotY) {
            builder.push(name);
            this.x = builder.comment("X Offset").define("x", defX);
            this.y = builder.comment("Y Offset").define("y", defY);
            this.z = builder.comment("Z Offset").define("z", defZ);
            this.rotX = builder.comment("X Rotation (Degrees)").define("rotation_x", "0.0");
            this.rotY = builder.comment("Y Rotation (Degrees)").define("rotation_y", defRotY);
            this.rotZ = builder.comment("Z Rotation (Degrees)").define("rotation_z", "0.0");
            builder.pop();
        }
    }

    // ==========================================
    // Initialise Config Values
    // ==========================================
    static {
        // --- Paw Beans ---
        BUILDER.comment(
                "================================",
                " Paw beans fix",
                "================================"
        ).push("paw_beans");

        // These defaults match the safeParse fallbacks in updateCache (right x -0.9, rotation y
        // 90; left x 0.9, rotation y 270), so a malformed entry behaves like an untouched one.
        // Change both places together.
        RIGHT_ARM = new PartConfig(BUILDER, "right_arm",
                "-0.9", "-0.5", "-1.0", "90.0");

        LEFT_ARM = new PartConfig(BUILDER, "left_arm",
                "0.9", "-0.5", "-1.0", "270.0");

        // The validator accepts only String elements.
        IGNORED_ENTITIES = BUILDER
                .comment("List of entity IDs that should not have paw beans adjusted.")
                .defineList("ignored_entities",
                        List.of("changed_addon:form_latex_snep",
                              "changed_addon:form_latex_snep_feral"),
                        o -> o instanceof String);

        // Closes the paw_beans section opened above; without it the later sections would nest
        // inside it.
        BUILDER.pop();

        ignoredSet = new HashSet<>();

        // --- Emissive Textures ---
        BUILDER.comment(
                "================================",
                " Emissive textures",
                "================================"
        ).push("emissive_texture");
            // The roomba section nests inside emissive_texture, so it takes two pops to close
            // both.
            BUILDER.push("roomba");
                ROOMBA_EYES = BUILDER
                            .comment("Enable glowing eyes for Changed's Roomba model.")
                            .define("glow_roomba_eyes", true);
                ROOMBA_ALWAYS_GLOW = BUILDER
                            .comment("Never turn off glowing eyes if the Roomba's charge level is zero.")
                            .define("always_glow", false);
                ROOMBA_CHARGER_GLOW = BUILDER
                            .comment("Make the Roomba charger glow when charging.")
                            .define("roomba_charger_glow", true);
                BUILDER.pop();
        BUILDER.pop();

        // Must come after every define, because the spec holds only the keys registered before
        // build.
        SPEC = BUILDER.build();
    }

    // ==========================================
    // Config event handler
    // ==========================================
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // Config events for other specs are skipped, so only this spec refreshes the cache.
        if (event.getConfig().getSpec() == SPEC) {
            updateCache();
        }
    }

    /**
     * Example: rotation_y "90.0" parses to 90f and converts to about 1.5708 radians; "abc" falls
     * back to 90f and gives the same result.
     */
    public static void updateCache() {
        // Right Arm
        rX = safeParse(RIGHT_ARM.x.get(), -0.9f);
        rY = safeParse(RIGHT_ARM.y.get(), -0.5f);
        rZ = safeParse(RIGHT_ARM.z.get(), -1.0f);
        // Convert Degrees to Radians
        rRotX = (float) Math.toRadians(safeParse(RIGHT_ARM.rotX.get(), 0.0f));
        rRotY = (float) Math.toRadians(safeParse(RIGHT_ARM.rotY.get(), 90.0f));
        rRotZ = (float) Math.toRadians(safeParse(RIGHT_ARM.rotZ.get(), 0.0f));

        // Left Arm
        lX = safeParse(LEFT_ARM.x.get(), 0.9f);
        lY = safeParse(LEFT_ARM.y.get(), -0.5f);
        lZ = safeParse(LEFT_ARM.z.get(), -1.0f);
        // Convert Degrees to Radians
        lRotX = (float) Math.toRadians(safeParse(LEFT_ARM.rotX.get(), 0.0f));
        lRotY = (float) Math.toRadians(safeParse(LEFT_ARM.rotY.get(), 270.0f));
        lRotZ = (float) Math.toRadians(safeParse(LEFT_ARM.rotZ.get(), 0.0f));

        // Copying the list into a HashSet gives constant-time lookups and merges duplicate IDs.
        ignoredSet = new HashSet<>(IGNORED_ENTITIES.get());

        // Emissive Textures
        boolRoombaEyes = ROOMBA_EYES.get();
        boolRoombaAlwaysGlow = ROOMBA_ALWAYS_GLOW.get();
        boolRoombaChargerGlow = ROOMBA_CHARGER_GLOW.get();
    }

    private static float safeParse(String val, float fallback) {
        // Catching Exception covers both malformed text and a null value; text such as "NaN" still
        // parses and is returned as is.
        try { return Float.parseFloat(val); } catch (Exception e) { return fallback; }
    }

    public static boolean isIgnored(String entityId) {
        // Exact, case-sensitive match on the full ID string.
        return ignoredSet.contains(entityId);
    }
}
