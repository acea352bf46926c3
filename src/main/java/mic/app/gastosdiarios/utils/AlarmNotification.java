/*
 * Schedules, checks, cancels and stores one daily reminder alarm that wakes the device and
 * broadcasts to NotificationReceiver. Each operation rebuilds the same broadcast Intent and
 * PendingIntent, with request code 0 and action NOTIFICATION_ALARM. As a result, set, isSetAlarm
 * and cancel all address one alarm slot kept by the system, not by this object. set works out the
 * next time the chosen hour and minute occurs, logs it, and registers it as an exact RTC_WAKEUP
 * alarm. It then confirms the alarm by querying that slot. save only records the chosen time and
 * the enabled flag in shared preferences; it schedules nothing.
 */
package mic.app.gastosdiarios.utils;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import mic.app.gastosdiarios.R;

@SuppressLint("UnspecifiedImmutableFlag")
public class AlarmNotification {
    private final static String TAG = "NOTIFICATIONS";
    private final Context context;
    private final Functions functions;
    private final AlarmManager alarmManager;
    /**
     * When true, confirmAlarm also shows a Toast; the log message is written either way.
     */
    private final boolean isConfirmationVisible;

    public AlarmNotification(Context context, boolean isConfirmationVisible) {
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        this.context = context;
        this.functions = new Functions(context);
        this.isConfirmationVisible = isConfirmationVisible;
    }

    /**
     * On Android 12 and later, without exact-alarm permission the method returns silently, so
     * nothing is scheduled, logged or confirmed.
     */
    public void set(int hrs, int min){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!alarmManager.canScheduleExactAlarms()) return;
        }

        Calendar calendarUserConfigured = Calendar.getInstance();
        long now = System.currentTimeMillis();
        calendarUserConfigured.setTimeInMillis(now);
        calendarUserConfigured.set(Calendar.HOUR_OF_DAY, hrs);
        calendarUserConfigured.set(Calendar.MINUTE, min);
        // Milliseconds are not reset, so the alarm time keeps the current millisecond offset.
        calendarUserConfigured.set(Calendar.SECOND, 0);
        long alarmTime = calendarUserConfigured.getTimeInMillis();

        String day = context.getString(R.string.today);
        // Example: at 21:00 a request for 08:30 gives a time earlier than now, so one day is added
        // and the label becomes tomorrow; a request for 22:15 stays today.
        if (alarmTime < now) { // alarm date setted before now
            calendarUserConfigured.add(Calendar.DAY_OF_YEAR, 1);
            day = context.getString(R.string.tomorrow);
            alarmTime = calendarUserConfigured.getTimeInMillis();
        }
        // Logging runs after the day roll, so alarmTime minus now is never negative and getDuration
        // does not throw.
        messageLog(now, alarmTime);

        Intent intent = getIntent();
        // FLAG_UPDATE_CURRENT reuses the matching PendingIntent, and setExact with the same
        // PendingIntent replaces the earlier alarm instead of adding a second one.
        PendingIntent pendingIntent = getPendingIntent(intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
        confirmAlarm(calendarUserConfigured, day);
    }

    public boolean isSetAlarm() {
        Intent intent = getIntent(); // the same instance accessing the same pendingIntent
        // FLAG_NO_CREATE returns the matching PendingIntent, or null without creating one, so the
        // result only reports whether the slot exists.
        PendingIntent pendingIntent = getPendingIntent(intent, PendingIntent.FLAG_NO_CREATE);
        return pendingIntent != null;
    }

    /**
     * Persists the choice only; apply writes asynchronously, and neither set nor cancel is called
     * here.
     */
    public void save(int hours, int minutes, boolean isEnabledOption) {
        SharedPreferences.Editor edit = functions.getSharedPreferences().edit();
        edit.putInt("notification_hours", hours);
        edit.putInt("notification_minutes", minutes);
        edit.putBoolean("notifications_enabled", isEnabledOption);
        edit.apply();
    }

    public void cancel() {
        Intent intent = getIntent(); // the same instance accessing the same pendingIntent
        PendingIntent pendingIntent = getPendingIntent(intent, PendingIntent.FLAG_NO_CREATE);
        // Cancelling the PendingIntent as well as the alarm makes a later FLAG_NO_CREATE lookup in
        // isSetAlarm return null.
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel(); // cancel the pending intent itself
        }
    }

    /**
     * Re-queries the slot through isSetAlarm instead of assuming setExact succeeded, then builds
     * the message as the enabled label, the day label with the dd/MM/yyyy date, and the time as
     * HH:mm.
     */
    private void confirmAlarm(Calendar calendar, String day) {
        if (isSetAlarm()) {
            String message = context.getString(R.string.notifications_enabled) + "\n";
            message = message + day + " " + calendarToString(calendar);
            message = message + "\n"+ functions.doubleDigit(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + functions.doubleDigit(calendar.get(Calendar.MINUTE)) + " " + context.getString(R.string.hrs);
            if (isConfirmationVisible) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
            Log.i(TAG, message);
        } else {
            Log.i(TAG, "Alarm is not active!");
        }
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1: day 3 with MONTH 3 gives 03/04/ followed by the
     * full year.
     */
    private String calendarToString(Calendar c) {
        int day = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH)+1;
        int year = c.get(Calendar.YEAR);
        StringBuilder date = new StringBuilder();
        date.append(functions.doubleDigit(day));
        date.append("/");
        date.append(functions.doubleDigit(month));
        date.append("/");
        date.append(year);
        return date.toString();
    }

    private Intent getIntent() {
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.setAction("NOTIFICATION_ALARM");
        return intent;
    }

    /**
     * The request code 0 and the Intent's component and action decide which PendingIntent matches;
     * FLAG_IMMUTABLE is added to whatever flag the caller passes.
     */
    private PendingIntent getPendingIntent(Intent intent, int flag) {
        return PendingIntent.getBroadcast(context, 0, intent, flag | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Logs now, the alarm time and the gap, each as raw milliseconds and as getDuration text.
     */
    private void messageLog(long now, long alarmTime) {
        long diff = alarmTime - now;
        Log.i(TAG, "now: " + now +" = "+getDuration(now));
        Log.i(TAG, "calendar: " + alarmTime + " = " + getDuration(alarmTime));
        Log.i(TAG, "alarm: " + diff + " = " + getDuration(diff));
    }

    /**
     * Splits a millisecond count into whole days, hours, minutes and seconds, passing each
     * remainder on to the next unit and dropping leftover milliseconds. Example: 90061000 gives 1
     * Days 1 Hours 1 Minutes 1 Seconds. Absolute timestamps from messageLog come out as days since
     * the epoch.
     */
    private String getDuration(long milliseconds) {
        if (milliseconds < 0) {
            throw new IllegalArgumentException("Duration must be greater than zero!");
        }

        long days = TimeUnit.MILLISECONDS.toDays(milliseconds);
        milliseconds -= TimeUnit.DAYS.toMillis(days);
        long hours = TimeUnit.MILLISECONDS.toHours(milliseconds);
        milliseconds -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
        milliseconds -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds);

        StringBuilder sb = new StringBuilder();
        sb.append(days);
        sb.append(" Days ");
        sb.append(hours);
        sb.append(" Hours ");
        sb.append(minutes);
        sb.append(" Minutes ");
        sb.append(seconds);
        sb.append(" Seconds");
        return(sb.toString());
    }
}
