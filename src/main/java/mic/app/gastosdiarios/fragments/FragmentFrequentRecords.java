package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import mic.app.gastosdiarios.adapters.AdapterList;

public class FragmentFrequentRecords extends Fragment {
    public static void handleDateUpdated(FragmentFrequentRecords fragment, String text) {
        throw new UnsupportedOperationException("J12");
    }

    public static void onAdapterListItemClick(FragmentFrequentRecords fragment, AdapterList adapterList, TextView textView, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J12");
    }

    public static void onFrequentRecordOptionItemClick(FragmentFrequentRecords fragment, View field, Dialog dialog, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J12");
    }

    public static void onFrequentRecordSaveClick(FragmentFrequentRecords fragment, View field, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J12");
    }

    public static void onRecordDialogClick(Cursor cursor, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J12");
    }
}
