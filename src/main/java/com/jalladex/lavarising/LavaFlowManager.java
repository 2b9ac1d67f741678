/*
 * Places and removes lava one horizontal layer at a time inside a disc around a center, and
 * decides which blocks that lava may overwrite. fillLayerWithLava walks a queue of disc positions
 * and asks canPlaceLava about each one. It records every placed position under its Y in the static
 * lavaLayers map. clearLayerWithQueue later reads that entry, turns any remaining lava back into
 * air, and drops the entry. NON_REPLACEABLE_BLOCKS starts from a fixed base set in the static
 * initializer and is rebuilt from ModConfig by reloadProtectedBlocksFromConfig, so the optional
 * groups only count after a reload with a loaded config. All state is static and shared by every
 * caller.
 */
package com.jalladex.lavarising;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3486;

public class LavaFlowManager {

    /**
     * Cap on removals per purgeStrayLava call. At Integer.MAX_VALUE the cap is in practice never
     * reached, so one call drains the whole purge queue.
     */
    private static final int BLOCKS_PER_TICK = Integer.MAX_VALUE;
    /**
     * Maps a Y level to the positions where fillLayerWithLava placed lava at that level. An entry
     * is created only together with its first position. clearLayerWithQueue, clearAllLayers and
     * clearLayerForcefully remove entries.
     */
    private static final Map<Integer, List<class_2338>> lavaLayers = new HashMap<>();

    // Bloki zrobione przez gracza (craftowane lub układane)
    private static final Set<class_2248> playerCraftedBlocks = Set.of(
            class_2246.field_9980, class_2246.field_10181, class_2246.field_16333, class_2246.field_16334,
            class_2246.field_10034, class_2246.field_16328, class_2246.field_10535, class_2246.field_10105,
            class_2246.field_10414, class_2246.field_10485, class_2246.field_10333, class_2246.field_16337,
            class_2246.field_16335, class_2246.field_16330, class_2246.field_16329, class_2246.field_16336,
            class_2246.field_10083, class_2246.field_10069, class_2246.field_10527, class_2246.field_10561,
            class_2246.field_10356, class_2246.field_10461, class_2246.field_10120, class_2246.field_10288,
            class_2246.field_10621, class_2246.field_10326, class_2246.field_10141, class_2246.field_10109,
            class_2246.field_10230, class_2246.field_10610, class_2246.field_10410, class_2246.field_10019,
            class_2246.field_10149, class_2246.field_10521, class_2246.field_10352, class_2246.field_10627,
            class_2246.field_10232, class_2246.field_10403, class_2246.field_37566, class_2246.field_42748,
            class_2246.field_40291, class_2246.field_22102, class_2246.field_22103, class_2246.field_10137,
            class_2246.field_10323, class_2246.field_10486, class_2246.field_10017, class_2246.field_10608,
            class_2246.field_10246, class_2246.field_37555, class_2246.field_42740, class_2246.field_40285,
            class_2246.field_22094, class_2246.field_22095
    );

    // === DREWNIANE KONSTRUKCJE ===
    private static final Set<class_2248> woodConstructionBlocks = Set.of(
            class_2246.field_10161, class_2246.field_9975, class_2246.field_10148, class_2246.field_10334,
            class_2246.field_10218, class_2246.field_10075, class_2246.field_37577, class_2246.field_42751,
            class_2246.field_40294, class_2246.field_22126, class_2246.field_22127, class_2246.field_10563,
            class_2246.field_10569, class_2246.field_10408, class_2246.field_10122, class_2246.field_10256,
            class_2246.field_10616, class_2246.field_37561, class_2246.field_42744, class_2246.field_40287,
            class_2246.field_22098, class_2246.field_22099, class_2246.field_10119, class_2246.field_10071,
            class_2246.field_10257, class_2246.field_10617, class_2246.field_10031, class_2246.field_10500,
            class_2246.field_37564, class_2246.field_42746, class_2246.field_40292, class_2246.field_22128,
            class_2246.field_22129, class_2246.field_10620, class_2246.field_10020, class_2246.field_10299,
            class_2246.field_10319, class_2246.field_10144, class_2246.field_10132, class_2246.field_37565,
            class_2246.field_42747, class_2246.field_40290, class_2246.field_22132, class_2246.field_22133,
            class_2246.field_10188, class_2246.field_10291, class_2246.field_10513, class_2246.field_10041,
            class_2246.field_10457, class_2246.field_10196, class_2246.field_37563, class_2246.field_42745,
            class_2246.field_40289, class_2246.field_22096, class_2246.field_22097, class_2246.field_40295,
            class_2246.field_40293, class_2246.field_40288
    );

