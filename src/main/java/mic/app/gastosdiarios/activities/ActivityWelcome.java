/*
 * Shows two intro pages in one container. The Next button moves from the first page to the second.
 * On the second page it records welcome_shown and starts the Intent from the "next" extra, and
 * that flag stops the launcher from showing this screen again.
 */
package mic.app.gastosdiarios.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.delegates.ViewClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.fragments.FragmentIntro01;
import mic.app.gastosdiarios.fragments.FragmentIntro03;
import mic.app.gastosdiarios.utils.Functions;

public class ActivityWelcome extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pages);
        findViewById(R.id.buttonNext).setOnClickListener(new ViewClickListener(this, 9));
        show(new FragmentIntro01());
    }

    private void show(Fragment page) {
        // commitNow applies the swap at once, so the next click's findFragmentById sees the new
        // page.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commitNow();
    }

    public static void onViewClick(ActivityWelcome activity, View view) {
        // Only the first page advances; any other page ends the welcome.
        if (activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentIntro01) {
            activity.show(new FragmentIntro03());
            return;
        }
        new Functions(activity).getSharedPreferences().edit().putBoolean("welcome_shown", true).apply();
        activity.startActivity(activity.getIntent().getParcelableExtra("next"));
        activity.finish();
    }
}
