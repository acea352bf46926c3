/*
 * Dispatches an AdapterView item click to one of twenty-nine static handlers chosen by the type
 * given at construction. It forwards the stored target, first and second values along with the
 * adapter view, clicked view, position and id. Most cases follow a few shapes. Account selection
 * handlers get an ArrayList and an AdapterAccountsSelection, and popup menu handlers get a
 * PopupWindow and a List. Adapter list handlers get an AdapterList and a TextView, while option or
 * list handlers get a view or list plus a Dialog. Nothing is checked at construction; the casts in
 * onItemClick are the only type checks.
 */
package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mic.app.gastosdiarios.adapters.AdapterAccountsSelection;
import mic.app.gastosdiarios.adapters.AdapterList;
import mic.app.gastosdiarios.fragments.FragmentAccounts;
import mic.app.gastosdiarios.fragments.FragmentAgenda;
import mic.app.gastosdiarios.fragments.FragmentBudgets;
import mic.app.gastosdiarios.fragments.FragmentCurrencyFormat;
import mic.app.gastosdiarios.fragments.FragmentFrequentRecords;
import mic.app.gastosdiarios.fragments.FragmentHome;
import mic.app.gastosdiarios.fragments.FragmentIntro01;
import mic.app.gastosdiarios.fragments.FragmentMovementList;
import mic.app.gastosdiarios.fragments.FragmentReportByCategory;
import mic.app.gastosdiarios.fragments.FragmentReportByDate;
import mic.app.gastosdiarios.fragments.FragmentSettings;
import mic.app.gastosdiarios.fragments.FragmentTrends;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * target, first and second must match the classes the chosen case casts to. For example, type
     * 13 needs a FragmentHome, an ArrayList and an AdapterAccountsSelection. A mismatch throws
     * ClassCastException on the first click rather than here.
     */
    public DialogItemClickListener(Object target, Object first, Object second, int type) {
        this.type = type;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Values 0 to 27 each select one handler, and every other value, negatives included, goes
        // to FragmentTrends.onTrendsDialogItemClick. A new type must therefore be added as an
        // explicit case before the default.
        switch (this.type) {
            case 0:
                ActivityEditCategories.onDialogListItemClick((ActivityEditCategories) this.target, (View) this.first, (Dialog) this.second, adapterView, view, position, id);
                break;
            case 1:
                // Type 1 is the only case whose target is not a screen. target is cast to List and
                // handed to the static ActivityMain handler, so callers pass the item list as
                // target and the TextView as first.
                ActivityMain.onListItemSelected((List) this.target, (TextView) this.first, (Dialog) this.second, adapterView, view, position, id);
                break;
            case 2:
                FragmentAccounts.onAccountListItemClick((FragmentAccounts) this.target, (List) this.first, (Dialog) this.second, adapterView, view, position, id);
                break;
            case 3:
                FragmentAccounts.onAccountOptionItemClick((FragmentAccounts) this.target, (View) this.first, (Dialog) this.second, adapterView, view, position, id);
                break;
            case 4:
                // Type 4 casts first to ArrayList, while types 2 and 3 on the same fragment take a
                // List and a View, so the three FragmentAccounts cases are not interchangeable.
                FragmentAccounts.onAccountsDialogItemClick((FragmentAccounts) this.target, (ArrayList) this.first, (Dialog) this.second, adapterView, view, position, id);
                break;
            case 5:
                // Types 5, 14, 17, 18, 23 and 26 share this PopupWindow plus List shape, and each
                // goes to its own screen's onPopupMenuItemClick.
                FragmentAgenda.onPopupMenuItemClick((FragmentAgenda) this.target, (PopupWindow) this.first, (List) this.second, adapterView, view, position, id);
                break;
            case 6:
                // Types 6, 13, 16, 19, 21 and 25 share this ArrayList plus
                // AdapterAccountsSelection shape, and each goes to a different screen's
                // onAccountSelectionItemClick.
                FragmentAgenda.onAccountSelectionItemClick((FragmentAgenda) this.target, (ArrayList) this.first, (AdapterAccountsSelection) this.second, adapterView, view, position, id);
                break;
            case 7:
                FragmentBudgets.onBudgetListItemClick((FragmentBudgets) this.target, (List) this.first, (Dialog) this.second, adapterView, view, position, id);
                break;
            case 8:
                // Types 8, 11, 20 and 22 share the AdapterList plus TextView shape.
                FragmentBudgets.onAdapterListItemClick((FragmentBudgets) this.target, (AdapterList) this.first, (TextView) this.second, adapterView, view, position, id);
                break;
            case 9:
                FragmentBudgets.onBudgetOptionItemClick((FragmentBudgets) this.target, (View) this.first, (Dialog) this.second, adapterView, view, position, id);
                break;
            case 10:
                FragmentCurrencyFormat.onFormatOptionItemClick((FragmentCurrencyFormat) this.target, (View) this.first, (Dialog) this.second, adapterView, view, position, id);
                break;
            case 11:
                FragmentFrequentRecords.onAdapterListItemClick((FragmentFrequentRecords) this.target, (AdapterList) this.first, (TextView) this.second, adapterView, view, position, id);
                break;
            case 12:
                FragmentFrequentRecords.onFrequentRecordOptionItemClick((FragmentFrequentRecords) this.target, (View) this.first, (Dialog) this.second, adapterView, view, position, id);
                break;
            case 13:
                FragmentHome.onAccountSelectionItemClick((FragmentHome) this.target, (ArrayList) this.first, (AdapterAccountsSelection) this.second, adapterView, view, position, id);
                break;
            case 14:
                FragmentHome.onPopupMenuItemClick((FragmentHome) this.target, (PopupWindow) this.first, (List) this.second, adapterView, view, position, id);
                break;
            case 15:
                FragmentIntro01.onIntroListItemClick((FragmentIntro01) this.target, (List) this.first, (Dialog) this.second, adapterView, view, position, id);
                break;
            case 16:
                FragmentMovementList.onAccountSelectionItemClick((FragmentMovementList) this.target, (ArrayList) this.first, (AdapterAccountsSelection) this.second, adapterView, view, position, id);
                break;
            case 17:
                FragmentMovementList.onPopupMenuItemClick((FragmentMovementList) this.target, (PopupWindow) this.first, (List) this.second, adapterView, view, position, id);
                break;
            case 18:
                FragmentReportByCategory.onPopupMenuItemClick((FragmentReportByCategory) this.target, (PopupWindow) this.first, (List) this.second, adapterView, view, position, id);
                break;
            case 19:
                FragmentReportByCategory.onAccountSelectionItemClick((FragmentReportByCategory) this.target, (ArrayList) this.first, (AdapterAccountsSelection) this.second, adapterView, view, position, id);
                break;
            case 20:
                FragmentReportByCategory.onAdapterListItemClick((FragmentReportByCategory) this.target, (AdapterList) this.first, (TextView) this.second, adapterView, view, position, id);
                break;
            case 21:
                FragmentReportByDate.onAccountSelectionItemClick((FragmentReportByDate) this.target, (ArrayList) this.first, (AdapterAccountsSelection) this.second, adapterView, view, position, id);
                break;
            case 22:
                FragmentReportByDate.onAdapterListItemClick((FragmentReportByDate) this.target, (AdapterList) this.first, (TextView) this.second, adapterView, view, position, id);
                break;
            case 23:
                FragmentReportByDate.onPopupMenuItemClick((FragmentReportByDate) this.target, (PopupWindow) this.first, (List) this.second, adapterView, view, position, id);
                break;
            case 24:
                // Type 24 is the only FragmentSettings case in this listener, and it takes a List
                // and a Dialog.
                FragmentSettings.onSettingsDialogItemClick((FragmentSettings) this.target, (List) this.first, (Dialog) this.second, adapterView, view, position, id);
                break;
            case 25:
                FragmentTrends.onAccountSelectionItemClick((FragmentTrends) this.target, (ArrayList) this.first, (AdapterAccountsSelection) this.second, adapterView, view, position, id);
                break;
            case 26:
                FragmentTrends.onPopupMenuItemClick((FragmentTrends) this.target, (PopupWindow) this.first, (List) this.second, adapterView, view, position, id);
                break;
            case 27:
                FragmentTrends.onTrendsListItemClick((FragmentTrends) this.target, (List) this.first, (Dialog) this.second, adapterView, view, position, id);
                break;
            default:
                // The default expects first to be an ArrayList, unlike type 27 on the same
                // fragment, which takes a plain List.
                FragmentTrends.onTrendsDialogItemClick((FragmentTrends) this.target, (ArrayList) this.first, (Dialog) this.second, adapterView, view, position, id);
                break;
        }
    }
}
