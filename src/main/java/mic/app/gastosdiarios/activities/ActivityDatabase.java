package mic.app.gastosdiarios.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.delegates.ViewClickListener;
import mic.app.gastosdiarios.R;

/** Database tools: the week numbers and the date indexes rebuilt. */
public class ActivityDatabase extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.menu_database);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int text : new int[]{R.string.menu_update_weeks, R.string.menu_update_date_idx}) {
            Button button = new Button(this);
            button.setText(text);
            button.setId(text);
            button.setOnClickListener(new ViewClickListener(this, 4));
            layout.addView(button);
        }
        setContentView(layout);
    }

    public static void onViewClick(ActivityDatabase activity, View view) {
        boolean weeks = view.getId() == R.string.menu_update_weeks;
        activity.startActivity(new Intent(activity, weeks ? ActivityUpdateWeeks.class : ActivityUpdateDateIdx.class).putExtra("force_week_update", true));
    }
}
