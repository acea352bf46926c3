package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.delegates.CallbackRouter;
import app.delegates.MultiClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.activities.DialogClickListener;
import mic.app.gastosdiarios.activities.DialogItemClickListener;
import mic.app.gastosdiarios.adapters.AdapterList;
import mic.app.gastosdiarios.dialogs.DialogCalendar;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.Functions;

/** Frequent records: a tap on one adds it as a movement on the date shown (a tap there changes it); the button adds one. */
public class FragmentFrequentRecords extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    private View view;
    private String date;
    private Database database;
    private Functions functions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_list, container, false);
        database = new Database(requireContext());
        functions = new Functions(requireContext());
        ((TextView) view.findViewById(R.id.textTitle)).setText(R.string.menu_frequent_records);
        ((ListView) view.findViewById(R.id.listView)).setOnItemClickListener(this);
        TextView button = view.findViewById(R.id.buttonAdd);
        button.setVisibility(View.VISIBLE);
        button.setText(R.string.new_frequent);
        button.setOnClickListener(this);
        view.findViewById(R.id.textSummary).setOnClickListener(this);
        handleDateUpdated(this, functions.getDate());
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
        Cursor cursor = database.getReadableDatabase().rawQuery("SELECT account, category, amount, sign, ? FROM table_frequent WHERE _id=?",
                new String[]{date, "" + id});
        cursor.moveToFirst();
        Dialog dialog = functions.getDialog(getString(R.string.add_on, date), R.id.buttonOk);
        dialog.findViewById(R.id.buttonOk).setOnClickListener(new MultiClickListener(18, cursor, dialog));
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.textSummary) {
            new DialogCalendar(requireContext(), date, new CallbackRouter(this, 0));
            return;
        }
        boolean accounts = v.getId() == R.id.textOption;
        Dialog dialog = accounts ? functions.getDialog(getString(R.string.menu_accounts), R.id.listView) : functions.getDialog(
                getString(R.string.new_frequent), R.id.editText1, R.id.editText2, R.id.textOption, R.id.listView, R.id.buttonOk);
        AdapterList items = new AdapterList(requireContext(), database.getList(accounts ? "SELECT account FROM table_accounts"
                : "SELECT DISTINCT category FROM table_categories"));
        ListView list = dialog.findViewById(R.id.listView);
        list.setAdapter(items);
        list.setOnItemClickListener(accounts ? new DialogItemClickListener(this, v, dialog, 12)
                : new DialogItemClickListener(this, items, dialog.findViewById(R.id.editText2), 11));
        ((TextView) dialog.findViewById(R.id.editText1)).setHint(R.string.amount);
        ((TextView) dialog.findViewById(R.id.editText2)).setHint(R.string.category);
        TextView account = dialog.findViewById(R.id.textOption);
        account.setText(database.getDefaultAccount());
        account.setOnClickListener(this);
        dialog.findViewById(R.id.buttonOk).setOnClickListener(new DialogClickListener(this, account, dialog, 14));
        dialog.show();
    }

    public static void handleDateUpdated(FragmentFrequentRecords fragment, String text) {
        fragment.date = text;
        ((TextView) fragment.view.findViewById(R.id.textSummary)).setText(fragment.getString(R.string.date_is, text));
        ((ListView) fragment.view.findViewById(R.id.listView)).setAdapter(new SimpleCursorAdapter(fragment.requireContext(),
                android.R.layout.simple_list_item_1, fragment.database.getCursor("SELECT _id, category || ' ' || sign || amount || ' '"
                + " || account AS a FROM table_frequent"), new String[]{"a"}, new int[]{android.R.id.text1}, 0));
    }

    public static void onAdapterListItemClick(FragmentFrequentRecords fragment, AdapterList adapterList, TextView textView, AdapterView parent, View view, int position, long id) {
        textView.setText(adapterList.getItem(position));
    }

    public static void onFrequentRecordOptionItemClick(FragmentFrequentRecords fragment, View field, Dialog dialog, AdapterView parent, View view, int position, long id) {
        ((TextView) field).setText((String) parent.getItemAtPosition(position));
        dialog.dismiss();
    }

    public static void onFrequentRecordSaveClick(FragmentFrequentRecords fragment, View field, Dialog dialog, View view) {
        String amount = ((TextView) dialog.findViewById(R.id.editText1)).getText().toString();
        String category = ((TextView) dialog.findViewById(R.id.editText2)).getText().toString();
        if (amount.isEmpty()) {
            fragment.functions.toast(R.string.message_empty_amount);
            return;
        }
        fragment.database.getWritableDatabase().execSQL("INSERT INTO table_frequent (account, category, amount, sign) SELECT ?, ?, ?,"
                + " IFNULL(MIN(sign), '-') FROM table_categories WHERE category=?", new Object[]{((TextView) field).getText(), category, amount, category});
        dialog.dismiss();
        handleDateUpdated(fragment, fragment.date);
    }

    public static void onRecordDialogClick(Cursor cursor, Dialog dialog, View view) {
        new Database(view.getContext()).writeMovement(0, cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                cursor.getString(4), new Functions(view.getContext()).getTime(), false);
        cursor.close();
        dialog.dismiss();
    }
}
