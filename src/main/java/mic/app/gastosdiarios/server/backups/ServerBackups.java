/*
 * Lets the user back up the local database to the server, or restore it from there, keyed by the
 * email saved as "last_email". The public constructor first searches the server, then shows a
 * two-choice dialog whose listener receives the names it found. onBackupListClick either uploads a
 * fresh database copy or opens a DialogBackups list. Picking an entry downloads that file into the
 * cache folder and restores it. The package constructor only sets fields, so a subclass can choose
 * its own request object and its own dialog.
 */
package mic.app.gastosdiarios.server.backups;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.io.File;
import java.util.List;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.activities.DialogClickListener;
import mic.app.gastosdiarios.dialogs.DialogBackups;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.models.ModelFileBackup;
import mic.app.gastosdiarios.utils.Functions;

/** Backups on the app's server for the signed-in Google account. */
public class ServerBackups implements DialogBackups.OnSelectedListener {
    final Activity activity;
    final Functions functions;
    final RequestBackups request;
    final String email;

    public ServerBackups(Activity activity) {
        this(activity, new RequestBackups(activity));
        // The dialog appears only once the search reply arrives, so the names are ready when
        // restore is chosen. The lambda ignores result, so after an error it still opens, with an
        // empty list.
        request.search(email, (result, names) -> functions.showOptions(activity.getString(R.string.backups_server),
                d -> new DialogClickListener(this, names, d, 17), 0, R.string.backups_make, R.string.backups_restore));
    }

    ServerBackups(Activity activity, RequestBackups request) {
        this.activity = activity;
        this.request = request;
        functions = new Functions(activity);
        // Falls back to an empty string when no email was saved, and requests are still sent with
        // it.
        email = functions.getSharedPreferences().getString("last_email", "");
    }

    void backup() {
        // When the database copy returns null, nothing is uploaded and no message is shown.
        File file = new Database(activity).backup(activity.getCacheDir());
        if (file != null) request.backup(email, file, (result, message) -> functions.showMessage(message, 0));
    }

    @Override
    public void onBackupSelected(ModelFileBackup backup) {
        // The local file takes the name given by the server and lives in the cache folder. The
        // database is restored only when the download reports true.
        File file = new File(activity.getCacheDir(), backup.name);
        request.download(email, backup.name, file, (result, message) -> {
            if (result) new Database(activity).restore(file); else functions.showMessage(message, 0);
        });
    }

    public static void onBackupListClick(ServerBackups serverBackups, List list, Dialog dialog, View view) {
        dialog.dismiss();
        if (view.getId() == R.id.buttonOk) serverBackups.backup(); else new DialogBackups(serverBackups.activity, list, 3, serverBackups);
    }
}
