package mic.app.gastosdiarios.dialogs.datetime.time;

import android.app.Dialog;
import android.content.Context;

/** A time dialog: a clock face picks the hour, then the minute. */
public class TimePickerDialog extends Dialog {
    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second);
    }

    /**
     * The clock face is the dialog's whole content, and it dismisses this dialog itself after the
     * minute is picked.
     */
    public TimePickerDialog(Context context, OnTimeSetListener listener) {
        super(context);
        setContentView(new RadialPickerLayout(context, this, listener));
    }
}
