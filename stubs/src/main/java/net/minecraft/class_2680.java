// Stand-in for Minecraft's block state: its block, whether it is air, and its fluid.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26215() {
        return block == class_2246.field_10124 || block == class_2246.field_10543 || block == class_2246.field_10243;
    }

    public class_3610 method_26227() {
        return block == class_2246.field_10164 ? class_3610.LAVA : class_3610.EMPTY;
    }
}
