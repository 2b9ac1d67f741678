// Stand-in for Minecraft's server world: a flat world (stone below Y 64, grass at 64, air above)
// that keeps every block set in it, and records sounds, particles, fluid ticks and falling blocks.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_3218 extends class_1937 {
    public static final int BOTTOM = -64;
    public static final int TOP = 319;
    public static final int GROUND = 64;

    public record Sound(class_2338 pos, class_3417 sound) {}
    public record Particles(class_2398 type, double x, double y, double z, int count) {}

    public final class_5819 field_9229 = new class_5819();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particles> particles = new ArrayList<>();
    public final List<class_2338> fluidTicks = new ArrayList<>();
    public final List<class_1540> entities = new ArrayList<>();
    final List<class_3222> players = new ArrayList<>();

    private final Map<class_2338, class_2680> changed = new HashMap<>();
    private final class_2784 border = new class_2784();
    /** The highest Y any block was set at, so height scans start there rather than at the top. */
    private int highestSet = GROUND;
    private long time;

    public class_3218(class_5321 key) {
        super(key);
    }

    public long method_8510() {
        return time;
    }

    /** The world's time step, once per server tick. */
    public void tickTime() {
        time++;
    }

    public int method_31607() {
        return BOTTOM;
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = changed.get(pos);
        if (state != null) return state;
        int y = pos.method_10264();
        class_2248 block = y < BOTTOM || y > GROUND ? class_2246.field_10124
                : y == GROUND ? class_2246.field_10219 : class_2246.field_10340;
        return block.method_9564();
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        int y = pos.method_10264();
        if (y < BOTTOM || y > TOP) return false;
        changed.put(pos.method_10062(), state);
        highestSet = Math.max(highestSet, y);
        return true;
    }

    public boolean method_22347(class_2338 pos) {
        return method_8320(pos).method_26215();
    }

    /** Breaks the block; no items drop here. */
    public boolean method_22352(class_2338 pos, boolean drop) {
        if (method_22347(pos)) return false;
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    /** One above the highest non-air block of the column; both heightmap types alike. */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        class_2338.class_2339 pos = new class_2338.class_2339(x, highestSet, z);
        for (; pos.method_10264() >= BOTTOM; pos.method_10100(0, -1, 0)) {
            if (!method_22347(pos)) return pos.method_10264() + 1;
        }
        return BOTTOM;
    }

    public List<class_3222> method_18456() {
        return players;
    }

    public void method_8396(class_3222 player, class_2338 pos, class_3417 sound, class_3419 category,
                            float volume, float pitch) {
        sounds.add(new Sound(pos, sound));
    }

    public void method_65096(class_2398 type, double x, double y, double z, int count,
                             double dx, double dy, double dz, double speed) {
        particles.add(new Particles(type, x, y, z, count));
    }

    public void method_64312(class_2338 pos, class_3612 fluid, int delay) {
        fluidTicks.add(pos);
    }

    /** A chunk is loaded when it lies within 10 chunks of a player of this world. */
    public class_3215 method_14178() {
        return (chunkX, chunkZ) -> players.stream().map(p -> new class_1923(p.method_24515()))
                .anyMatch(c -> Math.abs(c.field_9181 - chunkX) <= 10 && Math.abs(c.field_9180 - chunkZ) <= 10);
    }

    public class_2784 method_8621() {
        return border;
    }
}
