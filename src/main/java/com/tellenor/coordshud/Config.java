/*
 * Holds the HUD settings as public fields: which lines show, their colors, text scale, position,
 * spacing and drawing flags. The screen, key handler and renderer all change the object from
 * ConfigManager.getConfig().
 */
package com.tellenor.coordshud;

public class Config {
    public float textScale = 1.0f;

    public boolean showCoordinates = true;
    public boolean showBiome = true;
    public boolean showFacing = true;
    public boolean showDimension = true;
    public boolean showDays = true;

    public boolean showBackground = true;
    public boolean showShadow = true;
    public boolean hudEnabled = true;

    /**
     * Both renderers clamp these to the screen and write the clamped values back.
     */
    public int hudX = 5;
    public int hudY = 5;

    public int lineSpacing = 2;

    public int coordinatesColor = 0xFFFFFFFF;
    public int biomeColor = 0xFFFFFFFF;
    public int facingColor = 0xFFFFFFFF;
    public int dimensionColor = 0xFFFFFFFF;
    public int daysColor = 0xFFFFFFFF;
}
