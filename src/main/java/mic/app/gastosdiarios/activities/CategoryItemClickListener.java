/*
 * Routes a list item click to one of six static handlers chosen by type. It passes along the
 * target, list, text view and dialog given at construction, plus the AdapterView arguments. The
 * caller must pair each type with a target of the class that case casts to, or onItemClick throws
 * ClassCastException when the click arrives.
 */
package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mic.app.gastosdiarios.fragments.FragmentDevelopment;
import mic.app.gastosdiarios.fragments.FragmentReportByCategory;
import mic.app.gastosdiarios.fragments.FragmentReportByDate;
import mic.app.gastosdiarios.fragments.FragmentSettings;

public final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final Object target;
    public final List list;
    public final TextView textView;
    public final Dialog dialog;

    public CategoryItemClickListener(Object target, List list, TextView textView, Dialog dialog, int type) {
        this.type = type;
        this.target = target;
        this.list = list;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Types 0 to 4 map to fixed handlers, and any other value falls through to the settings
        // handler. Case 1 and the default cast textView to EditText, and cases 0, 2 and 4 cast
        // list to ArrayList, so the stored objects must have those runtime types.
        switch (this.type) {
            case 0:
                ActivityEditCategories.onCategoryListItemClick((ActivityEditCategories) this.target, (ArrayList) this.list, this.textView, this.dialog, adapterView, view, position, id);
                break;
            case 1:
                FragmentDevelopment.onDevelopmentListItemClick((FragmentDevelopment) this.target, this.list, (EditText) this.textView, this.dialog, adapterView, view, position, id);
                break;
            case 2:
                FragmentReportByCategory.onCategoryFilterItemClick((FragmentReportByCategory) this.target, (ArrayList) this.list, this.textView, this.dialog, adapterView, view, position, id);
                break;
            case 3:
                FragmentReportByDate.onPeriodItemClick((FragmentReportByDate) this.target, this.list, this.textView, this.dialog, adapterView, view, position, id);
                break;
            case 4:
                FragmentReportByDate.onCategoryItemClick((FragmentReportByDate) this.target, (ArrayList) this.list, this.textView, this.dialog, adapterView, view, position, id);
                break;
            default:
                FragmentSettings.onSettingsListItemClick((FragmentSettings) this.target, this.list, (EditText) this.textView, this.dialog, adapterView, view, position, id);
                break;
        }
    }
}
