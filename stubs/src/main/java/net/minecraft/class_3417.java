// Stand-in for Minecraft's sound events: the two the mod plays.
package net.minecraft;

public final class class_3417 {
    public static final class_3417 field_14993 = new class_3417();
    public static final class_3417 field_15021 = new class_3417();
}
