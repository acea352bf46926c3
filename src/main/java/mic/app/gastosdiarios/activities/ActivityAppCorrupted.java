package mic.app.gastosdiarios.activities;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import mic.app.gastosdiarios.utils.Functions;

public class ActivityAppCorrupted extends AppCompatActivity {
    public static void onActionClick(ActivityAppCorrupted activity, Functions functions, View view) {
        throw new UnsupportedOperationException("J10");
    }
}
