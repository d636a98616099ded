// Stand-in for Minecraft's MutableText, here plain text only; not the game's code.
package net.minecraft;

public record class_5250(String text) implements class_2561 {
    @Override
    public String toString() {
        return text;
    }
}
