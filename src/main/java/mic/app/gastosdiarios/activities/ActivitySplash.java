/*
 * Holds the system splash while a background thread checks and sets the week_is_updated preference
 * row. It then picks the next screen on the UI thread. The target is ActivityMain or
 * ActivityUpdateWeeks, and it is wrapped in the welcome or password screen when one applies; that
 * screen later starts it from the "next" extra.
 */
package mic.app.gastosdiarios.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import app.delegates.CallbackRouter;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.Functions;

/** The launcher: keeps the splash while the database opens, then opens the main screen. */
public class ActivitySplash extends AppCompatActivity {
    /**
     * Volatile so that a read on any thread sees the write made in openNext.
     */
    private volatile boolean keepSplash = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SplashScreen.installSplashScreen(this).setKeepOnScreenCondition(new CallbackRouter(this, 0));
        super.onCreate(savedInstanceState);
        Database database = new Database(this);
        new Thread(() -> {
            // True when a row for the key with value '1' exists.
            boolean weeksUpdated = !database.isTableEmpty("table_preferences WHERE key='week_is_updated' AND value='1'");
            // Marks the update as done so the next launch goes straight on.
            if (!weeksUpdated) database.update("table_preferences", "value", "1", "key='week_is_updated'");
            // Returns to the UI thread, where the flag is cleared and the next screen starts.
            runOnUiThread(() -> openNext(weeksUpdated));
        }).start();
    }

    private void openNext(boolean weeksUpdated) {
        keepSplash = false;
        Intent intent = weeksUpdated ? new Intent(this, ActivityMain.class)
                : new Intent(this, ActivityUpdateWeeks.class).putExtra("start_activity_main", true);
        SharedPreferences sp = new Functions(this).getSharedPreferences();
        // Welcome comes first until welcome_shown is set; after that, the password screen is used
        // only if a password is stored.
        Class<?> before = !sp.getBoolean("welcome_shown", false) ? ActivityWelcome.class
                : sp.getString("password", "").isEmpty() ? null : ActivityPassword.class;
        // The chosen target is nested as a Parcelable extra so the gate can start it once passed.
        if (before != null) intent = new Intent(this, before).putExtra("next", intent);
        startActivity(intent);
        finish();
    }

    public static boolean shouldKeepSplash(ActivitySplash activity) {
        return activity.keepSplash;
    }
}
