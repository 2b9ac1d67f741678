// Stand-in for Minecraft's command source: the player who typed the command.
package net.minecraft;

import java.util.function.Supplier;

public class class_2168 {
    private final class_3222 player;

    public class_2168(class_3222 player) {
        this.player = player;
    }

    public class_3222 method_44023() {
        return player;
    }

    public class_3218 method_9225() {
        return (class_3218) player.method_37908();
    }

    /** Feedback goes to the player's chat; in single-player there is nobody else to broadcast to. */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        player.method_7353(feedback.get(), false);
    }
}
