/*
 * Builds volcano craters in the world: generateCraters passes each surface point to
 * generateSingleCrater, which reads the current ModConfig values and delegates to a private
 * overload. That overload skips points near any entry of method_18456, carves a disc down from the
 * ground height, registers the origin with VolcanoAnimationManager, builds a regular or irregular
 * cone of weighted random blocks, then stacks field_10164 on top and plays particles and a sound.
 * One static java.util.Random drives both the irregular shape and the block choice.
 * resetGeneratedVolcanoes only clears the animation registry, and built blocks stay in place.
 */
package com.jalladex.lavarising;

import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

// ============================================================
//  VOLCANO GENERATOR
// ============================================================
public class VolcanoGenerator {
    /**
     * Shared by all calls and separate from the world.field_9229 used by VolcanoAnimationManager.
     */
    private static final Random RAND = new Random();

    public static void generateCraters(class_3218 world, List<LavaScanner.SurfacePoint> craterOrigins) {
        for (LavaScanner.SurfacePoint crater : craterOrigins) {
            generateSingleCrater(world, crater);
        }
        // The count includes points that the safe-radius check skipped.
        LavaRisingMod.LOGGER.info("Wygenerowano {} kraterów/wulkanów", craterOrigins.size());
    }

    public static void generateSingleCrater(class_3218 world, LavaScanner.SurfacePoint crater) {
        // Czyta wartości z configa na żywo (nie na starcie)
        int cfgHeight        = ModConfig.config.volcanoHeight;
        int safeRadius       = ModConfig.config.volcanoPlayerSafeRadius;
        int craterDepth      = ModConfig.config.volcanoCraterDepth;
        int fountainHeight   = ModConfig.config.volcanoFountainHeight;
        Map<class_2248, Integer> weights = ModConfig.config.getVolcanicWeights();
        // The total is summed from the same map, so the roll range matches the weights; an empty
        // or all-zero map makes nextInt throw IllegalArgumentException when the first block is
        // picked.
        int totalWeight      = weights.values().stream().mapToInt(i -> i).sum();
        generateSingleCrater(world, crater, cfgHeight, safeRadius, craterDepth, fountainHeight, weights, totalWeight);
    }

    private static void generateSingleCrater(class_3218 world, LavaScanner.SurfacePoint crater,
                                             int cfgHeight, int safeRadius, int craterDepth,
                                             int fountainHeight, Map<class_2248, Integer> weights, int totalWeight) {
        class_2338 center = crater.pos();
        // Returns before any change, including registration, when method_19771 holds for any entry
        // of method_18456 against the center and safeRadius.
        if (world.method_18456().stream().anyMatch(p -> p.method_24515().method_19771(center, safeRadius))) {
            return;
        }
        // The column height from method_8624 with field_13203 replaces the point's own Y.
        int groundY = world.method_8624(
            class_2902.class_2903.field_13203,
            center.method_10263(), center.method_10260()
        );
        class_2338 origin = new class_2338(center.method_10263(), groundY, center.method_10260());
        // Carving covers craterDepth + 1 layers, minY through groundY inclusive; with craterDepth
        // 0 only the groundY layer is cleared.
        int minY = groundY - craterDepth;
        // E.g. cfgHeight 10 gives 7, so every column with dx²+dz² ≤ 49 is set to field_10124; maxR
        // below uses the same formula, so the cone base matches the carved disc.
        int baseR = (cfgHeight / 2) + 2;
        for (int dx = -baseR; dx <= baseR; dx++) {
            for (int dz = -baseR; dz <= baseR; dz++) {
                if (dx * dx + dz * dz <= baseR * baseR) {
                    for (int y = minY; y <= groundY; y++) {
                        world.method_8652(
                            new class_2338(origin.method_10263() + dx, y, origin.method_10260() + dz),
                            class_2246.field_10124.method_9564(), 2
                        );
                    }
                }
            }
        }

        // rejestrujemy wulkan do animacji
        VolcanoAnimationManager.registerVolcano(origin);

        int maxR = (cfgHeight / 2) + 2;
        if (ModConfig.config.irregularVolcanoShape) {
            buildIrregularCone(world, origin, cfgHeight, maxR, weights, totalWeight);
        } else {
            buildRegularCone(world, origin, cfgHeight, maxR, weights, totalWeight);
        }

        class_2338 top = origin.method_10086(cfgHeight);
        // With fountainHeight 3, field_10164 goes at top offsets 0, 1 and 2 and the effects at
        // offset 3; with 0, nothing is placed and the effects use top itself.
        for (int i = 0; i < fountainHeight; i++) {
            world.method_8652(top.method_10086(i), class_2246.field_10164.method_9564(), 18);
        }
        class_2338 eff = top.method_10086(fountainHeight);
        world.method_65096(class_2398.field_11239,
            eff.method_10263() + 0.5, eff.method_10264(), eff.method_10260() + 0.5, 10, 0.3, 0.2, 0.3, 0.01);
        world.method_65096(class_2398.field_11237,
            eff.method_10263() + 0.5, eff.method_10264() + 0.5, eff.method_10260() + 0.5, 6, 0.2, 0.1, 0.2, 0.01);
        world.method_8396(null, eff, class_3417.field_15021,
            class_3419.field_15245, 1.0F, 1.0F);
    }

