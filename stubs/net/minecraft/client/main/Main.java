// Stand-in for the game's start, not the game's code: it loads the mods on the classpath by their
// fabric.mod.json as Fabric Loader would, then plays a stand-in game on commands read from
// standard input, one a line, each followed by one client tick.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_11909;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5321;
import org.lwjgl.glfw.GLFW;

public class Main {
    private static final Map<String, Integer> KEYS = Map.of("F6", GLFW.GLFW_KEY_F6, "ESCAPE", GLFW.GLFW_KEY_ESCAPE);

    public static Path gameDir = Path.of("run");

    public final class_310 client;
    private double mouseX;
    private double mouseY;

    /**
     * Starts the game anew in gameDir: the main entry points run, then the client ones.
     */
    public Main(Path gameDir, PrintStream out) throws Exception {
        Main.gameDir = gameDir;
        class_304.ALL.clear();
        ClientTickEvents.END_CLIENT_TICK.listeners.clear();
        HudElementRegistry.ELEMENTS.clear();
        client = new class_310(out);

        for (ModInitializer mod : entrypoints("main", ModInitializer.class)) mod.onInitialize();
        for (ClientModInitializer mod : entrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();
    }

    public static void main(String[] args) throws Exception {
        // --gameDir is only read when it comes first with its value; the game's launcher parses
        // its options in any order.
        Main game = new Main(Path.of(args.length > 1 && args[0].equals("--gameDir") ? args[1] : "run"), System.out);

        if (Boolean.getBoolean("fabric-api.datagen")) {
            for (DataGeneratorEntrypoint mod : entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
                mod.onInitializeDataGenerator(new FabricDataGenerator());
            }
            return;
        }

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            game.run(line);
        }
    }

    private static <T> List<T> entrypoints(String key, Class<T> type) throws Exception {
        List<T> found = new ArrayList<>();
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream())) {
                JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(key)) continue;
                for (JsonElement name : entrypoints.getAsJsonArray(key)) {
                    // Each entry must be a plain class name with a no-argument constructor; Fabric
                    // Loader also accepts objects carrying an adapter and a value, as well as
                    // references to a field or a method.
                    found.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                }
            }
        }
        return found;
    }

    /**
     * Carries out one command, then runs one client tick.
     */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "player" -> {
                    client.field_1724.pos = new class_2338(number(words[1]), number(words[2]), number(words[3]));
                    if (words.length > 4) client.field_1724.facing = class_2350.byName(words[4]);
                }
                case "biome" -> client.field_1687.biome = class_5321.of(words[1]);
                case "dimension" -> client.field_1687.dimension = class_5321.of(words[1]);
                case "time" -> client.field_1687.timeOfDay = Long.parseLong(words[1]);
                case "size" -> {
                    client.width = number(words[1]);
                    client.height = number(words[2]);
                    if (client.field_1755 != null) client.field_1755.init(client, client.width, client.height);
                }
                case "key" -> key(words[1]);
                case "click", "drag", "release" -> mouse(words[0], Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                case "frame" -> frame();
                default -> client.out.println("unknown command: " + line);
            }
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            client.out.println("bad command: " + line);
        }

        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) {
            listener.onEndTick(client);
        }
    }

    private static int number(String word) {
        return Integer.parseInt(word);
    }

    /**
     * With no screen open a key goes to the key bindings; an open screen takes only Escape.
     */
    private void key(String name) {
        int code = name.length() == 1 ? Character.toUpperCase(name.charAt(0)) : KEYS.getOrDefault(name.toUpperCase(), -1);
        if (client.field_1755 == null) {
            class_304.press(code);
        } else if (code == GLFW.GLFW_KEY_ESCAPE) {
            client.field_1755.method_25419();
        }
    }

    /**
     * The left button, on the open screen.
     */
    private void mouse(String action, double x, double y) {
        class_437 screen = client.field_1755;
        class_11909 click = new class_11909(x, y, 0);
        if (screen != null) {
            switch (action) {
                case "click" -> screen.method_25402(click, false);
                case "drag" -> screen.method_25403(click, x - mouseX, y - mouseY);
                default -> screen.method_25406(click);
            }
        }
        mouseX = x;
        mouseY = y;
    }

    /**
     * Draws the HUD elements, then the open screen above them.
     */
    private void frame() {
        class_332 context = new class_332(client.width, client.height, client.out);
        context.print("frame " + client.width + "x" + client.height);
        for (HudElement element : HudElementRegistry.ELEMENTS) {
            element.render(context, null);
        }
        if (client.field_1755 != null) {
            client.field_1755.method_25394(context, (int) mouseX, (int) mouseY, 0);
        }
    }
}