    // === KAMIENNE KONSTRUKCJE ===
    private static final Set<class_2248> stoneConstructionBlocks = Set.of(
            class_2246.field_10340, class_2246.field_10445, class_2246.field_9989, class_2246.field_10115,
            class_2246.field_10508, class_2246.field_10474, class_2246.field_28888, class_2246.field_29031,
            class_2246.field_27165, class_2246.field_23869, class_2246.field_23873, class_2246.field_10056,
            class_2246.field_10065, class_2246.field_28900, class_2246.field_28896, class_2246.field_23874,
            class_2246.field_10454, class_2246.field_10351, class_2246.field_10016, class_2246.field_10507,
            class_2246.field_10189, class_2246.field_28890, class_2246.field_23862, class_2246.field_10440,
            class_2246.field_10596, class_2246.field_10386, class_2246.field_10216, class_2246.field_10607,
            class_2246.field_28889, class_2246.field_23861, class_2246.field_10625, class_2246.field_9990,
            class_2246.field_28891, class_2246.field_23871, class_2246.field_23865, class_2246.field_23879,
            class_2246.field_10552, class_2246.field_10416, class_2246.field_28904, class_2246.field_29222,
            class_2246.field_29223, class_2246.field_10277
    );

    // === RÓŻNE KONSTRUKCJE ===
    private static final Set<class_2248> miscConstructionBlocks = Set.of(
            class_2246.field_10104, class_2246.field_10089, class_2246.field_10191, class_2246.field_10269,
            class_2246.field_10415, class_2246.field_10611, class_2246.field_10409, class_2246.field_10107,
            class_2246.field_10458, class_2246.field_10058, class_2246.field_10542, class_2246.field_9979,
            class_2246.field_10361, class_2246.field_10467, class_2246.field_10142, class_2246.field_10007,
            class_2246.field_10033, class_2246.field_10087, class_2246.field_10060, class_2246.field_10446,
            class_2246.field_10222, class_2246.field_10423, class_2246.field_10146, class_2246.field_10314,
            class_2246.field_10095, class_2246.field_10490, class_2246.field_10028, class_2246.field_10170,
            class_2246.field_10619, class_2246.field_10294, class_2246.field_10514, class_2246.field_10259,
            class_2246.field_10215, class_2246.field_10459
    );

    // === DREWNIANE BLOKI ===
    private static final Set<class_2248> woodBlocks = Set.of(
            class_2246.field_10431, class_2246.field_10037, class_2246.field_10511, class_2246.field_10306,
            class_2246.field_10533, class_2246.field_10010, class_2246.field_37545, class_2246.field_42729,
            class_2246.field_41072, class_2246.field_22118, class_2246.field_22111, class_2246.field_10519,
            class_2246.field_10436, class_2246.field_10366, class_2246.field_10254, class_2246.field_10622,
            class_2246.field_10244, class_2246.field_37548, class_2246.field_42732, class_2246.field_41073,
            class_2246.field_22119, class_2246.field_22112, class_2246.field_10126, class_2246.field_10155,
            class_2246.field_10307, class_2246.field_10303, class_2246.field_9999, class_2246.field_10178,
            class_2246.field_37549, class_2246.field_42733, class_2246.field_22505, class_2246.field_22503,
            class_2246.field_10250, class_2246.field_10558, class_2246.field_10204, class_2246.field_10084,
            class_2246.field_10103, class_2246.field_10374, class_2246.field_37550, class_2246.field_42730,
            class_2246.field_22506, class_2246.field_22504
    );

