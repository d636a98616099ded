// Stand-in for Minecraft's RenderTickCounter; not the game's code.
package net.minecraft;

public interface class_9779 {
}
