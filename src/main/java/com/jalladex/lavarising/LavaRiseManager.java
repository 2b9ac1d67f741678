/*
 * Runs one lava event as a shared singleton that server world ticks drive. setStartPos resets
 * state, raises craters if enabled and schedules a start time; tick then counts down, fills
 * disc-shaped layers upward, holds at the top, and removes the layers back down before a final
 * purge. The phase lives in the boolean flags, the two timestamps and currentLavaY, and the
 * getters expose them to the HUD. LavaFlowManager does the block work for each layer and keeps
 * each layer's positions, which the retreat reads back.
 */
package com.jalladex.lavarising;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2658;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3486;

public class LavaRiseManager {
    public static final LavaRiseManager INSTANCE = new LavaRiseManager();

    private class_3218 world;
    private class_2338 startPos;
    /**
     * Positions of the current layer still to fill; initFillQueue rebuilds it when empty, and it
     * is dropped once a layer is done.
     */
    private final Queue<class_2338> fillQueue = new ArrayDeque<>();
    private final Queue<class_2338> retreatQueue = new ArrayDeque<>();

    private boolean survivalMode = false;
    /**
     * Stays true through the hold, when lavaActive and lavaRetreating are both false, so the start
     * branch in tick cannot fire a second time.
     */
    private boolean survivalLavaStarted = false;

    private boolean lavaActive = false;
    private boolean lavaRetreating = false;
    private boolean restrictionActive = false;

    private long lavaStartTime = -1;
    /**
     * Only values above 0 count as set, both in tick and in the HUD; the hold is measured from
     * this time.
     */
    private long reachedMaxTime = -1;

    private int initialLavaY = ModConfig.config.lavaStartY;
    private int currentLavaY = ModConfig.config.lavaStartY;
    private int tickCounter = 0;

    public boolean isSurvivalMode() { return survivalMode; }

    public boolean isLavaActive() {
        return lavaActive;
    }

    public boolean isLavaRetreating() {
        return lavaRetreating;
    }

    public boolean isRestrictionActive() {
        return restrictionActive;
    }

    public int getInitialLavaY() {
        return initialLavaY;
    }

    public int getCurrentLavaY() {
        return currentLavaY;
    }

    public long getReachedMaxTime() {
        return reachedMaxTime;
    }

    public class_2338 getStartPos() {
        return startPos;
    }

    public void reset() {
        this.fillQueue.clear();
        this.retreatQueue.clear();
        this.world = null;
        this.startPos = null;
        this.survivalMode = false;
        this.survivalLavaStarted = false;
        this.lavaActive = false;
        this.lavaRetreating = false;
        this.restrictionActive = false;
        this.lavaStartTime = -1;
        this.reachedMaxTime = -1;
        this.tickCounter = 0;
        this.initialLavaY = ModConfig.config.lavaStartY;
        this.currentLavaY = this.initialLavaY;

        LavaFlowManager.clearAllLayers();
        VolcanoAnimationManager.clearRegisteredVolcanoes();
    }

    /**
     * Starts an event at pos. world and startPos are assigned before the closing broadcast because
     * broadcast reads both. The countdown it announces is startDelayTicks / 20 seconds, so the
     * default of 1200 gives 60.
     */
    public void setStartPos(class_3218 world, class_2338 pos) {
        reset();

        this.world = world;
        this.startPos = pos;
        this.survivalMode = true;
        this.restrictionActive = true;

        if (ModConfig.config.craterModeEnabled) {
            List<LavaScanner.SurfacePoint> origins = LavaScanner.findCraterOrigins(
                    world,
                    pos,
                    ModConfig.config.radius,
                    ModConfig.config.craterCount
            );
            VolcanoGenerator.generateCraters(world, origins);
            LavaRisingMod.LOGGER.info("Natychmiast wygenerowano {} wulkanów", origins.size());
        }

        this.initialLavaY = ModConfig.config.lavaStartY;
        this.currentLavaY = this.initialLavaY;

        this.lavaStartTime = world.method_8510() + ModConfig.config.startDelayTicks;

        broadcast(class_2561.method_43469("lavarising.chat.lava_countdown", ModConfig.config.startDelayTicks / 20));
    }

