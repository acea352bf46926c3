package mic.app.gastosdiarios.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.delegates.MultiClickListener;
import mic.app.gastosdiarios.R;

/** Asks the store for an update: downloads one in the background, and offers to install a downloaded one. */
public class UpdateManager {
    public UpdateManager(Activity activity) {
        AppUpdateManager manager = AppUpdateManagerFactory.create(activity);
        manager.getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                Dialog dialog = new Functions(activity).getDialog(activity.getString(R.string.update_downloaded),
                        R.id.buttonCancel, R.id.buttonOk);
                View.OnClickListener listener = new MultiClickListener(29, manager, dialog);
                dialog.findViewById(R.id.buttonCancel).setOnClickListener(listener);
                dialog.findViewById(R.id.buttonOk).setOnClickListener(listener);
                dialog.show();
            } else if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                manager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE));
            }
        });
    }

    public static void onUpdateDialogClick(AppUpdateManager appUpdateManager, Dialog dialog, View view) {
        if (view.getId() == R.id.buttonOk) appUpdateManager.completeUpdate();
        dialog.dismiss();
    }
}
