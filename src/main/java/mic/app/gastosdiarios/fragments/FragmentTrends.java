/*
 * Turns the category report into monthly totals for one year. refresh groups table_movements by
 * month, with the year and category as arguments, plus the SQL that getSqlTransfer returns for
 * transfers_summaries. The title starts at the current year and opens a list of the distinct years
 * in table_movements. The popup keeps only accounts and category. Both year and category picks end
 * in setFilter, which closes the dialog, relabels and calls this refresh.
 */
package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.activities.DialogItemClickListener;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.Functions;

/** Month-by-month totals of the chosen year (the title), category and accounts. */
public class FragmentTrends extends FragmentReportByCategory {
    /**
     * Year as text, the first argument of the report query.
     */
    private String year;

    public FragmentTrends() {
        // Only slots 0 and 2 are read here: refresh is overridden without the row tap, the
        // category listener is overridden, and menu 2 hides the sign item.
        types = new int[]{26, 0, 25};
        menu = 2;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base setup runs first; the title's text and click listener are then replaced for
        // years.
        super.onViewCreated(view, savedInstanceState);
        TextView title = view.findViewById(R.id.textTitle);
        Functions functions = new Functions(requireContext());
        // The current date's year, kept as a string.
        title.setText(year = "" + functions.getYearInteger(functions.getDate()));
        title.setOnClickListener(v -> {
            // Queried on each tap, so the list covers years added since the screen opened.
            ArrayList<String> years = new Database(requireContext()).getList("SELECT DISTINCT year FROM table_movements ORDER BY 1");
            dialog = functions.showList(getString(R.string.year), years, -1, d -> new DialogItemClickListener(this, years, d, 28));
        });
    }

    @Override
    AdapterView.OnItemClickListener getCategoryListener(List<String> categories, TextView summary, Dialog dialog) {
        // Category picks go to a DialogItemClickListener with the list and dialog, not the summary
        // view.
        return new DialogItemClickListener(this, categories, dialog, 27);
    }

    @Override
    void refresh() {
        // The period and sign filters are not used; the two ? take year then category.
        Functions functions = new Functions(requireContext());
        ((ListView) view.findViewById(R.id.listView)).setAdapter(functions.getReportAdapter(new Database(requireContext())
                .getReport("month", "year=? AND category LIKE ? " + functions.getSqlTransfer("transfers_summaries"), year, category)));
    }

    public static void onTrendsDialogItemClick(FragmentTrends fragment, ArrayList list, Dialog dialog, AdapterView parent, View view, int position, long id) {
        fragment.year = (String) list.get(position);
        // setFilter with 3 only relabels the title, dismisses and refreshes; the year itself is
        // set just above.
        fragment.setFilter(3, fragment.view.findViewById(R.id.textTitle), fragment.year, position);
    }

    public static void onTrendsListItemClick(FragmentTrends fragment, List list, Dialog dialog, AdapterView parent, View view, int position, long id) {
        // Position 0 of the category list means all and is stored as "%".
        fragment.setFilter(1, fragment.view.findViewById(R.id.textSummary), (String) list.get(position), position);
    }
}
