/*
 * Dispatches a view click to one of twenty static handlers, chosen by the type given at
 * construction. The target is the object the handler works for. first and second are two extra
 * values whose meaning depends on the type; in most cases they are a dialog plus a view, cursor,
 * text field, list or string. The constructor stores everything without checks, so the types are
 * checked only by the casts when a click happens.
 */
package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

import mic.app.gastosdiarios.files.CapturePhotos;
import mic.app.gastosdiarios.files.SearchBackupsOnDevice;
import mic.app.gastosdiarios.fragments.FragmentAccounts;
import mic.app.gastosdiarios.fragments.FragmentAgenda;
import mic.app.gastosdiarios.fragments.FragmentBudgets;
import mic.app.gastosdiarios.fragments.FragmentCurrencyFormat;
import mic.app.gastosdiarios.fragments.FragmentFrequentRecords;
import mic.app.gastosdiarios.fragments.FragmentReportByCategory;
import mic.app.gastosdiarios.fragments.FragmentReportByDate;
import mic.app.gastosdiarios.server.backups.ServerBackups;
import mic.app.gastosdiarios.server.backups.ServerBackupsS3;
import mic.app.gastosdiarios.utils.CustomDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * type selects the case in onClick. target, first and second must have the runtime classes
     * that case casts to; for example, type 9 needs a FragmentAgenda, a Cursor and a Dialog, or
     * the click throws ClassCastException.
     */
    public DialogClickListener(Object target, Object first, Object second, int type) {
        this.type = type;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 to 18 each name one handler, and any other value, negatives included, reaches
        // CustomDialog.onDialogButtonClick. The clicked view is always passed as the last
        // argument.
        switch (this.type) {
            case 0:
                ActivityDailyExpenses4Login.onLoginClick((ActivityDailyExpenses4Login) this.target, (EditText) this.first, (EditText) this.second, view);
                break;
            case 1:
                ActivityEditCategories.onDialogSaveClick((ActivityEditCategories) this.target, (Dialog) this.first, (View) this.second, view);
                break;
            case 2:
                ActivityEditCategories.onTextOptionClick((ActivityEditCategories) this.target, (TextView) this.first, (Dialog) this.second, view);
                break;
            case 3:
                ActivityLicenseRegister.onRegisterCodeClick((ActivityLicenseRegister) this.target, (EditText) this.first, (Dialog) this.second, view);
                break;
            case 4:
                ActivityMain.onSelectionDialogClick((ActivityMain) this.target, (TextView) this.first, (Dialog) this.second, view);
                break;
            case 5:
                // Type 5 is the only case where second is a list rather than a dialog, string,
                // view or text field, and it is passed as a raw ArrayList.
                CapturePhotos.onPhotoButtonClick((CapturePhotos) this.target, (PhotoView) this.first, (ArrayList) this.second, view);
                break;
            case 6:
                SearchBackupsOnDevice.onBackupFileClick((SearchBackupsOnDevice) this.target, (Dialog) this.first, (String) this.second, view);
                break;
            case 7:
                FragmentAccounts.onAccountDialogClick((FragmentAccounts) this.target, (Dialog) this.first, (View) this.second, view);
                break;
            case 8:
                // Types 8, 9, 11, 15 and 16 pass a Cursor as first; this listener keeps the
                // reference but never moves or closes it.
                FragmentAgenda.onAgendaOptionClick((FragmentAgenda) this.target, (Cursor) this.first, (String) this.second, view);
                break;
            case 9:
                FragmentAgenda.onAgendaDeleteClick((FragmentAgenda) this.target, (Cursor) this.first, (Dialog) this.second, view);
                break;
            case 10:
                FragmentBudgets.onBudgetSaveClick((FragmentBudgets) this.target, (View) this.first, (Dialog) this.second, view);
                break;
            case 11:
                FragmentBudgets.onBudgetDeleteClick((FragmentBudgets) this.target, (Cursor) this.first, (Dialog) this.second, view);
                break;
            case 12:
                FragmentCurrencyFormat.onFormatDialogClick((FragmentCurrencyFormat) this.target, (Dialog) this.first, (View) this.second, view);
                break;
            case 13:
                FragmentCurrencyFormat.onFormatSelectedClick((FragmentCurrencyFormat) this.target, (String) this.first, (Dialog) this.second, view);
                break;
            case 14:
                FragmentFrequentRecords.onFrequentRecordSaveClick((FragmentFrequentRecords) this.target, (View) this.first, (Dialog) this.second, view);
                break;
            case 15:
                FragmentReportByCategory.onReportDeleteClick((FragmentReportByCategory) this.target, (Cursor) this.first, (Dialog) this.second, view);
                break;
            case 16:
                FragmentReportByDate.onReportDeleteClick((FragmentReportByDate) this.target, (Cursor) this.first, (Dialog) this.second, view);
                break;
            case 17:
                ServerBackups.onBackupListClick((ServerBackups) this.target, (List) this.first, (Dialog) this.second, view);
                break;
            case 18:
                // Type 18 is the only case where first and second are both dialogs.
                ServerBackupsS3.onConfirmDialogClick((ServerBackupsS3) this.target, (Dialog) this.first, (Dialog) this.second, view);
                break;
            default:
                CustomDialog.onDialogButtonClick((CustomDialog) this.target, (String) this.first, (Dialog) this.second, view);
                break;
        }
    }
}
