package mic.app.gastosdiarios.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.delegates.MultiClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.utils.Functions;

/** Tells that this copy of the app is damaged; its action opens the app's page in the store to install it again. */
public class ActivityAppCorrupted extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dropbox_auth);
        ((TextView) findViewById(R.id.textTitle)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.textMessage)).setText(R.string.app_corrupted);
        Button button = findViewById(R.id.buttonClose);
        button.setText(R.string.install_again);
        button.setOnClickListener(new MultiClickListener(7, this, new Functions(this)));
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
