// Stand-in for Minecraft's server player: a name, a world, a position and a look; its chat and
// packets go through its network handler to the client in the same JVM.
package net.minecraft;

import java.util.Set;

public class class_3222 {
    public final String name;
    public final class_3244 field_13987;
    private class_3218 world;
    private double x, y, z;
    private float yaw, pitch;

    public class_3222(String name, class_3218 world, double x, double y, double z, class_3244 networkHandler) {
        this.name = name;
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.field_13987 = networkHandler;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_1937 method_37908() {
        return world;
    }

    /**
     * The flags and resetCamera are ignored here, and unlike Minecraft no position packet is sent.
     */
    public boolean method_48105(class_3218 world, double x, double y, double z, Set<class_2709> flags,
                                float yaw, float pitch, boolean resetCamera) {
        if (world != this.world) {
            this.world.players.remove(this);
            world.players.add(this);
            this.world = world;
        }
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        return true;
    }

    /**
     * overlay is ignored, so every message goes to chat rather than above the hotbar.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        field_13987.client.showChat(message.getString());
    }
}
