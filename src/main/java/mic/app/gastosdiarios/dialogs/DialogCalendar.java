package mic.app.gastosdiarios.dialogs;

import android.view.View;
import android.widget.TextView;

public class DialogCalendar {
    public interface OnUpdateDateListener {
        void onUpdateDate(String date);
    }

    public static void onDateTextClick(DialogCalendar dialogCalendar, TextView textView, View view) {
        throw new UnsupportedOperationException("J12");
    }
}
