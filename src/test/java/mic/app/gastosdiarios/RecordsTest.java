/*
 * Exercises the movement screens of the main activity end to end: adding, editing and deleting
 * expenses, transfers, frequent records, photos, the category and date reports, trends, the agenda
 * and the chart cards. Each test works through Robolectric views, popup menus and the latest
 * dialog, then checks the table_movements rows with SQL. The helpers share the main activity and
 * its Database, and today holds the app's date string in day/month/year order, which the tests
 * slice by position.
 */
package mic.app.gastosdiarios;

import static mic.app.gastosdiarios.Wait.click;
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

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import mic.app.gastosdiarios.activities.ActivityCardViews;
import mic.app.gastosdiarios.activities.ActivityEditRecords;
import mic.app.gastosdiarios.activities.ActivityMain;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.holders.HolderChartPie;
import mic.app.gastosdiarios.utils.Colors;
import mic.app.gastosdiarios.utils.Functions;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    private final ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
    private final Database database = new Database(main);
    private final String today = new Functions(main).getDate();

    /**
     * Looks the view up in whichever dialog is newest at the moment of the call, not in a dialog
     * held from earlier.
     */
    private View d(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /**
     * Builds each row's view from the adapter and appends text1 and then text2, each followed by a
     * space; an empty list gives an empty string.
     */
    private String shown(AdapterView<?> list) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            for (int id : new int[]{android.R.id.text1, android.R.id.text2}) text.append(((TextView) row.findViewById(id)).getText()).append(' ');
        }
        return text.toString();
    }

    private void menu(int anchor, int position) {
        main.findViewById(anchor).performClick();
        // The popup is reached through the application shadow's latest popup window, so it must be
        // the one opened by the anchor click just before.
        click(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView(), position);
    }

    private void type(View field, String text, View button) {
        ((TextView) field).setText(text);
        button.performClick();
    }

    /**
     * Gives one token per movement, separated by spaces, with the fields run together; when there
     * are no rows, group_concat returns null.
     */
    private String rows() {
        return database.getList("SELECT group_concat(account||category||amount||sign||date||transfer, ' ') FROM table_movements").get(0);
    }

    private ActivityEditRecords edit(Intent intent) {
        // A null intent opens the editor for a new record.
        return Robolectric.buildActivity(ActivityEditRecords.class, intent).setup().get();
    }

    @Test
    public void movementsAreAddedListedEditedDeletedAndKeptAsFrequentRecords() throws Exception {
        database.createCategories("Card");
        shadowOf(main).clickMenuItem(R.id.menuAddExpense);
        click(main, 0);
        type(main.findViewById(R.id.editText1), "12.5", main.findViewById(R.id.textTitle));
        click(main, 0);
        // The expected row reads account Cash, category Clothing, amount 12.5, sign -, today's
        // date and transfer flag 0.
        assertEquals("CashClothing12.5-" + today + "0", rows());

        shadowOf(main).clickMenuItem(R.id.menuMovements);
        click(main, 0);
        d(R.id.buttonOk).performClick();
        Activity record = Wait.open(main, 0);
        AdapterView<?> fields = record.findViewById(R.id.listView);
        click(fields, 0);
        // 30/02/2025 is not a real date, so the dialog must stay open; the valid date then takes
        // its place.
        type(d(R.id.editText1), "30/02/2025", d(R.id.buttonOk));
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
        type(d(R.id.editText1), "01/02/2025", d(R.id.buttonOk));
        click(fields, 2);
        // The amount field accepts an expression, and 10+5.5-1 ends up stored as 14.5.
        type(d(R.id.editText1), "10+5.5-1", d(R.id.buttonOk));
        click(fields, 1);
        View clock = ((ViewGroup) d(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 2; i++) {
            // Action 1 is a touch-up event: the first lands 900 px right of the clock's centre and
            // the second 900 px below it, and the main looper is idled after each so the clock
            // reacts before the next touch; the saved time then reads 03:30:00.
            clock.dispatchTouchEvent(MotionEvent.obtain(0, 0, 1, clock.getWidth() / 2f + 900 - 900 * i, clock.getHeight() / 2f + 900 * i, 0));
            ShadowLooper.idleMainLooper();
        }
        click(fields, 3);
        click(d(R.id.listView), 0);
        click(fields, 4);
        click(d(R.id.listView), 2);
        record.findViewById(R.id.buttonAdd).performClick();
        // Account choice 0 gives Card and category choice 2 gives Entertainment; a second query
        // appends the time and week 5 for 01/02/2025.
        assertEquals("CardEntertainment14.5-01/02/20250 03:30:00 5", rows() + " " + database.getList("SELECT time||' '||week FROM table_movements").get(0));

        menu(R.id.buttonAdd, 1);
        click(d(R.id.listView), 1);
        click(main, 0);
        d(R.id.textOption).performClick();
        menu(R.id.buttonAdd, 2);
        d(R.id.buttonOk).performClick();
        // After these popup and dialog steps, the final OK leaves the table without movements, so
        // rows returns null.
        assertEquals(null, rows());

        shadowOf(main).clickMenuItem(R.id.menuTransfer);
        type(main.findViewById(R.id.editText1), "100", main.findViewById(R.id.textTitle));
        click(main, 0);
        // A transfer of 100 writes two rows with flag 1, a - row on Cash and a + row on Card, with
        // amounts formatted as 100.0.
        assertEquals("CashTransfer100.0-" + today + "1 CardTransfer100.0+" + today + "1", rows());

        shadowOf(main).clickMenuItem(R.id.menuFrequentRecords);
        main.findViewById(R.id.buttonAdd).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        click(d(R.id.listView), 1);
        d(R.id.textOption).performClick();
        click(d(R.id.listView), 1);
        // After the two picks, the form's OK button must be laid out with a non-zero height.
        assertEquals(true, form.findViewById(R.id.buttonOk).getHeight() > 0);
        type(form.findViewById(R.id.editText1), "7", form.findViewById(R.id.buttonOk));
        main.findViewById(R.id.textSummary).performClick();
        type(d(R.id.editText1), "05/05/2025", d(R.id.buttonOk));
        click(main, 0);
        d(R.id.buttonOk).performClick();
        // Using the frequent record with the date 05/05/2025 appends a Card Transport expense of
        // 7.0 after the transfer rows.
        assertEquals(true, rows().endsWith("CardTransport7.0-05/05/20250"));
    }

    @Test
    public void photosOfAMovementAreShownMovedThroughAndDeleted() throws Exception {
        // Item 5 of a new, unsaved record opens the photo dialog titled no_photos.
        click(edit(null).findViewById(R.id.listView), 5);
        assertEquals(main.getString(R.string.no_photos), ((TextView) d(R.id.textTitle)).getText().toString());
        database.writeMovement(0, "Cash", "Food", "1", "-", "01/01/2025", "10:00:00", false);
        ActivityEditRecords record = edit(new Intent().putExtra("id", 1L));
        for (int i = 0; i < 3; i++) {
            click(record.findViewById(R.id.listView), 5);
            d(R.id.buttonOk).performClick();
            // Each pass adds one photo: the started activity is answered with -1
            // (Activity.RESULT_OK) and the URI of a new temporary jpg file.
            shadowOf(record).receiveResult(shadowOf(record).getNextStartedActivity(), -1,
                    new Intent().setData(Uri.fromFile(File.createTempFile("photo", ".jpg"))));
        }
        click(record.findViewById(R.id.listView), 5);
        d(R.id.textOption).performClick();
        // Three photos were added and the option in the photo dialog removed one, so item 6 opens
        // a viewer over two.
        click(record.findViewById(R.id.listView), 6);
        Activity photos = Wait.open(record, 0);
        assertEquals("1 / 2", photos.getTitle());
        ((ViewGroup) photos.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Clicking the viewer's content moves on to the next photo.
        assertEquals("2 / 2", photos.getTitle());
    }

    @Test
    public void reportsSumPerCategoryAndDateFilterAndDelete() {
        Wait.write("Cash", "Salary", "100", "+", today, false);
        Wait.write("Cash", "Food", "12.5", "-", today, false);
        Wait.write("Cash", "Food", "7.5", "-", today, false);
        Wait.write("Cash", "Food", "30", "-", "01/01/2000", false);
        shadowOf(main).clickMenuItem(R.id.menuReportByCategory);
        AdapterView<?> list = main.findViewById(R.id.listView);
        // The 01/01/2000 expense falls outside the default range, and today's two Food rows are
        // merged into -20.
        assertEquals("Salary $100.00 Food $-20.00 ", shown(list));
        menu(R.id.textSummary, 2);
        click(d(R.id.listView), 1);
        // Choosing filter 2 and then option 1 keeps only the Food line.
        assertEquals("Food $-20.00 ", shown(list));
        menu(R.id.textSummary, 1);
        click(d(R.id.listView), 0);
        click(list, 0);
        assertEquals("Food $-20.00 ", shown(list));
        // Confirming deletes the movements behind the selected row, so both of today's Food rows
        // go while 100 and 30 remain.
        d(R.id.buttonOk).performClick();
        assertEquals("", shown(list));
        assertEquals("[100, 30]", database.getList("SELECT amount FROM table_movements").toString());

        shadowOf(main).clickMenuItem(R.id.menuReportByDate);
        list = main.findViewById(R.id.listView);
        // Only Salary is left for today.
        assertEquals(today + " $100.00 ", shown(list));
        main.findViewById(R.id.textTitle).performClick();
        click(d(R.id.listView), 0);
        menu(R.id.textSummary, 1);
        click(d(R.id.listView), 0);
        click(list, 0);
        d(R.id.buttonOk).performClick();
        // The list comes out empty and only the year-2000 row survives, so the joined text is just
        // [30].
        assertEquals("[30]", shown(list) + database.getList("SELECT amount FROM table_movements"));
    }

    @Test
    public void trendsAgendaAndCardsShowTheMovements() {
        Wait.write("Cash", "Food", "30", "-", "01/03/2000", false);
        Wait.write("Cash", "Food", "12.5", "-", today, false);
        Wait.write("Cash", "Home", "7.5", "-", today, false);
        shadowOf(main).clickMenuItem(R.id.menuTrends);
        // Characters 3 to 5 of today are the month, parsed so that any leading zero drops; today's
        // two expenses total -20.
        assertEquals(Integer.parseInt(today.substring(3, 5)) + " $-20.00 ", shown(main.findViewById(R.id.listView)));
        main.findViewById(R.id.textTitle).performClick();
        click(d(R.id.listView), 0);
        menu(R.id.textSummary, 1);
        click(d(R.id.listView), 4);
        // Option 4 switches to the year-2000 data, where the March row shows 3 and -30.
        assertEquals("3 $-30.00 ", shown(main.findViewById(R.id.listView)));

        shadowOf(main).clickMenuItem(R.id.menuAgenda);
        AdapterView<?> grid = (AdapterView<?>) ((ViewGroup) main.findViewById(R.id.listView).getParent()).getChildAt(2);
        // The agenda grid is the third child of the list's parent; the loop looks for the cell
        // showing today's day number together with the day's total.
        int cell = 0;
        while (!grid.getItemAtPosition(cell).toString().equals(Integer.parseInt(today.substring(0, 2)) + "\n$-20.00")) cell++;
        click(grid, cell);
        assertEquals("Food 10:00:01 $-12.50 Home 10:00:02 $-7.50 ", shown((AdapterView<?>) d(R.id.listView)));
        click(d(R.id.listView), 1);
        // Row 1 is the Home movement, the third one written, so the editor is started with id 3.
        assertEquals(3, shadowOf(main).getNextStartedActivity().getLongExtra("id", 0));

        ActivityCardViews cards = Robolectric.buildActivity(ActivityCardViews.class).setup().get();
        RecyclerView view = (RecyclerView) ((ViewGroup) cards.findViewById(android.R.id.content)).getChildAt(0);
        // Laying the RecyclerView out at 1000 by 10000 px creates its holders, so position 3 can
        // be fetched.
        view.layout(0, 0, 1000, 10000);
        HolderChartPie pie = (HolderChartPie) view.findViewHolderForAdapterPosition(3);
        // The pie holds today's two expenses and uses colour type 1.
        assertEquals("[12.5, 7.5] " + new Colors(cards).getListColors(1), pie.values + " " + pie.colors);
        pie.pie.performClick();
        assertEquals("Home: $7.50", ((AdapterView<?>) d(R.id.listView)).getItemAtPosition(1));
        d(R.id.buttonOk).performClick();
        // The OK in the pie dialog stores 2 as chart_colors, different from the lookup's default
        // of 1.
        assertEquals(2, new Functions(cards).getSharedPreferences().getInt("chart_colors", 1));
        click(grid, cell);
        d(R.id.textOption).performClick();
        // The agenda option removes today's movements, leaving only the year-2000 amount of 30.
        assertEquals("[30]", database.getList("SELECT amount FROM table_movements").toString());
    }
}
