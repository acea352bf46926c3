/*
 * Runs the week update with the force flag until the activity finishes, then checks the rewritten
 * week numbers, the reset preference and whether the main screen is opened.
 */
package mic.app.gastosdiarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mic.app.gastosdiarios.activities.ActivityMain;
import mic.app.gastosdiarios.activities.ActivityUpdateWeeks;
import mic.app.gastosdiarios.files.Database;

@RunWith(RobolectricTestRunner.class)
public class UpdateWeeksTest {
    private final Database database = new Database(RuntimeEnvironment.getApplication());

    /**
     * start_activity_main decides whether the activity launches the main screen before it
     * finishes.
     */
    private ActivityUpdateWeeks run(boolean startMain) throws InterruptedException {
        Intent intent = new Intent().putExtra("force_week_update", true).putExtra("start_activity_main", startMain);
        ActivityUpdateWeeks activity = Robolectric.buildActivity(ActivityUpdateWeeks.class, intent).setup().get();
        Wait.until(activity::isFinishing);
        return activity;
    }

    @Test
    public void rewritesTheWeekOfEveryDateAndOpensTheMainScreenWhenAsked() throws InterruptedException {
        database.exec("INSERT INTO table_movements (date, date_idx, week) VALUES"
                + " ('01/01/2026', '20260101', 0), ('31/12/2025', '20251231', 0), ('10/03/2026', '20260310', 0)");
        // The preference starts at 1; the assertion below expects 0 after the run.
        database.update("table_preferences", "value", "1", "key='week_is_updated'");

        ActivityUpdateWeeks activity = run(true);

        // Weeks follow insert order, then the preference: 31/12/2025 gets 53 while 01/01/2026 gets
        // 1, so each date counts within its own year; 10/03/2026 gets 11.
        assertEquals(List.of("1", "53", "11", "0"), database.getList("SELECT week FROM table_movements"
                + " UNION ALL SELECT value FROM table_preferences WHERE key='week_is_updated'"));
        assertEquals(ActivityMain.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(run(false)).getNextStartedActivity());
    }
}
