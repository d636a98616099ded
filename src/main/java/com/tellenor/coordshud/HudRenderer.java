/*
 * Draws the in-game HUD: register adds render as the last HUD element, and render rebuilds the
 * list of enabled lines from the player and world on each call before drawHud lays them out.
 * drawHud sizes a box from the widest line and the line count, then clamps config.hudX/hudY so the
 * scaled box stays on screen. It writes that position back into the config and draws an optional
 * background and the text. The layout math matches ConfigScreen.drawHudPreview, which shows the
 * same box with sample text.
 */
package com.tellenor.coordshud;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_5321;
import net.minecraft.class_9779;

public class HudRenderer {
    private static final class_2960 HUD_ID = Coordshud.id("coords_hud");

    public static void register() {
        HudElementRegistry.addLast(HUD_ID, HudRenderer::render);
    }

    private static void render(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();

        // Without both a player and a world there is nothing to read, so nothing is drawn.
        if (client.field_1724 == null || client.field_1687 == null) return;

        Config config = ConfigManager.getConfig();

        if (!config.hudEnabled) return;

        List<HudLine> lines = new ArrayList<>();

        if (config.showCoordinates) {
            int x = client.field_1724.method_31477();
            int y = client.field_1724.method_31478();
            int z = client.field_1724.method_31479();

            lines.add(new HudLine("XYZ: " + x + " " + y + " " + z, config.coordinatesColor));
        }

        if (config.showBiome) {
            // Takes the string from the biome key at the player's block position and formats it,
            // so dark_forest becomes Dark Forest; a biome without a key shows Unknown.
            String biome = client.field_1687.method_23753(client.field_1724.method_24515())
                    .method_40230()
                    .map(key -> key.method_29177().method_12832())
                    .orElse("Unknown");

            lines.add(new HudLine("Biome: " + formatName(biome), config.biomeColor));
        }

        if (config.showFacing) {
            // Only the four horizontal directions are named; any other value shows Unknown.
            String facing = switch (client.field_1724.method_5735()) {
                case field_11043 -> "North";
                case field_11035 -> "South";
                case field_11034 -> "East";
                case field_11039 -> "West";
                default -> "Unknown";
            };

            lines.add(new HudLine("Facing: " + facing, config.facingColor));
        }

        if (config.showDimension) {
            lines.add(new HudLine("Dimension: " + getDimensionName(client.field_1687), config.dimensionColor));
        }

        if (config.showDays) {
            long worldTime = client.field_1687.method_8532();
            // Whole days at 24000 ticks each, counted from 0: a world time of 30000 gives day 1.
            long day = worldTime / 24000L;

            lines.add(new HudLine("Day: " + day, config.daysColor));
        }

        // With every line turned off, not even the background is drawn.
        if (lines.isEmpty()) return;

        drawHud(context, lines, config);
    }

    private static void drawHud(class_332 context, List<HudLine> lines, Config config) {
        class_310 client = class_310.method_1551();

        // The 0.5 floor matches the slider's lower end in ConfigScreen.
        float scale = Math.max(0.5f, config.textScale);

        int textWidth = 0;

        for (HudLine line : lines) {
            int width = client.field_1772.method_1727(line.text);

            if (width > textWidth) {
                textWidth = width;
            }
        }

        // 9 is the font's line height
        int lineHeight = 9 + config.lineSpacing;
        int totalHeight = lines.size() * lineHeight;

        int backgroundWidth = textWidth + 8;
        int backgroundHeight = totalHeight + 4;

        int screenWidth = context.method_51421();
        int screenHeight = context.method_51443();

        int scaledWidth = (int) (backgroundWidth * scale);
        int scaledHeight = (int) (backgroundHeight * scale);

        // Example: a screen 320 wide and scaledWidth 162 give maxX 158, so a stored hudX of 200 is
        // drawn at 158 and written back as 158.
        int maxX = Math.max(0, screenWidth - scaledWidth);
        int maxY = Math.max(0, screenHeight - scaledHeight);

        int x = Math.max(0, Math.min(config.hudX, maxX));
        int y = Math.max(0, Math.min(config.hudY, maxY));

        // The clamped position is written into the config on each call without calling
        // ConfigManager.save.
        config.hudX = x;
        config.hudY = y;

        context.method_51448().pushMatrix();
        context.method_51448().translate(x, y);
        context.method_51448().scale(scale, scale);

        if (config.showBackground) {
            context.method_25294(
                    -4,
                    -2,
                    backgroundWidth - 4,
                    backgroundHeight - 2,
                    0x80000000
            );
        }

        int currentY = 0;

        for (HudLine line : lines) {
            context.method_51433(
                    client.field_1772,
                    line.text,
                    0,
                    currentY,
                    line.color,
                    config.showShadow
            );

            currentY += lineHeight;
        }

        context.method_51448().popMatrix();
    }

    private static String getDimensionName(class_1937 world) {
        class_5321<class_1937> key = world.method_27983();

        // Compared by reference against the three built-in keys; any other dimension shows
        // Unknown.
        if (key == class_1937.field_25179) return "Overworld";
        if (key == class_1937.field_25180) return "Nether";
        if (key == class_1937.field_25181) return "The End";

        return "Unknown";
    }

    /**
     * Turns underscores into spaces, skips empty words, and capitalises the first letter of each
     * word while lowercasing the rest, so deep_dark gives Deep Dark. Null or empty input gives
     * Unknown, but input of only underscores gives an empty string.
     */
    private static String formatName(String text) {
        if (text == null || text.isEmpty()) return "Unknown";

        String[] words = text.replace('_', ' ').split(" ");
        StringBuilder result = new StringBuilder();

        for (String word : words) {
            if (word.isEmpty()) continue;

            if (!result.isEmpty()) {
                result.append(" ");
            }

            result.append(Character.toUpperCase(word.charAt(0)));

            if (word.length() > 1) {
                result.append(word.substring(1).toLowerCase());
            }
        }

        return result.toString();
    }

    /**
     * Same text-and-color pair as ConfigScreen's private HudLine.
     */
    private static class HudLine {
        private final String text;

        private final int color;

        private HudLine(String text, int color) {
            this.text = text;
            this.color = color;
        }
    }
}
