/*
 * Builds the ordered list of colour ints for a chart, chosen by a chart type number. Types 1 to 3
 * chain the same five MPAndroidChart ColorTemplate palettes in different orders. Types 4 to 6 read
 * fixed colour resources through the stored Context. Every call then appends the same 24 fixed
 * colours, so any other type number yields just those 24.
 */
package mic.app.gastosdiarios.utils;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

import mic.app.gastosdiarios.R;

public class Colors {
    /**
     * Used only by getColor to resolve colour resources.
     */
    private final Context context;

    public Colors(Context context) {
        this.context = context;
    }

    /**
     * Context.getColor turns a colour resource id into an ARGB int, styled for the context's
     * current theme.
     */
    private int getColor(int color) {
        return context.getColor(color);
    }

    /**
     * A new list is built on each call, so callers get their own copy to change. The types are
     * tested with separate if statements, but a given number matches at most one branch.
     */
    public ArrayList<Integer> getListColors(int chartType) {
        ArrayList<Integer> colors = new ArrayList<>();

        // Type 1 leads with the VORDIPLOM palette; types 2 and 3 hold the same five palettes in
        // another order, so all three lists have the same length.
        if (chartType == 1) {
            for (int color : ColorTemplate.VORDIPLOM_COLORS) { colors.add(color); }
            for (int color : ColorTemplate.JOYFUL_COLORS) { colors.add(color); }
            for (int color : ColorTemplate.COLORFUL_COLORS) { colors.add(color); }
            for (int color : ColorTemplate.LIBERTY_COLORS) { colors.add(color); }
            for (int color : ColorTemplate.PASTEL_COLORS) { colors.add(color); }
        }

        // Type 2 starts from COLORFUL, so the first slices of the chart take the strongest
        // colours.
        if (chartType == 2) {
            for (int color : ColorTemplate.COLORFUL_COLORS) { colors.add(color); }
            for (int color : ColorTemplate.PASTEL_COLORS) { colors.add(color); }
            for (int color : ColorTemplate.JOYFUL_COLORS) { colors.add(color); }
            for (int color : ColorTemplate.VORDIPLOM_COLORS) { colors.add(color); }
            for (int color : ColorTemplate.LIBERTY_COLORS) { colors.add(color); }
        }

        // Type 3 starts from PASTEL, giving lighter first colours than types 1 and 2.
        if (chartType == 3) {
            for (int color : ColorTemplate.PASTEL_COLORS) { colors.add(color); }
            for (int color : ColorTemplate.LIBERTY_COLORS) { colors.add(color); }
            for (int color : ColorTemplate.COLORFUL_COLORS) { colors.add(color); }
            for (int color : ColorTemplate.JOYFUL_COLORS) { colors.add(color); }
            for (int color : ColorTemplate.VORDIPLOM_COLORS) { colors.add(color); }
        }

        // Type 4 uses eighteen deco resources, so the list has 18 + 24 = 42 entries in all.
        if (chartType == 4) {
            colors.add(getColor(R.color.deco_01));
            colors.add(getColor(R.color.deco_02));
            colors.add(getColor(R.color.deco_03));
            colors.add(getColor(R.color.deco_04));
            colors.add(getColor(R.color.deco_05));
            colors.add(getColor(R.color.deco_06));
            colors.add(getColor(R.color.deco_07));
            colors.add(getColor(R.color.deco_08));
            colors.add(getColor(R.color.deco_09));
            colors.add(getColor(R.color.deco_10));
            colors.add(getColor(R.color.deco_11));
            colors.add(getColor(R.color.deco_12));
            colors.add(getColor(R.color.deco_13));
            colors.add(getColor(R.color.deco_14));
            colors.add(getColor(R.color.deco_15));
            colors.add(getColor(R.color.deco_16));
            colors.add(getColor(R.color.deco_17));
            colors.add(getColor(R.color.deco_18));
        }

        // Type 5 uses fifteen cute resources, so the list has 15 + 24 = 39 entries.
        if (chartType == 5) {
            colors.add(getColor(R.color.cute_01));
            colors.add(getColor(R.color.cute_02));
            colors.add(getColor(R.color.cute_03));
            colors.add(getColor(R.color.cute_04));
            colors.add(getColor(R.color.cute_05));
            colors.add(getColor(R.color.cute_06));
            colors.add(getColor(R.color.cute_07));
            colors.add(getColor(R.color.cute_08));
            colors.add(getColor(R.color.cute_09));
            colors.add(getColor(R.color.cute_10));
            colors.add(getColor(R.color.cute_11));
            colors.add(getColor(R.color.cute_12));
            colors.add(getColor(R.color.cute_13));
            colors.add(getColor(R.color.cute_14));
            colors.add(getColor(R.color.cute_15));
        }

        // Type 6 uses fifteen grey tones, which also gives 39 entries in total.
        if (chartType == 6) {
            colors.add(getColor(R.color.greytone_01));
            colors.add(getColor(R.color.greytone_02));
            colors.add(getColor(R.color.greytone_03));
            colors.add(getColor(R.color.greytone_04));
            colors.add(getColor(R.color.greytone_05));
            colors.add(getColor(R.color.greytone_06));
            colors.add(getColor(R.color.greytone_07));
            colors.add(getColor(R.color.greytone_08));
            colors.add(getColor(R.color.greytone_09));
            colors.add(getColor(R.color.greytone_10));
            colors.add(getColor(R.color.greytone_11));
            colors.add(getColor(R.color.greytone_12));
            colors.add(getColor(R.color.greytone_13));
            colors.add(getColor(R.color.greytone_14));
            colors.add(getColor(R.color.greytone_15));
        }

        // ADD AGAIN ALWAYS THESE COLORS (start)
        colors.add(Color.RED);
        // Every tail colour is fully opaque (alpha 255); Color.RED above is its own entry, so pure
        // red and this darker red both appear.
        colors.add(Color.argb(255, 168, 13, 13)); // red
        colors.add(Color.argb(255, 173, 55, 16)); // orange
        colors.add(Color.argb(255, 201, 80, 0)); // orange
        colors.add(Color.argb(255, 255, 102, 0)); // orange
        colors.add(Color.argb(255, 219, 151, 48)); // orange
        colors.add(Color.argb(255, 247, 247, 81)); // yellow
        colors.add(Color.argb(255, 222, 222, 100)); // yellow
        colors.add(Color.argb(255, 247, 247, 183)); // yellow
        colors.add(Color.argb(255, 238, 252, 237)); // green
        colors.add(Color.argb(255, 144, 130, 120)); // brown
        colors.add(Color.argb(255, 122, 64, 118)); // purple
        colors.add(Color.argb(255, 95, 58, 116)); // purple
        colors.add(Color.argb(255, 28, 68, 97)); // blue
        colors.add(Color.argb(255, 19, 96, 138)); // blue
        colors.add(Color.argb(255, 0, 125, 182)); // blue
        colors.add(Color.argb(255, 0, 147, 221)); // blue
        colors.add(Color.argb(255, 118, 175, 201)); // blue
        colors.add(Color.argb(255, 159, 200, 218)); // blue
        colors.add(Color.argb(255, 115, 190, 142)); // green
        colors.add(Color.argb(255, 74, 168, 94)); // green
        colors.add(Color.argb(255, 0, 125, 65)); // green
        colors.add(Color.argb(255, 6, 101, 58)); // green
        // The last fixed entry, which brings the tail to 24 colours counting Color.RED.
        colors.add(Color.argb(255, 255, 153, 255)); // pink
        // ADD AGAIN ALWAYS THESE COLORS  (end)

        return colors;
    }
}
