// Stand-in for Minecraft's registry key: a world's key, compared by identity.
package net.minecraft;

public final class class_5321 {
}
