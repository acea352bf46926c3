package mic.app.gastosdiarios.utils;

import android.app.Dialog;
import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;

public class UpdateManager {
    public static void onUpdateDialogClick(AppUpdateManager appUpdateManager, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J10");
    }
}
