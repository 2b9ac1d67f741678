// Stand-in for Minecraft's custom payload packet, server to client.
package net.minecraft;

public record class_2658(class_8710 payload) implements class_2596 {
}
