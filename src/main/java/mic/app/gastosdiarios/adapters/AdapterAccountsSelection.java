/*
 * Offers a multiple-choice list of accounts whose checks mirror the selected column of
 * table_accounts. showDialog builds the list, sets each check from the stored selection and hands
 * clicks to a listener that holds the adapter. toggle flips one account in the table and records
 * in preferences whether every account is now selected.
 */
package mic.app.gastosdiarios.adapters;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.activities.DialogItemClickListener;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.Functions;

/** The accounts, each checked when it counts in the sums (table_accounts.selected). */
public class AdapterAccountsSelection extends ArrayAdapter<String> {
    private final Database database;
    private final Functions functions;

    public AdapterAccountsSelection(Context context, ArrayList<String> accounts) {
        super(context, android.R.layout.simple_list_item_multiple_choice, accounts);
        database = new Database(context);
        functions = new Functions(context);
    }

    public static Dialog showDialog(Fragment fragment, int type) {
        Context context = fragment.requireActivity();
        Database database = new Database(context);
        ArrayList<String> accounts = database.getAccounts();
        // Matched by account name, so checks line up with getAccounts by text, not by row order.
        ArrayList<String> selected = database.getList("SELECT account FROM table_accounts WHERE selected=1");
        AdapterAccountsSelection adapter = new AdapterAccountsSelection(context, accounts);
        Dialog dialog = new Functions(context).getDialog(context.getString(R.string.menu_accounts), R.id.listView);
        ListView listView = dialog.findViewById(R.id.listView);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(adapter);
        // Positions here match the adapter because both use the same accounts list.
        for (int i = 0; i < accounts.size(); i++) listView.setItemChecked(i, selected.contains(accounts.get(i)));
        listView.setOnItemClickListener(new DialogItemClickListener(fragment, accounts, adapter, type));
        dialog.show();
        return dialog;
    }

    public void toggle(int position) {
        // Writing 1-selected turns 0 into 1 and 1 into 0.
        database.exec("UPDATE table_accounts SET selected=1-selected WHERE account=?", getItem(position));
        // Stores 3 when no unselected account remains, else 1. With three accounts and two
        // selected it stores 1 until the third is toggled on.
        functions.getSharedPreferences().edit().putInt("account_selection", database.isTableEmpty("table_accounts WHERE selected=0") ? 3 : 1).apply();
    }
}
