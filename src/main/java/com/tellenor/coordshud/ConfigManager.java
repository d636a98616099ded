package com.tellenor.coordshud;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Keeps the one Config in use and stores it as coordshud.json in the game's config directory.
 */
public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static Config config = new Config();

    public static Config getConfig() {
        return config;
    }

    /**
     * A missing file keeps the defaults; an unreadable one keeps them too, with a warning, so the
     * game still starts.
     */
    public static void load() {
        // Reset first, so loading again after a missing or unreadable file goes back to the
        // defaults instead of keeping earlier settings.
        config = new Config();
        Path file = getConfigFile();

        if (!Files.exists(file)) return;

        try (Reader reader = Files.newBufferedReader(file)) {
            Config loaded = GSON.fromJson(reader, Config.class);

            // Gson gives null for an empty file; the defaults stay then.
            if (loaded != null) {
                config = loaded;
            }
        } catch (IOException | JsonParseException e) {
            Coordshud.LOGGER.warn("Could not read {}, using the default settings: {}", file, e.getMessage());
        }
    }

    public static void save() {
        Path file = getConfigFile();

        try {
            // The config directory may not exist yet on a first save.
            Files.createDirectories(file.getParent());

            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException e) {
            // A failed save is only logged; the settings in memory keep their changes.
            Coordshud.LOGGER.error("Could not save {}: {}", file, e.getMessage());
        }
    }

    private static Path getConfigFile() {
        return FabricLoader.getInstance().getConfigDir().resolve(Coordshud.MOD_ID + ".json");
    }
}
