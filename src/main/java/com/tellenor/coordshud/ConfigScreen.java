/*
 * Settings screen that edits the Config from ConfigManager in place: toggles flip one flag each,
 * color buttons step one line's color through a fixed palette, and a slider previews the text
 * scale. Every frame it draws a sample HUD at config.hudX/hudY with the current settings and
 * records the scaled box size in previewWidth and previewHeight. The mouse handlers use that size
 * to let a left-button drag move the box, clamped to the screen. The HUD button, color presses,
 * Save and every left-button release call ConfigManager.save(), while the slider value reaches
 * config.textScale only through Save.
 */
package com.tellenor.coordshud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import org.lwjgl.glfw.GLFW;

public class ConfigScreen extends class_437 {
    /**
     * Passed to field_22787.method_1507 by Save, Cancel and method_25419; CoordsHudClient opens
     * this screen with null here.
     */
    private final class_437 parent;
    private final Config config;

    /**
     * Kept in fields so each toggle's lambda can relabel its own button after flipping the flag.
     */
    private class_4185 hudButton;
    private class_4185 coordinatesButton;
    private class_4185 biomeButton;
    private class_4185 facingButton;
    private class_4185 dimensionButton;
    private class_4185 daysButton;
    private class_4185 backgroundButton;
    private class_4185 shadowButton;

    private class_4185 coordinatesColorButton;
    private class_4185 biomeColorButton;
    private class_4185 facingColorButton;
    private class_4185 dimensionColorButton;
    private class_4185 daysColorButton;

    /**
     * Read every frame by the preview and once by Save; config.textScale stays unchanged until
     * Save.
     */
    private SizeSlider sizeSlider;

    /**
     * Set by a left press inside the preview and cleared by any left release; the offsets are the
     * cursor position minus hudX/hudY at the press.
     */
    private boolean draggingHud = false;
    private int dragOffsetX = 0;
    private int dragOffsetY = 0;

