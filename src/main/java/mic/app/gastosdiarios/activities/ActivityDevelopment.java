package mic.app.gastosdiarios.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.delegates.ViewClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.files.FillDatabase;
import mic.app.gastosdiarios.fragments.FragmentDevelopment;
import mic.app.gastosdiarios.utils.Functions;

/** Development tools: sample data filled, and FragmentDevelopment's row counts. */
public class ActivityDevelopment extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle(R.string.menu_development);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new FragmentDevelopment()).commitNow();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        new Functions(this).setClick(findViewById(R.id.buttonAdd), new ViewClickListener(this, 5)).setText(R.string.menu_fill_database);
    }

    public static void onViewClick(ActivityDevelopment activity, View view) {
        new FillDatabase(activity).executeOnBackground();
    }
}
