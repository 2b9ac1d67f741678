/*
 * Plays whole lava events through the test game and checks what players see and what the world
 * holds: operator-only start and stop, the countdown, the layer-by-layer rise within the radius,
 * the hold, the drain and purge, the debug and position replies, the movement restriction and the
 * HUD line of each phase. Tests start from LavaTestBase's figures (radius 4, levels 65 to 66,
 * 40-tick delay, 2-tick intervals, 20-tick hold) and advance time with game.tick or tickUntil.
 */
package com.jalladex.lavarising;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.client.main.Main;

class LavaEventTest extends LavaTestBase {

    @Test
    void entrypointsRegisterCommandsTickHandlersAndPayload() throws Exception {
        assertInstanceOf(LavaRisingMod.class, Main.entrypoints("main").get(0));
        assertInstanceOf(LavaRisingClient.class, Main.entrypoints("client").get(0));
        assertInstanceOf(LavaRisingModMenu.class, Main.entrypoints("modmenu").get(0));
        assertNotNull(PayloadTypeRegistry.playS2C().codec(LavaCountdownPayload.ID));
        run("/pos");
        run("/lavarise debug");
        assertEquals(2, chat().size());

        run("/lavarise start");
        game.tick(1);
        assertEquals(1, game.world.sounds.size(), "world tick runs the manager");
        assertNotNull(game.client.border, "server tick runs the restriction");
    }

    @Test
    void startAnnouncesTheCountdownOnce() throws Exception {
        // A non-operator fails the /lavarise node's requirement, and the dispatcher treats such a
        // node as missing, so the command is a syntax error.
        run("deop");
        assertThrows(CommandSyntaxException.class, () -> run("/lavarise start"));
        assertFalse(manager.isSurvivalMode(), "only operators start an event");
        run("op");
        run("/lavarise start");
        // The 40-tick start delay is announced as 2 seconds, at 20 ticks a second.
        assertEquals(List.of("Lava will start rising in 2 seconds!", "Lava event started at 0, 65, 0."), chat());
        assertTrue(manager.isRestrictionActive());

        run("/lavarise start");
        assertEquals("A lava event is already running. Use /lavarise stop to end it.", lastChat());
        assertEquals(3, chat().size());

        run("deop");
        assertThrows(CommandSyntaxException.class, () -> run("/lavarise stop"));
        assertTrue(manager.isSurvivalMode(), "only operators stop it");
        // Restores operator status so the stop run after each test can still end the event.
        run("op");
    }

    @Test
    void countdownSendsASoundAndPayloadEachSecond() throws Exception {
        // Sounds land on ticks 1 and 21, one 20-tick second apart, and the HUD line at y 10 counts
        // down with them from 2 s to 1 s.
        run("/lavarise start");
        game.tick(1);
        assertEquals("Lava starts in 2 s", hud(10));
        game.tick(19);
        assertEquals(1, game.world.sounds.size());
        game.tick(1);
        assertEquals(2, game.world.sounds.size());
        assertEquals("Lava starts in 1 s", hud(10));
    }

    @Test
    void lavaRisesOneLayerOfTheCircleEachInterval() throws Exception {
        set(1, 65, 1, class_2246.field_10540);
        run("/lavarise start");
        tickUntil(() -> chat().contains("Lava is rising: level 66"));

        assertTrue(chat().contains("Lava has started rising at level 65!"));
        assertEquals(LAVA, block(0, 65, 0));
        // With radius 4 a column is inside when x² + z² ≤ 16: (4, 0) gives 16 and is filled, (4,
        // 1) gives 17 and is not.
        assertEquals(LAVA, block(4, 65, 0));
        assertEquals(AIR, game.server.nether.method_8320(new class_2338(0, 65, 0)).method_26204(), "only the event's world");
        assertEquals(AIR, block(4, 65, 1), "outside the circle");
        assertEquals(class_2246.field_10540, block(1, 65, 1), "solid blocks stay");
        assertEquals(class_2246.field_10219, block(0, 64, 0), "the ground stays");
        // Layer 66 appears one rise interval (2 ticks) after the level-66 message, in the same
        // tick that announces level 67.
        game.tick(1);
        assertEquals(AIR, block(0, 66, 0));
        game.tick(1);
        assertEquals(LAVA, block(0, 66, 0));
        assertEquals("Lava is rising: level 67", lastChat());
    }

    @Test
    void atTheTopLavaHoldsThenDrainsAndThePurgeEndsTheEvent() throws Exception {
        set(0, 60, 0, LAVA);
        run("/lavarise start");
        // At the top the lava stands at 67, one layer above lavaEndY; stray lava is then added
        // above that top and at x 8, outside radius 4, for the purge to find.
        tickUntil(() -> manager.getReachedMaxTime() > 0);
        assertEquals(LAVA, block(0, 67, 0));
        set(2, 68, 0, LAVA);
        set(8, 66, 0, LAVA);
        // 18 ticks into the 20-tick hold the retreat must not have begun.
        game.tick(config.holdDurationTicks - 2);
        assertFalse(manager.isLavaRetreating());

        // Draining works from the top down: reaching level 66 has cleared only layer 67.
        tickUntil(() -> chat().contains("Lava is falling: level 66"));
        assertEquals(AIR, block(0, 67, 0));
        assertEquals(LAVA, block(0, 66, 0));
        assertEquals(LAVA, block(0, 65, 0));

        tickUntil(() -> !manager.isSurvivalMode());
        assertEquals(List.of("Lava is falling: level 65", "The lava is gone. The area is safe again."),
                chat().subList(chat().size() - 2, chat().size()));
        assertEquals(AIR, block(0, 65, 0));
        assertEquals(AIR, block(2, 68, 0), "stray lava above the top is purged");
        assertEquals(AIR, block(8, 66, 0), "stray lava past the radius is purged");
        assertEquals(LAVA, block(0, 60, 0), "lava below the event stays");
        assertFalse(manager.isRestrictionActive());
    }

