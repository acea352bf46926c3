package mic.app.gastosdiarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mic.app.gastosdiarios.activities.ActivityMain;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.Functions;

@RunWith(RobolectricTestRunner.class)
public class FillDatabaseTest {
    private int count(Database database, String sql) {
        try (Cursor c = database.getCursor(sql)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void menuFillsSampleDataOnceIntoAnEmptyDatabase() throws InterruptedException {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Database database = new Database(main);

        shadowOf(main).clickMenuItem(R.id.menuFillDatabase);
        Wait.until(() -> main.getString(R.string.message_toast_01).equals(ShadowToast.getTextOfLatestToast()));
        int movements = count(database, "SELECT COUNT(*) FROM table_movements");
        assertTrue(movements > 100);
        assertEquals(3, count(database, "SELECT COUNT(*) FROM table_budgets WHERE account='Cash'"));
        assertEquals(3, count(database, "SELECT COUNT(*) FROM table_accounts"));
        String year = String.valueOf(new Functions(main).getYearInteger(new Functions(main).getDate()) - 2);
        assertTrue(count(database, "SELECT COUNT(*) FROM table_movements WHERE year=" + year + " AND sign='+'") > 0);
        assertEquals(0, count(database, "SELECT COUNT(*) FROM table_movements WHERE date_idx NOT LIKE substr(date, 7, 4) || substr(date, 4, 2) || substr(date, 1, 2) || '%'"));

        shadowOf(main).clickMenuItem(R.id.menuFillDatabase);
        Wait.until(() -> main.getString(R.string.message_attention_20).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(movements, count(database, "SELECT COUNT(*) FROM table_movements"));
    }
}
