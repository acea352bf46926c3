package mic.app.gastosdiarios.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.delegates.ViewClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.fragments.FragmentHelp;

/** Help: the help page and a button that closes it. */
public class ActivityHelp extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pages);
        Button button = findViewById(R.id.buttonNext);
        button.setText(R.string.close);
        button.setOnClickListener(new ViewClickListener(this, 6));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new FragmentHelp()).commitNow();
        }
    }

    public static void onViewClick(ActivityHelp activity, View view) {
        activity.finish();
    }
}
