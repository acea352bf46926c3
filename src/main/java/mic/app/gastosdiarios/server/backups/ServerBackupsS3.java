package mic.app.gastosdiarios.server.backups;

import android.app.Dialog;
import android.view.View;

public class ServerBackupsS3 {
    public static void onBackupDialogClick(ServerBackupsS3 serverBackupsS3, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J17");
    }

    public static void onConfirmDialogClick(ServerBackupsS3 serverBackupsS3, Dialog dialog, Dialog dialog2, View view) {
        throw new UnsupportedOperationException("J17");
    }
}
