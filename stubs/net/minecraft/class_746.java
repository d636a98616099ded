// Stand-in for Minecraft's ClientPlayerEntity; not the game's code.
package net.minecraft;

public class class_746 {
    public class_2338 pos = new class_2338(0, 64, 0);
    public class_2350 facing = class_2350.field_11043;

    public int method_31477() {
        return pos.x();
    }

    public int method_31478() {
        return pos.y();
    }

    public int method_31479() {
        return pos.z();
    }

    public class_2338 method_24515() {
        return pos;
    }

    public class_2350 method_5735() {
        return facing;
    }

    /**
     * Printed here instead of being shown in the action bar or in chat.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        class_310.method_1551().out.println((overlay ? "overlay: " : "chat: ") + message);
    }
}
