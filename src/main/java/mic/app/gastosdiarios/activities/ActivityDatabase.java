package mic.app.gastosdiarios.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.delegates.ViewClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.utils.Functions;

public class ActivityDatabase extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_list);
        setTitle(R.string.menu_database);
        Functions functions = new Functions(this);
        functions.setClick(findViewById(R.id.textSummary), new ViewClickListener(this, 4)).setText(R.string.menu_update_date_idx);
        functions.setClick(findViewById(R.id.buttonAdd), new ViewClickListener(this, 4)).setText(R.string.menu_update_weeks);
    }

    public static void onViewClick(ActivityDatabase activity, View view) {
        activity.startActivity(new Intent(activity, view.getId() == R.id.buttonAdd ? ActivityUpdateWeeks.class : ActivityUpdateDateIdx.class)
                .putExtra("force_week_update", true));
    }
}
