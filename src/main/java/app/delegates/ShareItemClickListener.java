/*
 * Forwards item clicks in the share dialog's lists to one of two DialogShare handlers, passing the
 * captured share helper, its item list and its dialog along with the adapter's own click
 * arguments.
 */
package app.delegates;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import mic.app.gastosdiarios.dialogs.DialogShare;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
	// Selects which handler onItemClick forwards to.
	public final int caseIndex;
	public final DialogShare share;
	public final ArrayList items;
	public final Dialog dialog;

	public ShareItemClickListener(DialogShare share, ArrayList items, Dialog dialog, int caseIndex) {
		this.caseIndex = caseIndex;
		this.share = share;
		this.items = items;
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// Selector 0 reaches onShareItemClick, and every other value, negative values included,
		// reaches onShareOptionClick.
		switch (caseIndex) {
			case 0:
				DialogShare.onShareItemClick(share, items, dialog, parent, view, position, id);
				break;
			default:
				DialogShare.onShareOptionClick(share, items, dialog, parent, view, position, id);
				break;
		}
	}
}
