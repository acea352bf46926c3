/*
 * Edits how amounts are formatted, keeping each setting in shared preferences under one of the
 * KEYS. A list tap at position 1 offers 0 to 3 decimals; any other position opens a text dialog
 * whose value is stored under the key at that position. The add button opens a two-field dialog
 * that sets symbol and decimals together. Every change goes through save, which writes the
 * preference, closes the dialog and reruns the ActionRunnable built the same way as at start.
 * updateListView reloads the labels and shows a sample amount.
 */
package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

import app.delegates.CallbackRouter;
import app.wrappers.ActionRunnable;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.activities.DialogClickListener;
import mic.app.gastosdiarios.activities.DialogItemClickListener;
import mic.app.gastosdiarios.adapters.AdapterList;
import mic.app.gastosdiarios.utils.Functions;

public class FragmentCurrencyFormat extends Fragment {
    /**
     * A key's index matches the list row that edits it; index 1, the decimals, is the only one
     * stored as an int.
     */
    private static final String[] KEYS = {"currency_symbol", "currency_decimals", "decimal_separator", "grouping_separator"};
    private Functions functions;
    private TextView textSummary;
    private ListView listView;

    public FragmentCurrencyFormat() {
        super(R.layout.fragment_list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        functions = new Functions(getContext());
        textSummary = view.findViewById(R.id.textSummary);
        listView = view.findViewById(R.id.listView);
        listView.setOnItemClickListener((parent, item, position, id) -> {
            String title = (String) parent.getItemAtPosition(position);
            // The choices are "0" to "3", so the picked position equals the number of decimals.
            if (position == 1) functions.showList(title, Arrays.asList("0", "1", "2", "3"), -1, d -> new DialogItemClickListener(this, listView, d, 10));
            else functions.showDialog(title, dialog -> new DialogClickListener(this, KEYS[position], dialog, 13), R.id.editText1, R.id.buttonOk);
        });
        functions.setClick(view.findViewById(R.id.buttonAdd), v -> new CallbackRouter(this, 0).add()).setText(R.string.add);
        new ActionRunnable(19, this, listView).run();
    }

    private void save(Dialog dialog, String key, String value) {
        // putInt needs a digit string here; callers give only "0"–"3", from the picker or the
        // checked add dialog.
        if (key.equals(KEYS[1])) functions.getSharedPreferences().edit().putInt(key, Integer.parseInt(value)).apply();
        else functions.getSharedPreferences().edit().putString(key, value).apply();
        // onFormatDialogClick calls save twice with one dialog; dismissing an already dismissed
        // dialog does nothing.
        dialog.dismiss();
        new ActionRunnable(19, this, listView).run();
    }

    public static void handleCurrencyAdded(FragmentCurrencyFormat fragment) {
        fragment.functions.showDialog(fragment.getString(R.string.add),
                dialog -> new DialogClickListener(fragment, dialog, dialog.findViewById(R.id.editText1), 12), R.id.editText1, R.id.editText2, R.id.buttonOk);
    }

    public static void onFormatDialogClick(FragmentCurrencyFormat fragment, Dialog dialog, View field, View view) {
        String decimals = ((EditText) dialog.findViewById(R.id.editText2)).getText().toString();
        // Decimals must be a single digit from 0 to 3 and the symbol non-empty, or nothing is
        // saved.
        if (!decimals.matches("[0-3]") || ((EditText) field).length() == 0) fragment.functions.toast(R.string.message_error_try_again);
        else {
            fragment.save(dialog, KEYS[1], decimals);
            fragment.save(dialog, KEYS[0], ((EditText) field).getText().toString());
        }
    }

    public static void onFormatOptionItemClick(FragmentCurrencyFormat fragment, View field, Dialog dialog, AdapterView parent, View view, int position, long id) {
        fragment.save(dialog, KEYS[1], "" + position);
    }

    public static void onFormatSelectedClick(FragmentCurrencyFormat fragment, String text, Dialog dialog, View view) {
        String value = ((EditText) dialog.findViewById(R.id.editText1)).getText().toString();
        // Empty text is refused; the key is the one bound to the tapped row.
        if (value.isEmpty()) fragment.functions.toast(R.string.message_error_try_again);
        else fragment.save(dialog, text, value);
    }

    public static void updateListView(FragmentCurrencyFormat fragment, ListView listView) {
        listView.setAdapter(new AdapterList(fragment.getContext(), fragment.functions.getListFromResource(R.array.currency_format)));
        // The fixed sample has grouped integer digits and a fraction, so the current separators
        // and decimals all show.
        fragment.textSummary.setText(fragment.functions.formatAmount(1234567.891));
    }
}
