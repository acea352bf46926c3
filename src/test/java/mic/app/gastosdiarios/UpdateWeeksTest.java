package mic.app.gastosdiarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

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

    private ActivityUpdateWeeks run(boolean startMain) throws InterruptedException {
        Intent intent = new Intent().putExtra("force_week_update", true).putExtra("start_activity_main", startMain);
        ActivityUpdateWeeks activity = Robolectric.buildActivity(ActivityUpdateWeeks.class, intent).setup().get();
        Wait.until(activity::isFinishing);
        return activity;
    }

    @Test
    public void rewritesTheWeekOfEveryDateAndOpensTheMainScreenWhenAsked() throws InterruptedException {
        database.getWritableDatabase().execSQL("INSERT INTO table_movements (date, date_idx, week) VALUES"
                + " ('01/01/2026', '20260101', 0), ('31/12/2025', '20251231', 0), ('10/03/2026', '20260310', 0)");
        database.update("table_preferences", "value", "1", "key='week_is_updated'");

        ActivityUpdateWeeks activity = run(true);

        try (Cursor c = database.getCursor("SELECT date, week FROM table_movements ORDER BY date_idx")) {
            int[] weeks = {53, 1, 11};
            for (int week : weeks) {
                c.moveToNext();
                assertEquals(c.getString(0), week, c.getInt(1));
            }
        }
        try (Cursor c = database.getCursor("SELECT value FROM table_preferences WHERE key='week_is_updated'")) {
            c.moveToFirst();
            assertEquals("0", c.getString(0));
        }
        assertEquals(ActivityMain.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(run(false)).getNextStartedActivity());
    }
}
