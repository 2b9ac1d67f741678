/*
 * Each server tick, reads the lava manager's restriction flag. Only when that flag changes, it
 * either saves the world border and replaces it with one centered on the start position, or
 * restores the saved border, and sends the result to every online player. While the restriction
 * holds, any player outside a circle of the configured radius, above lavaEndY or below lavaStartY
 * is teleported back into range. The static flag and saved values carry over between ticks, so an
 * enable must come before a disable for the restore to have real values.
 */
package com.jalladex.lavarising;

import java.util.EnumSet;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2338;
import net.minecraft.class_2709;
import net.minecraft.class_2784;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5889;
import net.minecraft.server.MinecraftServer;

public class BuildRestrictionHandler {
    /**
     * True between an enable and its matching disable, so the border changes once per transition
     * instead of on every tick.
     */
    private static boolean borderActive = false;
    /** The border as it was before the restriction, restored when it ends. */
    private static double savedCenterX, savedCenterZ, savedSize;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            boolean restrict = LavaRiseManager.INSTANCE.isRestrictionActive();

            // Enable or disable the world border fog on state change
            if (restrict && !borderActive) {
                // Runs only when the flag goes from off to on. Calling it again while active would
                // save the restricted border over the real one.
                enableFogBorder(server);
                borderActive = true;
            } else if (!restrict && borderActive) {
                disableFogBorder(server);
                borderActive = false;
            }

            // If restriction is not active, skip player checks
            if (!restrict) return;

            class_2338 center = LavaRiseManager.INSTANCE.getStartPos();
            // Without a start position, no player is clamped this tick.
            if (center == null) return;

            // Config values are read every tick, so edits apply without a restart.
            int radius = ModConfig.config.radius;
            int startY = ModConfig.config.lavaStartY;
            int maxYbuild = ModConfig.config.lavaEndY;

            for (class_3222 player : server.method_3760().method_14571()) {
                // Clamp horizontally inside radius
                double dx = player.method_23317() - center.method_10263();
                double dz = player.method_23321() - center.method_10260();
                // Comparing squared distances skips the square root for players already inside.
                // The config screen caps radius at 500, so radius * radius is at most 250000 and
                // fits in an int.
                if (dx * dx + dz * dz > radius * radius) {
                    // push them back to just inside the border
                    double dist = Math.sqrt(dx * dx + dz * dz);
                    // Scales the unit direction to radius - 0.5. For example, with center (0, 0),
                    // radius 80 and a player at x 100, z 0, dist is 100, so nx = 79.5 and nz = 0.
                    // The 0.5 inset keeps the player strictly inside, so the next tick does not
                    // move them again. dist is positive here because its square exceeds radius
                    // squared.
                    double nx = center.method_10263() + (dx / dist) * (radius - 0.5);
                    double nz = center.method_10260() + (dz / dist) * (radius - 0.5);
                    player.method_48105((class_3218) player.method_37908(), nx, player.method_23318(), nz,
                            EnumSet.noneOf(class_2709.class),
                            player.method_36454(), player.method_36455(), false);
                }

                // Cap Y at lavaEndY
                if (player.method_23318() > maxYbuild) {
                    // Both Y checks read the position again after any horizontal move, so one
                    // player can be teleported twice in the same tick.
                    player.method_48105((class_3218) player.method_37908(), player.method_23317(), maxYbuild, player.method_23321(),
                            EnumSet.noneOf(class_2709.class),
                            player.method_36454(), player.method_36455(), false);
                }

                // Prevent falling below lavaStartY
                if (player.method_23318() < startY) {
                    player.method_48105((class_3218) player.method_37908(), player.method_23317(), startY, player.method_23321(),
                            EnumSet.noneOf(class_2709.class),
                            player.method_36454(), player.method_36455(), false);
                }
            }
        });
    }

    /**
     * Send a vanilla world-border packet so clients see a fog ring.
     */
    private static void enableFogBorder(MinecraftServer server) {
        class_3218 world = server.method_30002();
        class_2784 border = world.method_8621();
        class_2338 center = LavaRiseManager.INSTANCE.getStartPos();
        // The border side is the diameter, so radius 80 gives 160.
        double size = ModConfig.config.radius * 2.0;

        // Saved before the border is changed, so disableFogBorder can put it back.
        savedCenterX = border.method_11964();
        savedCenterZ = border.method_11980();
        savedSize = border.method_11965();
        border.method_11978(center.method_10263() + 0.5, center.method_10260() + 0.5);
        border.method_11969(size);
        // Built after the changes, so it carries the new center and size. It is sent to each
        // online player.
        class_5889 pkt = new class_5889(border);

        for (class_3222 p : server.method_3760().method_14571()) {
            p.field_13987.method_14364(pkt);
        }
    }

    /**
     * Disable by restoring the border that was there before.
     */
    private static void disableFogBorder(MinecraftServer server) {
        class_3218 world = server.method_30002();
        class_2784 border = world.method_8621();
        // Uses the values stored by the last enableFogBorder call. borderActive makes sure that
        // call came first.
        border.method_11978(savedCenterX, savedCenterZ);
        border.method_11969(savedSize);
        class_5889 pkt = new class_5889(border);

        for (class_3222 p : server.method_3760().method_14571()) {
            p.field_13987.method_14364(pkt);
        }
    }
}