    /**
     * Phase changes fall through within one call: the start branch lets the rise block run at
     * once, and the end of the hold lets the first retreat count happen in the same call.
     */
    public void tick(class_3218 world) {
        // Nothing runs until setStartPos has been called. This also keeps broadcast from using a
        // null world. Every world ticks it, so only the event's own world goes on.
        if (startPos == null || world != this.world) return;
        long time = world.method_8510();

        if (survivalMode && !lavaActive && !lavaRetreating && !survivalLavaStarted) {
            if (time < lavaStartTime) {
                // Runs once per second; for example, lavaStartTime - time = 1190 sends 59 after
                // integer division.
                if (time % 20 == 0) {
                    world.method_8396(null, startPos, class_3417.field_14993, class_3419.field_15245, 1.0f, 1.0f);
                    broadcastPacket(new class_2658(
                            new LavaCountdownPayload((int) ((lavaStartTime - time) / 20))
                    ));
                }
                return;
            }
        }

        if (survivalMode && !survivalLavaStarted && !lavaActive && !lavaRetreating && time >= lavaStartTime) {
            lavaActive = true;
            survivalLavaStarted = true;
            broadcast(class_2561.method_43469("lavarising.chat.lava_started", currentLavaY));
            // -1 tells the client the countdown is over.
            broadcastPacket(new class_2658(new LavaCountdownPayload(-1)));
        }

        if (lavaActive) {
            tickCounter++;
            // With the default interval of 1200, one fill call runs per minute; a layer that needs
            // several calls takes several intervals.
            if (tickCounter < ModConfig.config.riseIntervalTicks) return;
            tickCounter = 0;

            // Layers are filled up to lavaEndY + 1. With the defaults of -64 and 220 that is 286
            // layers, after which currentLavaY is 222 and the else branch ends the rise.
            if (currentLavaY < ModConfig.config.lavaEndY + 2) {
                if (fillQueue.isEmpty()) {
                    initFillQueue();
                }

                boolean more = LavaFlowManager.fillLayerWithLava(
                        world,
                        fillQueue,
                        this.startPos,
                        currentLavaY,
                        ModConfig.config.radius
                );

                // A false result counts as the layer being done, and the next step builds a fresh
                // queue one level up.
                if (!more) {
                    fillQueue.clear();
                    currentLavaY++;
                    broadcast(class_2561.method_43469("lavarising.chat.lava_rising", currentLavaY));
                }

            } else {
                lavaActive = false;
                reachedMaxTime = time;
                VolcanoAnimationManager.clearRegisteredVolcanoes();
            }
            return;
        }

        if (!lavaActive && !lavaRetreating && reachedMaxTime > 0) {
            // The default 200 ticks hold the lava at the top for 10 seconds.
            if (time - reachedMaxTime >= ModConfig.config.holdDurationTicks) {
                lavaRetreating = true;
                tickCounter = 0;
            }
        }

        if (lavaRetreating) {
            tickCounter++;
            if (tickCounter < ModConfig.config.retreatIntervalTicks) return;
            tickCounter = 0;
            // Only positions that LavaFlowManager recorded for the layer are removed this way; the
            // first retreat layer is the currentLavaY left by the rise, which is lavaEndY + 2.
            if (retreatQueue.isEmpty()) {
                retreatQueue.addAll(LavaFlowManager.getLayerPositions(currentLavaY));
            }

            boolean more = LavaFlowManager.clearLayerWithQueue(world, retreatQueue, currentLavaY);

            if (!more) {
                retreatQueue.clear();
                // The start layer is cleared too, because this test runs only after the current
                // layer finishes.
                if (currentLavaY > initialLavaY) {
                    currentLavaY--;
                    broadcast(class_2561.method_43469("lavarising.chat.lava_lowering", currentLavaY));
                } else {
                    // Sweeps all lava in the area, whether or not a recorded layer lists it.
                    clearAllLavaLayers();
                    lavaRetreating = false;
                    restrictionActive = false;
                    reachedMaxTime = -1;

                    // startPos and world stay set, so tick still passes its first check, but every
                    // branch stays false until setStartPos runs again.
                    survivalMode = false;
                    survivalLavaStarted = false;

                    broadcast(class_2561.method_43471("lavarising.chat.lava_safe"));
                }
            }
        }
    }

    /**
     * Queues the disc around startPos at currentLavaY with its edge included: for r = 5 the offset
     * (3, 4) gives 25 <= 25 and is kept, and the default r = 80 gives about 20,100 positions.
     */
    private void initFillQueue() {
        int r = ModConfig.config.radius;
        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                if (dx * dx + dz * dz <= r * r) {
                    fillQueue.offer(startPos.method_10069(dx, 0, dz).method_33096(currentLavaY));
                }
            }
        }
    }

    /**
     * Messages reach only players within the radius of startPos horizontally, at any height.
     */
    private void broadcast(class_2561 msg) {
        for (class_3222 p : world.method_18456()) {
            if (p.method_24515().method_33096(startPos.method_10264()).method_19771(startPos, ModConfig.config.radius)) {
                p.method_7353(msg, false);
            }
        }
    }

    /**
     * Uses the same player filter as broadcast but sends the packet through each player's network
     * connection.
     */
    private void broadcastPacket(class_2658 pkt) {
        for (class_3222 p : world.method_18456()) {
            if (p.method_24515().method_33096(startPos.method_10264()).method_19771(startPos, ModConfig.config.radius)) {
                p.field_13987.method_14364(pkt);
            }
        }
    }

    /**
     * Sets every lava fluid block, source or flowing, in the padded cylinder to air. The flags 2 |
     * 16 leave out the neighbor-update bit, so surrounding blocks are not notified of each
     * removal. Returns at once when world or startPos is null, as after reset.
     */
    public void clearAllLavaLayers() {
        if (world == null || startPos == null) return;

        // The purge reaches 5 blocks past the fill radius and runs from the event's start level up
        // to lavaEndY + 2, so lava below the event stays. With defaults (start at the world bottom)
        // that is still about 22,700 columns (π·85²) times 287 levels, about 6.5 million positions
        // in one call.
        int r = ModConfig.config.radius + 5;
        int r2 = r * r;

        int minX = startPos.method_10263() - r;
        int maxX = startPos.method_10263() + r;
        int minZ = startPos.method_10260() - r;
        int maxZ = startPos.method_10260() + r;
        int minY = initialLavaY;
        int maxY = ModConfig.config.lavaEndY + 2;

        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                if ((x - startPos.method_10263()) * (x - startPos.method_10263()) +
                        (z - startPos.method_10260()) * (z - startPos.method_10260()) <= r2) {
                    for (int y = minY; y <= maxY; y++) {
                        class_2338 pos = new class_2338(x, y, z);
                        if (world.method_8320(pos).method_26227()
                                .method_15767(class_3486.field_15518)) {
                            world.method_8652(pos, class_2246.field_10124.method_9564(), 2 | 16);
                        }
                    }
                }
            }
        }

        LavaRisingMod.LOGGER.info("Full lava purge done in radius={} from Y={} to Y={}", r, minY, maxY);
    }
}