    @Test
    void stopRemovesAllLavaAndResets() throws Exception {
        run("/lavarise start");
        tickUntil(() -> chat().contains("Lava is rising: level 66"));
        run("/lavarise stop");

        assertEquals("Lava event stopped and all lava removed.", lastChat());
        assertEquals(AIR, block(0, 65, 0));
        assertFalse(manager.isSurvivalMode());
        // Ten more ticks show that nothing left from the stopped event puts lava back, and the
        // level is back at lavaStartY, 65.
        game.tick(10);
        assertEquals(AIR, block(0, 65, 0));
        assertEquals(65, manager.getCurrentLavaY());
    }

    @Test
    void debugReportsStateLevelAndRange() throws Exception {
        run("/lavarise debug");
        assertEquals("Lava is idle: level 65, from 65 to 66.", lastChat());
        run("/lavarise start");
        tickUntil(() -> chat().contains("Lava is rising: level 66"));
        run("/lavarise debug");
        assertEquals("Lava is rising: level 66, from 65 to 66.", lastChat());
        tickUntil(manager::isLavaRetreating);
        run("/lavarise debug");
        // The range shows the configured 65 to 66 even while the level is past it, at 68 when the
        // retreat begins.
        assertEquals("Lava is retreating: level 68, from 65 to 66.", lastChat());
    }

    @Test
    void posReportsTheBlockPosition() throws Exception {
        run("tp 3.7 65 -2.2");
        run("/pos");
        // Coordinates are floored, not truncated: z -2.2 becomes -3, and x 3.7 becomes 3.
        assertEquals("📍 Twoja pozycja: X=3, Y=65, Z=-3", lastChat());
    }

    @Test
    void restrictionKeepsPlayersInsideAndShowsTheBorderOnce() throws Exception {
        List<String> shown = new ArrayList<>();
        game.client.printer = shown::add;
        config.lavaStartY = 60;
        config.lavaEndY = 70;
        run("tp 10 65 0");
        game.tick(1);
        assertEquals(10.0, game.player.method_23317(), "no restriction before the event");

        game.world.method_8621().method_11978(100, -50);
        game.world.method_8621().method_11969(1000);
        run("tp 0.5 65 0.5");
        run("/lavarise start");
        run("tp 10 65 0");
        game.tick(1);
        // With the event centred at 0.5, 0.5 and radius 4, x 10 is brought back to 3.5 while z 0,
        // already within range, is left alone.
        assertEquals(3.5, game.player.method_23317(), 1e-9);
        assertEquals(0.0, game.player.method_23321(), 1e-9);
        run("tp 0 80 0");
        game.tick(1);
        assertEquals(70.0, game.player.method_23318());
        run("tp 0 50 0");
        game.tick(1);
        assertEquals(60.0, game.player.method_23318());

        run("/lavarise stop");
        game.tick(1);
        // Only two border lines in all: the event's border, size 8 or twice the radius, sent once
        // over several ticks, and the world border set before the event, restored after stop.
        assertEquals(List.of("[border] centre 0.5 0.5, size 8.0", "[border] centre 100.0 -50.0, size 1000.0"),
                shown.stream().filter(line -> line.startsWith("[border]")).toList());
    }

    @Test
    void hudShowsEachPhase() throws Exception {
        config.holdDurationTicks = 40;
        run("/lavarise start");
        tickUntil(() -> chat().contains("Lava is rising: level 66"));
        // Each phase draws at its own height: y 10 countdown, 30 rising and top, 50 recede
        // countdown, 70 retreat, 90 safe; lines of other phases are absent.
        assertEquals("Lava rising: level 66", hud(30));
        assertNull(hud(10), "the countdown line ends when the lava starts");
        assertNull(hud(90));

        tickUntil(() -> manager.getReachedMaxTime() > 0);
        assertEquals("Lava reached the top: level 68", hud(30));
        assertEquals("Lava recedes in 1 s", hud(50));

        tickUntil(() -> chat().contains("Lava is falling: level 67"));
        assertEquals("Lava retreating: level 67", hud(70));
        assertNull(hud(30));
        assertNull(hud(50));

        tickUntil(() -> !manager.isSurvivalMode());
        assertEquals("Safe: lava at level 65", hud(90));
        assertNull(hud(70));

        run("/lavarise start");
        game.tick(20);
        assertNotNull(hud(10), "the countdown shows again on a new event");
    }
}
