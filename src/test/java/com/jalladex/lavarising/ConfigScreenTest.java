/*
 * Drives the config screen as a player would: types values into entries found by label, saves, and
 * checks that they land in ModConfig.config and change the event, flooding a block that protection
 * would otherwise keep. A second screen gets radius 0, and save must throw naming that entry.
 */
package com.jalladex.lavarising;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import me.shedaniel.clothconfig2.api.ConfigEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.class_2246;

class ConfigScreenTest extends LavaTestBase {

    /**
     * Matches the exact label across all categories; orElseThrow fails the test if no entry has
     * it.
     */
    private static ConfigEntry<?> entry(ClothConfigScreen screen, String label) {
        return screen.entries().stream().filter(e -> e.label.equals(label)).findFirst().orElseThrow();
    }

    @Test
    void savedChangesReachTheConfigAndOutOfRangeIsRefused() throws Exception {
        ClothConfigScreen screen = game.openConfig();
        entry(screen, "Radius (blocks)").setText("5");
        entry(screen, "Lava replaces blocks").setText("true");
        entry(screen, "Protect stone structures").setText("false");
        assertNull(screen.save(), "back to the game");
        assertEquals(5, ModConfig.config.radius);
        assertTrue(ModConfig.config.overwriteBlocks);

        set(1, 65, 0, class_2246.field_10445);
        run("/lavarise start");
        tickUntil(() -> chat().contains("Lava is rising: level 66"));
        assertEquals(LAVA, block(1, 65, 0), "stone structures are no longer protected");

        ClothConfigScreen again = game.openConfig();
        entry(again, "Radius (blocks)").setText("0");
        // Every entry is checked before any is saved, so the refusal leaves the radius at 5.
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, again::save);
        assertTrue(refused.getMessage().contains("Radius (blocks)"));
        assertEquals(5, ModConfig.config.radius);
    }
}
