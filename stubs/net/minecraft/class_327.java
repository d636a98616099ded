// Stand-in for Minecraft's TextRenderer; not the game's code.
package net.minecraft;

public class class_327 {
    /**
     * Every character is 6 pixels wide here; a line is 9 high.
     */
    public int method_1727(String text) {
        return text.length() * 6;
    }
}
