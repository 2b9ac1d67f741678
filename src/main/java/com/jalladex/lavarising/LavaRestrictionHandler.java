/*
 * Keeps players inside the lava event area while LavaRiseManager reports a restriction. A handler
 * run at the end of every server tick narrows the world border to the event disc when the
 * restriction turns on, and restores the saved border when it turns off, using borderActive to
 * detect the change. While the restriction holds, it also moves any player outside the radius back
 * inside and any player above lavaEndY down to it. register installs this handler.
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

public class LavaRestrictionHandler {

    /**
     * Lets enable and disable run once per transition rather than every tick. savedCenterX,
     * savedCenterZ and savedSize only hold meaningful values after an enable.
     */
    private static boolean borderActive = false;
    // granica świata sprzed wydarzenia, przywracana po nim
    private static double savedCenterX, savedCenterZ, savedSize;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            boolean restrict = LavaRiseManager.INSTANCE.isRestrictionActive();

            // === Ogranicznik mapy (fog border) ===
            if (restrict && !borderActive) {
                enableFogBorder(server);
                borderActive = true;
            } else if (!restrict && borderActive) {
                disableFogBorder(server);
                borderActive = false;
            }

            // === Ograniczniki twarde ===
            if (!restrict) return;

            class_2338 center = LavaRiseManager.INSTANCE.getStartPos();
            if (center == null) return;

            int radius = ModConfig.config.radius;
            int maxYbuild = ModConfig.config.lavaEndY;

            for (class_3222 player : server.method_3760().method_14571()) {
                // horyzontalne ograniczenie
                double dx = player.method_23317() - center.method_10263();
                double dz = player.method_23321() - center.method_10260();
                // Compares squared distances, so no square root is taken for players already
                // inside. A player outside is placed on the same line from the center at radius −
                // 0.5. Example: radius 10, center x=0 z=0, player at x=20 z=0: dist is 20, so nx =
                // 0 + (20/20)·9.5 = 9.5 and nz = 0.
                if (dx * dx + dz * dz > radius * radius) {
                    double dist = Math.sqrt(dx * dx + dz * dz);
                    double nx = center.method_10263() + (dx / dist) * (radius - 0.5);
                    double nz = center.method_10260() + (dz / dist) * (radius - 0.5);
                    player.method_48105((class_3218) player.method_37908(), nx, player.method_23318(), nz,
                            EnumSet.noneOf(class_2709.class), player.method_36454(), player.method_36455(), false);
                }

                // górne ograniczenie wysokości
                if (player.method_23318() > maxYbuild) {
                    // Only the height changes, to exactly lavaEndY; x, z, yaw and pitch are kept.
                    player.method_48105((class_3218) player.method_37908(), player.method_23317(), maxYbuild,
                            player.method_23321(), EnumSet.noneOf(class_2709.class), player.method_36454(),
                            player.method_36455(), false);
                }
            }
        });
    }

    /**
     * Saves the current border center and size, then centers the border on the middle of the start
     * block (+0.5) with a width of twice the radius; radius 50 gives 100. The packet built from
     * the border goes to every listed player.
     */
    private static void enableFogBorder(MinecraftServer server) {
        class_3218 world = server.method_30002();
        class_2784 border = world.method_8621();

        class_2338 center = LavaRiseManager.INSTANCE.getStartPos();
        double size = ModConfig.config.radius * 2.0;

        savedCenterX = border.method_11964();
        savedCenterZ = border.method_11980();
        savedSize = border.method_11965();
        border.method_11978(center.method_10263() + 0.5, center.method_10260() + 0.5);
        border.method_11969(size);

        class_5889 pkt = new class_5889(border);
        server.method_3760().method_14571().forEach(p -> p.field_13987.method_14364(pkt));
    }

    private static void disableFogBorder(MinecraftServer server) {
        class_3218 world = server.method_30002();
        class_2784 border = world.method_8621();

        // przywracamy środek i rozmiar sprzed wydarzenia
        border.method_11978(savedCenterX, savedCenterZ);
        border.method_11969(savedSize);

        class_5889 pkt = new class_5889(border);
        server.method_3760().method_14571().forEach(p -> p.field_13987.method_14364(pkt));
    }
}
