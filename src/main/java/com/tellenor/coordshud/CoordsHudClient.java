/*
 * Client entry point that registers the HUD callback and two key bindings in one category, F6 and
 * J by default. At the end of each client tick it polls both: F6 opens ConfigScreen with no
 * parent, J flips hudEnabled, saves and reports the new state to the player.
 */
package com.tellenor.coordshud;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class CoordsHudClient implements ClientModInitializer {
    private static class_304 configKey;
    private static class_304 toggleHudKey;

    private static final class_304.class_11900 COORDS_HUD_CATEGORY = class_304.class_11900.method_74698(Coordshud.id("category"));

    @Override
    public void onInitializeClient() {
        HudRenderer.register();

        configKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.coordshud.config",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_F6,
                COORDS_HUD_CATEGORY
        ));

        toggleHudKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.coordshud.toggle",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_J,
                COORDS_HUD_CATEGORY
        ));

        ClientTickEvents.END_CLIENT_TICK.register((client) -> {
            // The loop drains every press queued this tick; the screen opens only while
            // client.field_1755 is null, so presses made while it is set do nothing.
            while (configKey.method_1436()) {
                if (client.field_1755 == null) {
                    client.method_1507(new ConfigScreen(null));
                }
            }

            // Each queued press toggles once, so two presses in one tick cancel out, though both
            // are saved and reported.
            while (toggleHudKey.method_1436()) {
                Config config = ConfigManager.getConfig();
                config.hudEnabled = !config.hudEnabled;
                ConfigManager.save();

                client.field_1724.method_7353(
                        class_2561.method_43470("Coords HUD: " + (config.hudEnabled ? "ON" : "OFF")),
                        true
                );
            }
        });
    }
}
