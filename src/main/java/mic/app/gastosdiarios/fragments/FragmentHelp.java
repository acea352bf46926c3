/*
 * Shows a help label whose tap opens a help dialog with an OK button; onHelpDialogClick only
 * dismisses that dialog.
 */
package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.delegates.MultiClickListener;
import app.delegates.ViewClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.utils.Functions;

public class FragmentHelp extends Fragment {
    public FragmentHelp() {
        super(R.layout.fragment_list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setClick returns a TextView, so the label can be set in the same chain.
        new Functions(requireContext()).setClick(view.findViewById(R.id.textSummary), new ViewClickListener(this, 11)).setText(R.string.help);
    }

    public static void onHelpDialogClick(FragmentHelp fragment, Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onViewClick(FragmentHelp fragment, View view) {
        new Functions(fragment.requireContext()).showDialog(fragment.getString(R.string.help),
                dialog -> new MultiClickListener(19, fragment, dialog), R.id.buttonOk);
    }
}
