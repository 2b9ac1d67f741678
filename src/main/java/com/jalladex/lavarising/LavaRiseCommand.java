/*
 * Registers the chat commands for the lava event. /lavarise debug reports the current state,
 * /lavarise start and /lavarise stop change it through LavaRiseManager.INSTANCE, and /pos shows
 * the caller's block position. Every handler returns 1 even when it refuses to act, so a refusal
 * shows only in the feedback text. The start and stop subcommands require permission level 2,
 * while debug and /pos have no requirement.
 */
package com.jalladex.lavarising;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_7157;

public class LavaRiseCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher,
                                class_7157 registryAccess,
                                class_2170.class_5364 env) {
        dispatcher.register(
                class_2170.method_9247("lavarise")
                        // === /lavarise debug – sprawdź stan systemu ===
                        .then(class_2170.method_9247("debug")
                                .executes(ctx -> {
                                    LavaRiseManager m = LavaRiseManager.INSTANCE;

                                    String stateKey;
                                    // Rising is checked before retreating, so if both flags were
                                    // set the state shows as rising; with neither set it shows as
                                    // idle.
                                    if (m.isLavaActive()) {
                                        stateKey = "lavarising.state.rising";
                                    } else if (m.isLavaRetreating()) {
                                        stateKey = "lavarising.state.retreating";
                                    } else {
                                        stateKey = "lavarising.state.idle";
                                    }

                                    class_2561 stateText = class_2561.method_43471(stateKey);
                                    // The state text is itself a translatable component passed as
                                    // the first argument. The remaining arguments are the current
                                    // lava Y and the configured start and end levels.
                                    class_2561 msg = class_2561.method_43469("lavarising.command.debug",
                                            stateText,
                                            m.getCurrentLavaY(),
                                            ModConfig.config.lavaStartY,
                                            ModConfig.config.lavaEndY
                                    );

                                    ctx.getSource().method_9226(() -> msg, false);
                                    return 1;
                                })
                        )

                        // === /lavarise start – startuj falę lawy na miejscu gracza ===
                        .then(class_2170.method_9247("start")
                                .requires(src -> src.method_9259(2))
                                .executes(ctx -> {
                                    LavaRiseManager m = LavaRiseManager.INSTANCE;
                                    // Refuses while lava is rising or survival mode is on. A
                                    // retreat in progress does not block a new start; reset then
                                    // runs regardless.
                                    if (m.isLavaActive() || m.isSurvivalMode()) {
                                        ctx.getSource().method_9226(() -> class_2561.method_43471("lavarising.command.already_running"), false);
                                        return 1;
                                    }

                                    class_2168 src = ctx.getSource();
                                    // The start point is the block position of the executing
                                    // player, so this command needs a player as its source.
                                    class_2338 center = src.method_9207().method_24515();
                                    class_3218 world = src.method_9225();

                                    m.reset();
                                    m.setStartPos(world, center);

                                    class_2561 msg = class_2561.method_43469("lavarising.command.started",
                                            center.method_10263(), center.method_10264(), center.method_10260());
                                    src.method_9226(() -> msg, false);
                                    LavaRisingMod.LOGGER.info("LavaRise started at {}", center);
                                    return 1;
                                })
                        )

                        // === /lavarise stop – bezwarunkowy reset ===
                        .then(class_2170.method_9247("stop")
                                .requires(src -> src.method_9259(2))
                                .executes(ctx -> {
                                    class_2168 src = ctx.getSource();
                                    LavaRiseManager m = LavaRiseManager.INSTANCE;

                                    // Runs with no state check, whatever the event is doing:
                                    // tracked lava layers are cleared, the manager is reset, and
                                    // registered volcanoes are forgotten, in that order.
                                    m.clearAllLavaLayers();
                                    m.reset();
                                    VolcanoAnimationManager.clearRegisteredVolcanoes();

                                    src.method_9226(() -> class_2561.method_43471("lavarising.command.reset"), false);
                                    return 1;
                                })
                        )
        );

        // === /pos – debug pozycji gracza ===
        dispatcher.register(class_2170.method_9247("pos")
                .executes(ctx -> {
                    class_2338 p = ctx.getSource().method_9207().method_24515();
                    // Uses a fixed literal string instead of a translation key, so every client
                    // sees the same text regardless of language.
                    class_2561 msg = class_2561.method_43470(String.format("📍 Twoja pozycja: X=%d, Y=%d, Z=%d", p.method_10263(), p.method_10264(), p.method_10260()));
                    ctx.getSource().method_9226(() -> msg, false);
                    return 1;
                }));
    }
}
