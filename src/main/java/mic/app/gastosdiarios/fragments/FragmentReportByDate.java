/*
 * Reuses the category report, grouping totals by date and using its own delegate codes. Period
 * picks go through a CategoryItemClickListener instead of the adapter-based one. onPeriodItemClick
 * and onCategoryItemClick take the picked text and position and call setFilter with 0 for a period
 * or 1 for a category.
 */
package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mic.app.gastosdiarios.activities.CategoryItemClickListener;

/** The report by category's screen and handlers, with totals per date. */
public class FragmentReportByDate extends FragmentReportByCategory {
    public FragmentReportByDate() {
        // Set in the constructor so that onViewCreated and refresh read the date values.
        group = "date";
        types = new int[]{23, 25, 21, 4, 16, 22};
    }

    @Override
    AdapterView.OnItemClickListener getPeriodListener(List<String> periods, TextView title, Dialog dialog) {
        // Passes the periods list and the title, so the picked period's text becomes the title.
        return new CategoryItemClickListener(this, periods, title, dialog, 3);
    }

    public static void onCategoryItemClick(FragmentReportByDate fragment, ArrayList list, TextView textView, Dialog dialog, AdapterView parent, View view, int position, long id) {
        fragment.setFilter(1, textView, (String) list.get(position), position);
    }

    public static void onPeriodItemClick(FragmentReportByDate fragment, List list, TextView textView, Dialog dialog, AdapterView parent, View view, int position, long id) {
        fragment.setFilter(0, textView, (String) list.get(position), position);
    }
}
