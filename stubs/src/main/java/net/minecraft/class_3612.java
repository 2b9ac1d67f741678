// Stand-in for Minecraft's fluids: lava, and its tick delay.
package net.minecraft;

public final class class_3612 {
    public static final class_3612 field_15908 = new class_3612(30);

    private final int tickDelay;

    private class_3612(int tickDelay) {
        this.tickDelay = tickDelay;
    }

    public int method_15789(class_1937 world) {
        return tickDelay;
    }
}
