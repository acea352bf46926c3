/*
 * Forwards view clicks to one of many static handlers, each given a captured target object, a
 * captured data object and the clicked view. The selector chosen at construction fixes the branch,
 * and with it the types that target and data must have; a mismatch raises ClassCastException on
 * the click. A few branches do library work directly instead of calling app handlers. One runs a
 * Snackbar action and then dismisses the bar. Two run Balloon click or overlay listeners and then
 * dismiss the balloon when its builder asks for it.
 */
package app.delegates;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.OnBalloonClickListener;
import com.skydoves.balloon.OnBalloonOverlayClickListener;

import app.wrappers.Reflection;

import mic.app.gastosdiarios.activities.ActivityAppCorrupted;
import mic.app.gastosdiarios.activities.ActivityCardViews;
import mic.app.gastosdiarios.activities.ActivityEditRecords;
import mic.app.gastosdiarios.activities.ActivityMain;
import mic.app.gastosdiarios.activities.ActivityPassword;
import mic.app.gastosdiarios.dialogs.DialogBackups;
import mic.app.gastosdiarios.dialogs.DialogCalendar;
import mic.app.gastosdiarios.dialogs.DialogShare;
import mic.app.gastosdiarios.dropbox.DropboxV7;
import mic.app.gastosdiarios.files.CapturePhotos;
import mic.app.gastosdiarios.fragments.FragmentAgenda;
import mic.app.gastosdiarios.fragments.FragmentBudgets;
import mic.app.gastosdiarios.fragments.FragmentDevelopment;
import mic.app.gastosdiarios.fragments.FragmentFrequentRecords;
import mic.app.gastosdiarios.fragments.FragmentHelp;
import mic.app.gastosdiarios.fragments.FragmentHome;
import mic.app.gastosdiarios.fragments.FragmentIntro01;
import mic.app.gastosdiarios.fragments.FragmentIntro03;
import mic.app.gastosdiarios.fragments.FragmentMovementList;
import mic.app.gastosdiarios.fragments.FragmentReportByCategory;
import mic.app.gastosdiarios.fragments.FragmentReportByDate;
import mic.app.gastosdiarios.fragments.FragmentSettings;
import mic.app.gastosdiarios.models.ModelCell;
import mic.app.gastosdiarios.server.backups.ServerBackupsS3;
import mic.app.gastosdiarios.utils.Functions;
import mic.app.gastosdiarios.utils.MenuRecords;
import mic.app.gastosdiarios.utils.UpdateManager;

public final class MultiClickListener implements View.OnClickListener {
    // Selects which handler onClick forwards to.
    public final int caseIndex;
    /**
     * Usually the screen or helper that owns the handler, but its type depends on the selector: a
     * Cursor for 18, an AppUpdateManager for the default, and a listener that may be null for 5
     * and 6.
     */
    public final Object target;
    /**
     * Extra value, such as the dialog or field the click came from; for 4 it is the wrapped action
     * listener, and for 5 and 6 it is the Balloon itself.
     */
    public final Object data;

