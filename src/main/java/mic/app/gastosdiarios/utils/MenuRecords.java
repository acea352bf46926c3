/*
 * Opens a three-action dialog for one movement row. onMenuDialogClick, keyed by the clicked view's
 * id, toggles the row's selected flag on the option text, deletes the row on Cancel, or opens
 * ActivityEditRecords with its id on Ok. After any of these it closes the dialog and refreshes the
 * fragment.
 */
package mic.app.gastosdiarios.utils;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.delegates.MultiClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.activities.ActivityEditRecords;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.fragments.FragmentMovementList;

/** The menu of one movement of the list: select or unselect it, delete it, edit it. */
public class MenuRecords {
    private final FragmentMovementList fragment;
    private final long id;

    public MenuRecords(FragmentMovementList fragment, long id) {
        this.fragment = fragment;
        this.id = id;
        int[] views = {R.id.textOption, R.id.buttonCancel, R.id.buttonOk};
        Dialog dialog = new Functions(fragment.requireContext()).getDialog("", views);
        // Label i goes to views[i], so entries 0, 1 and 2 of record_menu label the option text,
        // Cancel and Ok, and the array needs at least three entries. Every view shares one
        // listener.
        for (int i = 0; i < 3; i++) {
            ((TextView) dialog.findViewById(views[i])).setText(fragment.getResources().getStringArray(R.array.record_menu)[i]);
            dialog.findViewById(views[i]).setOnClickListener(new MultiClickListener(28, this, dialog));
        }
        dialog.show();
    }

    public static void onMenuDialogClick(MenuRecords menuRecords, Dialog dialog, View view) {
        Database db = new Database(view.getContext());
        if (view.getId() == R.id.buttonOk) {
            menuRecords.fragment.startActivity(new Intent(view.getContext(), ActivityEditRecords.class).putExtra("id", menuRecords.id));
        }
        // The row is deleted at once, with no confirmation.
        if (view.getId() == R.id.buttonCancel) db.exec("DELETE FROM table_movements WHERE _id=?", menuRecords.id);
        // Subtracting from 1 flips 0 to 1 and 1 to 0.
        if (view.getId() == R.id.textOption) db.exec("UPDATE table_movements SET selected=1-selected WHERE _id=?", menuRecords.id);
        dialog.dismiss();
        // Runs after every action, including edit, where it refreshes before the edit screen
        // returns.
        menuRecords.fragment.refresh();
    }
}
