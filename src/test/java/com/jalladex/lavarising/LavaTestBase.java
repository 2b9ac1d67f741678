package com.jalladex.lavarising;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_332;
import net.minecraft.client.main.Main;

/**
 * Starts the mod as the launcher does (the mods load once per JVM, each test gets a fresh world),
 * with small figures, and stops any event after each test.
 */
abstract class LavaTestBase {
    static final class_2248 AIR = class_2246.field_10124;
    static final class_2248 LAVA = class_2246.field_10164;

    Main game;
    ModConfig.Config config;
    LavaRiseManager manager;

    @BeforeEach
    void boot() throws Exception {
        game = Main.boot();
        ModConfig.load();
        config = ModConfig.config;
        config.radius = 4;
        config.startDelayTicks = 40;
        config.holdDurationTicks = 20;
        config.riseIntervalTicks = 2;
        config.retreatIntervalTicks = 2;
        config.lavaStartY = 65;
        config.lavaEndY = 66;
        config.craterModeEnabled = false;
        LavaFlowManager.reloadProtectedBlocksFromConfig();
        manager = LavaRiseManager.INSTANCE;
        manager.reset();
    }

    @AfterEach
    void stop() throws Exception {
        game.run("/lavarise stop");
        game.tick(1);
        game.client.printer = line -> { };
    }

    void run(String line) throws Exception {
        game.run(line);
    }

    List<String> chat() {
        return game.client.chat;
    }

    String lastChat() {
        return chat().get(chat().size() - 1);
    }

    class_2248 block(int x, int y, int z) {
        return game.world.method_8320(new class_2338(x, y, z)).method_26204();
    }

    void set(int x, int y, int z, class_2248 block) {
        game.world.method_8652(new class_2338(x, y, z), block.method_9564(), 3);
    }

    /** The text of the HUD line drawn at that y in one frame, or null. */
    String hud(int y) {
        return game.hud().stream().filter(l -> l.y() == y).map(class_332.Line::text).findFirst().orElse(null);
    }

    void tickUntil(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) game.tick(1);
        assertTrue(done.getAsBoolean(), "did not happen within 1000 ticks");
    }
}
