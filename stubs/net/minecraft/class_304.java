// Stand-in for Minecraft's KeyBinding; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    /**
     * Every key binding made; a key press goes to each one bound to its code.
     */
    public static final List<class_304> ALL = new ArrayList<>();

    private final int code;
    private int timesPressed;

    /**
     * Unlike the game, name and category are dropped.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.code = code;
        ALL.add(this);
    }

    public static void press(int code) {
        for (class_304 binding : ALL) {
            if (binding.code == code) binding.timesPressed++;
        }
    }

    /**
     * True once for each queued press.
     */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
