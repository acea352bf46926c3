/*
 * Shows report totals grouped by the column in group and filtered by a period index and LIKE
 * patterns for category and sign held in fields. refresh reloads the list on resume and after
 * every filter change. The title opens a period list, and the summary opens a popup of accounts,
 * category and amount, cut to the first menu items. Each pick ends in setFilter, which stores the
 * value, relabels the view, dismisses the shared dialog field and refreshes. A tap on a total asks
 * to delete its movements, and onReportDeleteClick deletes using the same where clause and
 * arguments. Subclasses reuse all this by changing group, types, menu and the listener factories.
 */
package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.delegates.MultiClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.activities.CategoryItemClickListener;
import mic.app.gastosdiarios.activities.DialogClickListener;
import mic.app.gastosdiarios.activities.DialogItemClickListener;
import mic.app.gastosdiarios.adapters.AdapterAccountsSelection;
import mic.app.gastosdiarios.adapters.AdapterList;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.Functions;

/** Totals per category of the chosen period (the title), accounts, category and kind; a tap on a total offers to delete its movements. */
public class FragmentReportByCategory extends Fragment {
    /**
     * Index into R.array.periods; it picks the title text and is passed to getPeriodWhere.
     */
    int period = 3;
    /**
     * LIKE patterns; "%" matches any category or sign until a filter is chosen.
     */
    String category = "%";
    String sign = "%";
    /**
     * Column the report groups by; FragmentReportByDate sets it to date.
     */
    String group = "category";
    /**
     * Codes handed to the click delegates by slot: [0] popup menu, [1] row tap, [2] account
     * dialog, [3] category list, [4] delete dialog, [5] sign list. Subclasses replace the whole
     * array.
     */
    int[] types = {18, 24, 19, 2, 15, 20};
    /**
     * How many of the accounts, category and amount items the popup keeps; 3 keeps all of them.
     */
    int menu = 3;
    /**
     * Root view kept for refresh and the static handlers, which look up the list and summary in
     * it.
     */
    View view;
    /**
     * Last list dialog opened; setFilter dismisses it, so every path into setFilter must have set
     * it first.
     */
    Dialog dialog;

