// Stand-in for Minecraft's Direction; not the game's code.
package net.minecraft;

import java.util.List;

public enum class_2350 {
    field_11033, field_11036, field_11043, field_11035, field_11039, field_11034;

    private static final List<String> NAMES = List.of("down", "up", "north", "south", "west", "east");

    public static class_2350 byName(String name) {
        // Unknown names throw here; the game's byName gives null.
        return values()[NAMES.indexOf(name.toLowerCase())];
    }
}
