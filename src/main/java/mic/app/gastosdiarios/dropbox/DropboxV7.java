/*
 * Groups static handlers that take a DropboxV7 instance together with backups, dialogs or text
 * views. onDialogClick closes the dialog it is given, and compareBackups has the two-argument
 * shape of a Comparator over ModelFileBackup.
 */
package mic.app.gastosdiarios.dropbox;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import mic.app.gastosdiarios.models.ModelFileBackup;

public class DropboxV7 {
    public static int compareBackups(ModelFileBackup first, ModelFileBackup second) {
        throw new UnsupportedOperationException();
    }

    public static void handleBackupSelected(DropboxV7 dropboxV7, ModelFileBackup modelFileBackup) {
        throw new UnsupportedOperationException();
    }

    /**
     * Only the dialog is used; the clicked view is ignored.
     */
    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDropboxClick(DropboxV7 dropboxV7, View view) {
        throw new UnsupportedOperationException();
    }

    public static void onDropboxDialogClick(Dialog dialog, DropboxV7 dropboxV7, View view) {
        throw new UnsupportedOperationException();
    }

    public static void showText(String text, TextView textView, DropboxV7 dropboxV7) {
        throw new UnsupportedOperationException();
    }

    public static void updateTextView(DropboxV7 dropboxV7, TextView textView) {
        throw new UnsupportedOperationException();
    }
}
