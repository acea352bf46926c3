package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.activities.DialogItemClickListener;
import mic.app.gastosdiarios.adapters.AdapterAccountsSelection;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.Functions;

/** Month-by-month totals of the chosen year (the title), category and accounts. */
public class FragmentTrends extends Fragment {
    private String year;
    private String category = "%";
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_list, container, false);
        Functions functions = new Functions(requireContext());
        TextView title = view.findViewById(R.id.textTitle);
        title.setText(year = "" + functions.getYearInteger(functions.getDate()));
        title.setOnClickListener(v -> {
            ArrayList<String> years = new Database(requireContext()).getList("SELECT DISTINCT year FROM table_movements ORDER BY 1");
            functions.showList(getString(R.string.year), years, -1, d -> new DialogItemClickListener(this, years, d, 28));
        });
        TextView summary = view.findViewById(R.id.textSummary);
        summary.setText(R.string.all);
        functions.setPopupMenu(this, summary, 26, Arrays.asList(getString(R.string.menu_accounts), getString(R.string.category)));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        Functions functions = new Functions(requireContext());
        ((ListView) view.findViewById(R.id.listView)).setAdapter(functions.getReportAdapter(new Database(requireContext())
                .getReport("month", "year=? AND category LIKE ? " + functions.getSqlTransfer("transfers_summaries"), year, category)));
    }

    public static void onAccountSelectionItemClick(FragmentTrends fragment, ArrayList list, AdapterAccountsSelection adapterAccountsSelection, AdapterView parent, View view, int position, long id) {
        adapterAccountsSelection.toggle(position);
        fragment.refresh();
    }

    public static void onPopupMenuItemClick(FragmentTrends fragment, PopupWindow popupWindow, List list, AdapterView parent, View view, int position, long id) {
        popupWindow.dismiss();
        if (position == 0) AdapterAccountsSelection.showDialog(fragment, 25);
        ArrayList<String> categories = new Functions(fragment.requireContext()).getCategoryFilter();
        if (position == 1) new Functions(fragment.requireContext()).showList(fragment.getString(R.string.category), categories, -1,
                d -> new DialogItemClickListener(fragment, categories, d, 27));
    }

    public static void onTrendsDialogItemClick(FragmentTrends fragment, ArrayList list, Dialog dialog, AdapterView parent, View view, int position, long id) {
        fragment.year = (String) list.get(position);
        ((TextView) fragment.view.findViewById(R.id.textTitle)).setText(fragment.year);
        dialog.dismiss();
        fragment.refresh();
    }

    public static void onTrendsListItemClick(FragmentTrends fragment, List list, Dialog dialog, AdapterView parent, View view, int position, long id) {
        fragment.category = position == 0 ? "%" : (String) list.get(position);
        ((TextView) fragment.view.findViewById(R.id.textSummary)).setText((String) list.get(position));
        dialog.dismiss();
        fragment.refresh();
    }
}
