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
import androidx.fragment.app.Fragment;

import java.util.Currency;
import java.util.List;
import java.util.Locale;

import app.delegates.CallbackRouter;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.dialogs.DialogShare;
import mic.app.gastosdiarios.dropbox.ActivityDropboxAuth;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.files.FillDatabase;
import mic.app.gastosdiarios.files.SearchBackupsOnDevice;
import mic.app.gastosdiarios.fragments.FragmentAccounts;
import mic.app.gastosdiarios.fragments.FragmentAddExpense;
import mic.app.gastosdiarios.fragments.FragmentAddIncome;
import mic.app.gastosdiarios.fragments.FragmentAgenda;
import mic.app.gastosdiarios.fragments.FragmentBudgets;
import mic.app.gastosdiarios.fragments.FragmentFrequentRecords;
import mic.app.gastosdiarios.fragments.FragmentHome;
import mic.app.gastosdiarios.fragments.FragmentMovementList;
import mic.app.gastosdiarios.fragments.FragmentReportByCategory;
import mic.app.gastosdiarios.fragments.FragmentReportByDate;
import mic.app.gastosdiarios.fragments.FragmentSettings;
import mic.app.gastosdiarios.fragments.FragmentTransfer;
import mic.app.gastosdiarios.fragments.FragmentTrends;
import mic.app.gastosdiarios.server.RequestExchangeRate;
import mic.app.gastosdiarios.server.RequestLocationV2;
import mic.app.gastosdiarios.server.backups.ServerBackups;
import mic.app.gastosdiarios.server.backups.ServerBackupsS3;
import mic.app.gastosdiarios.utils.AlarmNotification;
import mic.app.gastosdiarios.utils.CustomDialog;
import mic.app.gastosdiarios.utils.Functions;
import mic.app.gastosdiarios.utils.UpdateManager;

/** The main screen: hosts the fragments and a menu that opens every screen. */
public class ActivityMain extends AppCompatActivity {
    private static final Object[][] SCREENS = {
            {R.id.menuHome, FragmentHome.class},
            {R.id.menuAddExpense, FragmentAddExpense.class},
            {R.id.menuAddIncome, FragmentAddIncome.class},
            {R.id.menuTransfer, FragmentTransfer.class},
            {R.id.menuMovements, FragmentMovementList.class},
            {R.id.menuFrequentRecords, FragmentFrequentRecords.class},
            {R.id.menuCategories, ActivityEditCategories.class},
            {R.id.menuAccounts, FragmentAccounts.class},
            {R.id.menuBudgets, FragmentBudgets.class},
            {R.id.menuReportByCategory, FragmentReportByCategory.class},
            {R.id.menuReportByDate, FragmentReportByDate.class},
            {R.id.menuTrends, FragmentTrends.class},
            {R.id.menuAgenda, FragmentAgenda.class},
            {R.id.menuCardViews, ActivityCardViews.class},
            {R.id.menuLogin, ActivityDailyExpenses4Login.class},
            {R.id.menuStore, ActivityStore.class},
            {R.id.menuLicense, ActivityLicensePurchase.class},
            {R.id.menuLicenseRegister, ActivityLicenseRegister.class},
            {R.id.menuSettings, FragmentSettings.class},
            {R.id.menuCurrencyFormat, ActivityCurrencyFormat.class},
            {R.id.menuDevelopment, ActivityDevelopment.class},
            {R.id.menuDatabase, ActivityDatabase.class},
            {R.id.menuHelp, ActivityHelp.class}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) open(FragmentHome.class);
        new UpdateManager(this);
        new CustomDialog(this, "hint", R.string.help);
        RequestLocationV2.request(this, new CallbackRouter(this, 0));
    }

    public void open(Class<?> screen) {
        if (Fragment.class.isAssignableFrom(screen)) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, getSupportFragmentManager().getFragmentFactory()
                            .instantiate(getClassLoader(), screen.getName())).commitNow();
        } else {
            startActivity(new Intent(this, screen));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        for (Object[] screen : SCREENS) {
            if (id == (int) screen[0]) {
                open((Class<?>) screen[1]);
                return true;
            }
        }
        if (id == R.id.menuUpdateWeeks) {
            startActivity(new Intent(this, ActivityUpdateWeeks.class).putExtra("force_week_update", true));
        } else if (id == R.id.menuUpdateDateIdx) {
            startActivity(new Intent(this, ActivityUpdateDateIdx.class));
            finish();
        } else if (id == R.id.menuFillDatabase) {
            new FillDatabase(this).executeOnBackground();
        } else if (id == R.id.menuShare) {
            new DialogShare(this);
        } else if (id == R.id.menuBackupsDevice) {
            new SearchBackupsOnDevice(this);
        } else if (id == R.id.menuBackupsServer) {
            new ServerBackups(this);
        } else if (id == R.id.menuBackupsS3) {
            new ServerBackupsS3(this);
        } else if (id == R.id.menuDropbox) {
            startActivity(new Intent(this, ActivityDropboxAuth.class));
        } else if (id == R.id.menuReminder) {
            AlarmNotification alarm = new AlarmNotification(this, true);
            SharedPreferences sp = new Functions(this).getSharedPreferences();
            int hours = sp.getInt("notification_hours", 20);
            int minutes = sp.getInt("notification_minutes", 0);
            if (!alarm.isSetAlarm()) alarm.set(hours, minutes); else alarm.cancel();
            alarm.save(hours, minutes, alarm.isSetAlarm());
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    public static void handleFinish(ActivityMain activity, boolean success, String first, String second) {
        if (!success) return;
        SharedPreferences sp = new Functions(activity).getSharedPreferences();
        Database db = new Database(activity);
        db.update("table_accounts", "currency", sp.getString("currency", second), "currency IS NULL");
        if (second.equals(sp.getString("currency", null))) return;
        sp.edit().putString("currency", second).putString("currency_symbol", Currency.getInstance(second).getSymbol(new Locale("", first))).apply();
        for (String from : db.getList("SELECT DISTINCT currency FROM table_accounts")) RequestExchangeRate.request(activity, from, second, (ok, c, rate) -> {
            if (ok) db.exec("UPDATE table_accounts SET rate=? WHERE currency=?", rate, from);
        });
    }

    public static void onDialogButtonClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onListItemSelected(List list, TextView textView, Dialog dialog, AdapterView parent, View view, int position, long id) {
        textView.setText((String) list.get(position));
    }

    public static void onSelectionDialogClick(ActivityMain activity, TextView textView, Dialog dialog, View view) {
        Functions functions = new Functions(activity);
        functions.getSharedPreferences().edit().putInt("home_period",
                functions.getListFromResource(R.array.periods).indexOf(textView.getText().toString())).apply();
        dialog.dismiss();
        activity.open(FragmentHome.class);
    }

    public static void onTextViewClick(ActivityMain activity, TextView textView, View view) {
        Functions functions = new Functions(activity);
        List<String> list = functions.getListFromResource(R.array.periods);
        Dialog dialog = functions.showList(textView.getText().toString(), list, 16, d -> new DialogItemClickListener(list, d.findViewById(R.id.textTitle), d, 1));
        functions.setClick(dialog.findViewById(R.id.buttonOk), new DialogClickListener(activity, dialog.findViewById(R.id.textTitle), dialog, 4));
    }
}