    private static final Set<class_2248> leafBlocks = Set.of(
            class_2246.field_10503, class_2246.field_9988, class_2246.field_10539,
            class_2246.field_10335, class_2246.field_10098, class_2246.field_10035,
            class_2246.field_37551, class_2246.field_42731, class_2246.field_28673, class_2246.field_28674
    );

    private static final Set<class_2248> flowerBlocks = Set.of(
            class_2246.field_10182, class_2246.field_10449, class_2246.field_10086, class_2246.field_10226,
            class_2246.field_10573, class_2246.field_10270, class_2246.field_10048, class_2246.field_10156,
            class_2246.field_10315, class_2246.field_10554, class_2246.field_9995, class_2246.field_10548,
            class_2246.field_10606, class_2246.field_10583, class_2246.field_10378, class_2246.field_10430,
            class_2246.field_10003, class_2246.field_42734, class_2246.field_43229
    );

    /**
     * Ore group. Together with woodBlocks it is folded into the base protection in the static
     * initializer, so these blocks stay protected whatever the config says.
     */
    private static final Set<class_2248> oreBlocks = Set.of(
            class_2246.field_10418, class_2246.field_10212, class_2246.field_27120, class_2246.field_10080,
            class_2246.field_10013, class_2246.field_10090, class_2246.field_10442, class_2246.field_29219,
            class_2246.field_29027, class_2246.field_29221, class_2246.field_29030,
            class_2246.field_29220, class_2246.field_29028, class_2246.field_29029
    );

    // Blacklista
    private static final Set<class_2248> NON_REPLACEABLE_BLOCKS = new HashSet<>();
    // Bloki chronione zawsze, niezależnie od konfiguracji
    private static final Set<class_2248> baseBlocks;

    static {
        // The base protection is these seven blocks plus every wood block and every ore block. One
        // of the seven also appears in stoneConstructionBlocks, which is why the reload puts the
        // base back after stripping the groups.
        NON_REPLACEABLE_BLOCKS.addAll(Set.of(
                class_2246.field_10540, class_2246.field_10092, class_2246.field_10566,
                class_2246.field_10219, class_2246.field_10255, class_2246.field_10340, class_2246.field_22091
        ));
        NON_REPLACEABLE_BLOCKS.addAll(woodBlocks);
        NON_REPLACEABLE_BLOCKS.addAll(oreBlocks);
        // Snapshot taken before any config group is added, so baseBlocks holds exactly the
        // always-protected blocks for reloadProtectedBlocksFromConfig to restore.
        baseBlocks = Set.copyOf(NON_REPLACEABLE_BLOCKS);
    }

    /**
     * Rebuilds NON_REPLACEABLE_BLOCKS from the four config toggles, and the order of steps
     * matters. First every optional group is stripped, then baseBlocks is put back because a group
     * removal can take out a base block it shares, and only then are enabled groups added. This
     * makes repeated calls give the same result for the same config, so a toggle can be switched
     * off as well as on. Example: with only protectStoneStructures true, the set ends as the base
     * plus the stone construction blocks.
     */
    public static void reloadProtectedBlocksFromConfig() {
        ModConfig.Config c = ModConfig.config;
        // Without a config the set is left as it is: only the base, or whatever an earlier reload
        // produced.
        if (c == null) {
            LavaRisingMod.LOGGER.warn("ModConfig not loaded yet! Skipping NON_REPLACEABLE setup.");
            return;
        }

        // Przebudowanie zestawu
        NON_REPLACEABLE_BLOCKS.removeAll(woodConstructionBlocks);
        NON_REPLACEABLE_BLOCKS.removeAll(stoneConstructionBlocks);
        NON_REPLACEABLE_BLOCKS.removeAll(miscConstructionBlocks);
        NON_REPLACEABLE_BLOCKS.removeAll(playerCraftedBlocks);
        // Bloki bazowe zostają, nawet gdy należą też do zdjętej grupy (np. kamień)
        NON_REPLACEABLE_BLOCKS.addAll(baseBlocks);

        if (c.protectWoodStructures) {
            NON_REPLACEABLE_BLOCKS.addAll(woodConstructionBlocks);
        }
        if (c.protectStoneStructures) {
            NON_REPLACEABLE_BLOCKS.addAll(stoneConstructionBlocks);
        }
        if (c.protectDecorationBlocks) {
            NON_REPLACEABLE_BLOCKS.addAll(miscConstructionBlocks);
        }
        if (c.protectPlayerUtilityBlocks) {
            NON_REPLACEABLE_BLOCKS.addAll(playerCraftedBlocks);
        }

        LavaRisingMod.LOGGER.info("Reloaded NON_REPLACEABLE_BLOCKS: {} blocks", NON_REPLACEABLE_BLOCKS.size());
    }

