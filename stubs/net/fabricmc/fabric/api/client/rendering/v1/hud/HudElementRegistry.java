// Stand-in for Fabric API's HudElementRegistry; not Fabric's code.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;

public interface HudElementRegistry {
    /**
     * Drawn in this order every frame.
     */
    List<HudElement> ELEMENTS = new ArrayList<>();

    static void addLast(class_2960 id, HudElement element) {
        ELEMENTS.add(element);
    }
}
