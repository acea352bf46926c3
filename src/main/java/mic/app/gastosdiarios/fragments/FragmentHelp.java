package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

public class FragmentHelp extends Fragment {
    public static void onHelpDialogClick(FragmentHelp fragment, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J10");
    }

    public static void onViewClick(FragmentHelp fragment, View view) {
        throw new UnsupportedOperationException("J10");
    }
}
