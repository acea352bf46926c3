package mic.app.gastosdiarios.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.daimajia.androidanimations.library.Techniques;

import mic.app.gastosdiarios.R;

/** Moves money between two accounts: the amount typed, a tap on the account it leaves, then on the one it goes to. */
public class FragmentTransfer extends FragmentAddExpense {
    private String from;

    public FragmentTransfer() {
        sign = null;
        kind = 20;
        title = R.string.menu_transfer;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String to = items.get(position);
        if (from == null) {
            from = to;
            account.setText(getString(R.string.transfer_from, to));
        } else if (!to.equals(from) && save(from, getString(title), "-") && save(to, getString(title), "+")) {
            from = null;
            account.setText("");
            amount.setText("");
        }
    }

    public static void playAnimation(FragmentTransfer fragment, Techniques techniques) {
        FragmentAddExpense.playAnimation(fragment, techniques);
    }
}
