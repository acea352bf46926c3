package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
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
import mic.app.gastosdiarios.activities.DialogItemClickListener;
import mic.app.gastosdiarios.adapters.AdapterAccountsSelection;
import mic.app.gastosdiarios.utils.BalanceCalculator;
import mic.app.gastosdiarios.taptargetview.TapTargetView;
import mic.app.gastosdiarios.taptargetview.ViewTapTarget;
import mic.app.gastosdiarios.utils.Functions;

/** The home screen: the incomes, expenses and balance of the period in its title, in the chosen accounts. */
public class FragmentHome extends Fragment {
    private TextView textSummary;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        Functions functions = new Functions(requireContext());
        SharedPreferences sp = functions.getSharedPreferences();
        TextView title = view.findViewById(R.id.textTitle);
        title.setText(functions.getElementFromResource(sp.getInt("home_period", 3), R.array.periods));
        title.setOnClickListener(new MultiClickListener(10, requireActivity(), title));
        textSummary = view.findViewById(R.id.textSummary);
        List<String> menu = Arrays.asList(getString(R.string.menu_accounts), getString(R.string.transfers));
        PopupWindow popup = functions.getPopupMenu(menu);
        ((ListView) popup.getContentView()).setOnItemClickListener(new DialogItemClickListener(this, popup, menu, 14));
        Button button = view.findViewById(R.id.buttonAdd);
        button.setVisibility(View.VISIBLE);
        button.setText(R.string.options);
        button.setOnClickListener(popup::showAsDropDown);
        if (!sp.getBoolean("hint_options", false)) {
            sp.edit().putBoolean("hint_options", true).apply();
            ViewTapTarget target = new ViewTapTarget(button, getString(R.string.hint_options));
            button.post(new ActionRunnable(21, target, new TaskRunnable(new TapTargetView(requireContext()), target,
                    requireActivity().getWindow().getDecorView(), 9)));
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        update();
    }

    private void update() {
        Functions functions = new Functions(requireContext());
        String date = functions.getDate();
        BalanceCalculator calculator = new BalanceCalculator(requireContext());
        calculator.setDates(functions.getSharedPreferences().getInt("home_period", 3), functions.getWeekInteger(date),
                functions.getBiweekInteger(date), functions.getMonthInteger(date), functions.getYearInteger(date), date);
        double in = calculator.getTotal("+");
        double out = calculator.getTotal("-");
        textSummary.setText(getString(R.string.text_balance, functions.formatAmount(in), functions.formatAmount(out),
                functions.formatAmount(calculator.getBalancePrevious() + in - out)));
    }

    public static void onAccountSelectionItemClick(FragmentHome fragment, ArrayList list, AdapterAccountsSelection adapterAccountsSelection, AdapterView parent, View view, int position, long id) {
        adapterAccountsSelection.toggle(position);
        fragment.update();
    }

    /** The answer to whether transfers count in the sums. */
    public static void onHomeDialogClick(FragmentHome fragment, Dialog dialog, View view) {
        new Functions(fragment.requireContext()).getSharedPreferences().edit()
                .putBoolean("transfers_summaries", view.getId() == R.id.buttonOk).apply();
        dialog.dismiss();
        fragment.update();
    }

    public static void onPopupMenuItemClick(FragmentHome fragment, PopupWindow popupWindow, List list, AdapterView parent, View view, int position, long id) {
        popupWindow.dismiss();
        if (position == 0) {
            AdapterAccountsSelection.showDialog(fragment, 13);
            return;
        }
        Dialog dialog = new Functions(fragment.requireContext()).getDialog(fragment.getString(R.string.transfers_question),
                R.id.buttonCancel, R.id.buttonOk);
        View.OnClickListener listener = new MultiClickListener(20, fragment, dialog);
        dialog.findViewById(R.id.buttonCancel).setOnClickListener(listener);
        dialog.findViewById(R.id.buttonOk).setOnClickListener(listener);
        dialog.show();
    }
}
