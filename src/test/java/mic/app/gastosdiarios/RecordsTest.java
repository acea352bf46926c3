package mic.app.gastosdiarios;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import mic.app.gastosdiarios.activities.ActivityEditRecords;
import mic.app.gastosdiarios.activities.ActivityMain;
import mic.app.gastosdiarios.activities.ActivityShowPhotos;
import mic.app.gastosdiarios.files.Database;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    private final ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
    private final Database database = new Database(main);

    {
        database.createCategories("Card");
    }

    private View d(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private void click(View view, int position) {
        AdapterView<?> list = (AdapterView<?>) view;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    private void type(View field, String text, View button) {
        ((TextView) field).setText(text);
        button.performClick();
    }

    private String rows(String columns) {
        return database.getList("SELECT group_concat(" + columns.replace(",", "||' '||") + ", ' ') FROM table_movements").get(0);
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private void popup(int item) {
        main.findViewById(R.id.buttonAdd).performClick();
        click(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView(), item);
    }

    @Test
    public void expenseIsListedCountedEditedAndDeleted() {
        shadowOf(main).clickMenuItem(R.id.menuAddExpense);
        View list = main.findViewById(R.id.listView);
        click(list, 0);
        type(main.findViewById(R.id.editText1), "12.5", list);
        click(list, 0);
        assertEquals("Cash Clothing 12.5 0", rows("account, category, amount, transfer"));
        shadowOf(main).clickMenuItem(R.id.menuHome);
        assertEquals(true, ((TextView) main.findViewById(R.id.textSummary)).getText().toString().contains("12.50"));

        shadowOf(main).clickMenuItem(R.id.menuMovements);
        click(main.findViewById(R.id.listView), 0);
        d(R.id.buttonOk).performClick();
        ActivityEditRecords record = next(main, ActivityEditRecords.class);
        list = record.findViewById(R.id.listView);
        click(list, 0);
        type(d(R.id.editText1), "1/2/2025", d(R.id.buttonOk));
        assertEquals(main.getString(R.string.message_invalid_date), ShadowToast.getTextOfLatestToast());
        type(d(R.id.editText1), "01/02/2025", d(R.id.buttonOk));
        click(list, 2);
        type(d(R.id.editText1), "10+5.5-1", d(R.id.buttonOk));
        click(list, 1);
        View clock = ((ViewGroup) d(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 2; i++) {
            clock.dispatchTouchEvent(MotionEvent.obtain(0, 0, 1, clock.getWidth() / 2f + 900 - 900 * i, clock.getHeight() / 2f + 900 * i, 0));
            ShadowLooper.idleMainLooper();
        }
        click(list, 3);
        click(d(R.id.listView), 0);
        click(list, 4);
        click(d(R.id.listView), 2);
        record.findViewById(R.id.buttonAdd).performClick();
        assertEquals("Card Entertainment 14.5 01/02/2025 03:30:00 5", rows("account, category, amount, date, time, week"));

        popup(1);
        click(d(R.id.listView), 1);
        click(main.findViewById(R.id.listView), 0);
        d(R.id.textOption).performClick();
        popup(2);
        d(R.id.buttonOk).performClick();
        assertEquals(null, rows("_id"));
    }

    @Test
    public void transferMovesMoneyBetweenTwoAccounts() {
        shadowOf(main).clickMenuItem(R.id.menuTransfer);
        View list = main.findViewById(R.id.listView);
        click(list, 0);
        type(main.findViewById(R.id.editText1), "100", list);
        click(list, 1);
        assertEquals("Card - 100.0 1 Cash + 100.0 1", rows("account, sign, amount, transfer"));
    }

    @Test
    public void frequentRecordBecomesAMovementOnTheDateChosen() {
        shadowOf(main).clickMenuItem(R.id.menuFrequentRecords);
        main.findViewById(R.id.buttonAdd).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        click(d(R.id.listView), 1);
        d(R.id.textOption).performClick();
        click(d(R.id.listView), 0);
        type(form.findViewById(R.id.editText1), "7", form.findViewById(R.id.buttonOk));
        main.findViewById(R.id.textSummary).performClick();
        type(d(R.id.editText1), "05/05/2025", d(R.id.buttonOk));
        click(main.findViewById(R.id.listView), 0);
        d(R.id.buttonOk).performClick();
        assertEquals("Card Transport 7.0 - 05/05/2025", rows("account, category, amount, sign, date"));
    }

    @Test
    public void photosOfAMovementAreShownMovedThroughAndDeleted() throws Exception {
        ActivityEditRecords record = Robolectric.buildActivity(ActivityEditRecords.class).setup().get();
        click(record.findViewById(R.id.listView), 5);
        assertEquals(main.getString(R.string.message_save_first), ((TextView) d(R.id.textTitle)).getText().toString());
        database.writeMovement(0, "Cash", "Food", "1", "-", "01/01/2025", "10:00:00", false);
        record = Robolectric.buildActivity(ActivityEditRecords.class, new Intent().putExtra("id", 1L)).setup().get();
        for (int i = 0; i < 2; i++) {
            click(record.findViewById(R.id.listView), 5);
            d(R.id.buttonOk).performClick();
            shadowOf(record).receiveResult(shadowOf(record).getNextStartedActivity(), -1,
                    new Intent().setData(Uri.fromFile(File.createTempFile("photo", ".jpg"))));
        }
        click(record.findViewById(R.id.listView), 6);
        ActivityShowPhotos photos = next(record, ActivityShowPhotos.class);
        assertEquals("1 / 2", photos.getTitle());
        ((ViewGroup) photos.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertEquals("2 / 2", photos.getTitle());
        d(R.id.textOption).performClick();
        assertEquals(1, main.getFilesDir().list().length);
    }
}
