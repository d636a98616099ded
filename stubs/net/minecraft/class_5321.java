// Stand-in for Minecraft's RegistryKey; not the game's code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5321<T> {
    private static final Map<String, class_5321<?>> KEYS = new HashMap<>();

    private final class_2960 value;

    private class_5321(class_2960 value) {
        this.value = value;
    }

    /**
     * Keys are interned, one object for one id; an id without a namespace is in "minecraft".
     */
    @SuppressWarnings("unchecked")
    public static <T> class_5321<T> of(String id) {
        String[] parts = (id.contains(":") ? id : "minecraft:" + id).split(":", 2);
        return (class_5321<T>) KEYS.computeIfAbsent(parts[0] + ":" + parts[1],
                key -> new class_5321<>(class_2960.method_60655(parts[0], parts[1])));
    }

    public class_2960 method_29177() {
        return value;
    }
}
