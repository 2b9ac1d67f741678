// Stand-in for Minecraft's relative teleport flags; the mod teleports with none.
package net.minecraft;

public enum class_2709 {
}
