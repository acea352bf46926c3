package mic.app.gastosdiarios.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.utils.Functions;

/** An amount dialog: the sum of what is typed, such as 12.5+3-2, is passed on. */
public class DialogCalculator {
    public interface OnUpdateResultListener {
        void onUpdateResult(String result);
    }

    public DialogCalculator(Context context, String amount, OnUpdateResultListener listener) {
        Functions functions = new Functions(context);
        Dialog dialog = functions.getDialog(context.getString(R.string.amount), R.id.editText1, R.id.buttonOk);
        TextView text = dialog.findViewById(R.id.editText1);
        text.setText(amount);
        dialog.findViewById(R.id.buttonOk).setOnClickListener(view -> {
            double sum = 0;
            try {
                for (String term : text.getText().toString().split("(?=[+-])")) sum += Double.parseDouble(term);
            } catch (NumberFormatException e) {
                functions.toast(R.string.message_empty_amount);
                return;
            }
            listener.onUpdateResult(String.valueOf(functions.roundDouble(sum)));
            dialog.dismiss();
        });
        dialog.show();
    }
}
