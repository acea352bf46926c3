package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.adapters.AdapterAccountsSelection;
import mic.app.gastosdiarios.utils.BalanceCalculator;
import mic.app.gastosdiarios.utils.Functions;

/** The home screen: this month's incomes, expenses and balance. */
public class FragmentHome extends Fragment {
    private TextView textSummary;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ((TextView) view.findViewById(R.id.textTitle)).setText(R.string.menu_home);
        textSummary = view.findViewById(R.id.textSummary);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        BalanceCalculator calculator = new BalanceCalculator(requireContext());
        calculator.setToday();
        double in = calculator.getTotal("+");
        double out = calculator.getTotal("-");
        Functions functions = new Functions(requireContext());
        textSummary.setText(getString(R.string.text_balance, functions.formatAmount(in), functions.formatAmount(out),
                functions.formatAmount(calculator.getBalancePrevious() + in - out)));
    }

    public static void onAccountSelectionItemClick(FragmentHome fragment, ArrayList list, AdapterAccountsSelection adapterAccountsSelection, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J11");
    }

    public static void onHomeDialogClick(FragmentHome fragment, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J11");
    }

    public static void onPopupMenuItemClick(FragmentHome fragment, PopupWindow popupWindow, List list, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J11");
    }
}
