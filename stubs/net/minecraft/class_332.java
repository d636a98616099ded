// Stand-in for Minecraft's DrawContext: it prints what it draws, with the position after the
// matrix stack, the scale and the color. Not the game's code.
package net.minecraft;

import java.io.PrintStream;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    private final int width;
    private final int height;
    private final PrintStream out;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public class_332(int width, int height, PrintStream out) {
        this.width = width;
        this.height = height;
        this.out = out;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    /**
     * The corners are printed as given; the game's fill swaps them itself when the first corner is
     * not the smaller one.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        print(String.format("fill %s to %s scale %s color #%08X", at(x1, y1), at(x2, y2), matrices.m00(), argb));
    }

    public void method_51433(class_327 textRenderer, String text, int x, int y, int argb, boolean shadow) {
        print(String.format("text %s scale %s color #%08X shadow %s \"%s\"", at(x, y), matrices.m00(), argb, shadow, text));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int argb) {
        method_51433(textRenderer, text.toString(), centerX - textRenderer.method_1727(text.toString()) / 2, y, argb, true);
    }

    public void print(String line) {
        out.println(line);
    }

    private String at(int x, int y) {
        Vector2f position = matrices.transformPosition(x, y, new Vector2f());
        return Math.round(position.x) + "," + Math.round(position.y);
    }
}
