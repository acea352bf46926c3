package mic.app.gastosdiarios.server.backups;

import android.app.Dialog;
import android.view.View;

import java.util.List;

public class ServerBackups {
    public static void onBackupListClick(ServerBackups serverBackups, List list, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J17");
    }
}
