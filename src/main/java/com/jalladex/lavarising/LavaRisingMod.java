/*
 * Sets the mod up on load: config first, then the lava manager on the start of every server world
 * tick, volcano animation on the end of Overworld ticks only, the command, the build restriction,
 * and the server-to-client countdown payload type that the HUD receiver needs.
 */
package com.jalladex.lavarising;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1937;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LavaRisingMod implements ModInitializer {
    public static final String MOD_ID = "lavarising";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static LavaRiseManager manager;

    private static final long LAVA_CONVERT_DELAY = 40;

    @Override
    public void onInitialize() {
        // Must run first, because LavaRiseManager reads ModConfig.config in its field initializers
        // and INSTANCE is touched a few lines below.
        ModConfig.load();
        LavaFlowManager.reloadProtectedBlocksFromConfig();

        manager = LavaRiseManager.INSTANCE;
        ServerTickEvents.START_WORLD_TICK.register(manager::tick);

        // Animation Manager uruchamiaj tylko, jeśli to świat Overworld
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            if (world.method_27983() == class_1937.field_25179) {
                VolcanoAnimationManager.tick(world);
            }
        });
        CommandRegistrationCallback.EVENT.register(LavaRiseCommand::register);
        BuildRestrictionHandler.register();

        // networking
        PayloadTypeRegistry.playS2C().register(
                LavaCountdownPayload.ID,
                LavaCountdownPayload.CODEC
        );

        LOGGER.info("Lava Rising Mod Initialized.");
    }
}
