package mic.app.gastosdiarios.activities;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityDevelopment extends AppCompatActivity {
    public static void onViewClick(ActivityDevelopment activity, View view) {
        throw new UnsupportedOperationException("J16");
    }
}