    private static void buildRegularCone(class_3218 world,
                                         class_2338 origin,
                                         int height,
                                         int maxR,
                                         Map<class_2248, Integer> weights,
                                         int totalWeight) {
        // The radius shrinks linearly: height 10 and maxR 7 give 7 at dy 0, 3 at dy 5 and int(0.7)
        // = 0 at dy 9, which is raised to 1, so the tip keeps the five positions with dx²+dz² ≤ 1.
        for (int dy = 0; dy < height; dy++) {
            float frac = (float) dy / height;
            int r = Math.max(1, (int)(maxR * (1f - frac)));
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    if (dx * dx + dz * dz <= r * r) {
                        class_2338 pos = origin.method_10069(dx, dy + 1, dz);
                        world.method_22352(pos, true);
                        world.method_8652(
                            pos,
                            pickWeightedBlock(weights, totalWeight).method_9564(),
                            18
                        );
                    }
                }
            }
        }
    }

    /**
     * Each layer gets one factor mods[dy] in [0.7, 1.3) that scales the loop bound and, squared,
     * the circle test: maxR 7, dy 0 and factor 0.8 give baseR int(5.6) = 5 but admit only dx²+dz²
     * ≤ 16; factor 1.2 gives baseR 8 and a test of 92.16, clipped by the ±8 loop.
     */
    private static void buildIrregularCone(class_3218 world, class_2338 origin, int height, int maxR, Map<class_2248, Integer> weights, int totalWeight) {
        double[] mods = new double[height];
        for (int i = 0; i < height; i++) mods[i] = 1.0 + (RAND.nextDouble() * 0.6 - 0.3);
        for (int dy = 0; dy < height; dy++) {
            int baseR = Math.max(1, (int)(maxR * (1f - (float) dy / height) * mods[dy]));
            for (int dx = -baseR; dx <= baseR; dx++) {
                for (int dz = -baseR; dz <= baseR; dz++) {
                    if (dx*dx + dz*dz <= baseR*baseR * mods[dy]*mods[dy]) {
                        class_2338 pos = origin.method_10069(dx, dy + 1, dz);
                        world.method_22352(pos, true);
                        world.method_8652(pos, pickWeightedBlock(weights, totalWeight).method_9564(), 18);
                    }
                }
            }
        }
    }

    /**
     * The roll is in [0, total) and is walked against cumulative weights; e.g. weights 3 and 5
     * give the first entry for rolls 0-2 and the second for 3-7, with the map's iteration order
     * deciding which block owns each range.
     */
    private static class_2248 pickWeightedBlock(Map<class_2248, Integer> weights, int total) {
        int roll = RAND.nextInt(total), cum = 0;
        for (Map.Entry<class_2248,Integer> e : weights.entrySet()) {
            cum += e.getValue();
            if (roll < cum) return e.getKey();
        }
        // Reached only when the roll is not below the final cumulative sum, e.g. when total
        // exceeds the summed weights.
        return class_2246.field_10540;
    }

    /**
     * Empties the registry, cooldown times and first-trigger set in VolcanoAnimationManager;
     * blocks already placed remain.
     */
    public static void resetGeneratedVolcanoes() {
        // Wyczyszczenie zarejestrowanych wulkanów
        VolcanoAnimationManager.clearRegisteredVolcanoes();
    }
}
