package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.dropbox.ActivityDropboxAuth;
import mic.app.gastosdiarios.files.FillDatabase;
import mic.app.gastosdiarios.utils.AlarmNotification;
import mic.app.gastosdiarios.utils.BalanceCalculator;
import mic.app.gastosdiarios.utils.Functions;

/**
 * The main screen: this month's incomes, expenses and balance, and a plain menu that opens the
 * app's tools.
 */
public class ActivityMain extends AppCompatActivity {
    private TextView textBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        textBalance = findViewById(R.id.textBalance);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BalanceCalculator calculator = new BalanceCalculator(this);
        calculator.setToday();
        double in = calculator.getTotal("+");
        double out = calculator.getTotal("-");
        Functions functions = new Functions(this);
        textBalance.setText(getString(R.string.text_balance, functions.roundDouble(in), functions.roundDouble(out),
                functions.roundDouble(calculator.getBalancePrevious() + in - out)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menuUpdateWeeks) {
            startActivity(new Intent(this, ActivityUpdateWeeks.class).putExtra("force_week_update", true));
        } else if (id == R.id.menuUpdateDateIdx) {
            startActivity(new Intent(this, ActivityUpdateDateIdx.class));
            finish();
        } else if (id == R.id.menuFillDatabase) {
            new FillDatabase(this).executeOnBackground();
        } else if (id == R.id.menuDropbox) {
            startActivity(new Intent(this, ActivityDropboxAuth.class));
        } else if (id == R.id.menuReminder) {
            AlarmNotification alarm = new AlarmNotification(this, true);
            boolean enable = !alarm.isSetAlarm();
            SharedPreferences sp = new Functions(this).getSharedPreferences();
            int hours = sp.getInt("notification_hours", 20);
            int minutes = sp.getInt("notification_minutes", 0);
            if (enable) alarm.set(hours, minutes); else alarm.cancel();
            alarm.save(hours, minutes, enable);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    public static void handleFinish(ActivityMain activity, boolean success, String first, String second) {
        throw new UnsupportedOperationException("J21");
    }

    public static void onDialogButtonClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onListItemSelected(List list, TextView textView, Dialog dialog, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J11");
    }

    public static void onSelectionDialogClick(ActivityMain activity, TextView textView, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J11");
    }

    public static void onTextViewClick(ActivityMain activity, TextView textView, View view) {
        throw new UnsupportedOperationException("J11");
    }
}
