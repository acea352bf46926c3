/*
 * Records one movement per category tap. onViewCreated puts the default account in the account
 * label and lists that account's categories for the fragment's sign, and onItemClick passes the
 * tapped category to save. save writes only when the amount field has text, then posts an
 * ActionRunnable that gets kind, the fragment and an animation technique; playAnimation plays a
 * technique on the amount field. sign and kind are read at each step, so a subclass sets them in
 * its constructor.
 */
package mic.app.gastosdiarios.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.List;

import app.wrappers.ActionRunnable;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.adapters.AdapterList;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.Functions;

/** Adds an expense to the account shown: the amount typed, then a tap on its category. */
public class FragmentAddExpense extends Fragment implements AdapterView.OnItemClickListener {
    String sign = "-";
    int kind = 17;
    TextView amount;
    TextView account;
    List<String> items;

    public FragmentAddExpense() {
        super(R.layout.dialog_edit);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Database database = new Database(requireContext());
        amount = view.findViewById(R.id.editText1);
        amount.setHint(R.string.amount);
        account = view.findViewById(R.id.textOption);
        account.setText(database.getDefaultAccount());
        // Both queries take exactly two bind parameters, so the same account and sign arguments
        // serve either branch; a non-empty sign, as in both shown classes, picks the category
        // query.
        items = database.getList(sign.isEmpty() ? "SELECT account FROM table_accounts WHERE ?<>?"
                : "SELECT category FROM table_categories WHERE account=? AND sign=?", account.getText().toString(), sign);
        AdapterView list = view.findViewById(R.id.listView);
        list.setAdapter(new AdapterList(requireContext(), items));
        list.setOnItemClickListener(this);
        for (View v : new View[]{amount, account, list}) v.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The field is cleared only after a write, so a tap with no amount leaves the input as it
        // was.
        if (save(account.getText().toString(), items.get(position), sign)) amount.setText("");
    }

    boolean save(String account, String category, String sign) {
        String text = amount.getText().toString();
        Functions functions = new Functions(requireContext());
        // An empty amount only shows a toast; otherwise the movement gets the current date and
        // time, and its last argument is true only when kind is 20.
        if (text.isEmpty()) functions.toast(R.string.message_empty_amount);
        else new Database(requireContext()).writeMovement(0, account, category, text, sign, functions.getDate(), functions.getTime(), kind == 20);
        // Both outcomes animate the field: Shake when the amount is missing, Tada after a write.
        amount.post(new ActionRunnable(kind, this, text.isEmpty() ? Techniques.Shake : Techniques.Tada));
        return !text.isEmpty();
    }

    public static void playAnimation(FragmentAddExpense fragment, Techniques techniques) {
        YoYo.with(techniques).playOn(fragment.amount);
    }
}
