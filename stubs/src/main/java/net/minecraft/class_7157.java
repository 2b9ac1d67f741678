// Stand-in for Minecraft's command registry access; the mod's commands need none of it.
package net.minecraft;

public class class_7157 {
}
