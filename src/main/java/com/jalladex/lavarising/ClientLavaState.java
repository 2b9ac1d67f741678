/*
 * Holds the latest lava values handed to update in static fields for the getters. Before any
 * update, currentY is -64, the flags are false and secsToFall is zero.
 */
package com.jalladex.lavarising;

public class ClientLavaState {
    private static int currentY = -64;
    private static boolean lavaActive;
    private static boolean lavaRetreating;
    private static int secsToFall;

    public static void update(int y, boolean active, boolean retreat, int secs) {
        // All four fields are replaced together, so readers see one update's values.
        currentY = y; lavaActive = active; lavaRetreating = retreat; secsToFall = secs;
    }

    public static int getCurrentY() { return currentY; }
    public static boolean isLavaActive() { return lavaActive; }
    public static boolean isRetreating() { return lavaRetreating; }
    public static int getSecsToFall() { return secsToFall; }
}
