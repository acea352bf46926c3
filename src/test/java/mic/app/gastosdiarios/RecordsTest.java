package mic.app.gastosdiarios;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

import java.io.File;

import mic.app.gastosdiarios.activities.ActivityEditRecords;
import mic.app.gastosdiarios.activities.ActivityMain;
import mic.app.gastosdiarios.activities.ActivityShowPhotos;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.Functions;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    private final ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
    private final Database database = new Database(main);

    private View d(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private void click(Object view, int position) {
        AdapterView<?> list = view instanceof Integer ? main.findViewById((int) view) : (AdapterView<?>) view;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    private void type(View field, String text, View button) {
        ((TextView) field).setText(text);
        button.performClick();
    }

    private String rows() {
        return database.getList("SELECT group_concat(account||category||amount||sign||date||transfer, ' ') FROM table_movements").get(0);
    }

    private ActivityEditRecords edit(Intent intent) {
        return Robolectric.buildActivity(ActivityEditRecords.class, intent).setup().get();
    }

    @Test
    public void movementsAreAddedListedEditedDeletedAndKeptAsFrequentRecords() {
        database.createCategories("Card");
        String today = new Functions(main).getDate();
        shadowOf(main).clickMenuItem(R.id.menuAddExpense);
        click(R.id.listView, 0);
        type(main.findViewById(R.id.editText1), "12.5", main.findViewById(R.id.textTitle));
        click(R.id.listView, 0);
        assertEquals("CashClothing12.5-" + today + "0", rows());

        shadowOf(main).clickMenuItem(R.id.menuMovements);
        click(R.id.listView, 0);
        d(R.id.buttonOk).performClick();
        ActivityEditRecords record = edit(shadowOf(main).getNextStartedActivity());
        AdapterView<?> fields = record.findViewById(R.id.listView);
        click(fields, 0);
        type(d(R.id.editText1), "", d(R.id.buttonOk));
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
        type(d(R.id.editText1), "01/02/2025", d(R.id.buttonOk));
        click(fields, 2);
        type(d(R.id.editText1), "10+5.5-1", d(R.id.buttonOk));
        click(fields, 1);
        View clock = ((ViewGroup) d(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 2; i++) {
            clock.dispatchTouchEvent(MotionEvent.obtain(0, 0, 1, clock.getWidth() / 2f + 900 - 900 * i, clock.getHeight() / 2f + 900 * i, 0));
            ShadowLooper.idleMainLooper();
        }
        click(fields, 3);
        click(d(R.id.listView), 0);
        click(fields, 4);
        click(d(R.id.listView), 2);
        record.findViewById(R.id.buttonAdd).performClick();
        assertEquals("CardEntertainment14.5-01/02/20250 03:30:00 5", rows() + " " + database.getList("SELECT time||' '||week FROM table_movements").get(0));

        main.findViewById(R.id.buttonAdd).performClick();
        click(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView(), 1);
        click(d(R.id.listView), 1);
        click(R.id.listView, 0);
        d(R.id.textOption).performClick();
        main.findViewById(R.id.buttonAdd).performClick();
        click(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView(), 2);
        d(R.id.buttonOk).performClick();
        assertEquals(null, rows());

        shadowOf(main).clickMenuItem(R.id.menuTransfer);
        type(main.findViewById(R.id.editText1), "100", main.findViewById(R.id.textTitle));
        click(R.id.listView, 0);
        assertEquals("CashTransfer100.0-" + today + "1 CardTransfer100.0+" + today + "1", rows());

        shadowOf(main).clickMenuItem(R.id.menuFrequentRecords);
        main.findViewById(R.id.buttonAdd).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        click(d(R.id.listView), 1);
        d(R.id.textOption).performClick();
        click(d(R.id.listView), 0);
        type(form.findViewById(R.id.editText1), "7", form.findViewById(R.id.buttonOk));
        main.findViewById(R.id.textSummary).performClick();
        type(d(R.id.editText1), "05/05/2025", d(R.id.buttonOk));
        click(R.id.listView, 0);
        d(R.id.buttonOk).performClick();
        assertEquals(true, rows().endsWith("CardTransport7.0-05/05/20250"));
    }

    @Test
    public void photosOfAMovementAreShownMovedThroughAndDeleted() throws Exception {
        click(edit(null).findViewById(R.id.listView), 5);
        assertEquals(main.getString(R.string.no_photos), ((TextView) d(R.id.textTitle)).getText().toString());
        database.writeMovement(0, "Cash", "Food", "1", "-", "01/01/2025", "10:00:00", false);
        ActivityEditRecords record = edit(new Intent().putExtra("id", 1L));
        for (int i = 0; i < 3; i++) {
            click(record.findViewById(R.id.listView), 5);
            d(R.id.buttonOk).performClick();
            shadowOf(record).receiveResult(shadowOf(record).getNextStartedActivity(), -1,
                    new Intent().setData(Uri.fromFile(File.createTempFile("photo", ".jpg"))));
        }
        click(record.findViewById(R.id.listView), 5);
        d(R.id.textOption).performClick();
        click(record.findViewById(R.id.listView), 6);
        ActivityShowPhotos photos = Robolectric.buildActivity(ActivityShowPhotos.class, shadowOf(record).getNextStartedActivity()).setup().get();
        assertEquals("1 / 2", photos.getTitle());
        ((ViewGroup) photos.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertEquals("2 / 2", photos.getTitle());
    }
}
