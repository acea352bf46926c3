/*
 * Asks Play's in-app update API whether an update has already been downloaded and, if so, shows a
 * dialog. Ok calls completeUpdate, which installs the update and restarts the app; both buttons
 * close the dialog.
 */
package mic.app.gastosdiarios.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.InstallStatus;

import app.delegates.MultiClickListener;
import mic.app.gastosdiarios.R;

public class UpdateManager {
    public UpdateManager(Activity activity) {
        AppUpdateManager manager = AppUpdateManagerFactory.create(activity);
        manager.getAppUpdateInfo().addOnSuccessListener(info -> {
            // Only the DOWNLOADED status shows the dialog, so no update or one still downloading
            // shows nothing.
            if (info.installStatus() == InstallStatus.DOWNLOADED) new Functions(activity).showDialog(activity.getString(R.string.update),
                    dialog -> new MultiClickListener(29, manager, dialog), R.id.buttonCancel, R.id.buttonOk);
        });
    }

    public static void onUpdateDialogClick(AppUpdateManager appUpdateManager, Dialog dialog, View view) {
        if (view.getId() == R.id.buttonOk) appUpdateManager.completeUpdate();
        dialog.dismiss();
    }
}
