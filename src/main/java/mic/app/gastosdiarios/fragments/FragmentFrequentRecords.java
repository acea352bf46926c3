/*
 * Keeps the date in the date field, set by handleDateUpdated at start and after a new record is
 * saved. The list and the row read on a tap both come from table_frequent ordered by _id, so a
 * list position works as the OFFSET. onRecordDialogClick writes a movement from such a cursor with
 * the current time and closes it. One onClick serves the date label, the add button and the
 * account field of the new-record dialog; onFrequentRecordSaveClick inserts the new record and
 * reloads the list.
 */
package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
    /**
     * Changed only by handleDateUpdated.
     */
    private String date;

    public FragmentFrequentRecords() {
        super(R.layout.fragment_list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((AdapterView) view.findViewById(R.id.listView)).setOnItemClickListener(this);
        Functions functions = new Functions(requireContext());
        functions.setClick(view.findViewById(R.id.buttonAdd), this).setText(R.string.new_frequent);
        view.findViewById(R.id.textSummary).setOnClickListener(this);
        handleDateUpdated(this, functions.getDate());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
        // The date is bound as column 4 so the row carries it to the confirmation; OFFSET position
        // picks the list's row, e.g. position 2 is the third record by _id.
        Cursor cursor = new Database(requireContext()).getReadableDatabase().rawQuery("SELECT account, category, amount, sign, ?"
                + " FROM table_frequent ORDER BY _id LIMIT 1 OFFSET ?", new String[]{date, "" + position});
        cursor.moveToFirst();
        // The cursor stays open for the confirmation dialog's listener.
        new Functions(requireContext()).showDialog(getString(R.string.date_is, date), dialog -> new MultiClickListener(18, cursor, dialog), R.id.buttonOk);
    }

    @Override
    public void onClick(View v) {
        Functions functions = new Functions(requireContext());
        Database database = new Database(requireContext());
        // Views are told apart by id: the date label opens the calendar at the current date, the
        // account field opens the account list, and any other view, the add button, opens the
        // new-record dialog.
        if (v.getId() == R.id.textSummary) new DialogCalendar(requireContext(), date, new CallbackRouter(this, 0));
        else if (v.getId() == R.id.textOption) functions.showList("", database.getAccounts(), -1,
                d -> new DialogItemClickListener(this, v, d, 12));
        else {
            // DISTINCT merges categories of the same name across accounts.
            AdapterList items = new AdapterList(requireContext(), database.getList("SELECT DISTINCT category FROM table_categories"));
            Dialog dialog = functions.getList("", items, d -> new DialogItemClickListener(this, items, d.findViewById(R.id.editText2), 11),
                    R.id.editText1, R.id.editText2, R.id.listView);
            ((TextView) dialog.findViewById(R.id.editText1)).setHint(R.string.amount);
            ((TextView) dialog.findViewById(R.id.editText2)).setHint(R.string.category);
            // The account field is wired back to this onClick, reaching the textOption branch.
            TextView account = functions.setClick(dialog.findViewById(R.id.textOption), this);
            account.setText(database.getDefaultAccount());
            functions.show(dialog, new DialogClickListener(this, account, dialog, 14), -1);
        }
    }

    public static void handleDateUpdated(FragmentFrequentRecords fragment, String text) {
        // The date is stored before the relabel; the list reloads with the same ORDER BY _id as
        // onItemClick's query, keeping positions aligned.
        fragment.date = text;
        ((TextView) fragment.requireView().findViewById(R.id.textSummary)).setText(fragment.getString(R.string.date_is, text));
        ((AdapterView) fragment.requireView().findViewById(R.id.listView)).setAdapter(new AdapterList(fragment.requireContext(), new Database(fragment
                .requireContext()).getList("SELECT category || ' ' || sign || amount || ' ' || account FROM table_frequent ORDER BY _id")));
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
        // Only an empty amount is refused; the category may be any text.
        if (amount.isEmpty()) {
            new Functions(view.getContext()).toast(R.string.message_empty_amount);
            return;
        }
        // An aggregate without GROUP BY always yields one row, so an unknown category is still
        // inserted, with sign '-'. A name stored with both signs gets '+', which sorts before '-'.
        new Database(view.getContext()).exec("INSERT INTO table_frequent (account, category, amount, sign)"
                + " SELECT ?, ?, ?, IFNULL(MIN(sign), '-') FROM table_categories WHERE category=?", ((TextView) field).getText(), category, amount, category);
        dialog.dismiss();
        handleDateUpdated(fragment, fragment.date);
    }

    public static void onRecordDialogClick(Cursor cursor, Dialog dialog, View view) {
        // Columns in query order: account, category, amount, sign, then the bound date; only the
        // time is taken now.
        new Database(view.getContext()).writeMovement(0, cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                cursor.getString(4), new Functions(view.getContext()).getTime(), false);
        // Closes the cursor opened in onItemClick.
        cursor.close();
        dialog.dismiss();
    }
}
