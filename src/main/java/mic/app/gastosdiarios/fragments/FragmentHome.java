package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import mic.app.gastosdiarios.adapters.AdapterAccountsSelection;

public class FragmentHome extends Fragment {
    public static void onAccountSelectionItemClick(FragmentHome fragment, ArrayList list, AdapterAccountsSelection adapterAccountsSelection, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J11");
    }

    public static void onHomeDialogClick(FragmentHome fragment, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J11");
    }

    public static void onPopupMenuItemClick(FragmentHome fragment, PopupWindow popupWindow, List list, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J11");
    }
}
