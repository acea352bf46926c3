/*
 * Lists the movements of the selected accounts from table_movements, newest date_idx first.
 * refresh rebuilds the list on every resume and after each change. The options button opens a
 * popup menu: position 0 opens ActivityEditRecords, 1 the account selection dialog, whose toggles
 * re-filter the list, and 2 a confirm dialog that deletes the marked movements of the shown
 * accounts. A tap on a row hands its id to MenuRecords.
 */
package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.delegates.MultiClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.activities.ActivityEditRecords;
import mic.app.gastosdiarios.adapters.AdapterAccountsSelection;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.Functions;
import mic.app.gastosdiarios.utils.MenuRecords;

/** The movements of the chosen accounts (✓ when selected): a tap opens a movement's menu, the button the list's menu. */
public class FragmentMovementList extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * SQL fragment with a leading space, meant to follow WHERE or AND; it keeps rows whose account
     * has selected=1 in table_accounts.
     */
    private static final String SHOWN = " account IN (SELECT account FROM table_accounts WHERE selected=1)";
    /**
     * Assigned in onViewCreated; refresh dereferences it, so refresh must not run before the view
     * is created.
     */
    private AdapterView list;

    public FragmentMovementList() {
        super(R.layout.fragment_list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        list = view.findViewById(R.id.listView);
        list.setOnItemClickListener(this);
        Functions functions = new Functions(requireContext());
        // No click listener is set; the button works only through the popup menu attached below.
        TextView button = functions.setClick(view.findViewById(R.id.buttonAdd), null);
        button.setText(R.string.options);
        functions.setPopupMenu(this, button, 17, functions.getListFromResource(R.array.movement_menu));
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void refresh() {
        // A new cursor adapter is built on each call, with one column a per row: a check mark for
        // marked rows, then date, category, sign, amount and account, e.g. a marked expense of
        // 12.5 in Food from Cash shows as "✓ <date> Food -12.5 Cash".
        list.setAdapter(new SimpleCursorAdapter(requireContext(), android.R.layout.simple_list_item_1, new Database(requireContext())
                .getCursor("SELECT _id, CASE selected WHEN 1 THEN '✓ ' ELSE '' END || date || ' ' || category || ' ' || sign || amount"
                        + " || ' ' || account AS a FROM table_movements WHERE" + SHOWN + " ORDER BY date_idx DESC"),
                new String[]{"a"}, new int[]{android.R.id.text1}, 0));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id is the row's _id, because SimpleCursorAdapter takes item ids from the _id column.
        new MenuRecords(this, id);
    }

    public static void onAccountSelectionItemClick(FragmentMovementList fragment, ArrayList list, AdapterAccountsSelection adapterAccountsSelection, AdapterView parent, View view, int position, long id) {
        // refresh reruns the query after the toggle, so the list follows the current account
        // choice.
        adapterAccountsSelection.toggle(position);
        fragment.refresh();
    }

    public static void onMovementDialogClick(FragmentMovementList fragment, Dialog dialog, View view) {
        // Deletes only movements that are both marked and in a shown account; unmarked or hidden
        // movements stay.
        new Database(fragment.requireContext()).exec("DELETE FROM table_movements WHERE selected=1 AND" + SHOWN);
        dialog.dismiss();
        fragment.refresh();
    }

    public static void onPopupMenuItemClick(FragmentMovementList fragment, PopupWindow popupWindow, List list, AdapterView parent, View view, int position, long id) {
        popupWindow.dismiss();
        // Positions follow the order of R.array.movement_menu.
        if (position == 0) fragment.startActivity(new Intent(fragment.getContext(), ActivityEditRecords.class));
        if (position == 1) AdapterAccountsSelection.showDialog(fragment, 16);
        // The confirm dialog's title is the menu item's own text.
        if (position == 2) new Functions(fragment.requireContext()).showDialog((String) list.get(position),
                dialog -> new MultiClickListener(23, fragment, dialog), R.id.buttonOk);
    }
}
