// Stand-in for Minecraft's world border packet: the border's centre and size when it was made.
package net.minecraft;

public record class_5889(double x, double z, double size) implements class_2596 {
    public class_5889(class_2784 border) {
        this(border.x, border.z, border.size);
    }
}
