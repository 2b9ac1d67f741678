// Stand-in for Minecraft's command source: the player who typed the command, or the server console
// (no player, the overworld, every permission).
package net.minecraft;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2168 {
    private final class_3222 player;
    private final class_3218 world;
    private final int permissionLevel;

    public class_2168(class_3222 player, class_3218 world, int permissionLevel) {
        this.player = player;
        this.world = world;
        this.permissionLevel = permissionLevel;
    }

    public class_3222 method_44023() {
        return player;
    }

    /** The player, or the error a command shows when no player runs it. */
    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public class_3218 method_9225() {
        return world;
    }

    public boolean method_9259(int level) {
        return permissionLevel >= level;
    }

    /** Feedback goes to the player's chat (in single-player there is nobody else), or the console. */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        if (player != null) player.method_7353(feedback.get(), false);
        else System.out.println("[console] " + feedback.get().getString());
    }
}
