// Stand-in for Minecraft's World; not the game's code.
package net.minecraft;

public class class_1937 {
    public static final class_5321<class_1937> field_25179 = class_5321.of("minecraft:overworld");
    public static final class_5321<class_1937> field_25180 = class_5321.of("minecraft:the_nether");
    public static final class_5321<class_1937> field_25181 = class_5321.of("minecraft:the_end");

    /**
     * Settable here; in the game a world's dimension key is final.
     */
    public class_5321<class_1937> dimension = field_25179;
    public long timeOfDay;

    public class_5321<class_1937> method_27983() {
        return dimension;
    }

    public long method_8532() {
        return timeOfDay;
    }
}
