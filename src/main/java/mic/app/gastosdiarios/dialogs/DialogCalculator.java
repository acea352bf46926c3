/*
 * Opens a dialog built with the current amount. On confirm it adds up the signed terms typed in
 * the field, passes the rounded total to the listener as text, and closes.
 */
package mic.app.gastosdiarios.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.utils.Functions;

/** An amount dialog: the sum typed, such as 12.5+3-2, is passed on. */
public class DialogCalculator {
    public interface OnUpdateResultListener {
        void onUpdateResult(String result);
    }

    public DialogCalculator(Context context, String amount, OnUpdateResultListener listener) {
        Functions functions = new Functions(context);
        Dialog dialog = functions.getDialog(amount, R.id.editText1);
        TextView text = dialog.findViewById(R.id.editText1);
        functions.show(dialog, view -> {
            double sum = 0;
            try {
                // The lookahead splits before each sign and keeps it: "12.5+3-2" gives "12.5",
                // "+3" and "-2", which sum to 13.5.
                for (String term : text.getText().toString().split("(?=[+-])")) sum += Double.parseDouble(term);
                listener.onUpdateResult("" + functions.roundDouble(sum));
                dialog.dismiss();
            } catch (NumberFormatException e) {
                functions.toast(R.string.message_empty_amount);
            }
        }, -1);
    }
}
