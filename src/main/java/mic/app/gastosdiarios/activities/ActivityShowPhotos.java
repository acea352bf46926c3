package mic.app.gastosdiarios.activities;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityShowPhotos extends AppCompatActivity {
    public static void onViewClick(ActivityShowPhotos activity, View view) {
        throw new UnsupportedOperationException("J22");
    }
}
