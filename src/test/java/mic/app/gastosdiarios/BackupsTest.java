/*
 * Runs the device, server and S3 backup flows of the main activity through their dialogs and
 * checks that a restore brings the movements back. It then covers an empty backup list and a
 * restore whose file has disappeared. The helpers click and choose drive the dialogs by waiting on
 * a prefix of the latest dialog's title; the server URL points at a local AppServer, which
 * tearDown stops.
 */
package mic.app.gastosdiarios;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import java.io.File;

import mic.app.gastosdiarios.activities.ActivityMain;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.Functions;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class BackupsTest {
    private final ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();

    @After
    public void tearDown() {
        AppServer.stop();
    }

    /**
     * Waits on the title prefix and returns the dialog on top at that point, which the caller uses
     * for its next step; an empty prefix matches any title.
     */
    private static Dialog click(int button, String title) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        Wait.until(() -> ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textTitle)).getText().toString().startsWith(title));
        return ShadowDialog.getLatestDialog();
    }

    private Dialog choose(int menu, int button, String title) throws Exception {
        // The dialog shown before the menu click is kept so the wait can tell the menu's new
        // dialog apart from one left over.
        Dialog shown = ShadowDialog.getLatestDialog();
        shadowOf(main).clickMenuItem(menu);
        Wait.until(() -> ShadowDialog.getLatestDialog() != shown);
        return click(button, title);
    }

    @Test
    public void eachKindBacksUpListsAndRestoresTheData() throws Exception {
        new Functions(main).getSharedPreferences().edit().putString("server_url", "http://127.0.0.1:" + AppServer.start(0) + "/").commit();
        for (int menu : new int[]{R.id.menuBackupsDevice, R.id.menuBackupsServer, R.id.menuBackupsS3}) {
            // One row is added for each kind, and the count taken right after it is what the
            // restore has to bring back.
            new Database(main).exec("INSERT INTO table_movements (account, amount, sign) VALUES ('Cash', 7, '-')");
            int saved = new Database(main).getList("SELECT _id FROM table_movements").size();
            // S3 first shows a confirmation titled Back up to, which needs a second OK before
            // Backup saved appears.
            choose(menu, R.id.buttonOk, menu == R.id.menuBackupsS3 ? "Back up to" : "Backup saved");
            if (menu == R.id.menuBackupsS3) click(R.id.buttonOk, "Backup saved");
            new Database(main).exec("DELETE FROM table_movements");
            // textOption opens the backup list; its first entry is picked and the dialog for it is
            // confirmed.
            Wait.click(choose(menu, R.id.textOption, "Backups").findViewById(R.id.listView), 0).findViewById(R.id.buttonOk).performClick();
            // The device restore asks once more, and the empty prefix accepts whatever dialog
            // comes next.
            if (menu == R.id.menuBackupsDevice) click(R.id.buttonOk, "");
            Wait.until(() -> new Database(main).getList("SELECT _id FROM table_movements").size() == saved);
            // A finished restore starts ActivityMain again, which shows up as the next started
            // activity.
            assertEquals(ActivityMain.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void anEmptyListAndARestoreThatFails() throws Exception {
        choose(R.id.menuBackupsDevice, R.id.textOption, "No backups");
        choose(R.id.menuBackupsDevice, R.id.buttonOk, "Backup saved");
        Wait.click(choose(R.id.menuBackupsDevice, R.id.textOption, "Backups").findViewById(R.id.listView), 0);
        click(R.id.buttonOk, "gastos_");
        // Deleting the saved files after the backup is chosen but before it is confirmed makes the
        // restore fail.
        for (File file : main.getExternalFilesDir("backups").listFiles()) file.delete();
        click(R.id.buttonOk, "Something went wrong");
    }
}
