/*
 * Builds the month view from the shared month Calendar. refresh writes the MM/yyyy title, sums
 * each day's report totals for that month and lays out blank cells before day 1, then one cell per
 * day. Grid taps hand the tapped ModelCell to MultiClickListener, and title and button taps hand
 * it the texts "1" and "-1"; onCellClick and onTextClick take exactly those values. onCellClick
 * keeps its day dialog in the inherited dialog field, which onAgendaOptionClick dismisses before
 * opening the editor. types, menu, view and dialog come from FragmentReportByCategory.
 */
package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.delegates.MultiClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.activities.ActivityEditRecords;
import mic.app.gastosdiarios.activities.DialogClickListener;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.models.ModelCell;
import mic.app.gastosdiarios.utils.Functions;

/** A month calendar (a tap on the title: next month, on the button: previous): each day shows its total, a tap its movements. */
public class FragmentAgenda extends FragmentReportByCategory {
    private final Calendar month = Calendar.getInstance();
    private GridView grid;

    public FragmentAgenda() {
        types = new int[]{5, 14, 6};
        menu = 1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.listView).setVisibility(View.GONE);
        grid = new GridView(requireContext());
        grid.setNumColumns(7);
        // The item is the ModelCell built in refresh, padding cells included. The grid goes in at
        // child index 2 with MATCH_PARENT width, zero height and weight 1, so it takes the height
        // the other children leave.
        grid.setOnItemClickListener((parent, v, position, id) -> new MultiClickListener(14, this, parent.getItemAtPosition(position)).onClick(v));
        ((ViewGroup) view).addView(grid, 2, new LinearLayout.LayoutParams(-1, 0, 1));
        // onTextClick parses these strings as a month offset: "1" for the title, "-1" for the
        // button relabelled "<".
        view.findViewById(R.id.textTitle).setOnClickListener(new MultiClickListener(15, this, "1"));
        new Functions(requireContext()).setClick(view.findViewById(R.id.buttonAdd), new MultiClickListener(15, this, "-1")).setText("<");
    }

    @Override
    void refresh() {
        Functions functions = new Functions(requireContext());
        // Calendar.MONTH counts from 0, hence the +1: the first month gives "01/" and the year.
        // This string is also the suffix of every day key and of the LIKE pattern.
        String m = functions.doubleDigit(month.get(Calendar.MONTH) + 1) + "/" + month.get(Calendar.YEAR);
        ((TextView) view.findViewById(R.id.textTitle)).setText(m);
        Map<String, Double> totals = new HashMap<>();
        double sum = 0;
        // "%/" + m matches every date of the form day/MM/yyyy in this month; column 1 is the date,
        // column 2 its total, and try-with-resources closes the cursor.
        try (Cursor cursor = new Database(requireContext()).getReport("date", "date LIKE ? " + functions.getSqlTransfer("transfers_summaries"), "%/" + m)) {
            while (cursor.moveToNext()) {
                totals.put(cursor.getString(1), cursor.getDouble(2));
                sum += cursor.getDouble(2);
            }
        }
        ((TextView) view.findViewById(R.id.textSummary)).setText(functions.formatAmount(sum));
        List<ModelCell> cells = new ArrayList<>();
        // Setting day 1 gives the weekday the month starts on, and month stays on that day for
        // later shifts.
        month.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so a month starting Monday (2) gets
        // (2+5)%7 = 0 blanks and one starting Sunday (1) gets 6: rows start on Monday.
        for (int i = (month.get(Calendar.DAY_OF_WEEK) + 5) % 7; i > 0; i--) cells.add(new ModelCell(null, ""));
        for (int d = 1; d <= month.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            // The key has the same dd/MM/yyyy shape as the queried dates, so a day with movements
            // finds its total; other days show only the number.
            String date = functions.doubleDigit(d) + "/" + m;
            cells.add(new ModelCell(date, d + (totals.containsKey(date) ? "\n" + functions.formatAmount(totals.get(date)) : "")));
        }
        grid.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.cell, cells));
    }

    public static void onAgendaDeleteClick(FragmentAgenda fragment, Cursor cursor, Dialog dialog, View view) {
        Database database = new Database(fragment.requireContext());
        // The loop starts from the first row whatever the cursor's position, so every row is
        // handled, each passing its columns 0 and 1.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            database.deleteReport("category || ' ' || time", "date=(SELECT date FROM table_movements WHERE _id=?)", cursor.getString(0), cursor.getString(1));
        }
        dialog.dismiss();
        // The grid is rebuilt from the database after the calls above.
        fragment.refresh();
    }

    public static void onAgendaOptionClick(FragmentAgenda fragment, Cursor cursor, String text, View view) {
        fragment.dialog.dismiss();
        // The row is wherever the cursor currently points; its column 0 goes out as the long extra
        // "id".
        fragment.startActivity(new Intent(fragment.getContext(), ActivityEditRecords.class).putExtra("id", cursor.getLong(0)));
    }

    public static void onCellClick(FragmentAgenda fragment, ModelCell modelCell, View view) {
        // Padding cells before day 1 carry no date and ignore taps.
        if (modelCell.date == null) return;
        Functions functions = new Functions(fragment.requireContext());
        Cursor cursor = new Database(fragment.requireContext()).getReport("category || ' ' || time", "date=?", modelCell.date);
        Dialog dialog = fragment.dialog = functions.getList(modelCell.date, functions.getReportAdapter(cursor),
                d -> (parent, v, position, id) -> new DialogClickListener(fragment, parent.getItemAtPosition(position), modelCell.date, 8).onClick(v), R.id.listView);
        // The option text is entry 1 of record_menu, and its listener gets the day's cursor and
        // this dialog.
        functions.setClick(dialog.findViewById(R.id.textOption), new DialogClickListener(fragment, cursor, dialog, 9))
                .setText(functions.getElementFromResource(1, R.array.record_menu));
        dialog.show();
    }

    public static void onTextClick(FragmentAgenda fragment, String text, View view) {
        // Calendar.add carries into the year, so one step forward from the twelfth month gives the
        // first month of the next year.
        fragment.month.add(Calendar.MONTH, Integer.parseInt(text));
        fragment.refresh();
    }
}
