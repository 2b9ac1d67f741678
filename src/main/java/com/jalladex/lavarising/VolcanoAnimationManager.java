/*
 * Keeps a static registry of volcano base positions and makes each one erupt in bursts. tick
 * counts calls until the configured interval is reached, then handles each registered base whose
 * last eruption is at least the cooldown ago. triggerImmediateEffect runs the same burst once per
 * base, guarded by firstTriggered. A burst clears the launch position if needed, makes five rolls
 * that may spawn weighted random blocks through spawnBlock and may place field_10164, then emits
 * two particle bursts and a sound. registeredVolcanoes, lastEruption and firstTriggered are static
 * state shared by all calls, and clearRegisteredVolcanoes empties all three.
 */
package com.jalladex.lavarising;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1540;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3612;
import net.minecraft.class_5819;

// ============================================================
//  VOLCANO ANIMATION MANAGER
// ============================================================
public class VolcanoAnimationManager {

    private static final int  PARTICLE_INTERVAL_TICKS = 40;
    /**
     * Minimum method_8510 difference between two eruptions of one base; its negation is also the
     * default time for a base that has never erupted.
     */
    private static final int  ERUPTION_COOLDOWN_TICKS = 40;
    /**
     * Chance, checked on each of the five rolls of a burst, of placing field_10164 at the launch
     * position.
     */
    private static final float LAVA_CHANCE             = 0.20f;

    /**
     * Static, so one counter is shared by every world passed to tick.
     */
    private static int tickCounter = 0;

    /**
     * Bases iterated by tick; filled only by registerVolcano and emptied only by
     * clearRegisteredVolcanoes.
     */
    private static final Set<class_2338>  registeredVolcanoes = new HashSet<>();
    /**
     * Last eruption time per base, read and written only in tick.
     */
    private static final Map<class_2338, Long> lastEruption = new HashMap<>();
    /**
     * Bases that already had their one-off burst from triggerImmediateEffect.
     */
    private static final Set<class_2338>  firstTriggered = new HashSet<>();

    /**
     * Relative weights for pickWeightedBlock, summing to 80; LinkedHashMap keeps insertion order,
     * so rolls 0-39 give field_10092, 40-54 field_10212, 55-59 field_10442 and 60-79 field_10418.
     */
    private static final Map<class_2248, Integer> ERUPTION_WEIGHTS = new LinkedHashMap<>() {{
        put(class_2246.field_10092,  40);
        put(class_2246.field_10212,  15);
        put(class_2246.field_10442,   5);
        put(class_2246.field_10418,  20);
    }};

    public static void registerVolcano(class_2338 pos) {
        registeredVolcanoes.add(pos.method_10062()); // ensure immutable and unique
    }

    public static void clearRegisteredVolcanoes() {
        registeredVolcanoes.clear();
        lastEruption.clear();
        firstTriggered.clear();
    }

    /**
     * Fires immediately, ignoring tickCounter and lastEruption; it records no time, so tick may
     * fire the same base again at once.
     */
    public static void triggerImmediateEffect(class_3218 world, class_2338 basePos) {
        if (!firstTriggered.add(basePos.method_10062())) return; // debounce duplicates

        // Uses the live volcanoHeight config with method_10086, the same derivation
        // VolcanoGenerator uses for the top of the cone it registers.
        class_2338 launch = basePos.method_10086(ModConfig.config.volcanoHeight);
        if (!world.method_22347(launch)) {
            world.method_8652(launch, class_2246.field_10124.method_9564(), 18);
        }

        class_5819 rand = world.field_9229;
        for (int i = 0; i < 5; i++) {
            if (rand.method_43057() < 0.8f) {
                spawnBlock(world, launch, pickWeightedBlock(rand), rand);
            }
            // Lava placement is skipped in unloaded chunks, the same guard that spawnBlock
            // applies.
            if (rand.method_43057() < LAVA_CHANCE && chunkLoaded(world, launch)) {
                world.method_8652(launch, class_2246.field_10164.method_9564(), 18);
                world.method_64312(launch, class_3612.field_15908, class_3612.field_15908.method_15789(world));
            }
        }
        world.method_65096(class_2398.field_11239,
                               launch.method_10263() + 0.5, launch.method_10264(), launch.method_10260() + 0.5,
                               15, 0.3, 0.1, 0.3, 0.05);
        world.method_65096(class_2398.field_11237,
                               launch.method_10263() + 0.5, launch.method_10264() + 1.5, launch.method_10260() + 0.5,
                               15, 0.3, 0.2, 0.3, 0.05);
        world.method_8396(null, launch, class_3417.field_15021,
                        class_3419.field_15245, 0.5f, 1.0f);
    }

