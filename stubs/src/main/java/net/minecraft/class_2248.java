// Stand-in for Minecraft's block: one default state, and its field name for display.
package net.minecraft;

public class class_2248 {
    private final class_2680 state = new class_2680(this);
    String name;

    public class_2680 method_9564() {
        return state;
    }

    @Override
    public String toString() {
        return name;
    }
}
