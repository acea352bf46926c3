/*
 * Builds a vertical card in code: a text above a view 400 pixels high that draws values as a pie.
 * Callers fill values and colors, and the pie reads them only when it is drawn, so both must be
 * set before drawing.
 */
package mic.app.gastosdiarios.holders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.delegates.ViewClickListener;

/** A summary card: its text and a pie of its values, each slice in the next colour. */
public class HolderChartPie extends RecyclerView.ViewHolder {
    public final TextView text;
    public final List<String> names = new ArrayList<>();
    public final List<Double> values = new ArrayList<>();
    /**
     * Must be non-empty before drawing; slice i takes colors[i % size], so colours repeat when
     * there are more values than colours.
     */
    public List<Integer> colors;
    public final View pie;

    public HolderChartPie(Context context) {
        super(new LinearLayout(context));
        LinearLayout card = (LinearLayout) itemView;
        card.setOrientation(LinearLayout.VERTICAL);
        card.addView(text = new TextView(context));
        card.addView(pie = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                // Each slice sweeps its share of 360 degrees, e.g. values 1 and 3 give 90 and 270.
                double sum = values.stream().mapToDouble(Double::doubleValue).sum();
                float start = 0;
                Paint paint = new Paint();
                for (int i = 0; i < values.size(); i++) {
                    float sweep = (float) (values.get(i) * 360 / sum);
                    paint.setColor(colors.get(i % colors.size()));
                    // The oval is a square the size of the view's height at the left, so the pie's
                    // diameter equals the height.
                    canvas.drawArc(0, 0, getHeight(), getHeight(), start, sweep, true, paint);
                    start += sweep;
                }
            }
        }, -1, 400);
        pie.setOnClickListener(new ViewClickListener(this, 10));
    }
}
