/*
 * Common entry point that logs a start message and loads saved settings through ConfigManager;
 * also builds this mod's namespaced ids.
 */
package com.tellenor.coordshud;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Coordshud implements ModInitializer {
    public static final String MOD_ID = "coordshud";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
        LOGGER.info("Starting Coords HUD!");
        ConfigManager.load();
	}

    /**
     * Joins MOD_ID with path, such as "coords_hud" for the HUD element.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

}
