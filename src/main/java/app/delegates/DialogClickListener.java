/*
 * Forwards clicks inside a dialog to one of many static handlers, each given the dialog that owns
 * the listener and the clicked view. The selector fixes the handler once at construction, so a
 * single listener class serves every dialog screen without a subclass per screen.
 */
package app.delegates;

import android.app.Dialog;
import android.view.View;

import mic.app.gastosdiarios.activities.ActivityCardViews;
import mic.app.gastosdiarios.activities.ActivityDailyExpenses4;
import mic.app.gastosdiarios.activities.ActivityDailyExpenses4Login;
import mic.app.gastosdiarios.activities.ActivityEditCategories;
import mic.app.gastosdiarios.activities.ActivityLicensePurchase;
import mic.app.gastosdiarios.activities.ActivityLicenseRegister;
import mic.app.gastosdiarios.activities.ActivityMain;
import mic.app.gastosdiarios.activities.ActivityPassword;
import mic.app.gastosdiarios.activities.ActivityStore;
import mic.app.gastosdiarios.dialogs.DialogBackups;
import mic.app.gastosdiarios.dialogs.DialogShare;
import mic.app.gastosdiarios.dropbox.DropboxV7;
import mic.app.gastosdiarios.files.CapturePhotos;
import mic.app.gastosdiarios.files.SearchBackupsOnDevice;
import mic.app.gastosdiarios.fragments.FragmentAccounts;
import mic.app.gastosdiarios.fragments.FragmentBudgets;

public final class DialogClickListener implements View.OnClickListener {
	// Selects which handler onClick forwards to.
	public final int caseIndex;
	public final Dialog dialog;

	/**
	 * Parameters come as dialog then selector, the reverse of the field order; a call site that
	 * swaps them does not compile, because the types differ.
	 */
	public DialogClickListener(Dialog dialog, int caseIndex) {
		this.caseIndex = caseIndex;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// Selectors 0 through 28 each name one handler. 29, any higher value and any negative
		// value all reach the default, FragmentBudgets.onDialogButtonClick, so an out-of-range
		// selector routes there instead of failing.
		switch (caseIndex) {
			case 0:
				DialogBackups.onDialogClick(dialog, view);
				break;
			case 1:
				DialogShare.onDialogClick(dialog, view);
				break;
			case 2:
				DropboxV7.onDialogClick(dialog, view);
				break;
			case 3:
				ActivityCardViews.onDialogClick(dialog, view);
				break;
			case 4:
				ActivityDailyExpenses4.onDialogClick(dialog, view);
				break;
			case 5:
				ActivityDailyExpenses4Login.onDialogClick(dialog, view);
				break;
			// Selectors 6 to 10 all go to ActivityEditCategories, one per click method, so
			// neighbouring values for the same class reach different handlers.
			case 6:
				ActivityEditCategories.onDialogClick(dialog, view);
				break;
			case 7:
				ActivityEditCategories.onDialogButtonClick(dialog, view);
				break;
			case 8:
				ActivityEditCategories.onDialogOptionClick(dialog, view);
				break;
			case 9:
				ActivityEditCategories.onDialogActionClick(dialog, view);
				break;
			case 10:
				ActivityEditCategories.onDialogViewClick(dialog, view);
				break;
			case 11:
				ActivityLicensePurchase.onDialogClick(dialog, view);
				break;
			case 12:
				ActivityLicensePurchase.onDialogButtonClick(dialog, view);
				break;
			case 13:
				ActivityLicensePurchase.onDialogOptionClick(dialog, view);
				break;
			case 14:
				ActivityLicenseRegister.onDialogClick(dialog, view);
				break;
			case 15:
				ActivityMain.onDialogClick(dialog, view);
				break;
			case 16:
				ActivityMain.onDialogButtonClick(dialog, view);
				break;
			case 17:
				ActivityPassword.onDialogClick(dialog, view);
				break;
			case 18:
				ActivityStore.onDialogClick(dialog, view);
				break;
			case 19:
				ActivityStore.onDialogButtonClick(dialog, view);
				break;
			case 20:
				CapturePhotos.onDialogClick(dialog, view);
				break;
			case 21:
				CapturePhotos.onDialogButtonClick(dialog, view);
				break;
			case 22:
				SearchBackupsOnDevice.onDialogClick(dialog, view);
				break;
			// Selectors 23 to 27 form the FragmentAccounts group, with the method names in the
			// same order as 6 to 10 for ActivityEditCategories.
			case 23:
				FragmentAccounts.onDialogClick(dialog, view);
				break;
			case 24:
				FragmentAccounts.onDialogButtonClick(dialog, view);
				break;
			case 25:
				FragmentAccounts.onDialogOptionClick(dialog, view);
				break;
			case 26:
				FragmentAccounts.onDialogActionClick(dialog, view);
				break;
			case 27:
				FragmentAccounts.onDialogViewClick(dialog, view);
				break;
			case 28:
				FragmentBudgets.onDialogClick(dialog, view);
				break;
			// For example, new DialogClickListener(d, 29) and new DialogClickListener(d, 99)
			// behave the same, and both call FragmentBudgets.onDialogButtonClick(d, view).
			default:
				FragmentBudgets.onDialogButtonClick(dialog, view);
				break;
		}
	}
}
