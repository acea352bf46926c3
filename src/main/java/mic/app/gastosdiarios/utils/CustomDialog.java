package mic.app.gastosdiarios.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.activities.DialogClickListener;

public class CustomDialog {
    public CustomDialog(Context context, String key, int textId) {
        Functions functions = new Functions(context);
        if (functions.getSharedPreferences().getBoolean(key, false)) return;
        Dialog dialog = functions.getDialog(context.getString(textId), R.id.buttonCancel, R.id.buttonOk);
        dialog.findViewById(R.id.buttonCancel).setOnClickListener(new app.delegates.DialogClickListener(dialog, 15));
        dialog.findViewById(R.id.buttonOk).setOnClickListener(new DialogClickListener(this, key, dialog, 19));
        dialog.show();
    }

    public static void onDialogButtonClick(CustomDialog customDialog, String text, Dialog dialog, View view) {
        new Functions(dialog.getContext()).getSharedPreferences().edit().putBoolean(text, true).apply();
        dialog.dismiss();
    }
}
