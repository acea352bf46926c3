/*
 * Variant that uses RequestBackupsS3 and shows its two-choice dialog at once, with no search
 * first. Choosing make opens a confirm dialog over the first one, and confirming closes both and
 * runs the inherited backup. Choosing restore closes the dialog, searches, and lists the names in
 * DialogBackups, whose selection goes to the inherited onBackupSelected download.
 */
package mic.app.gastosdiarios.server.backups;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.delegates.MultiClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.activities.DialogClickListener;
import mic.app.gastosdiarios.dialogs.DialogBackups;

/** Backups in the app server's S3 storage; an upload asks first. */
public class ServerBackupsS3 extends ServerBackups {
    public ServerBackupsS3(Activity activity) {
        super(activity, new RequestBackupsS3(activity));
        functions.showOptions(activity.getString(R.string.backups_s3), d -> new MultiClickListener(27, this, d), 0,
                R.string.backups_make, R.string.backups_restore);
    }

    public static void onBackupDialogClick(ServerBackupsS3 serverBackupsS3, Dialog dialog, View view) {
        if (view.getId() == R.id.buttonOk) {
            Dialog confirm = serverBackupsS3.functions.getDialog(serverBackupsS3.activity.getString(R.string.backups_confirm));
            // The listener carries both the confirm dialog and the options dialog, so that
            // onConfirmDialogClick can close the two together. A closeType of 0 also wires the
            // confirm dialog's cancel button.
            serverBackupsS3.functions.show(confirm, new DialogClickListener(serverBackupsS3, confirm, dialog, 18), 0);
        } else {
            dialog.dismiss();
            // The search runs only at this tap, and its result flag is ignored, so after an error
            // the list opens empty.
            serverBackupsS3.request.search(serverBackupsS3.email, (result, names) -> new DialogBackups(serverBackupsS3.activity, names, 3, serverBackupsS3));
        }
    }

    public static void onConfirmDialogClick(ServerBackupsS3 serverBackupsS3, Dialog dialog, Dialog dialog2, View view) {
        dialog.dismiss();
        dialog2.dismiss();
        serverBackupsS3.backup();
    }
}
