// Stand-in for Minecraft's fluid state: lava's is in the lava tag, every other one is empty.
package net.minecraft;

public class class_3610 {
    static final class_3610 EMPTY = new class_3610(null);
    static final class_3610 LAVA = new class_3610(class_3486.field_15518);

    private final class_3486 tag;

    private class_3610(class_3486 tag) {
        this.tag = tag;
    }

    public boolean method_15767(class_3486 tag) {
        return this.tag != null && this.tag == tag;
    }

    public boolean method_15769() {
        return tag == null;
    }
}