    /**
     * Places lava across the disc of the given radius around center at height y. The queue is
     * seeded only when it arrives empty, and the loop then drains it completely, so the queue is
     * always empty on return and the result is always false. Each placed position is appended to
     * lavaLayers under y, and that record is what clearLayerWithQueue later undoes.
     */
    public static boolean fillLayerWithLava(class_3218 world, Queue<class_2338> queue, class_2338 center, int y, int radius) {
        // Inicjalizacja kolejki TYLKO raz
        if (queue.isEmpty()) {
            // Keeps offsets with dx² + dz² ≤ radius², which gives a filled circle. Example: radius
            // 2 gives 13 positions: the center, four at distance 1, four diagonals (1+1=2 ≤ 4) and
            // four at distance 2; (2,1) is dropped because 4+1=5 > 4. Radius 0 gives just the
            // center, and a negative radius gives none.
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    if (dx * dx + dz * dz <= radius * radius) {
                        queue.add(center.method_10069(dx, 0, dz).method_33096(y));
                    }
                }
            }
            LavaRisingMod.LOGGER.info("Fill queue initialized: {} positions at Y={}", queue.size(), y);
        }

        int filled = 0;

        // Przetwarzamy CAŁĄ warstwę
        while (!queue.isEmpty()) {
            class_2338 pos = queue.poll();
            // Rejected positions are dropped, not retried, and never recorded, so a later retreat
            // does not touch them.
            if (canPlaceLava(world, pos)) {
                world.method_8652(pos, class_2246.field_10164.method_9564(), 18);
                lavaLayers.computeIfAbsent(y, k -> new ArrayList<>()).add(pos.method_10062());
                filled++;
            }
        }

        if (filled > 0) {
            LavaRisingMod.LOGGER.info("Filled {} blocks at Y={}", filled, y);
        }

        return false; // warstwa zakończona
    }

    /**
     * Decides whether lava may go at pos. A position whose fluid already carries the lava tag is
     * always refused, which also stops a position from being recorded twice. With overwriteBlocks
     * on, any block outside NON_REPLACEABLE_BLOCKS qualifies. With it off, only the two listed
     * blocks or an air state with an empty fluid qualify, so any other fluid or solid block blocks
     * placement.
     */
    private static boolean canPlaceLava(class_3218 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);

        // NIE nadpisujemy istniejącej lawy
        if (state.method_26227().method_15767(class_3486.field_15518)) {
            return false;
        }

        if (ModConfig.config.overwriteBlocks) {
            return !NON_REPLACEABLE_BLOCKS.contains(state.method_26204());
        } else {
            // Poza dwoma wybranymi blokami dopuszczamy tylko puste powietrze
            class_2248 block = state.method_26204();
            return block == class_2246.field_10243 || block == class_2246.field_10543 ||
                    (state.method_26215() && state.method_26227().method_15769());
        }
    }

    /**
     * Undoes fillLayerWithLava for level y. Each queued position that still holds lava becomes
     * air, and any other block there is left alone. It returns false at once when nothing is
     * recorded for y. Otherwise it drains the queue, drops the lavaLayers entry and also returns
     * false. The queue is seeded from the record only when it arrives empty, so positions a caller
     * already queued are processed instead, and the entry is removed either way.
     */
    public static boolean clearLayerWithQueue(class_3218 world, Queue<class_2338> queue, int y) {
        List<class_2338> layer = lavaLayers.get(y);

        if (layer == null || layer.isEmpty()) {
            return false;
        }

        // Inicjalizacja kolejki tylko raz
        if (queue.isEmpty()) {
            queue.addAll(layer);
            LavaRisingMod.LOGGER.info("Retreat queue initialized: {} positions at Y={}", queue.size(), y);
        }

        int cleared = 0;

        // Przetwarzamy całą warstwę
        while (!queue.isEmpty()) {
            class_2338 pos = queue.poll();
            // Only positions that still hold lava are cleared, so a block that replaced the lava
            // after the fill is not wiped.
            if (world.method_8320(pos).method_26227().method_15767(class_3486.field_15518)) {
                world.method_8652(pos, class_2246.field_10124.method_9564(), 18);
                cleared++;
            }
            layer.remove(pos);
        }

        LavaRisingMod.LOGGER.info("Cleared {} blocks at Y={}", cleared, y);

        lavaLayers.remove(y);
        return false; // warstwa zakończona
    }

    /**
     * Replaces lava at the queued positions with air, matching either the lava fluid tag or the
     * lava block itself. Positions without lava are simply discarded. Returns true only if
     * positions remain, which with BLOCKS_PER_TICK at Integer.MAX_VALUE needs that many removals,
     * so callers normally get false and an empty queue.
     */
    public static boolean purgeStrayLava(class_3218 world, Deque<class_2338> purgeQueue) {
        int removed = 0;

        // Przetwarzaj CAŁĄ kolejkę w jednym ticku (bez limitu!)
        while (!purgeQueue.isEmpty() && removed < BLOCKS_PER_TICK) {
            class_2338 pos = purgeQueue.poll();

            class_2680 state = world.method_8320(pos);
            if (state.method_26227().method_15767(class_3486.field_15518) || state.method_26204() == class_2246.field_10164) {
                world.method_8652(pos, class_2246.field_10124.method_9564(), 18);
                removed++;
            }
        }

        return !purgeQueue.isEmpty(); // true jeśli COŚ ZOSTAŁO
    }

    /**
     * True only when y has an entry holding at least one recorded position.
     */
    public static boolean hasLayer(int y) {
        return lavaLayers.containsKey(y) && !lavaLayers.get(y).isEmpty();
    }

    /**
     * Counts tracked Y levels, not positions.
     */
    public static int getLayerCount() {
        return lavaLayers.size();
    }

    /**
     * Forgets every record without touching the world, so placed lava stays and a later
     * clearLayerWithQueue for any level returns false immediately.
     */
    public static void clearAllLayers() {
        lavaLayers.clear();
        LavaRisingMod.LOGGER.info("Cleared all tracked lava layers.");
    }

    /**
     * Drops only the record for y; the lava blocks in the world stay in place.
     */
    public static void clearLayerForcefully(int y) {
        lavaLayers.remove(y);
        LavaRisingMod.LOGGER.warn("Force-cleared layer Y={}", y);
    }

    private static boolean canReplaceWithLava(class_3218 world, class_2338 pos) {
        return !NON_REPLACEABLE_BLOCKS.contains(world.method_8320(pos).method_26204());
    }

    /**
     * Returns a new list, so changes by the caller do not reach lavaLayers. An untracked y gives
     * an empty list.
     */
    public static List<class_2338> getLayerPositions(int y) {
        return new ArrayList<>(lavaLayers.getOrDefault(y, Collections.emptyList()));
    }
}
