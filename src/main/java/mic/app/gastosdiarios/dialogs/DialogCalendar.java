/*
 * Shows a dialog whose text field starts with the given date, and passes the text to
 * OnUpdateDateListener once it parses strictly as day/month/year. The constructor builds and shows
 * the dialog, with a MultiClickListener that holds this instance and the field. onDateTextClick is
 * the static handler that checks the text. It either reports the text and closes the dialog, or
 * shows a toast and keeps the dialog open.
 */
package mic.app.gastosdiarios.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.time.DateTimeException;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;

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
        try {
            // STRICT with the uuuu year rejects impossible days, such as day 31 in a 30-day month
            // or 29/02 in a non-leap year, and two-digit day and month are required, so 1/02
            // fails. The parsed value is thrown away; only the exception matters.
            DateTimeFormatter.ofPattern("dd/MM/uuuu").withResolverStyle(ResolverStyle.STRICT).parse(date);
            // The text is passed on exactly as typed, not reformatted.
            dialogCalendar.listener.onUpdateDate(date);
            dialogCalendar.dialog.dismiss();
        } catch (DateTimeException e) {
            new Functions(view.getContext()).toast(R.string.message_invalid_date);
        }
    }
}
