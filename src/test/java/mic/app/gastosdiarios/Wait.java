/*
 * Holds shared test helpers: waiting on a condition while running main-looper tasks, opening the
 * activity another one started, clicking list rows, fetching the latest dialog and inserting
 * movements.
 */
package mic.app.gastosdiarios;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.widget.AdapterView;

import java.util.function.BooleanSupplier;

import mic.app.gastosdiarios.files.Database;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public final class Wait {
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle after the loop runs tasks posted once the condition turned true, so
        // callers see their effects; after 10 s the assertion fails.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in 10 s", condition.getAsBoolean());
    }

    /**
     * A menu id of 0 or less skips the click; the started intent is consumed, and if there is none
     * the given activity is returned.
     */
    public static Activity open(Activity main, int menu) throws Exception {
        if (menu > 0) shadowOf(main).clickMenuItem(menu);
        Intent i = shadowOf(main).getNextStartedActivity();
        return i == null ? main : Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    public static Dialog click(Object view, int position) {
        AdapterView<?> list = view instanceof Activity ? ((Activity) view).findViewById(R.id.listView) : (AdapterView<?>) view;
        // The row view comes from the adapter, so the item-click listener receives a real view
        // rather than null.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        return last();
    }

    public static Dialog last() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    public static void write(String account, String category, Object amount, String sign, String date, boolean transfer) {
        Database database = new Database(RuntimeEnvironment.getApplication());
        // The seconds field is the current row count, so each write gets a distinct time, such as
        // 10:00:02 when two movements exist.
        database.writeMovement(0, account, category, "" + amount, sign, date,
                String.format("10:00:%02d", DatabaseUtils.queryNumEntries(database.getReadableDatabase(), "table_movements")), transfer);
    }
}
