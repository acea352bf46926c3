package mic.app.gastosdiarios.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.delegates.ViewClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.fragments.FragmentHelp;

public class ActivityHelp extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pages);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new FragmentHelp()).commit();
        findViewById(R.id.buttonNext).setOnClickListener(new ViewClickListener(this, 6));
    }

    public static void onViewClick(ActivityHelp activity, View view) {
        activity.finish();
    }
}
