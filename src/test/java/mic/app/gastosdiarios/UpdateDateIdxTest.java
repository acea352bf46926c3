/*
 * Checks that the date-index update rewrites stored dates and rebuilds their index columns, then
 * opens the main screen.
 */
package mic.app.gastosdiarios;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mic.app.gastosdiarios.activities.ActivityMain;
import mic.app.gastosdiarios.activities.ActivityUpdateDateIdx;
import mic.app.gastosdiarios.files.Database;

@RunWith(RobolectricTestRunner.class)
public class UpdateDateIdxTest {
    @Test
    public void rewritesDatesThenIndexesAndOpensTheMainScreen() throws InterruptedException {
        Database database = new Database(RuntimeEnvironment.getApplication());
        // Dates are stored unpadded and with placeholder indexes, so every column checked below
        // must be rewritten.
        database.exec("INSERT INTO table_movements (date, time, date_idx) VALUES"
                + " ('5/3/2026', '08:30:00', 'x'), ('17/11/2025', '23:59:59', 'y')");

        ActivityUpdateDateIdx activity = Robolectric.buildActivity(ActivityUpdateDateIdx.class).setup().get();
        Wait.until(activity::isFinishing);

        // Worked row: 5/3/2026 at 08:30:00 becomes 05/03/2026, index 20260305083000000 (date,
        // time, three zero digits), month 3, fortnight 5 as the first half of March ((3−1)×2+1),
        // year 2026; 17 November gives fortnight 22.
        assertEquals(List.of("17/11/2025 20251117235959000 11 22 2025", "05/03/2026 20260305083000000 3 5 2026"), database.getList(
                "SELECT date||' '||date_idx||' '||month||' '||fortnight||' '||year FROM table_movements ORDER BY date_idx"));
        assertEquals(ActivityMain.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
