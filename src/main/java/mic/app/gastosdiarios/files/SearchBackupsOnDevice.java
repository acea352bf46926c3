/*
 * Handles backups in the backups folder under the app's external files dir. The constructor offers
 * two options, make and restore. onBackupFileClick closes the dialog and turns the pressed button
 * into a call to onClick. onClick makes a backup, lists the folder in a DialogBackups, or acts on
 * a file picked through handleBackupSelected. For a file it restores it, or deletes it and shows
 * the list again.
 */
package mic.app.gastosdiarios.files;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.io.File;
import java.util.Arrays;

import app.delegates.CallbackRouter;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.activities.DialogClickListener;
import mic.app.gastosdiarios.dialogs.DialogBackups;
import mic.app.gastosdiarios.models.ModelFileBackup;
import mic.app.gastosdiarios.utils.Functions;

/** Backups in the app's folder on the device: made, listed, restored and deleted. */
public class SearchBackupsOnDevice {
    private final Activity activity;
    private final Functions functions;
    private final File folder;

    public SearchBackupsOnDevice(Activity activity) {
        this.activity = activity;
        functions = new Functions(activity);
        folder = activity.getExternalFilesDir("backups");
        functions.showOptions(activity.getString(R.string.backups_device), d -> new DialogClickListener(this, d, null, 6), 22,
                R.string.backups_make, R.string.backups_restore);
    }

    private void onClick(String name, boolean ok) {
        // A null name means the first menu: OK makes a backup and the other button lists files. A
        // name means that file's menu: OK restores it, and the other button deletes it and reopens
        // the list.
        if (name != null && ok) {
            new Database(activity).restore(new File(folder, name));
        } else if (ok) {
            File file = new Database(activity).backup(folder);
            if (file != null) functions.showMessage(activity.getString(R.string.backups_saved, file.getName()), 22);
        } else {
            if (name != null) new File(folder, name).delete();
            // folder.list() gives bare file names, which the restore and delete steps join back
            // onto folder.
            new DialogBackups(activity, Arrays.asList(folder.list()), 3, new CallbackRouter(this, 0));
        }
    }

    public static void handleBackupSelected(SearchBackupsOnDevice searchBackupsOnDevice, ModelFileBackup modelFileBackup) {
        searchBackupsOnDevice.functions.showOptions(modelFileBackup.name, d -> new DialogClickListener(searchBackupsOnDevice, d, modelFileBackup.name, 6), 22,
                R.string.backups_restore, R.string.delete);
    }

    public static void onBackupFileClick(SearchBackupsOnDevice searchBackupsOnDevice, Dialog dialog, String text, View view) {
        dialog.dismiss();
        // Only buttonOk counts as ok; any other view id takes the list or delete branch.
        searchBackupsOnDevice.onClick(text, view.getId() == R.id.buttonOk);
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
