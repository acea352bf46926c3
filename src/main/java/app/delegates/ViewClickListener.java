/*
 * Forwards view clicks to a static handler chosen by the selector, each given the single captured
 * target and the clicked view. One branch acts directly on a Material date picker instead.
 */
package app.delegates;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

import mic.app.gastosdiarios.activities.ActivityDatabase;
import mic.app.gastosdiarios.activities.ActivityDevelopment;
import mic.app.gastosdiarios.activities.ActivityHelp;
import mic.app.gastosdiarios.activities.ActivityShowPhotos;
import mic.app.gastosdiarios.activities.ActivityStore;
import mic.app.gastosdiarios.activities.ActivityWelcome;
import mic.app.gastosdiarios.adapters.AdapterCardViews;
import mic.app.gastosdiarios.dialogs.DialogLoading;
import mic.app.gastosdiarios.dropbox.ActivityDropboxAuth;
import mic.app.gastosdiarios.dropbox.DropboxV7;
import mic.app.gastosdiarios.fragments.FragmentHelp;
import mic.app.gastosdiarios.holders.HolderChartPie;

public final class ViewClickListener implements View.OnClickListener {
	// Selects which handler onClick forwards to.
	public final int caseIndex;
	public final Object target;

	/**
	 * Parameters come as target then selector, and the type target must have depends on the
	 * selector; for example, selector 10 needs a HolderChartPie.
	 */
	public ViewClickListener(Object target, int caseIndex) {
		this.caseIndex = caseIndex;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (caseIndex) {
			case 0:
				DialogLoading.onLoadingClick((DialogLoading) target, view);
				break;
			case 1:
				ActivityDropboxAuth.closeOnClick((ActivityDropboxAuth) target, view);
				break;
			case 2:
				DropboxV7.onDropboxClick((DropboxV7) target, view);
				break;
			// Ignores the clicked view and performs a click on the picker's header toggle,
			// switching the picker between its input modes; requireView throws
			// IllegalStateException if the picker fragment has no view yet.
			case 3:
				((MaterialDatePicker) target).requireView()
						.findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
				break;
			case 4:
				ActivityDatabase.onViewClick((ActivityDatabase) target, view);
				break;
			case 5:
				ActivityDevelopment.onViewClick((ActivityDevelopment) target, view);
				break;
			case 6:
				ActivityHelp.onViewClick((ActivityHelp) target, view);
				break;
			case 7:
				ActivityShowPhotos.onViewClick((ActivityShowPhotos) target, view);
				break;
			case 8:
				ActivityStore.onViewClick((ActivityStore) target, view);
				break;
			case 9:
				ActivityWelcome.onViewClick((ActivityWelcome) target, view);
				break;
			case 10:
				AdapterCardViews.onChartPieClick((HolderChartPie) target, view);
				break;
			// Selector 11 and any value not listed reach FragmentHelp.onViewClick, which fails on
			// the cast unless target is a FragmentHelp.
			default:
				FragmentHelp.onViewClick((FragmentHelp) target, view);
				break;
		}
	}
}
