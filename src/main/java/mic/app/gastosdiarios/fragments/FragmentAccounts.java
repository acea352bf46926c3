/*
 * Lists the accounts and lets the user add, edit, re-icon, delete and select them. onViewCreated
 * wires the views and calls update. updateListView reloads the accounts, rebinds the list and
 * shows the total initial balance. The account field holds the name the open dialog acts on, and
 * is null while adding. Writes that span tables go through run. run shows a ProgressDialog, does
 * the work on a new thread, then reports and refreshes on the UI thread.
 */
package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.delegates.DialogClickListener;
import app.wrappers.ActionRunnable;
import app.wrappers.TaskRunnable;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.activities.DialogItemClickListener;
import mic.app.gastosdiarios.adapters.AdapterAccountsSelection;
import mic.app.gastosdiarios.adapters.AdapterGallerySectioned;
import mic.app.gastosdiarios.adapters.AdapterList;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.Functions;

public class FragmentAccounts extends Fragment {
    private Database database;
    private Functions functions;
    private ListView listView;
    private TextView textSummary;
    private ArrayList<String> accounts;
    private String account;

    public FragmentAccounts() {
        super(R.layout.fragment_list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        database = new Database(getContext());
        functions = new Functions(getContext());
        ((TextView) view.findViewById(R.id.textTitle)).setText(R.string.menu_accounts);
        // Tapping the summary opens the account selection dialog built by
        // AdapterAccountsSelection.
        textSummary = functions.setClick(view.findViewById(R.id.textSummary), v -> {
            Dialog dialog = AdapterAccountsSelection.showDialog(this, 4);
            ((ListView) dialog.findViewById(R.id.listView)).setOnItemClickListener(new DialogItemClickListener(this, accounts, dialog, 4));
            functions.setClick(dialog.findViewById(R.id.buttonOk), new DialogClickListener(dialog, 27));
        });
        listView = view.findViewById(R.id.listView);
        // edit(null) opens the dialog in add mode.
        functions.setClick(view.findViewById(R.id.buttonAdd), v -> edit(null)).setText(R.string.add);
        update();
    }

    private void update() {
        new ActionRunnable(15, this, listView).run();
    }

    private void edit(String name) {
        // Remembers the edited name so the save handler can tell adding from renaming.
        account = name;
        Dialog dialog = functions.getDialog(getString(R.string.menu_accounts), R.id.editText1, R.id.editText2);
        EditText editText = dialog.findViewById(R.id.editText1);
        editText.setText(name);
        ((EditText) dialog.findViewById(R.id.editText2)).setText(name == null ? "0"
                : database.getList("SELECT initial_balance || '' FROM table_accounts WHERE account=?", name).get(0));
        functions.show(dialog, new mic.app.gastosdiarios.activities.DialogClickListener(this, dialog, editText, 7), 24);
    }

    private void run(Runnable work) {
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        new ActionRunnable(16, this, progressDialog).run();
        // Only the final step goes back through runOnUiThread, because the dialog and views may
        // only be touched on the UI thread.
        new Thread(() -> {
            work.run();
            requireActivity().runOnUiThread(new TaskRunnable(this, getString(R.string.saved), progressDialog, 8));
        }).start();
    }

    public static void handleProgressDialog(FragmentAccounts fragment, ProgressDialog progressDialog) {
        progressDialog.setMessage(fragment.getString(R.string.dialog_progress));
        progressDialog.show();
    }

    public static void handleProgressResult(FragmentAccounts fragment, String text, ProgressDialog progressDialog) {
        progressDialog.dismiss();
        Toast.makeText(progressDialog.getContext(), text, Toast.LENGTH_SHORT).show();
        fragment.update();
    }

    public static void onAccountDialogClick(FragmentAccounts fragment, Dialog dialog, View field, View view) {
        String name = ((EditText) field).getText().toString().trim();
        String amount = ((EditText) dialog.findViewById(R.id.editText2)).getText().toString().trim();
        // Rejects an empty name, and a name already used by another account (keeping one's own
        // name is allowed). Also rejects an amount not shaped like 12, -3 or 4.50, so +5, 5. and
        // .5 all fail.
        if (name.isEmpty() || !name.equals(fragment.account) && fragment.accounts.contains(name) || !amount.matches("-?[0-9]+([.][0-9]+)?")) {
            fragment.functions.alert(R.string.message_check, 23);
            return;
        }
        // Copies taken now so the background work uses this save's values even if the fields
        // change.
        String old = fragment.account;
        Database d = fragment.database;
        dialog.dismiss();
        fragment.run(() -> {
            // Adding creates the account with its default categories. Editing renames it across
            // the four tables, passing old twice to match account and column.
            if (old == null) d.createCategories(name);
            else d.rename("account", name, old, old);
            // Runs after the rename so the new name matches.
            d.exec("UPDATE table_accounts SET initial_balance=? WHERE account=?", amount, name);
        });
    }

    public static void onAccountListItemClick(FragmentAccounts fragment, List list, Dialog dialog, AdapterView parent, View view, int position, long id) {
        fragment.account = (String) list.get(position);
        // The tapped account stays in account for the option handler.
        fragment.functions.showList(fragment.account, fragment.functions.getListFromResource(R.array.options), 25,
                d -> new DialogItemClickListener(fragment, fragment.listView, d, 3));
    }

    public static void onAccountOptionItemClick(FragmentAccounts fragment, View field, Dialog dialog, AdapterView parent, View view, int position, long id) {
        dialog.dismiss();
        // Option 0 edits and option 1 picks an icon. Any other option deletes, unless this is the
        // last account.
        if (position == 0) {
            fragment.edit(fragment.account);
        } else if (position == 1) {
            AdapterGallerySectioned.showDialog(fragment.getContext(), fragment, 1, 26);
        } else if (fragment.accounts.size() == 1) {
            fragment.functions.alert(R.string.message_last_account, 23);
        } else {
            fragment.run(() -> {
                // Deletes the account's rows from accounts, categories, movements and budgets.
                for (String table : Database.TABLES) fragment.database.exec("DELETE FROM " + table + " WHERE account=?", fragment.account);
            });
        }
    }

    public static void onAccountsDialogItemClick(FragmentAccounts fragment, ArrayList list, Dialog dialog, AdapterView parent, View view, int position, long id) {
        ((AdapterAccountsSelection) parent.getAdapter()).toggle(position);
        dialog.dismiss();
        fragment.update();
    }

    public static void onDialogActionClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogButtonClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogOptionClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogViewClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onIconItemClicked(FragmentAccounts fragment, AdapterGallerySectioned adapterGallerySectioned, boolean enabled, Dialog dialog, RecyclerView recyclerView, int position, View view) {
        // The gallery position itself is stored as the icon value.
        fragment.database.exec("UPDATE table_accounts SET icon=? WHERE account=?", position, fragment.account);
        dialog.dismiss();
    }

    public static void updateListView(FragmentAccounts fragment, ListView listView) {
        fragment.accounts = fragment.database.getAccounts();
        listView.setAdapter(new AdapterList(fragment.getContext(), fragment.accounts));
        listView.setOnItemClickListener(new DialogItemClickListener(fragment, fragment.accounts, null, 2));
        // The summary sums initial balances of selected accounts only.
        fragment.textSummary.setText(fragment.getString(R.string.text_accounts, fragment.functions.formatAmount(fragment.database.getInitialBalance())));
    }
}
