package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.delegates.MultiClickListener;
import app.delegates.ViewClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.utils.Functions;

/** The help text, and a dialog that shows the tips of the first start again. */
public class FragmentHelp extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ((TextView) view.findViewById(R.id.textTitle)).setText(R.string.menu_help);
        ((TextView) view.findViewById(R.id.textSummary)).setText(R.string.help_text);
        Button button = view.findViewById(R.id.buttonAdd);
        button.setVisibility(View.VISIBLE);
        button.setText(R.string.hints_again);
        button.setOnClickListener(new ViewClickListener(this, 11));
        return view;
    }

    public static void onHelpDialogClick(FragmentHelp fragment, Dialog dialog, View view) {
        if (view.getId() == R.id.buttonOk) {
            new Functions(fragment.requireContext()).getSharedPreferences().edit()
                    .remove("hint_menu").remove("hint_options").apply();
        }
        dialog.dismiss();
    }

    public static void onViewClick(FragmentHelp fragment, View view) {
        Dialog dialog = new Functions(fragment.requireContext()).getDialog(fragment.getString(R.string.hints_again),
                R.id.buttonCancel, R.id.buttonOk);
        View.OnClickListener listener = new MultiClickListener(19, fragment, dialog);
        dialog.findViewById(R.id.buttonCancel).setOnClickListener(listener);
        dialog.findViewById(R.id.buttonOk).setOnClickListener(listener);
        dialog.show();
    }
}