    /**
     * Scaled box size from the latest drawHudPreview call; both are 0 when every line is hidden,
     * which leaves isMouseOverHud only the 5 by 3 pixel margin left of and above hudX/hudY.
     */
    private int previewWidth = 0;
    private int previewHeight = 0;

    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Coords HUD Settings"));
        this.parent = parent;
        this.config = ConfigManager.getConfig();
    }

    @Override
    protected void method_25426() {
        // Everything sits in a 220-pixel column centred on the screen: the HUD button at y 40, the
        // slider at 65, then toggle and color rows alternating every 24 pixels.
        int centerX = this.field_22789 / 2;
        int buttonWidth = 220;

        // Flips hudEnabled and saves at once, so this change is written even if Cancel is pressed
        // afterwards.
        hudButton = class_4185.method_46430(getHudText(), button -> {
            config.hudEnabled = !config.hudEnabled;
            hudButton.method_25355(getHudText());
            ConfigManager.save();
        }).method_46434(centerX - buttonWidth / 2, 40, buttonWidth, 20).method_46431();
        method_37063(hudButton);

        // Base row for the slider; every row below is an offset from it.
        int y = 65;

        // Starts at the stored scale; moving it changes only the slider until Save copies
        // getScale() into config.textScale.
        sizeSlider = new SizeSlider(
                centerX - buttonWidth / 2,
                y,
                buttonWidth,
                20,
                config.textScale
        );
        method_37063(sizeSlider);

        // The lambda reads coordinatesButton through the field, which is assigned before any click
        // can run it.
        coordinatesButton = createToggle(centerX, y + 25, "Coordinates", config.showCoordinates, button -> {
            config.showCoordinates = !config.showCoordinates;
            coordinatesButton.method_25355(class_2561.method_43470(toggleText("Coordinates", config.showCoordinates)));
        });

        // Color rows sit 24 pixels under their toggle and pass the same names that getColor and
        // setColor switch on.
        coordinatesColorButton = createColorButton(centerX, y + 49, "Coordinates", true);

        biomeButton = createToggle(centerX, y + 73, "Biome", config.showBiome, button -> {
            config.showBiome = !config.showBiome;
            biomeButton.method_25355(class_2561.method_43470(toggleText("Biome", config.showBiome)));
        });

        biomeColorButton = createColorButton(centerX, y + 97, "Biome", false);

        facingButton = createToggle(centerX, y + 121, "Facing", config.showFacing, button -> {
            config.showFacing = !config.showFacing;
            facingButton.method_25355(class_2561.method_43470(toggleText("Facing", config.showFacing)));
        });

        facingColorButton = createColorButton(centerX, y + 145, "Facing", false);

        dimensionButton = createToggle(centerX, y + 169, "Dimension", config.showDimension, button -> {
            config.showDimension = !config.showDimension;
            dimensionButton.method_25355(class_2561.method_43470(toggleText("Dimension", config.showDimension)));
        });

        dimensionColorButton = createColorButton(centerX, y + 193, "Dimension", false);

        daysButton = createToggle(centerX, y + 217, "Days", config.showDays, button -> {
            config.showDays = !config.showDays;
            daysButton.method_25355(class_2561.method_43470(toggleText("Days", config.showDays)));
        });

        daysColorButton = createColorButton(centerX, y + 241, "Days", false);

        // createToggle subtracts 110 from the centre it gets, so centre-115 puts this button at
        // centerX-225 and centre+115 puts Text Shadow at centerX+5, both 220 wide on one row.
        backgroundButton = createToggle(centerX - 115, y + 265, "Background", config.showBackground, button -> {
            config.showBackground = !config.showBackground;
            backgroundButton.method_25355(class_2561.method_43470(toggleText("Background", config.showBackground)));
        });

        shadowButton = createToggle(centerX + 115, y + 265, "Text Shadow", config.showShadow, button -> {
            config.showShadow = !config.showShadow;
            shadowButton.method_25355(class_2561.method_43470(toggleText("Text Shadow", config.showShadow)));
        });

        // Only Save copies the slider into config before writing; field_22787 is checked for null
        // before the switch to parent.
        method_37063(class_4185.method_46430(class_2561.method_43470("Save"), button -> {
            config.textScale = sizeSlider.getScale();
            ConfigManager.save();

            if (field_22787 != null) {
                field_22787.method_1507(parent);
            }
        }).method_46434(centerX - 110, y + 290, 105, 20).method_46431());

        // Writes nothing itself; colors, the HUD flag and drag positions were already saved when
        // they changed.
        method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), button -> {
            if (field_22787 != null) {
                field_22787.method_1507(parent);
            }
        }).method_46434(centerX + 5, y + 290, 105, 20).method_46431());
    }

    /**
     * Each press reads the row's current color by name, advances it with nextColor, stores it,
     * relabels the pressed button and saves. Example: White 0xFFFFFFFF becomes Red 0xFFFF5555.
     */
    private class_4185 createColorButton(int centerX, int y, String name, boolean first) {
        class_4185 button = class_4185.method_46430(
                getColorText(name, getColor(name)),
                pressedButton -> {
                    int newColor = nextColor(getColor(name));
                    setColor(name, newColor);
                    pressedButton.method_25355(getColorText(name, newColor));
                    ConfigManager.save();
                }
        ).method_46434(centerX - 110, y, 220, 20).method_46431();

        method_37063(button);
        return button;
    }

    private class_2561 getColorText(String name, int color) {
        return class_2561.method_43470(name + " Color: " + getColorName(color));
    }

    /**
     * An unknown name yields white here and is ignored by setColor, so callers must use these
     * exact labels.
     */
    private int getColor(String name) {
        return switch (name) {
            case "Coordinates" -> config.coordinatesColor;
            case "Biome" -> config.biomeColor;
            case "Facing" -> config.facingColor;
            case "Dimension" -> config.dimensionColor;
            case "Days" -> config.daysColor;
            default -> 0xFFFFFFFF;
        };
    }

    private void setColor(String name, int color) {
        switch (name) {
            case "Coordinates" -> config.coordinatesColor = color;
            case "Biome" -> config.biomeColor = color;
            case "Facing" -> config.facingColor = color;
            case "Dimension" -> config.dimensionColor = color;
            case "Days" -> config.daysColor = color;
        }
    }

    /**
     * Any value outside the nine palette colors shows as Custom.
     */
    private String getColorName(int color) {
        return switch (color) {
            case 0xFFFFFFFF -> "White";
            case 0xFFFF5555 -> "Red";
            case 0xFFFFAA00 -> "Orange";
            case 0xFFFFFF55 -> "Yellow";
            case 0xFF55FF55 -> "Green";
            case 0xFF55FFFF -> "Aqua";
            case 0xFF5555FF -> "Blue";
            case 0xFFFF55FF -> "Pink";
            case 0xFFAAAAAA -> "Gray";
            default -> "Custom";
        };
    }

    /**
     * Steps White, Red, Orange, Yellow, Green, Aqua, Blue, Pink, Gray, then back to White; a
     * Custom value also goes to White, so one press always lands on the palette.
     */
    private int nextColor(int color) {
        return switch (color) {
            case 0xFFFFFFFF -> 0xFFFF5555;
            case 0xFFFF5555 -> 0xFFFFAA00;
            case 0xFFFFAA00 -> 0xFFFFFF55;
            case 0xFFFFFF55 -> 0xFF55FF55;
            case 0xFF55FF55 -> 0xFF55FFFF;
            case 0xFF55FFFF -> 0xFF5555FF;
            case 0xFF5555FF -> 0xFFFF55FF;
            case 0xFFFF55FF -> 0xFFAAAAAA;
            default -> 0xFFFFFFFF;
        };
    }

    private class_2561 getHudText() {
        return class_2561.method_43470("HUD: " + (config.hudEnabled ? "ON" : "OFF"));
    }

    /**
     * Only the first label comes from enabled; the action has to relabel the button itself after
     * each press.
     */
    private class_4185 createToggle(int centerX, int y, String name, boolean enabled, class_4185.class_4241 action) {
        class_4185 button = class_4185.method_46430(class_2561.method_43470(toggleText(name, enabled)), action)
                .method_46434(centerX - 110, y, 220, 20)
                .method_46431();

        method_37063(button);
        return button;
    }

    private String toggleText(String name, boolean enabled) {
        return name + ": " + (enabled ? "ON" : "OFF");
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0101010);

        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, 0xFFFFFFFF);

        drawHudPreview(context);

        context.method_27534(
                this.field_22793,
                class_2561.method_43470("Drag the HUD to move it"),
                this.field_22789 / 2,
                this.field_22790 - 25,
                0xFFAAAAAA
        );

        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Uses the same box math as HudRenderer.drawHud with fixed sample text and adds a highlight
     * frame. It also clamps config.hudX/hudY to the current screen each frame, changing config
     * without saving.
     */
    private void drawHudPreview(class_332 context) {
        List<HudLine> lines = new ArrayList<>();

        if (config.showCoordinates) lines.add(new HudLine("XYZ: 100 64 -250", config.coordinatesColor));
        if (config.showBiome) lines.add(new HudLine("Biome: Ender Grove", config.biomeColor));
        if (config.showFacing) lines.add(new HudLine("Facing: North", config.facingColor));
        if (config.showDimension) lines.add(new HudLine("Dimension: Overworld", config.dimensionColor));
        if (config.showDays) lines.add(new HudLine("Day: 12", config.daysColor));

        // With no lines, the preview size drops to 0 but the stored position is kept.
        if (lines.isEmpty()) {
            previewWidth = 0;
            previewHeight = 0;
            return;
        }

        // Previews the slider's scale before Save stores it; the floor of 0.5 is the slider's lower end.
        float scale = Math.max(0.5f, sizeSlider.getScale());

        // The widest line, in unscaled pixels, sets the box width.
        int textWidth = 0;

        for (HudLine line : lines) {
            int lineWidth = this.field_22793.method_1727(line.text);

            if (lineWidth > textWidth) {
                textWidth = lineWidth;
            }
        }

        // 9 is the font's line height
        int lineHeight = 9 + config.lineSpacing;
        int totalHeight = lines.size() * lineHeight;

        // Adds 4 pixels of padding left and right and 2 above and below, matching the -4 and -2
        // offsets of the background fill.
        int backgroundWidth = textWidth + 8;
        int backgroundHeight = totalHeight + 4;

        // Example: textWidth 100 and scale 1.5 give backgroundWidth 108 and previewWidth 162; the
        // cast truncates any fraction.
        previewWidth = (int) (backgroundWidth * scale);
        previewHeight = (int) (backgroundHeight * scale);

        // A box larger than the screen gives negative room, which is raised to 0 so the preview
        // pins to the top-left corner.
        int maxX = this.field_22789 - previewWidth;
        int maxY = this.field_22790 - previewHeight;

        if (maxX < 0) maxX = 0;

        if (maxY < 0) maxY = 0;

        config.hudX = Math.max(0, Math.min(config.hudX, maxX));
        config.hudY = Math.max(0, Math.min(config.hudY, maxY));

        // Translating before scaling keeps hudX/hudY in screen pixels while everything drawn
        // afterwards is in unscaled HUD units; popMatrix undoes both.
        context.method_51448().pushMatrix();
        context.method_51448().translate(config.hudX, config.hudY);
        context.method_51448().scale(scale, scale);

        // Highlight frame around the draggable preview
        context.method_25294(
                -5,
                -3,
                backgroundWidth - 3,
                backgroundHeight - 1,
                0x4000AAFF
        );

        // Drawn after the frame and one pixel inside it on every side, so the frame shows as a
        // thin border.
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

        // Each line is drawn lineHeight below the previous one, from y 0 in the scaled space.
        for (HudLine line : lines) {
            context.method_51433(
                    this.field_22793,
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

    /**
     * The left and top margins stay 5 and 3 pixels whatever the scale; the right and bottom edges
     * use last frame's scaled size.
     */
    private boolean isMouseOverHud(double mouseX, double mouseY) {
        return mouseX >= config.hudX - 5
                && mouseX <= config.hudX + previewWidth
                && mouseY >= config.hudY - 3
                && mouseY <= config.hudY + previewHeight;
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // The buttons drawn over the preview take the click first.
        if (super.method_25402(click, doubled)) {
            return true;
        }

        // The grab offset keeps the point under the cursor fixed while dragging.
        if (click.method_74245() == GLFW.GLFW_MOUSE_BUTTON_LEFT && isMouseOverHud(click.comp_4798(), click.comp_4799())) {
            // Example: with hudX 5, a press at x 40 stores dragOffsetX 35, so a later cursor x of
            // 100 moves hudX to 65.
            draggingHud = true;
            dragOffsetX = (int) click.comp_4798() - config.hudX;
            dragOffsetY = (int) click.comp_4799() - config.hudY;
            return true;
        }

        return false;
    }

    @Override
    public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
        // Other drags are passed to super unchanged.
        if (draggingHud && click.method_74245() == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            config.hudX = (int) click.comp_4798() - dragOffsetX;
            config.hudY = (int) click.comp_4799() - dragOffsetY;

            int maxX = this.field_22789 - previewWidth;
            int maxY = this.field_22790 - previewHeight;

            // The inner Math.max keeps the upper bound at 0 or more, so a preview larger than the
            // screen stays at 0 instead of going negative.
            config.hudX = Math.max(0, Math.min(config.hudX, Math.max(0, maxX)));
            config.hudY = Math.max(0, Math.min(config.hudY, Math.max(0, maxY)));

            return true;
        }

        return super.method_25403(click, offsetX, offsetY);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        // Every left release ends a drag and saves, even when no drag was active, and it is not
        // passed to super.
        if (click.method_74245() == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            draggingHud = false;
            ConfigManager.save();
            return true;
        }

        return super.method_25406(click);
    }

    @Override
    public void method_25419() {
        if (field_22787 != null) {
            field_22787.method_1507(parent);
        }
    }

    /**
     * Text and color for one preview row; HudRenderer keeps its own identical private class.
     */
    private static class HudLine {
        private final String text;

        private final int color;

        private HudLine(String text, int color) {
            this.text = text;
            this.color = color;
        }
    }

    /**
     * The slider's 0..1 value maps linearly onto a text scale of 0.5..3.0.
     */
    private static class SizeSlider extends class_357 {
        public SizeSlider(int x, int y, int width, int height, float scale) {
            super(x, y, width, height, class_2561.method_43470(""), toSliderValue(scale));
            // Sets the label from the starting scale, since super receives an empty label.
            this.method_25346();
        }

        // Maps a scale of 0.5..3.0 onto the slider range 0..1
        private static double toSliderValue(float scale) {
            // Example: scale 1.0 gives (1.0 - 0.5) / 2.5 = 0.2.
            return (scale - 0.5) / 2.5;
        }

        public float getScale() {
            // Inverse of toSliderValue: a value of 0.2 gives 0.5 + 0.5 = 1.0, and 1 gives 3.0.
            return (float) (0.5 + (this.field_22753 * 2.5));
        }

        @Override
        protected void method_25346() {
            // Formats to one decimal, so a scale of 1.25 reads Text Size: 1.3x.
            this.method_25355(class_2561.method_43470(String.format("Text Size: %.1fx", getScale())));
        }

        @Override
        protected void method_25344() {

        }
    }
}
