/*
 * Shows a period name in the title and a summary from getSummary, both read from the home_period
 * preference with default 3. update recomputes the summary on each resume, after an account toggle
 * and after the transfers choice. The popup on the summary offers accounts or the transfers
 * dialog, whose buttons set transfers_summaries. A tap-target hint is posted while the hint
 * preference is false.
 */
package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.delegates.MultiClickListener;
import app.wrappers.ActionRunnable;
import app.wrappers.TaskRunnable;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.adapters.AdapterAccountsSelection;
import mic.app.gastosdiarios.taptargetview.TapTargetView;
import mic.app.gastosdiarios.taptargetview.ViewTapTarget;
import mic.app.gastosdiarios.utils.Functions;

/** The home screen: incomes, expenses and balance of the chosen period and accounts. */
public class FragmentHome extends Fragment {
    private TextView textSummary;

    public FragmentHome() {
        super(R.layout.fragment_list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Functions functions = new Functions(requireContext());
        TextView title = view.findViewById(R.id.textTitle);
        // The default 3 must match the one in update, or title and summary could show different
        // periods.
        title.setText(functions.getElementFromResource(functions.getSharedPreferences().getInt("home_period", 3), R.array.periods));
        title.setOnClickListener(new MultiClickListener(10, requireActivity(), title));
        textSummary = view.findViewById(R.id.textSummary);
        // Order matters: onPopupMenuItemClick treats position 0 as accounts and any other as
        // transfers.
        functions.setPopupMenu(this, textSummary, 14, Arrays.asList(getString(R.string.menu_accounts), getString(R.string.transfers)));
        if (!functions.getSharedPreferences().getBoolean("hint", false)) {
            ViewTapTarget target = new ViewTapTarget(textSummary, getString(R.string.help));
            textSummary.post(new ActionRunnable(21, target, new TaskRunnable(new TapTargetView(requireContext()), target, (ViewGroup) requireActivity().findViewById(android.R.id.content), 9)));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume picks up changes made while another screen was shown.
        update();
    }

    private void update() {
        Functions functions = new Functions(requireContext());
        textSummary.setText(functions.getSummary(functions.getSharedPreferences().getInt("home_period", 3)));
    }

    public static void onAccountSelectionItemClick(FragmentHome fragment, ArrayList list, AdapterAccountsSelection adapterAccountsSelection, AdapterView parent, View view, int position, long id) {
        // The summary is recomputed right after each toggle.
        adapterAccountsSelection.toggle(position);
        fragment.update();
    }

    public static void onHomeDialogClick(FragmentHome fragment, Dialog dialog, View view) {
        // OK stores true and any other button, here Cancel, false; the agenda passes this same key
        // to getSqlTransfer.
        new Functions(fragment.requireContext()).getSharedPreferences().edit()
                .putBoolean("transfers_summaries", view.getId() == R.id.buttonOk).apply();
        dialog.dismiss();
        fragment.update();
    }

    public static void onPopupMenuItemClick(FragmentHome fragment, PopupWindow popupWindow, List list, AdapterView parent, View view, int position, long id) {
        popupWindow.dismiss();
        if (position == 0) AdapterAccountsSelection.showDialog(fragment, 13);
        else new Functions(fragment.requireContext()).showDialog(fragment.getString(R.string.transfers),
                dialog -> new MultiClickListener(20, fragment, dialog), R.id.buttonCancel, R.id.buttonOk);
    }
}
