package mic.app.gastosdiarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import mic.app.gastosdiarios.activities.ActivityCurrencyFormat;
import mic.app.gastosdiarios.activities.ActivityDevelopment;
import mic.app.gastosdiarios.activities.ActivityEditCategories;
import mic.app.gastosdiarios.activities.ActivityMain;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.BalanceCalculator;
import mic.app.gastosdiarios.utils.Functions;

@RunWith(RobolectricTestRunner.class)
public class EditScreensTest {
    static <T extends Activity> T open(int menu, Class<T> screen) {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        shadowOf(main).clickMenuItem(menu);
        return screen == ActivityMain.class ? (T) main : Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static Dialog last() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    static Dialog click(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return last();
    }

    static Dialog ok(Dialog dialog, String... texts) {
        int[] ids = {R.id.editText1, R.id.editText2};
        for (int i = 0; i < texts.length; i++) ((TextView) dialog.findViewById(ids[i])).setText(texts[i]);
        dialog.findViewById(R.id.buttonOk).performClick();
        return last();
    }

    static void checked(Dialog alert) {
        assertEquals(alert.getContext().getString(R.string.message_check), ((TextView) alert.findViewById(R.id.textTitle)).getText());
    }

    static List<Object> items(ListView list) {
        Object[] items = new Object[list.getCount()];
        for (int i = 0; i < items.length; i++) items[i] = list.getItemAtPosition(i);
        return Arrays.asList(items);
    }

    @Test
    public void categoryAddedRenamedGivenAnIconAndDeleted() {
        ActivityEditCategories screen = open(R.id.menuCategories, ActivityEditCategories.class);
        ListView list = screen.findViewById(R.id.listView);
        screen.findViewById(R.id.buttonAdd).performClick();
        Dialog edit = last();
        edit.findViewById(R.id.textOption).performClick();
        checked(ok(edit, " "));
        ok(edit, "Pets");
        int position = items(list).indexOf("Pets");
        ok(click(click(list, position).findViewById(R.id.listView), 0), "Animals");
        position = items(list).indexOf("Animals");
        ViewGroup gallery = (ViewGroup) ((ViewGroup) click(click(list, position).findViewById(R.id.listView), 1).findViewById(R.id.listView).getParent()).getChildAt(1);
        gallery.getChildAt(3).performClick();
        assertEquals("3+", new Database(screen).getList("SELECT icon || sign FROM table_categories WHERE category='Animals'").get(0));
        click(click(list, position).findViewById(R.id.listView), 2);
        assertFalse(items(list).contains("Animals"));
    }

    @Test
    public void accountAddedWithAnInitialBalanceThatCounts() throws InterruptedException {
        ActivityMain main = open(R.id.menuAccounts, ActivityMain.class);
        ListView list = main.findViewById(R.id.listView);
        main.findViewById(R.id.buttonAdd).performClick();
        Dialog edit = last();
        checked(ok(edit, "Bank", ""));
        ok(edit, "Bank", "500");
        Wait.until(() -> items(list).contains("Bank"));
        main.findViewById(R.id.textSummary).performClick();
        click(last().findViewById(R.id.listView), 1);
        BalanceCalculator calculator = new BalanceCalculator(main);
        calculator.setToday();
        assertEquals(500, calculator.getBalancePrevious(), 0.001);
    }

    @Test
    public void budgetShownAgainstTheSampleSpendingAddedAndDeleted() throws InterruptedException {
        ActivityMain main = open(R.id.menuFillDatabase, ActivityMain.class);
        Wait.until(() -> toast() != null);
        shadowOf(main).clickMenuItem(R.id.menuBudgets);
        ListView list = main.findViewById(R.id.listView);
        String date = new Functions(main).getDate();
        String spent = new Database(main).getList("SELECT TOTAL(amount) FROM table_movements WHERE account='Cash' AND category='Home'"
                + " AND sign='-' AND month=? AND year=?", date.substring(3, 5), date.substring(6)).get(0);
        assertEquals("Cash: Home, Month: " + new Functions(main).formatAmount(Double.parseDouble(spent)) + " / $1,400.00", list.getItemAtPosition(0));
        main.findViewById(R.id.buttonAdd).performClick();
        Dialog edit = last();
        checked(ok(edit, "100"));
        click(edit.findViewById(R.id.listView), 0);
        ok(edit, "100");
        assertEquals(4, list.getCount());
        ok(click(list, 3));
        assertEquals(3, list.getCount());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void settingsChangedAndReadWhereTheCodeUsesThem() {
        ActivityMain main = open(R.id.menuSettings, ActivityMain.class);
        ViewGroup list = (ViewGroup) ((ViewGroup) main.findViewById(R.id.container)).getChildAt(0);
        last();
        list.getChildAt(0).performClick();
        assertEquals("", new Functions(main).getSqlTransfer("transfers_summaries"));
        list.getChildAt(2).performClick();
        Dialog dialog = last();
        TextView time = dialog.findViewById(R.id.editText1);
        time.setText("");
        click(dialog.findViewById(R.id.listView), 0);
        assertEquals(main.getString(R.string.message_error_try_again), toast());
        time.setText("07:30");
        click(dialog.findViewById(R.id.listView), 0);
        assertEquals(7, new Functions(main).getSharedPreferences().getInt("notification_hours", 0));
    }

    @Test
    public void currencyFormatShowsOnTheHomeScreen() {
        ActivityCurrencyFormat screen = open(R.id.menuCurrencyFormat, ActivityCurrencyFormat.class);
        screen.findViewById(R.id.buttonAdd).performClick();
        Dialog dialog = last();
        ok(dialog, "", "2");
        assertEquals(screen.getString(R.string.message_error_try_again), toast());
        ok(dialog, "EUR ", "0");
        TextView summary = Robolectric.buildActivity(ActivityMain.class).setup().get().findViewById(R.id.textSummary);
        assertTrue(summary.getText().toString().contains("EUR 0\n"));
    }

    @Test
    public void sampleDataFilledFromTheDevelopmentScreen() throws InterruptedException {
        ActivityDevelopment screen = open(R.id.menuDevelopment, ActivityDevelopment.class);
        screen.findViewById(R.id.buttonAdd).performClick();
        Wait.until(() -> screen.getString(R.string.message_toast_01).equals(toast()));
        TextView summary = screen.findViewById(R.id.textSummary);
        summary.performClick();
        ListView tables = last().findViewById(R.id.listView);
        ok(click(tables, items(tables).indexOf("table_budgets")));
        assertEquals("table_budgets: 3", summary.getText());
    }
}
