/*
 * Sorts backup names with a comparator chosen by order and lists them in a single-choice dialog.
 * Confirming passes the checked name, wrapped in a ModelFileBackup, to the listener. The names
 * field holds the same list that was sorted, so checked positions map to the right names.
 */
package mic.app.gastosdiarios.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

import app.delegates.MultiClickListener;
import app.wrappers.BinaryFunctionRouter;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.models.ModelFileBackup;
import mic.app.gastosdiarios.utils.Functions;

/** Lists backups and hands the chosen one to its listener. */
public class DialogBackups {
    private final List<String> names;
    private final OnSelectedListener listener;

    public interface OnSelectedListener {
        void onBackupSelected(ModelFileBackup backup);
    }

    public DialogBackups(Context context, List<String> names, int order, OnSelectedListener listener) {
        this.names = names;
        this.listener = listener;
        Functions functions = new Functions(context);
        // With no backups, only an alert shows and no dialog is built.
        if (names.isEmpty()) {
            functions.alert(R.string.backups_none, 0);
            return;
        }
        // Sorts the caller's list in place; each comparison wraps both names and casts the result
        // to int.
        names.sort((first, second) -> (int) new BinaryFunctionRouter(order).invoke(new ModelFileBackup(first), new ModelFileBackup(second)));
        Dialog dialog = functions.getDialog(context.getString(R.string.menu_backups), R.id.listView);
        ListView listView = dialog.findViewById(R.id.listView);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
        functions.show(dialog, new MultiClickListener(0, this, dialog), 0);
    }

    public static void onBackupDialogClick(DialogBackups dialogBackups, Dialog dialog, View view) {
        int position = ((ListView) dialog.findViewById(R.id.listView)).getCheckedItemPosition();
        // Nothing checked gives a negative position, and the dialog then stays open.
        if (position < 0) return;
        dialog.dismiss();
        // The chosen backup is rebuilt from its name at the checked position.
        dialogBackups.listener.onBackupSelected(new ModelFileBackup(dialogBackups.names.get(position)));
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
