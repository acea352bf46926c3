/*
 * Builds a waiting dialog and shows it at once; its Cancel button, wired through a
 * ViewClickListener, dismisses it. Callers keep the instance and call dismiss when their work
 * ends, whether or not Cancel was pressed.
 */
package mic.app.gastosdiarios.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.delegates.ViewClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.utils.Functions;

/** The waiting dialog shown while a request runs; its Cancel button closes it. */
public class DialogLoading {
    private final Dialog dialog;

    public DialogLoading(Context context) {
        dialog = new Functions(context).getDialog(context.getString(R.string.dialog_progress), R.id.buttonCancel);
        dialog.findViewById(R.id.buttonCancel).setOnClickListener(new ViewClickListener(this, 0));
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static void onLoadingClick(DialogLoading dialogLoading, View view) {
        dialogLoading.dismiss();
    }
}
