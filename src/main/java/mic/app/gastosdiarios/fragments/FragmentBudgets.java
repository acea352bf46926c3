/*
 * Lists budgets, each showing what was spent against its amount in the current period. update runs
 * one query and keeps its cursor in the cursor field. A row tap moves that cursor to the row and
 * opens an options dialog, and edit(true) later reads the same row, so the cursor must not be
 * replaced between the two. edit opens an amount and category editor whose period picker writes
 * the period field. onBudgetSaveClick checks the input, passes id and period to writeBudget and
 * calls update again, as the delete handler also does.
 */
package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.delegates.MultiClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.activities.DialogClickListener;
import mic.app.gastosdiarios.activities.DialogItemClickListener;
import mic.app.gastosdiarios.adapters.AdapterList;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.Functions;

public class FragmentBudgets extends Fragment {
    private Database database;
    private Functions functions;
    private ListView listView;
    /**
     * Result of the latest update; its rows come in the same order as the list rows, so a list
     * position is also a cursor position.
     */
    private Cursor cursor;
    private List<String> periods;
    /**
     * 0 when adding, else column 0 of the edited row; passed to writeBudget on save.
     */
    private int id;
    /**
     * Index into periods; a new budget starts at 3.
     */
    private int period;

    public FragmentBudgets() {
        super(R.layout.fragment_list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        database = new Database(getContext());
        functions = new Functions(getContext());
        periods = functions.getListFromResource(R.array.periods);
        ((TextView) view.findViewById(R.id.textTitle)).setText(R.string.menu_budgets);
        listView = view.findViewById(R.id.listView);
        listView.setOnItemClickListener((parent, item, position, rowId) -> {
            // This must run before any handler reads the cursor, since edit(true) and the delete
            // handler read its current row.
            cursor.moveToPosition(position);
            List<String> options = functions.getListFromResource(R.array.options);
            // Only the first entry of options is listed; entry 2 labels the OK button, whose
            // listener gets the positioned cursor.
            Dialog dialog = functions.showList((String) parent.getItemAtPosition(position), options.subList(0, 1), 28,
                    d -> new DialogItemClickListener(this, options, d, 7));
            functions.setClick(dialog.findViewById(R.id.buttonOk), new DialogClickListener(this, cursor, dialog, 11)).setText(options.get(2));
        });
        functions.setClick(view.findViewById(R.id.buttonAdd), v -> edit(false)).setText(R.string.add);
        update();
    }

    private void update() {
        String d = functions.getDate();
        // Column 3 is turned into text with || '' so it can go back into the edit field; TOTAL in
        // column 4 gives 0.0 when nothing matches. The CASE compares by the budget's period (0
        // date, 1 week, 2 fortnight, 3 month, any other value only the year), and the arguments
        // take the year from index 6 and the month from indices 3–4, matching a dd/MM/yyyy date.
        cursor = database.getReadableDatabase().rawQuery("SELECT _id, account || ': ' || category, period, amount || '', (SELECT TOTAL(amount)"
                + " FROM table_movements m WHERE sign='-' AND m.account=b.account AND m.category=b.category AND year=? AND CASE period"
                + " WHEN 0 THEN date=? WHEN 1 THEN week=? WHEN 2 THEN fortnight=? WHEN 3 THEN month=? ELSE 1 END) FROM table_budgets b",
                new String[]{d.substring(6), d, "" + functions.getWeekInteger(d), "" + functions.getBiweekInteger(d), d.substring(3, 5)});
        List<String> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Each row reads "account: category, period: spent / budget".
            rows.add(cursor.getString(1) + ", " + periods.get(cursor.getInt(2)) + ": " + functions.formatAmount(cursor.getDouble(4)) + " / "
                    + functions.formatAmount(cursor.getDouble(3)));
        }
        listView.setAdapter(new AdapterList(getContext(), rows));
    }

    private void edit(boolean existing) {
        // For an existing budget the cursor must already be on the tapped row.
        id = existing ? cursor.getInt(0) : 0;
        period = existing ? cursor.getInt(2) : 3;
        // Only categories with sign '-' are offered.
        AdapterList adapter = new AdapterList(getContext(), database.getList("SELECT account || ': ' || category FROM table_categories WHERE sign='-'"));
        Dialog dialog = functions.getList(getString(R.string.menu_budgets), adapter, d -> new DialogItemClickListener(this, adapter, d.findViewById(R.id.editText2), 8),
                R.id.editText1, R.id.editText2, R.id.listView);
        EditText amount = dialog.findViewById(R.id.editText1);
        EditText category = dialog.findViewById(R.id.editText2);
        // With no key listener the category can't be typed; only a list pick fills it, keeping the
        // "account: category" form that save splits.
        category.setKeyListener(null);
        if (existing) {
            amount.setText(cursor.getString(3));
            category.setText(cursor.getString(1));
        }
        // The label starts as the current period name; onBudgetOptionItemClick changes this label
        // and the period field together.
        functions.setClick(dialog.findViewById(R.id.textOption), new MultiClickListener(16, this, dialog)).setText(periods.get(period));
        functions.show(dialog, new DialogClickListener(this, amount, dialog, 10), 29);
    }

    public static void onAdapterListItemClick(FragmentBudgets fragment, AdapterList adapterList, TextView textView, AdapterView parent, View view, int position, long id) {
        textView.setText(adapterList.getItem(position));
    }

    public static void onBudgetDeleteClick(FragmentBudgets fragment, Cursor cursor, Dialog dialog, View view) {
        // The _id is column 0 of the positioned cursor.
        fragment.database.exec("DELETE FROM table_budgets WHERE _id=?", cursor.getString(0));
        dialog.dismiss();
        fragment.update();
    }

    public static void onBudgetDialogClick(FragmentBudgets fragment, Dialog dialog, View view) {
        // The tapped label's text becomes the title, and the label itself is passed on as the
        // field a pick updates.
        fragment.functions.showList(((TextView) view).getText().toString(), fragment.periods, -1, d -> new DialogItemClickListener(fragment, view, d, 9));
    }

    public static void onBudgetListItemClick(FragmentBudgets fragment, List list, Dialog dialog, AdapterView parent, View view, int position, long id) {
        dialog.dismiss();
        // edit(true) reads the row the cursor was moved to on the list tap.
        fragment.edit(true);
    }

    public static void onBudgetOptionItemClick(FragmentBudgets fragment, View field, Dialog dialog, AdapterView parent, View view, int position, long id) {
        // The list holds periods in order, so the position is the period number.
        fragment.period = position;
        ((TextView) field).setText(fragment.periods.get(position));
        dialog.dismiss();
    }

    public static void onBudgetSaveClick(FragmentBudgets fragment, View field, Dialog dialog, View view) {
        String amount = ((EditText) field).getText().toString().trim();
        // Limit 2 keeps a category containing ": " whole: "Cash: Food" gives ["Cash", "Food"]; an
        // empty field gives one element and fails below.
        String[] category = ((TextView) dialog.findViewById(R.id.editText2)).getText().toString().split(": ", 2);
        // Digits with an optional dot and fraction: "12" and "12.5" pass; ".5", "12." and "-3" do
        // not.
        if (category.length < 2 || !amount.matches("[0-9]+([.][0-9]+)?")) fragment.functions.alert(R.string.message_check, 28);
        else {
            fragment.database.writeBudget(fragment.id, category[0], category[1], fragment.period, 0, Double.parseDouble(amount), "", "", false);
            dialog.dismiss();
            fragment.update();
        }
    }

    public static void onDialogButtonClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
