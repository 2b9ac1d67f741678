/*
 * Calls the lava placement, surface scan and draining routines directly, without an event, on
 * layers of radius 2 around (0, 65, 0). The tests cover which blocks lava may take with overwrite
 * off and on, how protection follows the config once reloaded, how the crater scan finds each
 * column's surface, and that draining removes only lava.
 */
package com.jalladex.lavarising;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2246;
import net.minecraft.class_2338;

class LavaRulesTest extends LavaTestBase {

    private void fill(int y) {
        LavaFlowManager.fillLayerWithLava(game.world, new ArrayDeque<>(), new class_2338(0, 65, 0), y, 2);
    }

    @Test
    void withOverwriteOffLavaTakesOnlyTheThreeAirs() {
        set(1, 65, 0, class_2246.field_10543);
        set(2, 65, 0, class_2246.field_10243);
        set(-1, 65, 0, class_2246.field_10182);
        set(-2, 65, 0, LAVA);
        fill(65);

        assertEquals(LAVA, block(0, 65, 0));
        assertEquals(LAVA, block(1, 65, 0));
        assertEquals(LAVA, block(2, 65, 0));
        assertEquals(class_2246.field_10182, block(-1, 65, 0));
        // Radius 2 covers 13 columns (x² + z² ≤ 4); leaving out the kept block at x -1 and the
        // lava already at x -2 gives 11.
        assertEquals(11, LavaFlowManager.getLayerPositions(65).size(), "lava already there is not taken as the layer's");
    }

    @Test
    void withOverwriteOnLavaReplacesAllButProtectedBlocks() {
        config.overwriteBlocks = true;
        for (int y : new int[] {65, 66}) {
            set(-1, y, 0, class_2246.field_10182);
            set(1, y, 0, class_2246.field_10540);
            set(0, y, 1, class_2246.field_9980);
        }
        fill(65);
        assertEquals(LAVA, block(-1, 65, 0));
        assertEquals(class_2246.field_10540, block(1, 65, 0));
        assertEquals(class_2246.field_9980, block(0, 65, 1), "utility blocks are protected");

        config.protectPlayerUtilityBlocks = false;
        config.protectStoneStructures = false;
        // The protection flags changed above apply to the next fill only after this reload.
        LavaFlowManager.reloadProtectedBlocksFromConfig();
        set(0, 66, -1, class_2246.field_10340);
        fill(66);
        assertEquals(LAVA, block(0, 66, 1));
        assertEquals(class_2246.field_10540, block(1, 66, 0), "natural blocks stay protected");
        assertEquals(class_2246.field_10340, block(0, 66, -1), "natural stone too, though stone structures are not");
    }

    @Test
    void surfaceScanPassesOverIgnoredBlocksAndSkipsEmptyColumns() {
        set(0, 65, 0, class_2246.field_10503);
        set(0, 66, 0, class_2246.field_10214);
        set(1, 65, 0, class_2246.field_10540);
        for (int y = -64; y <= 64; y++) set(2, y, 0, AIR);

        // The radius-1 disc around (1, 0) has five columns; the column at x 2, emptied from -64 to
        // 64, yields no point, and the blocks placed at (0, 65) and (0, 66) leave that column at
        // 63 like its neighbours.
        Map<String, Integer> found = LavaScanner.findCraterOrigins(game.world, new class_2338(1, 65, 0), 1, 99).stream()
                .collect(Collectors.toMap(p -> p.pos().method_10263() + "," + p.pos().method_10260(), LavaScanner.SurfacePoint::y));
        assertEquals(Map.of("0,0", 63, "1,0", 65, "1,1", 63, "1,-1", 63), found);
    }

    @Test
    void drainingALayerClearsOnlyLava() {
        fill(65);
        set(1, 65, 0, class_2246.field_10540);

        // Replacing one lava block before draining shows that only lava is cleared and that the
        // layer is forgotten afterwards.
        assertFalse(LavaFlowManager.clearLayerWithQueue(game.world, new ArrayDeque<>(), 65));
        assertEquals(AIR, block(0, 65, 0));
        assertEquals(AIR, block(2, 65, 0));
        assertEquals(class_2246.field_10540, block(1, 65, 0));
        assertFalse(LavaFlowManager.hasLayer(65));
    }
}
