/*
 * Draws the lava event's status lines on the client HUD every frame and stores the countdown
 * seconds the server sends in LavaCountdownPayload. Apart from that countdown, each value drawn is
 * read straight from the LavaRiseManager singleton and ModConfig in this process, so the lines
 * follow that instance's state. The rising line and the reached-top line share y = 30.
 */
package com.jalladex.lavarising;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class LavaRisingClient implements ClientModInitializer {
    /**
     * Counts render callbacks, not ticks: the rising text flips visibility every 40 frames, so the
     * blink speed follows the frame rate.
     */
    private int blinkCounter = 0;
    private boolean isTextVisible = true;
    /**
     * Static so the packet receiver and the HUD callback share one value. -1 means nothing has
     * been received, or the lava has started; the countdown line appears only for values >= 0.
     */
    private static int countdownSeconds = -1;

    @Override
    public void onInitializeClient() {
        // Odbierz paket countdownu od serwera
        ClientPlayNetworking.registerGlobalReceiver(
                LavaCountdownPayload.ID,
                (payload, context) -> {
                    countdownSeconds = payload.secondsLeft();
                }
        );

        HudRenderCallback.EVENT.register((ctx, delta) -> {
            class_310 mc = class_310.method_1551();
            if (mc.field_1687 == null || mc.field_1724 == null) return;

            // Client world time, compared with the manager's reachedMaxTime for the hold
            // countdown.
            long ticks = mc.field_1687.method_8510();
            LavaRiseManager m = LavaRiseManager.INSTANCE;
            int lvl   = m.getCurrentLavaY();
            // The retreat line and the green safe line key off this start level; the safe line
            // also shows before any event and during the countdown, while currentLavaY still
            // equals it.
            int minY  = m.getInitialLavaY();
            int maxY  = ModConfig.config.lavaEndY;

            // Survivalowy countdown
            if (m.isSurvivalMode() && countdownSeconds >= 0) {
                // Hidden again once the server sends -1 at lava start, even while survival mode
                // stays on.
                ctx.method_51433(
                        mc.field_1772,
                        class_2561.method_43469("lavarising.hud.start_countdown", countdownSeconds).getString(),
                        10, 10, 0xFF5500, true
                );
            }
            // Wulkanizm
            if (m.isLavaActive()) {
                blinkCounter++;
                if (blinkCounter % 40 == 0) isTextVisible = !isTextVisible;
                if (isTextVisible) ctx.method_51433(
                        mc.field_1772,
                        class_2561.method_43469("lavarising.hud.rising", lvl).getString(),
                        10, 30, 0xFF4500, true
                );
            }
            // Napis po osiągnięciu najwyższego poziomu
            if (!m.isLavaActive() && !m.isLavaRetreating()
                    && m.getReachedMaxTime() > 0
                    && lvl >= maxY) {
                // At the end of the rise currentLavaY is lavaEndY + 2, so this condition holds
                // throughout the hold.
                ctx.method_51433(
                        mc.field_1772,
                        class_2561.method_43469("lavarising.hud.reached_top", lvl).getString(),
                        10, 30, 0xFF4500, true
                );
            }
            // Opóźnienie (hold duration)
            if (!m.isLavaActive() && !m.isLavaRetreating()
                    && m.getReachedMaxTime() > 0) {
                // Seconds are rounded down: a hold of 200 with 50 ticks elapsed leaves 150 ticks,
                // shown as 7.
                long elapsed = ticks - m.getReachedMaxTime();
                long remaining = ModConfig.config.holdDurationTicks - elapsed;
                if (remaining > 0) ctx.method_51433(
                        mc.field_1772,
                        class_2561.method_43469("lavarising.hud.hold_countdown", remaining / 20L).getString(),
                        10, 50, 0xFF5500, true
                );
            }
            // Retreat
            if (m.isLavaRetreating() && lvl > minY) ctx.method_51433(
                    mc.field_1772,
                    class_2561.method_43469("lavarising.hud.retreating", lvl).getString(),
                    10, 70, 0xFF4500, true
            );
            // Safe level
            if (!m.isLavaActive() && !m.isLavaRetreating()
                    && lvl == minY) ctx.method_51433(
                    mc.field_1772,
                    class_2561.method_43469("lavarising.hud.safe", lvl).getString(),
                    10, 90, 0x00FF00, true
            );
        });
    }
}
