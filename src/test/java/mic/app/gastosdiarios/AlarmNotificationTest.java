/*
 * Checks the daily reminder, which is built on AlarmManager and shared preferences: scheduling,
 * the pending-alarm check, cancelling, and saving the hour, the minute and the on flag. It also
 * fires NotificationReceiver by hand, expecting one notification to be posted and the alarm to be
 * set again, and it opens the reminder menu while exact alarms are refused. Each test sets the
 * shadow's exact-alarm permission first, because that setting is static.
 */
package mic.app.gastosdiarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import mic.app.gastosdiarios.activities.ActivityMain;
import mic.app.gastosdiarios.utils.AlarmNotification;
import mic.app.gastosdiarios.utils.Functions;
import mic.app.gastosdiarios.utils.NotificationReceiver;

@RunWith(RobolectricTestRunner.class)
public class AlarmNotificationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the app's AlarmManager, read to get the next scheduled alarm.
     */
    private final ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));

    @Test
    public void setsChecksCancelsAndSavesTheDailyReminder() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        AlarmNotification alarm = new AlarmNotification(context, true);
        assertFalse(alarm.isSetAlarm());

        Calendar past = Calendar.getInstance();
        past.add(Calendar.MINUTE, -1);
        // One minute before now has already passed today, so the alarm has to land on the next
        // day, more than 23 hours ahead.
        alarm.set(past.get(Calendar.HOUR_OF_DAY), past.get(Calendar.MINUTE));
        assertTrue(alarm.isSetAlarm());
        assertTrue(alarms.getNextScheduledAlarm().triggerAtTime > System.currentTimeMillis() + 23 * 3600_000L);

        alarm.cancel();
        assertFalse(alarm.isSetAlarm());
        // Cancelling must clear the alarm both as seen by isSetAlarm and on the AlarmManager
        // itself.
        assertNull(alarms.getNextScheduledAlarm());

        alarm.save(7, 45, true);
        SharedPreferences sp = new Functions(context).getSharedPreferences();
        assertEquals(7, sp.getInt("notification_hours", 0));
        assertEquals(45, sp.getInt("notification_minutes", 0));
        assertTrue(sp.getBoolean("notifications_enabled", false));
    }

    @Test
    public void receiverShowsTheReminderAndSchedulesTheNextOne() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The reminder is saved as on before the receiver runs, matching the state it would find
        // when the alarm fires.
        new AlarmNotification(context, false).save(7, 45, true);
        new NotificationReceiver().onReceive(context, new Intent("NOTIFICATION_ALARM"));
        assertEquals(1, shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().size());
        assertTrue(new AlarmNotification(context, false).isSetAlarm());
    }

    @Test
    public void reminderMenuSavesItOffWhenExactAlarmsAreRefused() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.menuReminder);
        // The lookup defaults to true, so reading false shows that the off state was actually
        // written and not merely left unset.
        assertFalse(new Functions(context).getSharedPreferences().getBoolean("notifications_enabled", true));
    }
}
