/*
 * Drives the mod through Main's command loop: each test builds a new Main on its own temporary
 * game directory, which runs the mod's entry points, then feeds it text commands and reads back
 * what the client printed. Assertions look at two things: the live settings through
 * ConfigManager.getConfig, and the file on disk through saved, which shows what a restart would
 * see. The settings screen is driven by clicks and drags at window coordinates, so the y values
 * used here pick out particular buttons in the default 854x480 window.
 */
package com.tellenor.coordshud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.google.gson.Gson;
import net.minecraft.class_304;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

/**
 * Plays the stand-in game with this mod loaded from its fabric.mod.json, in a fresh game dir.
 */
class CoordsHudTest {
    /**
     * JUnit gives every test its own empty directory, so no coordshud.json written by another test
     * is present when Main starts.
     */
    @TempDir
    Path gameDir;

    /**
     * Everything the client and the draw context print ends up here; play clears it first, so each
     * call returns only its own commands' output.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Main game;

    @BeforeEach
    void start() throws Exception {
        game = new Main(gameDir, new PrintStream(output, true));
    }

    /**
     * Runs the commands and returns what they printed.
     */
    private String play(String... commands) {
        // Main.run ends every command with one client tick, so a key press has been handled before
        // the next command runs.
        output.reset();
        for (String command : commands) {
            game.run(command);
        }
        return output.toString();
    }

    /**
     * The printed lines of a frame that start with the prefix.
     */
    private List<String> drawn(String prefix, String... commands) {
        // With an empty prefix every line is kept, the frame header included, which the HUD-off
        // checks rely on.
        return play(commands).lines().filter(line -> line.startsWith(prefix)).toList();
    }

    private Config saved() throws Exception {
        // A separate Gson reads the file itself, so these assertions see what was written to disk
        // rather than the live Config object.
        return new Gson().fromJson(Files.readString(gameDir.resolve("config/coordshud.json")), Config.class);
    }

    @Test
    void toggleKeyFlipsTheHudAndSavesIt() throws Exception {
        // One press of J turns the HUD off from its default of on and writes the file in the same
        // tick.
        assertEquals("overlay: Coords HUD: OFF\n", play("key J"));
        assertFalse(ConfigManager.getConfig().hudEnabled);
        assertFalse(saved().hudEnabled);

        assertEquals("overlay: Coords HUD: ON\n", play("key J"));
        assertTrue(saved().hudEnabled);
    }

    @Test
    void settingsKeyOpensTheScreenOnlyWhenNoneIsOpen() {
        // Two presses for one tick: the second finds the first one's screen open.
        class_304.press(GLFW.GLFW_KEY_F6);
        class_304.press(GLFW.GLFW_KEY_F6);

        // The time command only serves to run a tick; exactly one screen line shows that the
        // second queued press opened nothing.
        assertEquals("screen: Coords HUD Settings\n", play("time 0"));
        assertInstanceOf(ConfigScreen.class, game.client.field_1755);
    }

    @Test
    void hudFrameShowsTheVisibleLinesInOrder() {
        ConfigManager.getConfig().biomeColor = 0xFFFF5555;
        // Lines sit 11 apart (5, 16, 27, 38, 49) at scale 1.0; day 12 comes from 300000 / 24000 =
        // 12.5, cut down to 12.
        List<String> texts = drawn("text", "player 10 70 -20 east", "biome minecraft:dark_forest", "time 300000", "frame");

        assertEquals(List.of(
                "text 5,5 scale 1.0 color #FFFFFFFF shadow true \"XYZ: 10 70 -20\"",
                "text 5,16 scale 1.0 color #FFFF5555 shadow true \"Biome: Dark Forest\"",
                "text 5,27 scale 1.0 color #FFFFFFFF shadow true \"Facing: East\"",
                "text 5,38 scale 1.0 color #FFFFFFFF shadow true \"Dimension: Overworld\"",
                "text 5,49 scale 1.0 color #FFFFFFFF shadow true \"Day: 12\""), texts);
        // A visible HUD draws exactly one background fill per frame.
        assertEquals(1, drawn("fill", "frame").size());

        ConfigManager.getConfig().showBiome = false;
        // The regex keeps only the label before the colon, so this checks which lines remain, and
        // in what order, once the biome line is hidden.
        assertEquals(List.of("XYZ", "Facing", "Dimension", "Day"),
                drawn("text", "frame").stream().map(line -> line.replaceAll(".*\"(\\w+):.*", "$1")).toList());

        play("key J");
        // With the HUD off, the frame prints only its header: no fill and no text.
        assertEquals(List.of("frame 854x480"), drawn("", "frame"));

        play("key J");
        // The HUD is back on here, so the empty frame is caused by the missing world alone.
        game.client.field_1687 = null;
        assertEquals(List.of("frame 854x480"), drawn("", "frame"));
    }

