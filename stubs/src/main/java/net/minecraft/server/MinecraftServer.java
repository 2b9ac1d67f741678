// Stand-in for Minecraft's integrated server: a flat overworld and a flat nether, its players, its
// command dispatcher, and a tick that fires Fabric's tick events around each world's time step.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_7157;

public class MinecraftServer {
    private final class_3218 overworld = new class_3218(class_1937.field_25179);
    /** A second world, ticked after the overworld as a real server ticks its other dimensions. */
    public final class_3218 nether = new class_3218(new class_5321());
    private final class_3324 playerManager = new class_3324();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public MinecraftServer() {
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_2170.class_5364.INTEGRATED);
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public void tick() {
        for (class_3218 world : new class_3218[] {overworld, nether}) {
            ServerTickEvents.START_WORLD_TICK.invoker().onStartTick(world);
            world.tickTime();
            ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Runs a command typed by the player, without its leading slash. */
    public int execute(String command, class_3222 player) throws CommandSyntaxException {
        int level = playerManager.operators.contains(player) ? 4 : 0;
        return dispatcher.execute(command, new class_2168(player, (class_3218) player.method_37908(), level));
    }

    /** Runs a command from the server console, without its leading slash. */
    public int executeAsConsole(String command) throws CommandSyntaxException {
        return dispatcher.execute(command, new class_2168(null, overworld, 4));
    }

    /** The player joins the overworld as an operator, as a single-player host with cheats on; the
     *  client gets its world and player. */
    public class_3222 join(String name, double x, double y, double z, class_310 client) {
        class_3222 player = new class_3222(name, overworld, x, y, z, new class_3244(client));
        overworld.method_18456().add(player);
        playerManager.method_14571().add(player);
        playerManager.operators.add(player);
        client.join(overworld);
        return player;
    }
}
