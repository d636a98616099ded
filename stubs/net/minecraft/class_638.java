// Stand-in for Minecraft's ClientWorld, with one biome everywhere; not the game's code.
package net.minecraft;

import java.util.Optional;

public class class_638 extends class_1937 {
    public class_5321<class_1959> biome = class_5321.of("minecraft:plains");

    public class_6880<class_1959> method_23753(class_2338 pos) {
        class_5321<class_1959> key = biome;
        return () -> Optional.of(key);
    }
}
