/*
 * Shows a one-time message dialog unless the boolean setting named by key is already true.
 * onDialogButtonClick stores true under the key it receives and closes the dialog, after which the
 * constructor returns without showing anything.
 */
package mic.app.gastosdiarios.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import mic.app.gastosdiarios.activities.DialogClickListener;

public class CustomDialog {
    public CustomDialog(Context context, String key, int textId) {
        Functions functions = new Functions(context);
        // The flag defaults to false, so an unknown key shows the dialog.
        if (functions.getSharedPreferences().getBoolean(key, false)) return;
        Dialog dialog = functions.getDialog(context.getString(textId));
        // The same key travels with the listener; 15 is the close type for the cancel button.
        functions.show(dialog, new DialogClickListener(this, key, dialog, 19), 15);
    }

    public static void onDialogButtonClick(CustomDialog customDialog, String text, Dialog dialog, View view) {
        new Functions(dialog.getContext()).getSharedPreferences().edit().putBoolean(text, true).apply();
        dialog.dismiss();
    }
}
