package mic.app.gastosdiarios.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.delegates.MultiClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.utils.Functions;

/** A date dialog: the date typed as dd/MM/yyyy is passed on. */
public class DialogCalendar {
    private final Dialog dialog;
    private final OnUpdateDateListener listener;

    public interface OnUpdateDateListener {
        void onUpdateDate(String date);
    }

    public DialogCalendar(Context context, String date, OnUpdateDateListener listener) {
        this.listener = listener;
        Functions functions = new Functions(context);
        dialog = functions.getDialog(date, R.id.editText1);
        TextView text = dialog.findViewById(R.id.editText1);
        text.setText(date);
        functions.show(dialog, new MultiClickListener(1, this, text), -1);
    }

    public static void onDateTextClick(DialogCalendar dialogCalendar, TextView textView, View view) {
        String date = textView.getText().toString();
        if (date.matches("(0[1-9]|[12]\\d|3[01])/(0[1-9]|1[0-2])/\\d{4}")) {
            dialogCalendar.listener.onUpdateDate(date);
            dialogCalendar.dialog.dismiss();
        } else {
            new Functions(view.getContext()).toast(R.string.message_invalid_date);
        }
    }
}
