package mic.app.gastosdiarios.files;

import android.app.Dialog;
import android.view.View;

import mic.app.gastosdiarios.models.ModelFileBackup;

public class SearchBackupsOnDevice {
    public static void handleBackupSelected(SearchBackupsOnDevice searchBackupsOnDevice, ModelFileBackup modelFileBackup) {
        throw new UnsupportedOperationException("J17");
    }

    public static void onBackupFileClick(SearchBackupsOnDevice searchBackupsOnDevice, Dialog dialog, String text, View view) {
        throw new UnsupportedOperationException("J17");
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
