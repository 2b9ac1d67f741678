// Stand-in for Minecraft's world: what every world has, its registry key.
package net.minecraft;

public abstract class class_1937 {
    /** The overworld's key. */
    public static final class_5321 field_25179 = new class_5321();

    private final class_5321 key;

    protected class_1937(class_5321 key) {
        this.key = key;
    }

    public class_5321 method_27983() {
        return key;
    }
}
