package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.utils.Functions;

/** The user's account on the app's server: its email and the records the server keeps for it. */
public class ActivityDailyExpenses4 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_list);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("email"));
        ((TextView) findViewById(R.id.textSummary)).setText(getString(R.string.account_summary,
                intent.getIntExtra("movements", 0), intent.getIntExtra("budgets", 0)));
        new Functions(this).showMessage(intent.getStringExtra("message"), 4);
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
