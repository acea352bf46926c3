package mic.app.gastosdiarios.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.files.FillDatabase;
import mic.app.gastosdiarios.fragments.FragmentDevelopment;

public class ActivityDevelopment extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle(R.string.menu_development);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new FragmentDevelopment()).commitNow();
    }

    public static void onViewClick(ActivityDevelopment activity, View view) {
        new FillDatabase(activity).executeOnBackground();
    }
}
