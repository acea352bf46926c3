/*
 * Binds a fixed set of five cards, and each card's position serves as the period index for its
 * label, summary and SQL filter. Each bind refills the holder's name and value lists from a
 * per-category report of that period's expenses. It then picks the chart colours from preferences
 * and redraws the pie. A tap on a pie shows its slice labels in a list dialog.
 */
package mic.app.gastosdiarios.adapters;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.delegates.MultiClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.activities.ActivityCardViews;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.holders.HolderChartPie;
import mic.app.gastosdiarios.utils.Colors;
import mic.app.gastosdiarios.utils.Functions;

/** A card for each period: its totals and the pie of its expenses per category; a tap on a pie lists its slices. */
public class AdapterCardViews extends RecyclerView.Adapter<HolderChartPie> {
    private final ActivityCardViews activity;

    public AdapterCardViews(ActivityCardViews activity) {
        this.activity = activity;
    }

    @Override
    public HolderChartPie onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolderChartPie(activity);
    }

    @Override
    public void onBindViewHolder(HolderChartPie holder, int position) {
        Functions functions = new Functions(activity);
        holder.text.setText(functions.getElementFromResource(position, R.array.periods) + "\n" + functions.getSummary(position));
        // Holders are recycled, so the old slices are cleared before refilling.
        holder.names.clear();
        holder.values.clear();
        // sign='-' keeps only expenses; column 1 is the category and column 2 is its total.
        try (Cursor cursor = new Database(activity).getReport("category", functions.getPeriodWhere(position) + " AND sign='-'")) {
            while (cursor.moveToNext()) {
                holder.names.add(cursor.getString(1) + ": " + functions.formatAmount(-cursor.getDouble(2)));
                // Negated so that a total of -30 becomes a slice of 30.
                holder.values.add(-cursor.getDouble(2));
            }
        }
        holder.colors = new Colors(activity).getListColors(functions.getSharedPreferences().getInt("chart_colors", 1));
        // Forces a redraw with the new values and colours.
        holder.pie.invalidate();
    }

    @Override
    public int getItemCount() {
        // Fixed at five, matching the positions passed to getPeriodWhere and R.array.periods.
        return 5;
    }

    public static void onChartPieClick(HolderChartPie holderChartPie, View view) {
        Functions functions = new Functions(view.getContext());
        Dialog dialog = functions.showList(holderChartPie.text.getText().toString(), holderChartPie.names, 3, d -> null);
        // The dialog's OK button is relabelled and given its own listener.
        functions.setClick(dialog.findViewById(R.id.buttonOk), new MultiClickListener(8, view.getContext(), dialog)).setText(R.string.colours);
    }
}