    /**
     * With interval 40, calls 1 to 39 return early and the 40th resets the counter and handles all
     * bases; an interval of 1 or less handles them on every call.
     */
    public static void tick(class_3218 world) {
        int interval = ModConfig.config.particleIntervalTicks;
        if (++tickCounter < interval) return;
        tickCounter = 0;
        long now = world.method_8510();

        for (class_2338 base : registeredVolcanoes) {
            // A base with no entry defaults to -40, so now - last is now + 40 and passes whenever
            // now is 0 or more; e.g. last 100 and now 130 give 30, and the base is skipped.
            long last = lastEruption.getOrDefault(base, (long) -ERUPTION_COOLDOWN_TICKS);
            if ((now - last) < ERUPTION_COOLDOWN_TICKS) continue;
            // The time is stored before the burst runs.
            lastEruption.put(base, now);

            // Same burst steps as triggerImmediateEffect; a change to one must be copied to the
            // other.
            class_2338 launch = base.method_10086(ModConfig.config.volcanoHeight);
            if (!world.method_22347(launch)) {
                world.method_8652(launch, class_2246.field_10124.method_9564(), 18);
            }

            class_5819 rand = world.field_9229;
            for (int i = 0; i < 5; i++) {
                if (rand.method_43057() < 0.8f) {
                    spawnBlock(world, launch, pickWeightedBlock(rand), rand);
                }
                if (rand.method_43057() < LAVA_CHANCE && chunkLoaded(world, launch)) {
                    world.method_8652(launch, class_2246.field_10164.method_9564(), 18);
                    world.method_64312(launch, class_3612.field_15908, class_3612.field_15908.method_15789(world));
                }
            }
            world.method_65096(class_2398.field_11239,
                                   launch.method_10263() + 0.5, launch.method_10264(), launch.method_10260() + 0.5,
                                   15, 0.3, 0.1, 0.3, 0.05);
            world.method_65096(class_2398.field_11237,
                                   launch.method_10263() + 0.5, launch.method_10264() + 1.5, launch.method_10260() + 0.5,
                                   15, 0.3, 0.2, 0.3, 0.05);
            world.method_8396(null, launch, class_3417.field_15021,
                            class_3419.field_15245, 0.5f, 1.0f);
        }
    }

    /**
     * The roll comes from method_43048(sum) and is walked against cumulative weights; e.g. r = 57
     * passes cum 40 and 55 and stops at 60, returning field_10442.
     */
    private static class_2248 pickWeightedBlock(class_5819 rand) {
        int sum = ERUPTION_WEIGHTS.values().stream().mapToInt(i -> i).sum();
        int r = rand.method_43048(sum);
        int cum = 0;
        for (Map.Entry<class_2248,Integer> e : ERUPTION_WEIGHTS.entrySet()) {
            cum += e.getValue();
            if (r < cum) return e.getKey();
        }
        // Returned when r is not below any cumulative sum; it equals the first weighted entry.
        return class_2246.field_10092;
    }

    /**
     * Does nothing in an unloaded chunk; otherwise, assuming method_43058 gives [0, 1), the first
     * and third method_18800 components fall within ±1.25 and the second between 1.5 and 2.5.
     */
    private static void spawnBlock(class_3218 world, class_2338 launch, class_2248 b, class_5819 rand) {
        if (!chunkLoaded(world, launch)) return;
        class_1540 fb = class_1540.method_40005(world, launch, b.method_9564());
        if (fb != null) {
            fb.method_18800(
                (rand.method_43058() - 0.5) * 2.5,
                1.5 + rand.method_43058(),
                (rand.method_43058() - 0.5) * 2.5
            );
            fb.method_6965(2.0f, 1);
        }
    }

    // helper to check chunk loaded before editing or spawning
    private static boolean chunkLoaded(class_3218 world, class_2338 pos) {
        class_1923 cp = new class_1923(pos);
        return world.method_14178().method_12123(cp.field_9181, cp.field_9180);
    }
}
