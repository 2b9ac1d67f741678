// Stand-in for Minecraft's server play network handler: sends packets to the player's client in
// the same JVM. A custom payload goes through its registered codec and a fresh buffer on the way.
package net.minecraft;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public class class_3244 {
    final class_310 client;

    public class_3244(class_310 client) {
        this.client = client;
    }

    public void method_14364(class_2596 packet) {
        if (packet instanceof class_2658 custom) {
            class_9139<class_2540, class_8710> codec = PayloadTypeRegistry.playS2C().codec(custom.payload().method_56479());
            class_2540 buf = new class_2540();
            codec.encode(buf, custom.payload());
            ClientPlayNetworking.receive(codec.decode(buf), client);
        } else if (packet instanceof class_5889 border) {
            client.setBorder(border);
        }
    }
}
