package mic.app.gastosdiarios.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import java.util.concurrent.Executors;

import app.delegates.CallbackRouter;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.Functions;

/** The launcher: keeps the splash while the database opens, then opens the main screen. */
public class ActivitySplash extends AppCompatActivity {
    private volatile boolean keepSplash = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SplashScreen.installSplashScreen(this).setKeepOnScreenCondition(new CallbackRouter(this, 0));
        super.onCreate(savedInstanceState);
        Database database = new Database(this);
        Handler handler = new Handler(Looper.getMainLooper());
        Executors.newSingleThreadExecutor().execute(() -> {
            boolean weeksUpdated;
            try (Cursor cursor = database.getCursor("SELECT value FROM table_preferences WHERE key='week_is_updated'")) {
                weeksUpdated = cursor.moveToFirst() && "1".equals(cursor.getString(0));
            }
            if (!weeksUpdated) database.update("table_preferences", "value", "1", "key='week_is_updated'");
            handler.post(() -> openNext(weeksUpdated));
        });
    }

    private void openNext(boolean weeksUpdated) {
        keepSplash = false;
        Intent intent = weeksUpdated ? new Intent(this, ActivityMain.class)
                : new Intent(this, ActivityUpdateWeeks.class).putExtra("start_activity_main", true);
        SharedPreferences sp = new Functions(this).getSharedPreferences();
        Class<?> before = !sp.getBoolean("welcome_shown", false) ? ActivityWelcome.class
                : sp.getString("password", "").isEmpty() ? null : ActivityPassword.class;
        if (before != null) intent = new Intent(this, before).putExtra("next", intent);
        startActivity(intent);
        finish();
    }

    public static boolean shouldKeepSplash(ActivitySplash activity) {
        return activity.keepSplash;
    }
}