    @Test
    void hudLinesFollowTheWorld() {
        // The double underscore still yields a single space, an unknown dimension id shows as
        // Unknown, and 47999 ticks is just under 2 days, so it reads as day 1.
        List<String> texts = drawn("text", "biome minecraft:warped__forest", "time 47999", "dimension mymod:mining", "frame");

        assertTrue(texts.get(1).endsWith("\"Biome: Warped Forest\""));
        assertTrue(texts.get(3).endsWith("\"Dimension: Unknown\""));
        assertTrue(texts.get(4).endsWith("\"Day: 1\""));
    }

    @Test
    void hudStaysInsideTheWindow() {
        ConfigManager.getConfig().hudX = 10000;
        ConfigManager.getConfig().hudY = 10000;

        // The widest line, "Dimension: Overworld", is 120 wide: the HUD is 128 by 59, its
        // background drawn from 4 left of and 2 above its position.
        assertEquals("fill 68,39 to 196,98 scale 1.0 color #80000000", drawn("fill", "size 200 100", "frame").get(0));
        // The clamped position is written back into the config, not only used for drawing.
        assertEquals(72, ConfigManager.getConfig().hudX);
    }

    @Test
    void settingsScreenTogglesAndColorsChangeTheConfig() throws Exception {
        // At x 400 the clicks land on the centred buttons; y 95 is the Coordinates toggle and y
        // 120 is its color.
        play("key F6", "click 400 95");
        assertFalse(ConfigManager.getConfig().showCoordinates);

        play("click 400 120");
        assertEquals(0xFFFF5555, ConfigManager.getConfig().coordinatesColor);
        // Toggles and colors are saved as soon as they change, unlike the text size below.
        assertEquals(0xFFFF5555, saved().coordinatesColor);
        assertFalse(saved().showCoordinates);
    }

    @Test
    void colorsCycleBackToWhite() {
        ConfigManager.getConfig().biomeColor = 0xFFAAAAAA;
        ConfigManager.getConfig().facingColor = 0xFF123456;

        List<String> buttons = drawn("button", "key F6", "frame");
        // A color outside the named cycle is labelled Custom, and one press from either Gray or
        // Custom comes back to white.
        assertTrue(buttons.get(4).endsWith("\"Biome Color: Gray\""));
        assertTrue(buttons.get(6).endsWith("\"Facing Color: Custom\""));

        play("click 400 165", "click 400 215");
        assertEquals(0xFFFFFFFF, ConfigManager.getConfig().biomeColor);
        assertEquals(0xFFFFFFFF, ConfigManager.getConfig().facingColor);
    }

    @Test
    void textSizeIsStoredOnlyBySave() throws Exception {
        // The slider's track runs from x 321 to 533.
        assertEquals(List.of("slider 317,65 220x20 \"Text Size: 0.5x\""), drawn("slider", "key F6", "click 330 70", "drag 0 70", "frame"));
        play("click 330 360");
        assertEquals(0.5f, saved().textScale);

        play("key F6", "click 600 70", "click 450 360");
        assertEquals(0.5f, ConfigManager.getConfig().textScale);

        play("key F6", "click 600 70", "key ESCAPE");
        assertEquals(0.5f, ConfigManager.getConfig().textScale);

        // The preview shows the slider's size before Save stores it.
        assertTrue(play("key F6", "click 533 70", "frame").contains("scale 3.0 color #FFFFFFFF shadow true \"XYZ: 100 64 -250\""));
        play("click 330 360");
        assertEquals(3.0f, saved().textScale);
    }

    @Test
    void draggingThePreviewMovesTheHud() throws Exception {
        play("key F6", "frame", "click 10 10", "drag 110 60");
        // The drag moves 100 right and 50 down, taking the HUD from its default 5,5 to 105,55.
        assertEquals(105, ConfigManager.getConfig().hudX);
        assertEquals(55, ConfigManager.getConfig().hudY);

        play("release 110 60");
        // The new position reaches the file only on release, not while dragging.
        assertEquals(105, saved().hudX);
        assertEquals(55, saved().hudY);

        // Dragged under the Coordinates toggle, the preview leaves the click to the button.
        play("click 110 60", "drag 400 100", "release 400 100", "click 400 100");
        assertFalse(ConfigManager.getConfig().showCoordinates);
    }

    @Test
    void settingsComeBackAfterARestart() throws Exception {
        play("key J");
        // start builds a new Main on the same directory, so the mod reads the file that the J
        // press wrote.
        start();
        assertFalse(ConfigManager.getConfig().hudEnabled);
        assertEquals(List.of("frame 854x480"), drawn("", "frame"));

        Files.writeString(gameDir.resolve("config/coordshud.json"), "not json");
        start();
        // Contents that cannot be parsed fall back to the defaults, so the HUD is on again.
        assertTrue(ConfigManager.getConfig().hudEnabled);
    }
}
