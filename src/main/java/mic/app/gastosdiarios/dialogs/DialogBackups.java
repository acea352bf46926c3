package mic.app.gastosdiarios.dialogs;

import android.app.Dialog;
import android.view.View;

import mic.app.gastosdiarios.models.ModelFileBackup;

public class DialogBackups {
    public interface OnSelectedListener {
        void onBackupSelected(ModelFileBackup backup);
    }

    public static void onBackupDialogClick(DialogBackups dialogBackups, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J17");
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
