package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import mic.app.gastosdiarios.adapters.AdapterAccountsSelection;
import mic.app.gastosdiarios.adapters.AdapterList;

public class FragmentReportByDate extends Fragment {
    public static void onAccountSelectionItemClick(FragmentReportByDate fragment, ArrayList list, AdapterAccountsSelection adapterAccountsSelection, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J15");
    }

    public static void onAdapterListItemClick(FragmentReportByDate fragment, AdapterList adapterList, TextView textView, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J15");
    }

    public static void onCategoryItemClick(FragmentReportByDate fragment, ArrayList list, TextView textView, Dialog dialog, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J15");
    }

    public static void onCursorItemClick(FragmentReportByDate fragment, Cursor cursor, View view) {
        throw new UnsupportedOperationException("J15");
    }

    public static void onPeriodItemClick(FragmentReportByDate fragment, List list, TextView textView, Dialog dialog, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J15");
    }

    public static void onPopupMenuItemClick(FragmentReportByDate fragment, PopupWindow popupWindow, List list, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J15");
    }

    public static void onReportDeleteClick(FragmentReportByDate fragment, Cursor cursor, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J15");
    }
}
