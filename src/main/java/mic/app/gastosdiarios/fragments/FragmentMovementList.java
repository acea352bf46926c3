package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import mic.app.gastosdiarios.adapters.AdapterAccountsSelection;

public class FragmentMovementList extends Fragment {
    public static void onAccountSelectionItemClick(FragmentMovementList fragment, ArrayList list, AdapterAccountsSelection adapterAccountsSelection, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J12");
    }

    public static void onMovementDialogClick(FragmentMovementList fragment, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J12");
    }

    public static void onPopupMenuItemClick(FragmentMovementList fragment, PopupWindow popupWindow, List list, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J12");
    }
}
