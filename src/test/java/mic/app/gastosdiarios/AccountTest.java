package mic.app.gastosdiarios;

import static mic.app.gastosdiarios.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.*;
import android.app.*;
import android.content.*;
import android.widget.*;

import java.util.TimeZone;

import mic.app.gastosdiarios.activities.ActivityMain;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.Functions;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityMain main;

    @Before
    public void setUp() throws Exception {
        new Functions(app).getSharedPreferences().edit().putString("server_url", "http://127.0.0.1:" + AppServer.start(0) + "/")
                .putString("currency", "EUR").commit();
        TimeZone.setDefault(TimeZone.getTimeZone("America/Bogota"));
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false);
        shadowOf(AccountManager.get(app)).addAccount(new Account("ana@example.com", "com.google"));
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    private Activity open(Activity from, int menu) throws Exception {
        if (menu > 0) shadowOf(main).clickMenuItem(menu);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void until(String title) throws Exception {
        Wait.until(() -> ShadowDialog.getLatestDialog() != null
                && title.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(textTitle)).getText().toString()));
    }

    private Activity login(String password) throws Exception {
        Activity login = open(main, menuLogin);
        Wait.until(() -> ((TextView) login.findViewById(editText1)).length() > 0);
        ((TextView) login.findViewById(editText2)).setText(password);
        return login;
    }

    @Test
    public void registersAndLogsIn() throws Exception {
        Activity login = login("pw");
        ((LinearLayout) login.findViewById(textTitle).getParent()).getChildAt(6).performClick();
        Wait.until(login::isFinishing);
        open(login, 0);
        until("Registered");
        login = login("no");
        login.findViewById(buttonOk).performClick();
        until("Wrong password");
        login.findViewById(textOption).performClick();
        until("Your password was sent to ana@example.com");
        EditText email = login.findViewById(editText1);
        email.setText("");
        login.findViewById(buttonOk).performClick();
        assertNotNull(email.getError());
        email.setText("ana@example.com");
        ((TextView) login.findViewById(editText2)).setText("pw");
        login.findViewById(buttonOk).performClick();
        Wait.until(login::isFinishing);
    }

    @Test
    public void purchaseStaysUnpaidAndLicencesAreRefused() throws Exception {
        Activity buy = open(main, menuLicense);
        ListView list = buy.findViewById(listView);
        Wait.until(() -> list.getAdapter() != null);
        assertEquals("No licence for ana@example.com", ((TextView) buy.findViewById(textSummary)).getText().toString());
        list.performItemClick(null, 0, 0);
        until("Billing service unavailable on device.");
        open(main, menuStore).findViewById(buttonAdd).performClick();
        Wait.until(() -> ShadowDialog.getShownDialogs().size() == 2);
        Activity register = open(main, menuLicenseRegister);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText code = dialog.findViewById(editText1);
        dialog.findViewById(buttonOk).performClick();
        assertNotNull(code.getError());
        code.setText("AB-12");
        dialog.findViewById(buttonOk).performClick();
        until("No licence for AB-12");
        dialog.findViewById(buttonCancel).performClick();
        Wait.until(register::isFinishing);
    }

    @Test
    public void locationSetsTheCurrencyAndItsRateConverts() throws Exception {
        Wait.until(() -> "COP".equals(new Functions(app).getSharedPreferences().getString("currency", "")));
        Database db = new Database(main);
        db.getWritableDatabase().execSQL("INSERT INTO table_movements (account, amount, sign) VALUES ('Cash', 10, '-')");
        Wait.until(() -> Math.abs(db.getSumMultiCurrency("-", "", "") - 42391.304) < 0.01);
    }
}
