/*
 * Finds solid ground inside a disc around a centre and keeps the result in static fields for later
 * calls. findCraterOrigins scans every column, walks down from the heightmap top past air and
 * IGNORED_BLOCKS to the first other block, caches all hits with their lowest Y, and returns a
 * shuffled pick. The other methods read that cache, so they return nothing useful until a scan has
 * run.
 */
package com.jalladex.lavarising;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;

public class LavaScanner {

    // Najniższa wysokość znalezionego terenu
    private static int lastMinY = Integer.MAX_VALUE;

    // Pełna lista punktów z ostatniego skanowania
    private static List<SurfacePoint> cachedSurfacePoints = new ArrayList<>();

    // Bloki ignorowane przez skan wysokości
    public static final Set<class_2248> IGNORED_BLOCKS = Set.of(
            class_2246.field_10219, class_2246.field_10214, class_2246.field_10477, class_2246.field_10491,
            class_2246.field_10503, class_2246.field_10539, class_2246.field_10098, class_2246.field_10336,
            class_2246.field_10523, class_2246.field_10313, class_2246.field_10112, class_2246.field_10428,
            class_2246.field_10376
    );

    /**
     * pos already carries the height; y holds the same value taken from that position.
     */
    public record SurfacePoint(class_2338 pos, int y) {}

    /**
     * Skanuje powierzchnię i zwraca listę potencjalnych źródeł kraterów.
     * Zawsze pełne skanowanie całego obszaru.
     */
    public static List<SurfacePoint> findCraterOrigins(
            class_3218 world,
            class_2338 center,
            int radius,
            int craterCount
    ) {
        List<SurfacePoint> validPoints = new ArrayList<>();
        int minY = Integer.MAX_VALUE;

        for (int x = center.method_10263() - radius; x <= center.method_10263() + radius; x++) {
            columnLoop:
            for (int z = center.method_10260() - radius; z <= center.method_10260() + radius; z++) {
                double dx = x - center.method_10263();
                double dz = z - center.method_10260();
                if (dx * dx + dz * dz > radius * radius) continue;
                // The heightmap top lies above the column's highest block, so the loop steps down
                // before reading, and the first state checked is at topY - 1.
                int topY = world.method_8624(class_2902.class_2903.field_13202, x, z);
                class_2338.class_2339 pos = new class_2338.class_2339(x, topY, z);
                class_2680 state;
                do {
                    // Kolumna bez solidnego bloku jest pomijana
                    if (pos.method_10264() <= world.method_31607()) continue columnLoop;
                    pos.method_10100(0, -1, 0);
                    state = world.method_8320(pos);
                } while (state.method_26215() || IGNORED_BLOCKS.contains(state.method_26204()));
                int y = pos.method_10264();
                if (y < minY) minY = y;
                validPoints.add(new SurfacePoint(pos.method_10062(), y));
            }
        }

        // Zapamiętujemy wyniki
        lastMinY = minY;
        // Copied before the shuffle below, so the cache keeps scan order.
        cachedSurfacePoints = new ArrayList<>(validPoints);

        LavaRisingMod.LOGGER.info("Znaleziono {} solidnych punktów terenu, najniższy: Y={}", validPoints.size(), minY);

        // Losujemy punkty do tworzenia wulkanów
        Collections.shuffle(validPoints);
        // Returns a view of the shuffled list: with the default craterCount of 1 that is one of N
        // points, and a count above N yields all N.
        return validPoints.subList(0, Math.min(craterCount, validPoints.size()));
    }

    /**
     * Zwraca najniższy Y z ostatniego skanowania.
     */
    public static int getLastMinY() {
        // Integer.MAX_VALUE when no scan has run or the last scan found no solid column.
        return lastMinY;
    }

    /**
     * Losuje `count` losowych punktów z cache.
     */
    public static List<SurfacePoint> getRandomCraterOrigins(int count) {
        if (cachedSurfacePoints.isEmpty()) {
            LavaRisingMod.LOGGER.warn("getRandomCraterOrigins: brak zapisanych punktów! Wywołaj najpierw findCraterOrigins.");
            return Collections.emptyList();
        }
        // Shuffles a copy so the cached scan order is left alone.
        List<SurfacePoint> shuffled = new ArrayList<>(cachedSurfacePoints);
        Collections.shuffle(shuffled);
        return shuffled.subList(0, Math.min(count, shuffled.size()));
    }

    /**
     * Zwraca wszystkie znalezione punkty z ostatniego skanu.
     */
    public static List<SurfacePoint> getSurfacePoints() {
        if (cachedSurfacePoints.isEmpty()) {
            LavaRisingMod.LOGGER.warn("getSurfacePoints: lista jest pusta! Czy na pewno skan został wykonany?");
        }
        // A fresh copy on each call, so callers may change it without touching the cache.
        return new ArrayList<>(cachedSurfacePoints);
    }
}
