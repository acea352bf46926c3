/*
 * Forwards a list item click in the records editor to a static handler on ActivityEditRecords.
 * Type 0 goes to the account handler and any other type to the category handler, together with the
 * stored list and dialog and the click arguments.
 */
package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public final class RecordsItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final ActivityEditRecords activity;
    public final ArrayList list;
    public final Dialog dialog;

    public RecordsItemClickListener(ActivityEditRecords activity, ArrayList list, Dialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.list = list;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Only 0 is special; every other type, negatives included, is treated as the category
        // list.
        switch (this.type) {
            case 0:
                ActivityEditRecords.onAccountListItemClick(this.activity, this.list, this.dialog, adapterView, view, position, id);
                break;
            default:
                ActivityEditRecords.onCategoryListItemClick(this.activity, this.list, this.dialog, adapterView, view, position, id);
                break;
        }
    }
}
