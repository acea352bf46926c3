package mic.app.gastosdiarios.activities;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityHelp extends AppCompatActivity {
    public static void onViewClick(ActivityHelp activity, View view) {
        throw new UnsupportedOperationException("J10");
    }
}
