/* Stand-in for MPAndroidChart's ColorTemplate: the palettes Colors reads, own colour values. */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Holds only these five palettes; the library class also offers MATERIAL_COLORS and helper methods
 * such as rgb.
 */
public class ColorTemplate {
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(200, 230, 160), Color.rgb(250, 240, 150), Color.rgb(250, 200, 150),
            Color.rgb(160, 220, 240), Color.rgb(250, 160, 170)};
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(220, 60, 110), Color.rgb(250, 150, 20), Color.rgb(245, 210, 40),
            Color.rgb(100, 190, 90), Color.rgb(40, 140, 220)};
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(180, 40, 60), Color.rgb(230, 120, 0), Color.rgb(240, 190, 20),
            Color.rgb(50, 150, 80), Color.rgb(30, 90, 160)};
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(210, 235, 230), Color.rgb(150, 200, 200), Color.rgb(110, 170, 175),
            Color.rgb(70, 125, 140), Color.rgb(40, 85, 105)};
    public static final int[] PASTEL_COLORS = {
            Color.rgb(90, 110, 150), Color.rgb(150, 170, 120), Color.rgb(210, 180, 140),
            Color.rgb(190, 130, 140), Color.rgb(160, 140, 190)};
}
