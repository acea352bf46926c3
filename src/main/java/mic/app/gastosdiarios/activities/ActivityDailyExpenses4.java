package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.utils.Functions;

/** The account on the server. */
public class ActivityDailyExpenses4 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_list);
        setTitle(getIntent().getStringExtra("email"));
        ((TextView) findViewById(R.id.textSummary)).setText(getString(R.string.account_summary,
                getIntent().getIntExtra("movements", 0), getIntent().getIntExtra("budgets", 0)));
        new Functions(this).showMessage(getIntent().getStringExtra("message"), 4);
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
