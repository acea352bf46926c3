package mic.app.gastosdiarios.utils;

import android.app.Dialog;
import android.view.View;

public class CustomDialog {
    public static void onDialogButtonClick(CustomDialog customDialog, String text, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J10");
    }
}
