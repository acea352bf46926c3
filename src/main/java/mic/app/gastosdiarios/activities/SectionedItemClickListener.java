/*
 * Routes a RecyclerView item click from the sectioned icon gallery to an icon handler. Type 0 goes
 * to the handler on ActivityEditCategories, and any other type goes to the one on
 * FragmentAccounts. The adapter, enabled flag and dialog captured at construction are passed on
 * with the recycler view, position and clicked view. target must be of the class the chosen case
 * casts to.
 */
package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import mic.app.gastosdiarios.adapters.AdapterGallerySectioned;
import mic.app.gastosdiarios.adapters.recyclerview.ItemClickSupport;
import mic.app.gastosdiarios.fragments.FragmentAccounts;

public final class SectionedItemClickListener implements ItemClickSupport.OnItemClickListener {
    public final int type;
    public final Object target;
    public final AdapterGallerySectioned adapter;
    public final boolean enabled;
    public final Dialog dialog;

    public SectionedItemClickListener(Object target, AdapterGallerySectioned adapter, boolean enabled, Dialog dialog, int type) {
        this.type = type;
        this.target = target;
        this.adapter = adapter;
        this.enabled = enabled;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClicked(RecyclerView recyclerView, int position, View view) {
        switch (this.type) {
            case 0:
                ActivityEditCategories.onIconItemClicked((ActivityEditCategories) this.target, this.adapter, this.enabled, this.dialog, recyclerView, position, view);
                break;
            default:
                FragmentAccounts.onIconItemClicked((FragmentAccounts) this.target, this.adapter, this.enabled, this.dialog, recyclerView, position, view);
                break;
        }
    }
}
