package mic.app.gastosdiarios.activities;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityWelcome extends AppCompatActivity {
    public static void onViewClick(ActivityWelcome activity, View view) {
        throw new UnsupportedOperationException("J10");
    }
}
