/*
 * Runs the start-up flow under Robolectric: launch() lets the splash finish and opens whatever
 * activity it started. The first test drives the welcome screen against a local AppServer, then
 * the password lock. The second seeds every account's initial balance and checks the home summary
 * before and after a pick from its popup and dialog. view() only searches the dialog shown most
 * recently.
 */
package mic.app.gastosdiarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.delegates.CallbackRouter;
import mic.app.gastosdiarios.activities.ActivityMain;
import mic.app.gastosdiarios.activities.ActivityPassword;
import mic.app.gastosdiarios.activities.ActivitySplash;
import mic.app.gastosdiarios.activities.ActivityUpdateWeeks;
import mic.app.gastosdiarios.activities.ActivityWelcome;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.Functions;
import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Waits for the splash to finish, checks the router no longer asks to keep it on screen, and
     * builds the started activity; if the splash started nothing, the splash itself is returned.
     */
    private Activity launch() throws Exception {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        CallbackRouter keep = new CallbackRouter(splash, 0);
        Wait.until(splash::isFinishing);
        assertFalse(keep.shouldKeepOnScreen());
        return Wait.open(splash, 0);
    }

    private static TextView view(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void splashUpdatesWeeksOnceThenOpensTheMainScreen() throws Exception {
        // Port 0 lets the system pick a free port, which start returns and server_url then points
        // at; the stored password 1234 is the one the lock screen later accepts.
        new Functions(RuntimeEnvironment.getApplication()).getSharedPreferences().edit().putString("password", "1234")
                .putString("server_url", "http://127.0.0.1:" + AppServer.start(0) + "/").commit();
        ActivityWelcome welcome = (ActivityWelcome) launch();
        new CallbackRouter(welcome.getSupportFragmentManager().findFragmentById(R.id.container), 0).onResult(true, "ana@mail.com");
        // The summary comes from the server's /license reply, "No licence for " plus the email, so
        // this waits for that round trip.
        Wait.until(() -> welcome.<TextView>findViewById(R.id.textSummary).getText().toString().startsWith("No licence"));
        AppServer.stop();
        welcome.findViewById(R.id.buttonNext).performClick();
        welcome.findViewById(R.id.buttonNext).performClick();
        Intent first = shadowOf(welcome).getNextStartedActivity();
        assertEquals(ActivityUpdateWeeks.class.getName(), first.getComponent().getClassName());
        assertTrue(first.getBooleanExtra("start_activity_main", false));

        ActivityPassword lock = (ActivityPassword) launch();
        TextView ok = view(R.id.buttonOk);
        TextView field = view(R.id.editText1);
        // An empty field is refused: the title reads Wrong password and the lock stays open.
        ok.performClick();
        assertEquals("Wrong password", view(R.id.textTitle).getText());
        assertFalse(lock.isFinishing());
        field.setText("1234");
        ok.performClick();
        Intent second = shadowOf(lock).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), second.getComponent().getClassName());
    }

    @Test
    public void homeAccountSelectionChangesTheBalance() {
        new Database(RuntimeEnvironment.getApplication()).exec("UPDATE table_accounts SET initial_balance=10");
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        TextView summary = main.findViewById(R.id.textSummary);
        // $10.00 is the initial balance written by the UPDATE above; after the two picks it reads
        // $0.00.
        assertEquals(2, ((ViewGroup) main.findViewById(android.R.id.content)).getChildCount());
        assertTrue(summary.getText().toString().endsWith("$10.00"));
        summary.performClick();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 0, 0);
        assertTrue(summary.getText().toString().endsWith("$0.00"));
    }
}
