package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import java.util.List;

public class FragmentDevelopment extends Fragment {
    public static void onDevelopmentListItemClick(FragmentDevelopment fragment, List list, EditText editText, Dialog dialog, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J16");
    }

    public static void onEditTextClick(FragmentDevelopment fragment, EditText editText, View view) {
        throw new UnsupportedOperationException("J16");
    }
}
