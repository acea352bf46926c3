package mic.app.gastosdiarios.dialogs.datetime.time;

public class TimePickerDialog {
    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second);
    }
}
