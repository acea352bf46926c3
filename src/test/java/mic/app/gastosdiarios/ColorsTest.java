/*
 * Checks the chart palettes from Colors: type 0 is a list of 24 fixed colours, and each of types 1
 * to 6 puts a palette of a given size in front of that same list.
 */
package mic.app.gastosdiarios;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import com.github.mikephil.charting.utils.ColorTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import mic.app.gastosdiarios.utils.Colors;

@RunWith(RobolectricTestRunner.class)
public class ColorsTest {
    @Test
    public void eachChartTypeStartsWithItsPaletteAndEndsWithTheFixedColours() {
        Context context = RuntimeEnvironment.getApplication();
        Colors colors = new Colors(context);
        int fixed = colors.getListColors(0).size();
        assertEquals(24, fixed);
        int[] firsts = {ColorTemplate.VORDIPLOM_COLORS[0], ColorTemplate.COLORFUL_COLORS[0], ColorTemplate.PASTEL_COLORS[0],
                context.getColor(R.color.deco_01), context.getColor(R.color.cute_01), context.getColor(R.color.greytone_01)};
        int[] sizes = {25, 25, 25, 18, 15, 15};
        for (int type = 1; type <= 6; type++) {
            List<Integer> list = colors.getListColors(type);
            // For type 1 this means 25 palette colours plus 24, so 49 entries, with index 25, the
            // first of the fixed colours, being pure red.
            assertEquals(sizes[type - 1] + fixed, list.size());
            assertEquals(firsts[type - 1], (int) list.get(0));
            assertEquals(Color.rgb(255, 0, 0), (int) list.get(sizes[type - 1]));
        }
    }
}
