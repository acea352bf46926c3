package mic.app.gastosdiarios.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.delegates.MultiClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.utils.Functions;

public class ActivityAppCorrupted extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setText(R.string.app_corrupted);
        button.setOnClickListener(new MultiClickListener(7, this, new Functions(this)));
        setContentView(button);
    }

    public static void onActionClick(ActivityAppCorrupted activity, Functions functions, View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            functions.toast(R.string.message_error_try_again);
        }
        activity.finishAffinity();
    }
}
