/*
 * Drives the login, licence, sharing and currency features of the main activity under Robolectric,
 * against a local AppServer. setUp writes the EUR currency and the server URL into the default
 * preferences, fixes the time zone, turns the credential service off and adds one Google device
 * account, all before the activity is built, so they are in place when it starts. The tests move
 * through dialogs by polling the latest dialog's title with Wait.until, and tearDown stops the
 * server that setUp started.
 */
package mic.app.gastosdiarios;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import java.util.TimeZone;

import mic.app.gastosdiarios.activities.ActivityMain;
import mic.app.gastosdiarios.files.Database;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private ActivityMain main;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The port returned by AppServer.start(0) is spliced into the URL, and the preferences
        // file is named after the package plus _preferences.
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putString("currency", "EUR")
                .putString("server_url", "http://127.0.0.1:" + AppServer.start(0) + "/").commit();
        TimeZone.setDefault(TimeZone.getTimeZone("America/Bogota"));
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false);
        shadowOf(AccountManager.get(app)).addAccount(new Account("ana@example.com", "com.google"));
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    /**
     * Matches by prefix, so a title that goes on past the given text still counts, and the newest
     * dialog is read on each poll, so a dialog opened later replaces the one being watched.
     */
    private static void until(String title) throws Exception {
        Wait.until(() -> ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textTitle)).getText().toString().startsWith(title));
    }

    @Test
    public void login() throws Exception {
        Activity a = Wait.open(main, R.id.menuLogin);
        // The only email source set up here is the device account, and OK must not be pressed
        // before the field has been filled.
        Wait.until(() -> ((TextView) a.findViewById(R.id.editText1)).length() > 0);
        a.findViewById(R.id.buttonOk).performClick();
        until("Not registered");
        a.findViewById(R.id.buttonAdd).performClick();
        Wait.until(a::isFinishing);
        Wait.open(main, 0);
        until("Registered");
        a.findViewById(R.id.textOption).performClick();
        until("Your password was sent");
        TextView email = a.findViewById(R.id.editText1);
        a.findViewById(R.id.buttonOk).performClick();
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Wait.open(main, 0);
        until("Welcome");
        // With the server stopped, the OK that follows cannot reach it, and the resulting title
        // starts with the device account's email and a colon.
        AppServer.stop();
        a.findViewById(R.id.buttonOk).performClick();
        until("ana@example.com: ");
        // An emptied email field is refused as an error on the field itself rather than through a
        // dialog title.
        email.setText("");
        a.findViewById(R.id.buttonOk).performClick();
        Wait.until(() -> email.getError() != null);
    }

    @Test
    public void licences() throws Exception {
        Activity a = Wait.open(main, R.id.menuLicenseRegister);
        Dialog d = ShadowDialog.getLatestDialog();
        TextView code = d.findViewById(R.id.editText1);
        d.findViewById(R.id.buttonOk).performClick();
        // An empty licence code is refused on the field before any lookup takes place.
        Wait.until(() -> code.getError() != null);
        code.setText("AB-12");
        d.findViewById(R.id.buttonOk).performClick();
        until("No licence for AB-12");
        d.findViewById(R.id.buttonCancel).performClick();
        Wait.until(a::isFinishing);
        ListView list = Wait.open(main, R.id.menuLicense).findViewById(R.id.listView);
        Wait.until(() -> list.getCount() > 0);
        list.performItemClick(null, 0, 0);
        until("Billing service unavailable");
        // The shown-dialog count is recorded first, because only a rise in that count proves that
        // the store's add button opened a new dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        Wait.open(main, R.id.menuStore).findViewById(R.id.buttonAdd).performClick();
        Wait.until(() -> ShadowDialog.getShownDialogs().size() > shown);
    }

    @Test
    public void shareByMail() throws Exception {
        shadowOf(main).clickMenuItem(R.id.menuShare);
        // Each pick may open a new dialog, so the list is looked up again from the latest dialog
        // on every pass; positions 1 and 2 are chosen in turn.
        for (int i = 1; i < 3; i++) ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, i, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        TextView email = d.findViewById(R.id.editText1);
        d.findViewById(R.id.buttonOk).performClick();
        Wait.until(() -> email.getError() != null);
        email.setText("b@c.d");
        d.findViewById(R.id.buttonOk).performClick();
        until("Mail sent to b@c.d");
    }

    @Test
    public void currency() throws Exception {
        Database db = new Database(main);
        db.exec("INSERT INTO table_movements (account, amount, sign) VALUES ('Cash', 10, '-')");
        // With EUR set as the currency, the rounded multi-currency sum of the single 10-unit
        // expense must reach 42391; the value is polled rather than checked once.
        Wait.until(() -> Math.round(db.getSumMultiCurrency("-", "", "")) == 42391);
    }
}
