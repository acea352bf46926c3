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
        int[] texts = {R.string.select, R.string.delete, R.string.edit};
        Dialog dialog = new Functions(fragment.requireContext()).getDialog("", views);
        for (int i = 0; i < 3; i++) {
            ((TextView) dialog.findViewById(views[i])).setText(texts[i]);
            dialog.findViewById(views[i]).setOnClickListener(new MultiClickListener(28, this, dialog));
        }
        dialog.show();
    }

    public static void onMenuDialogClick(MenuRecords menuRecords, Dialog dialog, View view) {
        String[] id = {"" + menuRecords.id};
        Database database = new Database(view.getContext());
        if (view.getId() == R.id.buttonOk) {
            menuRecords.fragment.startActivity(new Intent(view.getContext(), ActivityEditRecords.class).putExtra("id", menuRecords.id));
        } else if (view.getId() == R.id.buttonCancel) {
            database.getWritableDatabase().delete("table_movements", "_id=?", id);
        } else {
            database.getWritableDatabase().execSQL("UPDATE table_movements SET selected=1-selected WHERE _id=?", id);
        }
        dialog.dismiss();
        menuRecords.fragment.refresh();
    }
}
