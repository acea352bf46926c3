package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.delegates.MultiClickListener;
import app.delegates.ViewClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.utils.Functions;

public class FragmentHelp extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        new Functions(requireContext()).setClick(view.findViewById(R.id.textSummary), new ViewClickListener(this, 11)).setText(R.string.help);
        return view;
    }

    public static void onHelpDialogClick(FragmentHelp fragment, Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onViewClick(FragmentHelp fragment, View view) {
        new Functions(fragment.requireContext()).showDialog(fragment.getString(R.string.help),
                dialog -> new MultiClickListener(19, fragment, dialog), R.id.buttonOk);
    }
}
