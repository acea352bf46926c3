/*
 * Handles the NOTIFICATION_ALARM broadcast and ignores other actions. It posts a reminder
 * notification that opens ActivitySplash, and then, while reminders stay enabled, sets the next
 * alarm for the saved hour and minute.
 */
package mic.app.gastosdiarios.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.NotificationCompat;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.activities.ActivitySplash;

/** Shows the daily reminder and schedules the next day's alarm. */
public class NotificationReceiver extends BroadcastReceiver {
    private static final String CHANNEL = "daily_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"NOTIFICATION_ALARM".equals(intent.getAction())) return;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Creating a channel that already exists does not duplicate it, so doing it on every alarm
        // is harmless.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        // The fixed id 1 makes each reminder replace the previous one. FLAG_IMMUTABLE gives the
        // pending intent the mutability flag that recent Android versions require.
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.message_reminder))
                .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, ActivitySplash.class), PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .build());

        SharedPreferences sp = new Functions(context).getSharedPreferences();
        // Disabled reminders end the chain here; when enabled, the time defaults to 20:00.
        if (sp.getBoolean("notifications_enabled", false)) {
            new AlarmNotification(context, false).set(sp.getInt("notification_hours", 20), sp.getInt("notification_minutes", 0));
        }
    }
}
