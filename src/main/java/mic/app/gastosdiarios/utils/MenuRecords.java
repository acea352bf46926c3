package mic.app.gastosdiarios.utils;

import android.app.Dialog;
import android.view.View;

public class MenuRecords {
    public static void onMenuDialogClick(MenuRecords menuRecords, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J12");
    }
}
