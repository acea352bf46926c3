/*
 * Holds one ActivityEditRecords and implements three dialog listener interfaces, so a single
 * instance can be registered with the calendar, calculator and time picker dialogs. Each callback
 * passes its arguments unchanged to the matching static handler on that activity.
 */
package mic.app.gastosdiarios.activities;

import mic.app.gastosdiarios.dialogs.DialogCalculator;
import mic.app.gastosdiarios.dialogs.DialogCalendar;
import mic.app.gastosdiarios.dialogs.datetime.time.RadialPickerLayout;
import mic.app.gastosdiarios.dialogs.datetime.time.TimePickerDialog;

/**
 * Forwards the results of the calendar, calculator and time picker dialogs to ActivityEditRecords.
 */
public final class EditRecordsCallbacks implements DialogCalendar.OnUpdateDateListener,
        DialogCalculator.OnUpdateResultListener, TimePickerDialog.OnTimeSetListener {
    public final ActivityEditRecords activity;

    public EditRecordsCallbacks(ActivityEditRecords activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateDate(String date) {
        ActivityEditRecords.onDateSelected(activity, date);
    }

    @Override
    public void onUpdateResult(String result) {
        ActivityEditRecords.onAmountCalculated(activity, result);
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        // hourOfDay, minute and second are forwarded with the RadialPickerLayout view exactly as
        // received, and nothing is checked here.
        ActivityEditRecords.onTimeSelected(activity, view, hourOfDay, minute, second);
    }
}
