/*
 * Turns on crater mode with one crater, a small cone and only basalt in the block mix, then checks
 * the volcano built at start and its eruptions. The first test shows no volcano within the player
 * safe radius and the shape of one outside it; the second times eruptions on the overworld and
 * shows they stop once the lava tops out.
 */
package com.jalladex.lavarising;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_5321;

class VolcanoTest extends LavaTestBase {
    static final class_2248 BASALT = class_2246.field_22091;

    @BeforeEach
    void volcanoes() {
        config.craterModeEnabled = true;
        config.radius = 6;
        config.craterCount = 1;
        config.volcanoHeight = 4;
        config.volcanoCraterDepth = 2;
        config.volcanoFountainHeight = 2;
        config.volcanoPlayerSafeRadius = 0;
        // Basalt alone has weight, so every cone block is basalt.
        config.pctObsidian = config.pctCoalOre = config.pctIronOre = config.pctCopperOre = 0;
        config.pctMagmaBlock = config.pctLava = 0;
        config.pctBasalt = 1;
    }

    @Test
    void startDigsACraterAndBuildsAConeWithAFountainOutsideTheSafeRadius() throws Exception {
        config.volcanoPlayerSafeRadius = 100;
        run("/lavarise start");
        assertTrue(game.world.particles.isEmpty(), "no volcano within the safe radius");
        run("/lavarise stop");

        config.volcanoPlayerSafeRadius = 0;
        run("/lavarise start");
        // The lava found at y 69 marks the cone's peak; if none is found, top stays null and the
        // test fails on the next line.
        int[] top = null;
        for (int x = -6; x <= 6; x++) {
            for (int z = -6; z <= 6; z++) {
                if (block(x, 69, z) == LAVA) top = new int[] {x, z};
            }
        }
        int x = top[0], z = top[1];
        assertEquals(LAVA, block(x, 70, z), "the fountain");
        assertEquals(BASALT, block(x, 66, z));
        assertEquals(BASALT, block(x + 4, 66, z), "the cone's base");
        assertEquals(AIR, block(x + 4, 63, z), "the crater");
        assertEquals(class_2246.field_10340, block(x + 4, 62, z), "below the crater");
        assertEquals(2, game.world.particles.size());
    }

    @Test
    void volcanoesEruptEachIntervalOnTheOverworldUntilTheTop() throws Exception {
        config.particleIntervalTicks = 40;
        config.startDelayTicks = 200;
        // Seeding the world's random makes the launched blocks repeatable.
        game.world.field_9229.setSeed(1);
        run("/lavarise start");
        // A world with a new key stands for a world other than the overworld; 80 direct
        // end-of-tick calls span two 40-tick intervals.
        class_3218 other = new class_3218(new class_5321());
        for (int i = 0; i < 80; i++) ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(other);
        assertTrue(other.particles.isEmpty(), "only the overworld erupts");

        int built = game.world.particles.size();
        // Waiting for particles beyond those from building the cone finds the first eruption,
        // which the interval is timed from.
        tickUntil(() -> game.world.particles.size() > built);

        int particles = game.world.particles.size();
        long sounds = eruptionSounds();
        int blocks = game.world.entities.size();
        // The next eruption comes exactly 40 ticks later, with two particles, one eruption sound
        // and new launched block entities.
        game.tick(39);
        assertEquals(particles, game.world.particles.size());
        game.tick(1);
        assertEquals(particles + 2, game.world.particles.size());
        assertEquals(sounds + 1, eruptionSounds());
        assertTrue(game.world.entities.size() > blocks);
        Set<class_2248> launched = Set.of(class_2246.field_10092, class_2246.field_10212, class_2246.field_10442, class_2246.field_10418);
        game.world.entities.forEach(e -> assertTrue(launched.contains(e.state.method_26204())));

        tickUntil(() -> manager.getReachedMaxTime() > 0);
        int atTop = game.world.particles.size();
        // Eighty ticks, two intervals, pass at the top with no eruption.
        game.tick(80);
        assertEquals(atTop, game.world.particles.size());
    }

    /**
     * Counting one sound type keeps the event's other sounds out of the total.
     */
    private long eruptionSounds() {
        return game.world.sounds.stream().filter(s -> s.sound() == class_3417.field_15021).count();
    }
}
