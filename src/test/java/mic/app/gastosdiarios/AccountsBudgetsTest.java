package mic.app.gastosdiarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import mic.app.gastosdiarios.activities.ActivityEditCategories;
import mic.app.gastosdiarios.activities.ActivityMain;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.BalanceCalculator;
import mic.app.gastosdiarios.utils.Functions;

@RunWith(RobolectricTestRunner.class)
public class AccountsBudgetsTest {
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

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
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
        assertEquals(screen.getString(R.string.message_check), text(ok(edit, " "), R.id.textTitle));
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
        assertEquals(main.getString(R.string.message_check), text(ok(edit, "Bank", ""), R.id.textTitle));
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
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        shadowOf(main).clickMenuItem(R.id.menuBudgets);
        ListView list = main.findViewById(R.id.listView);
        Functions f = new Functions(main);
        String spent = new Database(main).getList("SELECT TOTAL(amount) FROM table_movements WHERE account='Cash' AND category='Home'"
                + " AND sign='-' AND month=? AND year=?", "" + f.getMonthInteger(f.getDate()), "" + f.getYearInteger(f.getDate())).get(0);
        assertEquals("Cash: Home, Month: " + f.formatAmount(Double.parseDouble(spent)) + " / $1,400.00", list.getItemAtPosition(0));
        main.findViewById(R.id.buttonAdd).performClick();
        Dialog edit = last();
        assertEquals(main.getString(R.string.message_check), text(ok(edit, "100"), R.id.textTitle));
        click(edit.findViewById(R.id.listView), 0);
        ok(edit, "100");
        assertEquals(4, list.getCount());
        ok(click(list, 3));
        assertEquals(3, list.getCount());
    }
}
