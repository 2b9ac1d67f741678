// Stand-in for Minecraft's server chunk manager: which chunks are loaded.
package net.minecraft;

public interface class_3215 {
    boolean method_12123(int chunkX, int chunkZ);
}
