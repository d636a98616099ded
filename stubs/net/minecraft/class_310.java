// Stand-in for Minecraft's MinecraftClient: a player in a world, a window and the open screen;
// what the player would see is printed. Not the game's code.
package net.minecraft;

import java.io.PrintStream;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724 = new class_746();
    public class_638 field_1687 = new class_638();
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();

    /**
     * The window's scaled size.
     */
    public int width = 854;
    public int height = 480;

    public final PrintStream out;

    public class_310(PrintStream out) {
        this.out = out;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /**
     * Null goes back to the game; a new screen gets this client, the window size and the font.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, width, height);
        out.println("screen: " + (screen == null ? "none" : screen.field_22785));
    }
}
