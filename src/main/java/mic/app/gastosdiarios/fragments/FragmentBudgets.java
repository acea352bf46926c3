package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import mic.app.gastosdiarios.adapters.AdapterList;

public class FragmentBudgets extends Fragment {
    public static void onAdapterListItemClick(FragmentBudgets fragment, AdapterList adapterList, TextView textView, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J14");
    }

    public static void onBudgetDeleteClick(FragmentBudgets fragment, Cursor cursor, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J14");
    }

    public static void onBudgetDialogClick(FragmentBudgets fragment, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J14");
    }

    public static void onBudgetListItemClick(FragmentBudgets fragment, List list, Dialog dialog, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J14");
    }

    public static void onBudgetOptionItemClick(FragmentBudgets fragment, View field, Dialog dialog, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J14");
    }

    public static void onBudgetSaveClick(FragmentBudgets fragment, View field, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J14");
    }

    public static void onDialogButtonClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