    public FragmentReportByCategory() {
        super(R.layout.fragment_list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.view = view;
        Functions functions = new Functions(requireContext());
        TextView title = view.findViewById(R.id.textTitle);
        List<String> periods = functions.getListFromResource(R.array.periods);
        title.setText(periods.get(period));
        // Reassigning dialog here lets setFilter close the period list later.
        title.setOnClickListener(v -> dialog = functions.showList(getString(R.string.period), periods, -1, d -> getPeriodListener(periods, title, d)));
        TextView summary = view.findViewById(R.id.textSummary);
        summary.setText(R.string.all);
        // subList(0, menu) keeps the first labels, so a smaller menu drops amount first.
        functions.setPopupMenu(this, summary, types[0], Arrays.asList(getString(R.string.menu_accounts), getString(R.string.category), getString(R.string.amount)).subList(0, menu));
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    AdapterView.OnItemClickListener getPeriodListener(List<String> periods, TextView title, Dialog dialog) {
        // Passes the dialog's ListView adapter and the title as the view to relabel.
        return new DialogItemClickListener(this, getAdapter(dialog), title, 20);
    }

    AdapterView.OnItemClickListener getCategoryListener(List<String> categories, TextView summary, Dialog dialog) {
        return new CategoryItemClickListener(this, categories, summary, dialog, types[3]);
    }

    Object getAdapter(Dialog dialog) {
        // Requires the dialog to contain a ListView with id listView.
        return ((ListView) dialog.findViewById(R.id.listView)).getAdapter();
    }

    String getWhere() {
        // The two ? take category then sign, the order in which refresh and onReportDeleteClick
        // pass them.
        return new Functions(requireContext()).getPeriodWhere(period) + " AND category LIKE ? AND sign LIKE ?";
    }

    void refresh() {
        ListView list = view.findViewById(R.id.listView);
        // The listener is set again on each refresh; it wraps the tapped row's item in a one-off
        // MultiClickListener and fires it at once.
        list.setOnItemClickListener((parent, v, position, id) -> new MultiClickListener(types[1], this, parent.getItemAtPosition(position)).onClick(v));
        list.setAdapter(new Functions(requireContext()).getReportAdapter(new Database(requireContext()).getReport(group, getWhere(), category, sign)));
    }

    void setFilter(int what, TextView textView, String text, int position) {
        // what is 0 for the period index, 1 for category (position 0 means all and is stored as
        // "%") and 2 for sign; other values, such as 3 from FragmentTrends, only relabel, dismiss
        // and refresh.
        if (what == 0) period = position;
        if (what == 1) category = position == 0 ? "%" : text;
        // The sign comes from "%-+" by position: 0 gives "%" (any), 1 gives "-", and 2 gives "+"
        // via substring(2, 3).
        if (what == 2) sign = "%-+".substring(position, position + 1);
        textView.setText(text);
        dialog.dismiss();
        refresh();
    }

    public static void onAccountSelectionItemClick(FragmentReportByCategory fragment, ArrayList list, AdapterAccountsSelection adapterAccountsSelection, AdapterView parent, View view, int position, long id) {
        adapterAccountsSelection.toggle(position);
        fragment.refresh();
    }

    public static void onAdapterListItemClick(FragmentReportByCategory fragment, AdapterList adapterList, TextView textView, AdapterView parent, View view, int position, long id) {
        // The title's list sets the period; any other view here is the summary, so the pick is a
        // sign.
        fragment.setFilter(textView.getId() == R.id.textTitle ? 0 : 2, textView, adapterList.getItem(position), position);
    }

    public static void onCategoryFilterItemClick(FragmentReportByCategory fragment, ArrayList list, TextView textView, Dialog dialog, AdapterView parent, View view, int position, long id) {
        fragment.setFilter(1, textView, (String) list.get(position), position);
    }

    public static void onCursorItemClick(FragmentReportByCategory fragment, Cursor cursor, View view) {
        // Column 1 of the tapped row fills the prompt and is the same value onReportDeleteClick
        // passes to deleteReport.
        new Functions(fragment.requireContext()).showDialog(fragment.getString(R.string.delete_movements, cursor.getString(1)),
                dialog -> new DialogClickListener(fragment, cursor, dialog, fragment.types[4]), R.id.buttonOk);
    }

    public static void onPopupMenuItemClick(FragmentReportByCategory fragment, PopupWindow popupWindow, List list, AdapterView parent, View view, int position, long id) {
        popupWindow.dismiss();
        Functions functions = new Functions(fragment.requireContext());
        // The summary is the label each filter choice rewrites.
        TextView summary = fragment.view.findViewById(R.id.textSummary);
        if (position == 0) {
            // Accounts use their own dialog, so the method returns before any list is built.
            AdapterAccountsSelection.showDialog(fragment, fragment.types[2]);
            return;
        }
        // Position 1 lists category filters and position 2 the signs of R.array.signs, whose order
        // must match "%-+" in setFilter.
        List<String> items = position == 1 ? functions.getCategoryFilter() : functions.getListFromResource(R.array.signs);
        // Signs go through a DialogItemClickListener; categories go through getCategoryListener,
        // which subclasses override.
        fragment.dialog = functions.showList((String) list.get(position), items, -1, d -> position == 2
                ? new DialogItemClickListener(fragment, fragment.getAdapter(d), summary, fragment.types[5]) : fragment.getCategoryListener(items, summary, d));
    }

    public static void onReportDeleteClick(FragmentReportByCategory fragment, Cursor cursor, Dialog dialog, View view) {
        // Passes the same group, where clause and filter arguments as refresh, plus the tapped
        // row's column 1 value.
        new Database(fragment.requireContext()).deleteReport(fragment.group, fragment.getWhere(), fragment.category, fragment.sign, cursor.getString(1));
        dialog.dismiss();
        fragment.refresh();
    }
}
