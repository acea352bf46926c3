package mic.app.gastosdiarios;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import java.io.File;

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

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class BackupsTest {
    private ActivityMain main;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putString("last_email", "ana@mail.com")
                .putString("server_url", "http://127.0.0.1:" + AppServer.start(0) + "/").commit();
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    private static void until(String title) throws Exception {
        Wait.until(() -> ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textTitle)).getText().toString().startsWith(title));
    }

    private void choose(int menu, int button, String title) throws Exception {
        Dialog shown = ShadowDialog.getLatestDialog();
        shadowOf(main).clickMenuItem(menu);
        Wait.until(() -> ShadowDialog.getLatestDialog() != shown);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        until(title);
    }

    private static void ok() {
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
    }

    private int count() {
        return new Database(main).getList("SELECT _id FROM table_movements").size();
    }

    @Test
    public void eachKindBacksUpListsAndRestoresTheData() throws Exception {
        for (int menu : new int[]{R.id.menuBackupsDevice, R.id.menuBackupsServer, R.id.menuBackupsS3}) {
            new Database(main).exec("INSERT INTO table_movements (account, amount, sign) VALUES ('Cash', 7, '-')");
            int saved = count();
            choose(menu, R.id.buttonOk, menu == R.id.menuBackupsS3 ? "Upload" : "Backup saved");
            if (menu == R.id.menuBackupsS3) ok();
            until("Backup saved");
            new Database(main).exec("DELETE FROM table_movements");
            choose(menu, R.id.textOption, "Backups");
            EditScreensTest.pick(ShadowDialog.getLatestDialog(), 0);
            ok();
            if (menu == R.id.menuBackupsDevice) ok();
            Wait.until(() -> count() == saved);
            assertEquals(ActivityMain.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void anEmptyListAndARestoreThatFails() throws Exception {
        choose(R.id.menuBackupsDevice, R.id.textOption, "No backups");
        choose(R.id.menuBackupsDevice, R.id.buttonOk, "Backup saved");
        choose(R.id.menuBackupsDevice, R.id.textOption, "Backups");
        EditScreensTest.pick(ShadowDialog.getLatestDialog(), 0);
        ok();
        for (File file : main.getExternalFilesDir("backups").listFiles()) file.delete();
        ok();
        until("Something went wrong");
    }
}
