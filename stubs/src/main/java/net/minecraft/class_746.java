// Stand-in for Minecraft's client player; the HUD only needs it to be there.
package net.minecraft;

public class class_746 {
}
