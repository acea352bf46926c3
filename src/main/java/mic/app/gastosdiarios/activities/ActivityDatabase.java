package mic.app.gastosdiarios.activities;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityDatabase extends AppCompatActivity {
    public static void onViewClick(ActivityDatabase activity, View view) {
        throw new UnsupportedOperationException("J16");
    }
}
