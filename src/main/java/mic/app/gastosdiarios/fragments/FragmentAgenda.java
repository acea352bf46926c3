package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import mic.app.gastosdiarios.adapters.AdapterAccountsSelection;
import mic.app.gastosdiarios.models.ModelCell;

public class FragmentAgenda extends Fragment {
    public static void onAccountSelectionItemClick(FragmentAgenda fragment, ArrayList list, AdapterAccountsSelection adapterAccountsSelection, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J15");
    }

    public static void onAgendaDeleteClick(FragmentAgenda fragment, Cursor cursor, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J15");
    }

    public static void onAgendaOptionClick(FragmentAgenda fragment, Cursor cursor, String text, View view) {
        throw new UnsupportedOperationException("J15");
    }

    public static void onCellClick(FragmentAgenda fragment, ModelCell modelCell, View view) {
        throw new UnsupportedOperationException("J15");
    }

    public static void onPopupMenuItemClick(FragmentAgenda fragment, PopupWindow popupWindow, List list, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J15");
    }

    public static void onTextClick(FragmentAgenda fragment, String text, View view) {
        throw new UnsupportedOperationException("J15");
    }
}
