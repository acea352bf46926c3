package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import mic.app.gastosdiarios.adapters.AdapterAccountsSelection;

public class FragmentTrends extends Fragment {
    public static void onAccountSelectionItemClick(FragmentTrends fragment, ArrayList list, AdapterAccountsSelection adapterAccountsSelection, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J15");
    }

    public static void onPopupMenuItemClick(FragmentTrends fragment, PopupWindow popupWindow, List list, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J15");
    }

    public static void onTrendsDialogItemClick(FragmentTrends fragment, ArrayList list, Dialog dialog, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J15");
    }

    public static void onTrendsListItemClick(FragmentTrends fragment, List list, Dialog dialog, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J15");
    }
}
