package mic.app.gastosdiarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

    private View dialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private void click(View view, int position) {
        AdapterView<?> list = (AdapterView<?>) view;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        ShadowLooper.idleMainLooper();
    }

    private void type(View field, String text, View button) {
        ((TextView) field).setText(text);
        button.performClick();
    }

    private void popup(int item) {
        main.findViewById(R.id.buttonAdd).performClick();
        click(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView(), item);
    }

    private String rows(String columns) {
        return database.getList("SELECT group_concat(" + columns.replace(",", "||' '||") + ", ' ') FROM table_movements").get(0);
    }

    @Test
    public void expenseIsListedCountedEditedAndDeleted() {
        database.createCategories("Card");
        shadowOf(main).clickMenuItem(R.id.menuAddExpense);
        View list = main.findViewById(R.id.listView);
        click(list, 0);
        type(main.findViewById(R.id.editText1), "12.5", list);
        click(list, 0);
        assertEquals("Cash Clothing 12.5 0", rows("account, category, amount, transfer"));
        shadowOf(main).clickMenuItem(R.id.menuHome);
        assertTrue(((TextView) main.findViewById(R.id.textSummary)).getText().toString().contains("12.50"));

        shadowOf(main).clickMenuItem(R.id.menuMovements);
        click(main.findViewById(R.id.listView), 0);
        dialog(R.id.buttonOk).performClick();
        ActivityEditRecords record = Robolectric.buildActivity(ActivityEditRecords.class, shadowOf(main).getNextStartedActivity()).setup().get();
        list = record.findViewById(R.id.listView);
        click(list, 0);
        type(dialog(R.id.editText1), "1/2/2025", dialog(R.id.buttonOk));
        assertEquals(main.getString(R.string.message_invalid_date), ShadowToast.getTextOfLatestToast());
        type(dialog(R.id.editText1), "01/02/2025", dialog(R.id.buttonOk));
        click(list, 2);
        type(dialog(R.id.editText1), "10+5.5-1", dialog(R.id.buttonOk));
        click(list, 1);
        View clock = ((ViewGroup) dialog(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 2; i++) {
            clock.dispatchTouchEvent(MotionEvent.obtain(0, 0, 1, clock.getWidth() / 2f + 900 - 900 * i, clock.getHeight() / 2f + 900 * i, 0));
            ShadowLooper.idleMainLooper();
        }
        click(list, 3);
        click(dialog(R.id.listView), 0);
        click(list, 4);
        click(dialog(R.id.listView), 2);
        record.findViewById(R.id.buttonAdd).performClick();
        assertEquals("Card Entertainment 14.5 01/02/2025 03:30:00 5", rows("account, category, amount, date, time, week"));

        popup(1);
        click(dialog(R.id.listView), 1);
        click(main.findViewById(R.id.listView), 0);
        dialog(R.id.textOption).performClick();
        popup(2);
        dialog(R.id.buttonOk).performClick();
        assertEquals(null, rows("_id"));
    }

    @Test
    public void transferMovesMoneyBetweenTwoAccounts() {
        database.createCategories("Card");
        shadowOf(main).clickMenuItem(R.id.menuTransfer);
        View list = main.findViewById(R.id.listView);
        click(list, 0);
        type(main.findViewById(R.id.editText1), "100", list);
        click(list, 1);
        assertEquals("Card - 100.0 1 Cash + 100.0 1", rows("account, sign, amount, transfer"));
    }

    @Test
    public void frequentRecordBecomesAMovementOnTheDateChosen() {
        database.createCategories("Card");
        shadowOf(main).clickMenuItem(R.id.menuFrequentRecords);
        main.findViewById(R.id.buttonAdd).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        click(dialog(R.id.listView), 1);
        dialog(R.id.textOption).performClick();
        click(dialog(R.id.listView), 0);
        type(form.findViewById(R.id.editText1), "7", form.findViewById(R.id.buttonOk));
        main.findViewById(R.id.textSummary).performClick();
        type(dialog(R.id.editText1), "05/05/2025", dialog(R.id.buttonOk));
        click(main.findViewById(R.id.listView), 0);
        dialog(R.id.buttonOk).performClick();
        assertEquals("Card Transport 7.0 - 05/05/2025", rows("account, category, amount, sign, date"));
    }

    @Test
    public void photosOfAMovementAreShownMovedThroughAndDeleted() throws Exception {
        ActivityEditRecords record = Robolectric.buildActivity(ActivityEditRecords.class).setup().get();
        click(record.findViewById(R.id.listView), 5);
        assertEquals(main.getString(R.string.message_save_first), ((TextView) dialog(R.id.textTitle)).getText().toString());
        database.writeMovement(0, "Cash", "Food", "1", "-", "01/01/2025", "10:00:00", false);
        record = Robolectric.buildActivity(ActivityEditRecords.class, new Intent(main, ActivityEditRecords.class).putExtra("id", 1L)).setup().get();
        Intent picked = new Intent().setData(Uri.fromFile(File.createTempFile("photo", ".jpg")));
        for (int i = 0; i < 2; i++) {
            click(record.findViewById(R.id.listView), 5);
            dialog(R.id.buttonOk).performClick();
            shadowOf(record).receiveResult(shadowOf(record).getNextStartedActivity(), Activity.RESULT_OK, picked);
        }
        click(record.findViewById(R.id.listView), 6);
        ActivityShowPhotos photos = Robolectric.buildActivity(ActivityShowPhotos.class, shadowOf(record).getNextStartedActivity()).setup().get();
        assertEquals("1 / 2", photos.getTitle());
        ((ViewGroup) photos.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertEquals("2 / 2", photos.getTitle());
        dialog(R.id.textOption).performClick();
        assertEquals(1, main.getFilesDir().list().length);
    }
}
