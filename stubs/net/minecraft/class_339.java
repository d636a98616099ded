// Stand-in for Minecraft's ClickableWidget, printed with its label and box; not the game's code.
package net.minecraft;

public abstract class class_339 implements class_364, class_4068, class_6379 {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        String kind = this instanceof class_357 ? "slider" : "button";
        context.print(String.format("%s %d,%d %dx%d \"%s\"", kind, x, y, width, height, message));
    }

    /**
     * A left click inside the box.
     */
    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();
        // Unlike the game's widget, this check ignores whether the widget is active or visible and
        // plays no click sound.
        if (click.method_74245() != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) {
            return false;
        }
        onClick(mouseX);
        return true;
    }

    @Override
    public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
        onDrag(click.comp_4798());
        return true;
    }

    protected abstract void onClick(double mouseX);

    protected void onDrag(double mouseX) {
    }
}
