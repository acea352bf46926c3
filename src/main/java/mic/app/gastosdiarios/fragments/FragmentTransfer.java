package mic.app.gastosdiarios.fragments;

import android.view.View;
import android.widget.AdapterView;

import mic.app.gastosdiarios.R;

/** Moves money between two accounts: the amount typed, a tap on the account it leaves (shown), then on the one it goes to. */
public class FragmentTransfer extends FragmentAddExpense {
    public FragmentTransfer() {
        // Empty sign and kind 20 stand in for the parent's values.
        sign = "";
        kind = 20;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String from = account.getText().toString();
        String to = items.get(position);
        String category = getString(R.string.menu_transfer);
        // A tap on the same account, or a failed withdrawal, makes the tapped account the source
        // instead. The amount is cleared only after both saves succeed.
        if (from.equals(to) || !save(from, category, "-")) {
            account.setText(to);
        } else if (save(to, category, "+")) {
            amount.setText("");
        }
    }
}
