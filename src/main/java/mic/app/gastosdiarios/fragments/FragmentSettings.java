package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class FragmentSettings extends Fragment {
    public static void handleItemClicked(FragmentSettings fragment, RecyclerView recyclerView, int position, View view) {
        throw new UnsupportedOperationException("J16");
    }

    public static void onEditTextClick(FragmentSettings fragment, EditText editText, View view) {
        throw new UnsupportedOperationException("J16");
    }

    public static void onSettingsDialogItemClick(FragmentSettings fragment, List list, Dialog dialog, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J16");
    }

    public static void onSettingsListItemClick(FragmentSettings fragment, List list, EditText editText, Dialog dialog, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J16");
    }
}
