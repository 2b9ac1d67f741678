// Stand-in for Minecraft's draw context: records each line of text drawn instead of drawing it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Line(int x, int y, int color, String text) {}

    public final List<Line> lines = new ArrayList<>();

    public void method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        lines.add(new Line(x, y, color, text));
    }
}