    public MultiClickListener(int caseIndex, Object target, Object data) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // Most handlers get target, data and view in that order, but selector 3 passes data first.
        switch (caseIndex) {
            case 0:
                DialogBackups.onBackupDialogClick((DialogBackups) target, (Dialog) data, view);
                break;
            case 1:
                DialogCalendar.onDateTextClick((DialogCalendar) target, (TextView) data, view);
                break;
            case 2:
                DialogShare.onShareDialogClick((DialogShare) target, (Dialog) data, view);
                break;
            case 3:
                DropboxV7.onDropboxDialogClick((Dialog) data, (DropboxV7) target, view);
                break;
            // The wrapped listener runs first. Then the bar held in target is dismissed through
            // its dispatchDismiss(int) method, reached by reflection, with the action-click event,
            // so dismiss callbacks see the action button as the cause.
            case 4:
                ((View.OnClickListener) data).onClick(view);
                Reflection.call(target, "dispatchDismiss", new Class<?>[] {int.class},
                        BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION);
                break;
            case 5:
                // The listener is optional, so null skips it while the dismiss check below still
                // runs.
                if (target != null) {
                    ((OnBalloonOverlayClickListener) target).onBalloonOverlayClick();
                }
                // The builder is read from the Balloon's field named builder, and the balloon
                // closes on an overlay click only when the builder's dismiss-on-overlay-click flag
                // is set.
                if (((Balloon.Builder) Reflection.field(data, "builder")).getDismissWhenOverlayClicked()) {
                    ((Balloon) data).dismiss();
                }
                break;
            case 6:
                if (target != null) {
                    ((OnBalloonClickListener) target).onBalloonClick(view);
                }
                // Same pattern as selector 5, but for a click on the balloon itself, using the
                // dismiss-when-clicked flag.
                if (((Balloon.Builder) Reflection.field(data, "builder")).getDismissWhenClicked()) {
                    ((Balloon) data).dismiss();
                }
                break;
            case 7:
                ActivityAppCorrupted.onActionClick((ActivityAppCorrupted) target, (Functions) data, view);
                break;
            case 8:
                ActivityCardViews.onCardDialogClick((ActivityCardViews) target, (Dialog) data, view);
                break;
            case 9:
                ActivityEditRecords.onRecordDialogClick((ActivityEditRecords) target, (Dialog) data, view);
                break;
            case 10:
                ActivityMain.onTextViewClick((ActivityMain) target, (TextView) data, view);
                break;
            case 11:
                ActivityPassword.onPasswordDialogClick((ActivityPassword) target, (Dialog) data, view);
                break;
            case 12:
                ActivityPassword.onPasswordFieldClick((ActivityPassword) target, (EditText) data, view);
                break;
            case 13:
                CapturePhotos.onPhotoDialogClick((CapturePhotos) target, (Dialog) data, view);
                break;
            case 14:
                FragmentAgenda.onCellClick((FragmentAgenda) target, (ModelCell) data, view);
                break;
            case 15:
                FragmentAgenda.onTextClick((FragmentAgenda) target, (String) data, view);
                break;
            case 16:
                FragmentBudgets.onBudgetDialogClick((FragmentBudgets) target, (Dialog) data, view);
                break;
            case 17:
                FragmentDevelopment.onEditTextClick((FragmentDevelopment) target, (EditText) data, view);
                break;
            case 18:
                // Here target must be a Cursor rather than the owning fragment.
                FragmentFrequentRecords.onRecordDialogClick((Cursor) target, (Dialog) data, view);
                break;
            case 19:
                FragmentHelp.onHelpDialogClick((FragmentHelp) target, (Dialog) data, view);
                break;
            case 20:
                FragmentHome.onHomeDialogClick((FragmentHome) target, (Dialog) data, view);
                break;
            case 21:
                FragmentIntro01.onIntroDialogClick((FragmentIntro01) target, (Dialog) data, view);
                break;
            case 22:
                FragmentIntro03.onImageClick((FragmentIntro03) target, (ImageView) data, view);
                break;
            case 23:
                FragmentMovementList.onMovementDialogClick((FragmentMovementList) target, (Dialog) data, view);
                break;
            case 24:
                FragmentReportByCategory.onCursorItemClick((FragmentReportByCategory) target, (Cursor) data, view);
                break;
            case 25:
                FragmentReportByDate.onCursorItemClick((FragmentReportByDate) target, (Cursor) data, view);
                break;
            case 26:
                FragmentSettings.onEditTextClick((FragmentSettings) target, (EditText) data, view);
                break;
            case 27:
                ServerBackupsS3.onBackupDialogClick((ServerBackupsS3) target, (Dialog) data, view);
                break;
            case 28:
                MenuRecords.onMenuDialogClick((MenuRecords) target, (Dialog) data, view);
                break;
            // Selector 29 and any value not listed end here, so a wrong selector reaches the
            // update dialog handler and fails on the cast unless target is an AppUpdateManager.
            default:
                UpdateManager.onUpdateDialogClick((AppUpdateManager) target, (Dialog) data, view);
                break;
        }
    }

    /**
     * Shortcut fixed to selector 3; it is equivalent to new MultiClickListener(3, dropbox,
     * dialog), storing the dialog as data and the Dropbox helper as target.
     */
    public MultiClickListener(Dialog dialog, DropboxV7 dropbox) {
        this.caseIndex = 3;
        this.data = dialog;
        this.target = dropbox;
    }
}
