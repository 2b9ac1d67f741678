// Stand-in for Minecraft's particle types: the two the mod spawns.
package net.minecraft;

public final class class_2398 {
    public static final class_2398 field_11239 = new class_2398();
    public static final class_2398 field_11237 = new class_2398();
}
