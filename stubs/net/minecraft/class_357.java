// Stand-in for Minecraft's SliderWidget; not the game's code.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 text, double value) {
        super(x, y, width, height, text);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    protected void onClick(double mouseX) {
        onDrag(mouseX);
    }

    /**
     * Sets the value from the mouse along the track, 4 pixels in from each end.
     */
    @Override
    protected void onDrag(double mouseX) {
        field_22753 = Math.max(0, Math.min(1, (mouseX - (x + 4)) / (width - 8)));
        method_25344();
        method_25346();
    }
}
