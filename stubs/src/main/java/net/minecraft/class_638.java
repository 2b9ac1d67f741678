// Stand-in for Minecraft's client world: its time follows the server's overworld.
package net.minecraft;

public class class_638 {
    private final class_3218 serverWorld;

    class_638(class_3218 serverWorld) {
        this.serverWorld = serverWorld;
    }

    public long method_8510() {
        return serverWorld.method_8510();
    }
}
