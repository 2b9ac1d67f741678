// Stand-in for the game's launcher, doing Fabric Loader's and Mod Menu's part too: reads each
// fabric.mod.json on the classpath, creates its entrypoints and initializes them, starts the
// integrated server with one player, and takes typed lines from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2338;
import net.minecraft.class_2709;
import net.minecraft.class_2248;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_9779;
import net.minecraft.server.MinecraftServer;

/**
 * Unlike the game's real launcher, which opens a window, this one starts the integrated server at
 * once and is then driven by typed lines.
 */
public class Main {
    /** Entrypoint instances by kind (main, client, modmenu); the mods load once per JVM. */
    private static Map<String, List<Object>> entrypoints;

    public final class_310 client = class_310.method_1551();
    public final MinecraftServer server;
    public final class_3218 world;
    public final class_3222 player;
    private class_437 screen;

    private Main() {
        server = new MinecraftServer();
        world = server.method_30002();
        player = server.join("Player", 0.5, 65, 0.5, client);
    }

    /** Loads the mods (once per JVM), then starts a fresh server that one player joins. */
    public static synchronized Main boot() throws Exception {
        if (entrypoints == null) entrypoints = loadMods();
        return new Main();
    }

    public static List<Object> entrypoints(String kind) {
        return entrypoints.getOrDefault(kind, List.of());
    }

    private static Map<String, List<Object>> loadMods() throws Exception {
        Map<String, List<Object>> found = new HashMap<>();
        Enumeration<URL> mods = Main.class.getClassLoader().getResources("fabric.mod.json");
        while (mods.hasMoreElements()) {
            try (Reader reader = new InputStreamReader(mods.nextElement().openStream())) {
                // A fabric.mod.json with no entrypoints object fails here, though Fabric Loader
                // accepts one, and each entry must be a plain class name, not the object form
                // Fabric also reads.
                JsonObject points = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                for (String kind : points.keySet()) {
                    for (JsonElement name : points.getAsJsonArray(kind)) {
                        // Each entrypoint is made with its no-argument constructor, while Fabric
                        // Loader can also name a static field or method with "::", which this does
                        // not handle.
                        Object instance = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                        found.computeIfAbsent(kind, k -> new ArrayList<>()).add(instance);
                    }
                }
            }
        }
        for (Object main : found.getOrDefault("main", List.of())) ((ModInitializer) main).onInitialize();
        for (Object c : found.getOrDefault("client", List.of())) ((ClientModInitializer) c).onInitializeClient();
        return found;
    }

    /**
     * The arguments are ignored here, while the real launcher reads them.
     */
    public static void main(String[] args) throws Exception {
        Main game = boot();
        game.client.printer = System.out::println;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (line.isBlank()) continue;
            try {
                String out = game.run(line.trim());
                if (!out.isEmpty()) System.out.println(out);
            } catch (Exception e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    /** Runs one typed line and returns what it prints. */
    public String run(String line) throws Exception {
        if (line.startsWith("/")) {
            server.execute(line.substring(1), player);
            return "";
        }
        if (line.startsWith("console /")) {
            server.executeAsConsole(line.substring("console /".length()));
            return "";
        }
        String[] w = line.split("\\s+");
        switch (w[0]) {
            case "tick" -> {
                tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
                return "time " + world.method_8510();
            }
            case "op" -> {
                server.method_3760().operators.add(player);
                return "Player is an operator";
            }
            case "deop" -> {
                server.method_3760().operators.remove(player);
                return "Player is no operator";
            }
            case "hud" -> {
                List<String> drawn = hud().stream()
                        .map(l -> String.format("(%d, %d) #%06X %s", l.x(), l.y(), l.color(), l.text())).toList();
                return drawn.isEmpty() ? "(nothing drawn)" : String.join("\n", drawn);
            }
            case "tp" -> {
                player.method_48105(world, Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]),
                        EnumSet.noneOf(class_2709.class), player.method_36454(), player.method_36455(), false);
                return "at " + player.method_24515();
            }
            case "look" -> {
                return look(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
            }
            case "config" -> {
                return config(w);
            }
            default -> {
                return "unknown: " + w[0] + " (try /<command>, console /<command>, op, deop, tick [n], hud, tp x y z, look x z, config, quit)";
            }
        }
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) server.tick();
    }

    /** Renders one HUD frame and returns the lines drawn. */
    public List<class_332.Line> hud() {
        class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
        return context.lines;
    }

    /** Opens the config screen that the modmenu entrypoint's factory makes. */
    public ClothConfigScreen openConfig() {
        ModMenuApi api = (ModMenuApi) entrypoints("modmenu").get(0);
        // Mod Menu passes the screen it was opened from as the parent; here the parent is null.
        return (ClothConfigScreen) api.getModConfigScreenFactory().create(null);
    }

    private String config(String[] w) {
        if (w.length == 1 || !(screen instanceof ClothConfigScreen)) screen = openConfig();
        ClothConfigScreen open = (ClothConfigScreen) screen;
        if (w.length > 1 && w[1].equals("save")) {
            try {
                screen = open.save();
                return "saved";
            } catch (IllegalArgumentException refused) {
                return "refused: " + refused.getMessage();
            }
        }
        if (w.length > 2) {
            ConfigEntry<?> entry = open.entries().get(Integer.parseInt(w[1]) - 1);
            entry.setText(w[2]);
            return entry.label + " = " + entry.getText();
        }
        StringBuilder out = new StringBuilder();
        int n = 0;
        for (ConfigCategory category : open.categories) {
            for (ConfigEntry<?> entry : category.entries) {
                out.append(String.format("%2d. [%s] %s = %s%n", ++n, category.name, entry.label, entry.getText()));
            }
        }
        return out.toString().stripTrailing();
    }

    /** The column at x z from the top down as runs of equal blocks, and what the world recorded. */
    public String look(int x, int z) {
        StringBuilder out = new StringBuilder();
        int runTop = class_3218.TOP;
        class_2248 run = world.method_8320(new class_2338(x, runTop, z)).method_26204();
        for (int y = runTop - 1; y >= class_3218.BOTTOM - 1; y--) {
            class_2248 block = y < class_3218.BOTTOM ? null : world.method_8320(new class_2338(x, y, z)).method_26204();
            if (block == run) continue;
            out.append("y ").append(runTop).append("..").append(y + 1).append(' ').append(run).append('\n');
            runTop = y;
            run = block;
        }
        return out + String.format("falling blocks %d, sounds %d, particles %d",
                world.entities.size(), world.sounds.size(), world.particles.size());
    }
}
